/*
 * Gson type token for a ResultBody with an untyped Object payload, used for the review post
 * response.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

class ShopCommentResultType extends TypeToken<ResultBody<Object>> {
  final ShopCommentSubmitCallback parent;

  ShopCommentResultType(final ShopCommentSubmitCallback parent) {
    this.parent = parent;
  }
}
