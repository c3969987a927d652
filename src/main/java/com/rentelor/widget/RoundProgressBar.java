/*
 * Draws a progress ring: a light grey full circle, a coloured arc that sweeps clockwise from the
 * top in proportion to progress out of 100, and the whole-number percentage centred inside.
 * setProgress clamps the value and schedules a redraw. onDraw recomputes the geometry from the
 * current size on every pass, so the ring follows any resize.
 */
package com.rentelor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress, with the percentage in its middle.
 */
public class RoundProgressBar extends View {

	/**
	 * One paint serves the ring, the arc and the text, so onDraw sets style, width, colour and
	 * size again before each draw.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private final int roundColor = Color.LTGRAY;
	private final int roundProgressColor = Color.rgb(0xE8, 0x38, 0x4F);
	private final int textColor = Color.DKGRAY;
	private final float roundWidth;
	private final float textSize;
	private final int max = 100;
	private int progress;

	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// Sizes are given in dp and turned into pixels once: at density 2 the ring is 8 px wide
		// and the text 24 px.
		roundWidth = 4 * density;
		textSize = 12 * density;
	}

	public synchronized void setProgress(int progress) {
		// Clamps into 0..max, so 150 becomes 100 and -5 becomes 0. postInvalidate also works when
		// called off the UI thread.
		this.progress = Math.max(0, Math.min(progress, max));
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Half the stroke is taken off so the stroke stays inside the view: a 100×80 view at
		// density 2 gives a radius of 40 − 4 = 36.
		float radius = Math.min(getWidth(), getHeight()) / 2f - roundWidth / 2;
		oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(roundWidth);
		paint.setColor(roundColor);
		canvas.drawOval(oval, paint);
		paint.setColor(roundProgressColor);
		// A start angle of -90 is twelve o'clock, and progress 25 sweeps 90 degrees.
		canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		String text = progress * 100 / max + "%";
		// Putting the baseline a third of the text size below the centre roughly centres the
		// digits vertically.
		canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, getHeight() / 2f + textSize / 3, paint);
	}
}
