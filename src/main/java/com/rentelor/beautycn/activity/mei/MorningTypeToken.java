package com.rentelor.beautycn.activity.mei;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.Morning;

// Gson type of a single morning item
class MorningTypeToken extends TypeToken<Morning> {

     /**
      * Only stores the activity; Gson reads Morning from the generic superclass.
      */
     MorningTypeToken(MorningDetailActivity hostActivity) {
        activity = hostActivity;
    }

    final MorningDetailActivity activity;
}
