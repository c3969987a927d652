/*
 * Gson type token for a result body that wraps a list of shops, used when parsing shop-list
 * responses.
 */
package app.screen;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.ShopTO;

import java.util.ArrayList;

class ShopListTypeToken extends TypeToken<ResultBody<ArrayList<ShopTO>>> {
    ShopListTypeToken() {}
}
