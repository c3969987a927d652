/*
 * TypeToken subclass for Map<String, String>, letting PayBackWxTokenResponse parse the WeChat
 * token JSON into string pairs.
 */
package com.rentelor.beautycn.activity;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class PayBackStringMapType extends TypeToken<Map<String, String>> {
    final PayBackWxTokenResponse response;

    PayBackStringMapType(PayBackWxTokenResponse response) {
        super();
        this.response = response;
    }
}
