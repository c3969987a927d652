/*
 * TypeToken subclass that keeps the generic type ResultBody<List<OrderTO>> at runtime, so an order
 * page response can be parsed into that shape.
 */
package app.screen;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.OrderTO;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class OrderListResponseType extends TypeToken<ResultBody<List<OrderTO>>> {
    final OrderLoadListener owner;

    OrderListResponseType(OrderLoadListener orderLoadListener) {
        owner = orderLoadListener;
    }
}
