/*
 * Gson TypeToken subclass that keeps ResultBody<ArrayList<Work>> at runtime for parsing tag work
 * responses.
 */
package com.rentelor.beautycn.activity.hairvolume;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.Work;

import java.util.ArrayList;

class WorkListTypeToken extends TypeToken<ResultBody<ArrayList<Work>>> {
    final WorkListCallback parent;
    WorkListTypeToken(WorkListCallback parent) {
        this.parent = parent;
    }
}
