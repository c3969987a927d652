/*
 * Gson type token capturing ResultBody<List<Coupon>> so the generic list type survives erasure
 * when the coupon response is parsed.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.Coupon;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class CouponResultType extends
		TypeToken<ResultBody<List<Coupon>>> {
final CouponResponseHandler owner;

CouponResultType(CouponResponseHandler owner) {
this.owner = owner;
}
}
