/*
 * Subclassing TypeToken keeps the full generic type ResultBody<Object> at runtime, so getType()
 * can tell the parser what shape a delete response has.
 */
package app.screen;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

class DeleteOrderResponseType extends TypeToken<ResultBody<Object>> {
    final DeleteOrderSuccessListener owner;

    DeleteOrderResponseType(DeleteOrderSuccessListener deleteOrderSuccessListener) {
        owner = deleteOrderSuccessListener;
    }
}
