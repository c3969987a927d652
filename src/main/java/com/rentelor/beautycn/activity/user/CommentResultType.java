/*
 * Gson type token for ResultBody<Object>, letting handleResponse parse the comment reply without a
 * typed payload.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

class CommentResultType extends TypeToken<ResultBody<Object>> {
  final CommentResponseHandler owner;

  CommentResultType(CommentResponseHandler owner) {
    this.owner = owner;
  }
}
