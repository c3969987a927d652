/*
 * TypeToken subclass describing ResultBody<List<UserTO>>, the envelope type DesignerListResponse
 * gives handleResponse for parsing a designer page.
 */
package com.rentelor.beautycn.activity;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.UserTO;

import java.util.List;

class DesignerPageType extends TypeToken<ResultBody<List<UserTO>>> {
    final DesignerListResponse response;

    DesignerPageType(DesignerListResponse response) {
        super();
        this.response = response;
    }
}
