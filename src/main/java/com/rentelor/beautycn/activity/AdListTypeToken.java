/*
 * A TypeToken subclass that lets Gson read the full ResultBody<ArrayList<Advert>> type at runtime
 * through getType. The stored parent is not read.
 */
package com.rentelor.beautycn.activity;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.Advert;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.ArrayList;

// Anonymous type token matching ResultBody<ArrayList<Advert>>
class AdListTypeToken extends TypeToken<ResultBody<ArrayList<Advert>>> {
    final AdListCallback parent;

    AdListTypeToken(AdListCallback parent) {
        this.parent = parent;
    }
}
