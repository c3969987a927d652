/*
 * TypeToken subclass for Map<String, String>, used by WxTokenResponse to parse the WeChat token
 * body.
 */
package com.rentelor.beautycn.activity;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StringMapType extends TypeToken<Map<String, String>> {
    final WxTokenResponse response;

    StringMapType(WxTokenResponse response) {
        super();
        this.response = response;
    }
}
