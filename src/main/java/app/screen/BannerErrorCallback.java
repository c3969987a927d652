/*
 * When the banner type request fails, hides the banner and then runs the fragment's shared error
 * handling, which stops refresh and shows a toast.
 */
package app.screen;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class BannerErrorCallback implements Response.ErrorListener {
	final HomeFragment owner;

	BannerErrorCallback(HomeFragment owner) {

		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		owner.bannerView.setVisibility(View.GONE);
		owner.onRequestError();
	}
}
