/*
 * Gson type token describing a ResultBody that holds a list of CommentShop, used for the comment
 * page response.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.CommentShop;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class ShopCommtLsResultType extends TypeToken<ResultBody<List<CommentShop>>> {

  final ShopCommtLsLoadCallback parent;

  ShopCommtLsResultType(final ShopCommtLsLoadCallback parent) {
    this.parent = parent;
  }
}
