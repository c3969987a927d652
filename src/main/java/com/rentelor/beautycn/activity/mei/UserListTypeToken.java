package com.rentelor.beautycn.activity.mei;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.UserTO;

import java.util.List;

// Gson type of the stored designer list
class UserListTypeToken extends TypeToken<List<UserTO>> {

     /**
      * Only stores the activity; Gson reads List<UserTO> from the generic superclass.
      */
     UserListTypeToken(MyShowActivity hostActivity) {
        activity = hostActivity;
    }


    final MyShowActivity activity;

}
