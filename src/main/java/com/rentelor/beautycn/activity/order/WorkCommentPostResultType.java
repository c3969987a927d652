/*
 * A Gson TypeToken for the ResultBody<Object> returned when a comment is posted.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

class WorkCommentPostResultType extends TypeToken<ResultBody<Object>> {
   final WorkCommentPostCallback owner;

   WorkCommentPostResultType(WorkCommentPostCallback owner) {
      this.owner = owner;
   }
}
