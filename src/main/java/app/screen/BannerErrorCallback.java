package app.screen;

import android.view.View;

import net.HttpError;
import net.HttpRequest;

/**
 * When the type request fails, the banner is hidden and the general error path runs.
 */
class BannerErrorCallback implements HttpRequest.ErrorCallback {
	final HomeFragment owner;

	BannerErrorCallback(HomeFragment owner) {

		this.owner = owner;
	}

	@Override
	public void onError(HttpError e) {
		owner.bannerView.setVisibility(View.GONE);
		owner.onRequestError();
	}
}
