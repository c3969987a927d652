/*
 * Gson type token for a ResultBody wrapping a list of Comment, giving the generic Type the comment
 * loader parses with.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.Comment;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class CommentListType extends TypeToken<ResultBody<List<Comment>>> {
    final DesignerCommentLoadListener owner;

    CommentListType(DesignerCommentLoadListener designerCommentLoadListener) {
        this.owner = designerCommentLoadListener;
    }
}
