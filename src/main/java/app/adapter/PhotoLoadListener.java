/*
 * A Picasso callback that hides a page's loading spinner once its image finishes, whether the load
 * succeeded or failed.
 */
package app.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

class PhotoLoadListener implements Callback{
	final ProgressBar progressBar;
	final PhotoPagerAdapter adapter;
	
	PhotoLoadListener(PhotoPagerAdapter adapter,ProgressBar progressBar){
		this.adapter = adapter;
		this.progressBar = progressBar;
	}
	
	@Override
	public void onSuccess() {
		progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onError() {
		progressBar.setVisibility(View.GONE);
	}
	
}
