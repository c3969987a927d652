// Stand-in for GALURL of the GalHttpRequest library (not served by any registry): the address and the
// form data of one request, as the app's app.util.HttpRequest loader reads them.
package com.galhttprequest;

import java.util.HashMap;

public class GALURL {

	private String url;

	private HashMap<String, String> postData;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/** Null for a GET; the form fields of a POST otherwise. */
	public HashMap<String, String> getPostData() {
		return postData;
	}

	public void setPostData(HashMap<String, String> postData) {
		this.postData = postData;
	}
}
