/*
 * TypeToken subclass that captures List<MemberCardTO> for parsing the member card list.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.MemberCardTO;

import java.util.List;

class MemberCardListTypeToken2 extends TypeToken<List<MemberCardTO>> {
    private final MemberCardCheckCallback parent;

    MemberCardListTypeToken2(MemberCardCheckCallback parent) {
        this.parent = parent;
    }
}
