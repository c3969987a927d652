/*
 * Gives Gson the parameterized List<City> type through a TypeToken subclass, since a class literal
 * alone would lose the element type.
 */
package com.rentelor.beautycn.activity;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.City;

import java.util.List;

class CityListType extends TypeToken<List<City>> {
    final CityActivity activity;

    CityListType(CityActivity activity) {
        super();
        this.activity = activity;
    }
}
