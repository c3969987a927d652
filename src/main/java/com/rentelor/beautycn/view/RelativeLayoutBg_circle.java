package com.rentelor.beautycn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout drawn as a circle: its background and children are clipped to the largest
 * circle that fits its bounds.
 */
public class RelativeLayoutBg_circle extends RelativeLayout {

	private final Path circle = new Path();

	public RelativeLayoutBg_circle(Context context) {
		super(context);
	}

	public RelativeLayoutBg_circle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RelativeLayoutBg_circle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void draw(Canvas canvas) {
		circle.reset();
		circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		int saved = canvas.save();
		canvas.clipPath(circle);
		super.draw(canvas);
		canvas.restoreToCount(saved);
	}
}
