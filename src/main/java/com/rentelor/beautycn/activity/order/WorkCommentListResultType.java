/*
 * A Gson TypeToken that captures ResultBody<List<CommentWork>> for parsing a page of work
 * comments.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.CommentWork;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class WorkCommentListResultType extends TypeToken<ResultBody<List<CommentWork>>> {
   final WorkCommentListCallback owner;

   WorkCommentListResultType(WorkCommentListCallback owner) {
      this.owner = owner;
   }
}
