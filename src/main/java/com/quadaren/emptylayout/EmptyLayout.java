package com.quadaren.emptylayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The state a list shows while it has no rows: loading, or empty with a retry button. The state view
 * goes beside the list in its parent and becomes the list's empty view.
 */
public class EmptyLayout {

	private final ListView listView;
	private final LinearLayout stateView;
	private final TextView messageView;
	private final Button retryButton;
	private String emptyMessage = "";
	private String loadingMessage = "";
	private View.OnClickListener emptyButtonListener;

	public EmptyLayout(Context context, ListView listView) {
		this.listView = listView;
		stateView = new LinearLayout(context);
		stateView.setOrientation(LinearLayout.VERTICAL);
		stateView.setGravity(Gravity.CENTER);
		stateView.setVisibility(View.GONE);
		messageView = new TextView(context);
		messageView.setTextColor(Color.DKGRAY);
		messageView.setGravity(Gravity.CENTER);
		messageView.setPadding(0, 40, 0, 20);
		stateView.addView(messageView);
		retryButton = new Button(context);
		retryButton.setText("刷新");
		stateView.addView(retryButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		ViewGroup parent = (ViewGroup) listView.getParent();
		if (parent != null) {
			parent.addView(stateView, parent.indexOfChild(listView) + 1,
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	public void setEmptyButtonClickListener(View.OnClickListener listener) {
		emptyButtonListener = listener;
	}

	/** Errors are shown as the empty state here, so this listener is not used. */
	public void setErrorButtonClickListener(View.OnClickListener listener) {
	}

	public void setEmptyMessage(String message) {
		emptyMessage = message;
	}

	public void setLoadingMessage(String message) {
		loadingMessage = message;
	}

	public void showEmpty() {
		show(emptyMessage, emptyButtonListener);
	}

	public void showLoading() {
		show(loadingMessage, null);
	}

	/** Hides the state view; the list shows even while it has no rows. */
	public void clear() {
		listView.setEmptyView(null);
		stateView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	private void show(String message, View.OnClickListener retry) {
		messageView.setText(message);
		retryButton.setOnClickListener(retry);
		retryButton.setVisibility(retry == null ? View.GONE : View.VISIBLE);
		listView.setEmptyView(stateView);
	}
}
