package com.rentelor.beautycn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A RadioGroup that lays its buttons out left to right and wraps them onto a new line when a row is
 * full. setMargin sets the gap between buttons and between lines, in pixels.
 */
public class FlowRadioGroup extends RadioGroup {

	private int margin = 0;

	public FlowRadioGroup(Context context) {
		super(context);
	}

	public FlowRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMargin(int margin) {
		this.margin = margin;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
		boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		int[] rows = LineBreakLayout.flow(this, bounded ? maxWidth - getPaddingLeft() - getPaddingRight()
				: Integer.MAX_VALUE, margin, false);
		int height = rows[0] + getPaddingTop() + getPaddingBottom();
		int width = bounded ? maxWidth : rows[1] + getPaddingLeft() + getPaddingRight();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		LineBreakLayout.flow(this, r - l - getPaddingLeft() - getPaddingRight(), margin, true);
	}
}
