/*
 * Gson type token for UserTO, which MainApp uses to parse the saved user profile JSON.
 */
package com.rentelor.beautycn;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.UserTO;

class UserInfoTypeToken extends TypeToken<UserTO> {

	final MainApp app;
	
	UserInfoTypeToken(MainApp mainApp) 
	{
		this.app = mainApp;
	}

}
