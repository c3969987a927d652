/*
 * Subclassed so Gson can read the full List<UserTO> type at runtime through getType. The owning
 * designer click listener is only stored.
 */
package com.rentelor.beautycn.activity;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.UserTO;

import java.util.List;

// Anonymous type token for List<UserTO>
class DesignerListTypeToken extends TypeToken<List<UserTO>> {
    final SelecterDesignerActivity.DesignerClickListener owner;

    DesignerListTypeToken(SelecterDesignerActivity.DesignerClickListener owner) {
        this.owner = owner;
    }
}
