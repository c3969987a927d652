// Stand-in for PullToRefreshScrollView of Android-PullToRefresh (not served by any registry): a ScrollView in
// a PullToRefreshBase, with setTopView, a bar that stays at the top once the view above it has scrolled out.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context) {
		return new ScrollView(context);
	}

	/** top: a view in the scrolled content; bar: the view below it that sticks once top is scrolled out. */
	public void setTopView(final View top, final View bar) {
		bar.setTranslationZ(1);
		getRefreshableView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
			@Override
			public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				bar.setTranslationY(Math.max(0, scrollY - top.getBottom()));
			}
		});
	}
}
