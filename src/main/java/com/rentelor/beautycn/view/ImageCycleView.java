/*
 * Shows a list of image URLs as swipeable pages over a row of dots, one dot per URL, with the
 * selected page's dot highlighted by the page listener. setImages builds the dots and a fresh
 * adapter; each page asks the listener to load its image and reports taps back to it. startScroll
 * and pauseScroll post and remove one repeating advance task on the main-thread handler, and the
 * scrolling flag decides whether that task posts itself again.
 */
package com.rentelor.beautycn.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rentelor.beautycn.activity.R;

import java.util.ArrayList;

/**
 * A banner: a ViewPager of images with a row of dots, which moves on to the next image every few
 * seconds while started. Loading the images and handling taps is left to the listener.
 */
public class ImageCycleView extends FrameLayout {

	public interface ImageCycleListener {
		void loadImage(String url, ImageView view);

		void onItemClick(int position, View view);
	}

	/**
	 * Delay in milliseconds before each automatic advance.
	 */
	private static final long INTERVAL = 3000;

	private final ViewPager pager;
	private final LinearLayout dots;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ArrayList<String> urls = new ArrayList<String>();
	private ImageCycleListener listener;
	private boolean scrolling;

	private final Runnable advance = new Runnable() {
		@Override
		public void run() {
			// Wraps past the last image: with 3 images, page 2 goes to (2 + 1) % 3 = 0. With zero
			// or one image nothing moves, but the task still reposts while scrolling.
			int count = urls.size();
			if (count > 1) {
				pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
			}
			if (scrolling) {
				handler.postDelayed(this, INTERVAL);
			}
		}
	};

	public ImageCycleView(Context context) {
		this(context, null);
	}

	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dots = new LinearLayout(context);
		dots.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		dotsParams.bottomMargin = dp(8);
		addView(dots, dotsParams);
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showDot(position);
			}
		});
	}

	/**
	 * Shows these images from the first one, each loaded through the listener.
	 */
	public void setImages(ArrayList<String> imageUrls, ImageCycleListener cycleListener) {
		// A null list becomes empty, so getCount returns 0 and no dots are made; otherwise the
		// given list itself is kept.
		this.urls = imageUrls == null ? new ArrayList<String>() : imageUrls;
		this.listener = cycleListener;
		dots.removeAllViews();
		for (int i = 0; i < urls.size(); i++) {
			View dot = new View(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
			lp.leftMargin = dp(4);
			lp.rightMargin = dp(4);
			dots.addView(dot, lp);
		}
		pager.setAdapter(new CycleAdapter());
		pager.setCurrentItem(0);
		// Marks the first dot directly instead of relying on the page listener.
		showDot(0);
	}

	/** Starts (or restarts) moving to the next image every few seconds. */
	public void startScroll() {
		// Removing first keeps a single pending task, so repeated calls do not advance twice per
		// interval.
		handler.removeCallbacks(advance);
		scrolling = true;
		handler.postDelayed(advance, INTERVAL);
	}

	public void pauseScroll() {
		scrolling = false;
		handler.removeCallbacks(advance);
	}

	/** The pager fills the banner, also when the banner is only as tall as its minimum height. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Re-measures the pager at exactly the banner's measured size.
		pager.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
	}

	private void showDot(int position) {
		for (int i = 0; i < dots.getChildCount(); i++) {
			dots.getChildAt(i).setBackgroundResource(
					i == position ? R.drawable.page_indicator_focused : R.drawable.page_indicator);
		}
	}

	private int dp(int value) {
		// Rounds to the nearest pixel: 8 at density 1.33 is 10.64, plus 0.5 is 11.14, truncated to
		// 11.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}

	private class CycleAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its ImageView itself.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The click reports the position captured when the page was made.
			image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemClick(position, v);
					}
				}
			});
			container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			// Without a listener the page stays empty.
			if (listener != null) {
				listener.loadImage(urls.get(position), image);
			}
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
