/*
 * TypeToken subclass giving Gson the full List<UserTO> type, used to read the cached designer list
 * in DesignerListCallback.
 */
package com.rentelor.beautycn.activity;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.UserTO;

import java.util.List;

class DesignerCachedListType extends TypeToken<List<UserTO>> {
    final DesignerListCallback callback;

    DesignerCachedListType(DesignerListCallback callback) {
        super();
        this.callback = callback;
    }
}
