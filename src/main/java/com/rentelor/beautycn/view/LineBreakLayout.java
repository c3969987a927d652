package com.rentelor.beautycn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next child does not fit.
 * The margin is the gap in pixels between neighbours and between lines.
 */
public class LineBreakLayout extends ViewGroup {

	private int margin = 10;

	public LineBreakLayout(Context context) {
		super(context);
	}

	public LineBreakLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LineBreakLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setMargin(int margin) {
		this.margin = margin;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		int[] rows = flow(this, widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: widthSize - getPaddingLeft() - getPaddingRight(), margin, false);
		int height = rows[0] + getPaddingTop() + getPaddingBottom();
		int width = widthMode == MeasureSpec.EXACTLY ? widthSize : rows[1] + getPaddingLeft() + getPaddingRight();
		if (widthMode == MeasureSpec.AT_MOST) {
			width = Math.min(width, widthSize);
		}
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		flow(this, r - l - getPaddingLeft() - getPaddingRight(), margin, true);
	}

	/**
	 * Puts the group's measured, visible children left to right in rows no wider than width, a
	 * margin between children and between rows; with place, lays them out there. Returns the height
	 * of the rows and the width of the widest.
	 */
	static int[] flow(ViewGroup group, int width, int margin, boolean place) {
		int x = 0;
		int y = 0;
		int lineHeight = 0;
		int widest = 0;
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (x > 0 && x + w > width) {
				y += lineHeight + margin;
				x = 0;
				lineHeight = 0;
			}
			if (place) {
				int left = group.getPaddingLeft() + x;
				int top = group.getPaddingTop() + y;
				child.layout(left, top, left + w, top + h);
			}
			x += w;
			widest = Math.max(widest, x);
			x += margin;
			lineHeight = Math.max(lineHeight, h);
		}
		return new int[] { y + lineHeight, widest };
	}
}
