package app.adapter;

import android.view.View;
import android.widget.ProgressBar;

import app.image.ImageLoadListener;

/**
 * Hides the page spinner once loading ends, whether the load succeeded or failed.
 */
class PhotoLoadListener implements ImageLoadListener{
	final ProgressBar progressBar;
	final PhotoPagerAdapter adapter;
	
	PhotoLoadListener(PhotoPagerAdapter adapter,ProgressBar progressBar){
		this.adapter = adapter;
		this.progressBar = progressBar;
	}
	
	@Override
	public void onLoadSuccess() {
		progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onLoadFailure() {
		progressBar.setVisibility(View.GONE);
	}
	
}
