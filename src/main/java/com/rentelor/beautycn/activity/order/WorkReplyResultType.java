/*
 * A Gson TypeToken for the ResultBody<Object> returned by a reply post.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

class WorkReplyResultType extends TypeToken<ResultBody<Object>> {
   final WorkReplyCallback owner;

   WorkReplyResultType(WorkReplyCallback owner) {
      this.owner = owner;
   }
}
