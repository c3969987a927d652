/*
 * Draws the entries of LETTERS in equal-height cells down the view and turns touch positions into
 * cell indices. While a finger is down the bar gets a dim background and each move onto a new cell
 * updates chosen, the preview TextView and the listener; release or cancel clears the highlight
 * and hides the preview.
 */
package com.rentelor.beautycn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical letter index: "热" (hot cities) and then A to Z. Touching or sliding over it reports
 * each newly touched letter to the listener and shows it in the given TextView until release.
 */
public class SideBar extends View {

	public static final String[] LETTERS = { "热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	public interface OnLetterChangedListener {
		void onLetterChanged(String s);
	}

	private OnLetterChangedListener listener;
	private TextView textView;
	/**
	 * -1 means no letter is highlighted.
	 */
	private int chosen = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		float cell = (float) getHeight() / LETTERS.length;
		// Each cell is height / 27; with a 540 px bar a cell is 20 px and the text 16 px, unless
		// 70% of the width is smaller.
		paint.setTextSize(Math.min(cell * 0.8f, width * 0.7f));
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == chosen ? Color.parseColor("#E8384F") : Color.parseColor("#666666"));
			paint.setFakeBoldText(i == chosen);
			// ascent is negative, so subtracting half of descent + ascent shifts the baseline to
			// centre the glyphs in the cell.
			float y = cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
			canvas.drawText(LETTERS[i], width / 2f, y, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// With a 540 px bar, y = 100 gives 100 / 540 * 27 = 5, the letter E. The cast truncates
		// toward zero, so a touch just above the top still yields 0.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setBackgroundColor(Color.TRANSPARENT);
			chosen = -1;
			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
			}
			invalidate();
			break;
		default:
			setBackgroundColor(Color.parseColor("#33000000"));
			// Only a change of cell is reported, so sliding within one letter calls the listener
			// once.
			if (index != chosen && index >= 0 && index < LETTERS.length) {
				chosen = index;
				if (textView != null) {
					textView.setText(LETTERS[index]);
					textView.setVisibility(View.VISIBLE);
				}
				if (listener != null) {
					listener.onLetterChanged(LETTERS[index]);
				}
				invalidate();
			}
			break;
		}
		// Returning true keeps the whole gesture coming to this view.
		return true;
	}
}
