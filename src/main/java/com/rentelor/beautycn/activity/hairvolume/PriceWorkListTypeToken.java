/*
 * Gson TypeToken subclass that keeps the generic type ResultBody<ArrayList<Work>> at runtime for
 * parsing distance-sorted responses.
 */
package com.rentelor.beautycn.activity.hairvolume;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.Work;

import java.util.ArrayList;

class PriceWorkListTypeToken extends TypeToken<ResultBody<ArrayList<Work>>> {
    final PriceWorkListCallback parent;
    PriceWorkListTypeToken(PriceWorkListCallback parent) {
        this.parent = parent;
    }
}
