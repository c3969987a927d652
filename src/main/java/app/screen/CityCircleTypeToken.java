/*
 * Gson type token carrying the generic type of a result body that wraps a list of city circles,
 * for parsing in handleResponse.
 */
package app.screen;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.CityCircle;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.ArrayList;

class CityCircleTypeToken extends TypeToken<ResultBody<ArrayList<CityCircle>>> {
    CityCircleTypeToken() {}
}
