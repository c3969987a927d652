/*
 * Shows a grey oval as the right compound drawable whenever the field has text, and empties the
 * field when a touch is released over that area. The field watches its own text to add or drop the
 * mark, so the mark's presence at index 2 is also what onTouchEvent checks before clearing.
 */
package com.rentelor.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

/**
 * An EditText with a clear mark at its right end while it holds text, and a shake for a wrong input.
 */
public class ClearEditText extends EditText implements TextWatcher {

	private final GradientDrawable clearMark = new GradientDrawable();

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		// Passing the platform edit-text style keeps the usual EditText look.
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		int size = (int) (18 * getResources().getDisplayMetrics().density);
		clearMark.setShape(GradientDrawable.OVAL);
		clearMark.setColor(Color.LTGRAY);
		clearMark.setBounds(0, 0, size, size);
		addTextChangedListener(this);
		// Covers text already set, such as from the layout, before any change event.
		showClearMark(length() > 0);
	}

	private void showClearMark(boolean visible) {
		// Keeps the left, top and bottom drawables and swaps only the right one.
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
				visible ? clearMark : null, getCompoundDrawables()[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A tap on the clear mark empties the field.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getTotalPaddingRight()) {
			// Clearing fires onTextChanged, which hides the mark; returning true consumes the
			// release.
			setText("");
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		showClearMark(text.length() > 0);
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	/** Shakes the field sideways, five times in one second. */
	public void setShakeAnimation() {
		// Offsets up to 10 px sideways; the cycle interpolator swings it five times over the 1000
		// ms.
		Animation shake = new TranslateAnimation(0, 10, 0, 0);
		shake.setInterpolator(new CycleInterpolator(5));
		shake.setDuration(1000);
		startAnimation(shake);
	}
}
