/*
 * Pages through a list of image URLs, each page inflated from the given layout into a zoomable
 * PhotoView that Picasso fills with a screen-width thumbnail. The page view itself is the key
 * object: instantiateItem adds and returns it, isViewFromObject compares by identity and
 * destroyItem removes it from the container. A null URL list counts as zero pages.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.util.BitmapUtil;
import com.squareup.picasso.Picasso;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.R;

import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {
	
	private Context context;
	
	private int layoutId;
	
	private ArrayList<String> imageUrls;
	
	public PhotoPagerAdapter(Context context,int layoutId,ArrayList<String> imageUrls){
		
		this.context = context;
		this.layoutId = layoutId;
		this.imageUrls = imageUrls;
	}
	
	@Override
	public int getCount() {
		return null == this.imageUrls? 0 : this.imageUrls.size();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createPageView(container,position);
	}
	
	public View createPageView(ViewGroup container,final int position){
		
		// The context is cast to Activity to reach its inflater, so the adapter must be built with
		// an Activity context, and passing false leaves the attaching to the addView call below.
		View view = ((Activity) this.context).getLayoutInflater().inflate(layoutId, container, false);
		container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		
		PhotoView imageView = (PhotoView)view.findViewById(R.id.pv_image);
		final ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.loading);
		
		// The spinner stays shown until PhotoLoadListener hides it on success or on error.
		progressBar.setVisibility(View.VISIBLE);
		
		String imageUrl = BitmapUtil.thumbnailUrl(MainApp.screenWidth, this.imageUrls.get(position));
		
		Picasso
			.with(container.getContext())
			.load(imageUrl)
			.placeholder(R.drawable.icon_nopic)
			.into(imageView, new PhotoLoadListener(this, progressBar));
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
