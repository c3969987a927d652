/*
 * Gson TypeToken subclass whose getType() yields ResultBody<List<DesignerTO>>, the shape
 * NearDesignerLoadListener hands to handleResponse; the parent field is only stored.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

/**
 * 设计师列表TypeToken
 */
class DesignerListTypeToken extends TypeToken<ResultBody<List<DesignerTO>>> {
    final NearDesignerLoadListener parent;

    DesignerListTypeToken(NearDesignerLoadListener parent) {
        this.parent = parent;
    }
}
