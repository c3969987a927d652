/*
 * Receives the banner type list once handleResponse sees code 200. It stores the list on the home
 * fragment and hides the banner when the list is null or empty. Otherwise it collects the image
 * URLs and hands them to the carousel.
 */
package app.screen;

import android.view.View;

import com.rentelor.beautycn.bean.Type;

import app.callback.ValueCallback;
import app.util.Utils;

import java.util.ArrayList;

class ListResultCallback implements ValueCallback<ArrayList<Type>> {
	final TypeListResponseHandler owner;

	ListResultCallback(TypeListResponseHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onValue(ArrayList<Type> result) {
		owner.owner.types = result;
		if (owner.owner.types == null||owner.owner.types.size()==0) {
			owner.owner.bannerView.setVisibility(View.GONE);
		} else {
			owner.owner.bannerView.setVisibility(View.VISIBLE);
			// A new list each time, so a refresh replaces the previous banner images instead of
			// appending.
			owner.owner.bannerUrls = new ArrayList<String>();
			for (Type type : owner.owner.types) {
				// Null entries and empty image URLs are skipped.
				if (type != null) {
					String typeUrl = type.getTypeImage();
					if (!Utils.isEmpty(typeUrl)) {
						owner.owner.bannerUrls.add(typeUrl);
					}
				}
			}
			owner.owner.bannerView.setImages(owner.owner.bannerUrls, owner.owner.bannerListener);
		}
	}

	@Override
	public void onDone() {

	}
}
