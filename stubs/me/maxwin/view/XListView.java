// Stand-in for Maxwin's XListView (not served by any registry): a ListView with a refresh header and a
// load-more footer, plain TextViews made in code. Pulling is not simulated: startRefresh() does what a pull
// does. Clicking the footer, or startLoadMore(), loads more. noMoreData() ends loading more until a refresh.
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private final TextView headerText;
	private final TextView footerText;
	private IXListViewListener listener;
	private boolean pullRefreshEnabled = true;
	private boolean pullLoadEnabled;
	private boolean refreshing;
	private boolean loading;
	private boolean noMore;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Each TextView sits in a holder, so the row shrinks to nothing while its text is hidden.
		headerText = rowText(context);
		headerText.setText("下拉刷新");
		headerText.setVisibility(View.GONE);
		addHeaderView(holder(context, headerText), null, false);
		footerText = rowText(context);
		footerText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(holder(context, footerText), null, false);
		updateFooter();
	}

	private static TextView rowText(Context context) {
		TextView text = new TextView(context);
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		text.setPadding(padding, padding, padding, padding);
		text.setGravity(Gravity.CENTER);
		return text;
	}

	private static FrameLayout holder(Context context, TextView text) {
		FrameLayout holder = new FrameLayout(context);
		holder.addView(text, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		return holder;
	}

	private void updateFooter() {
		footerText.setVisibility(pullLoadEnabled ? View.VISIBLE : View.GONE);
		footerText.setText(noMore ? "没有更多了" : loading ? "正在加载…" : "点击加载更多");
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		if (!enable) {
			stopRefresh();
		}
	}

	/** Shows or hides the footer. */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		updateFooter();
	}

	/** What a pull on the header does: the header shows that it refreshes and the listener refreshes. */
	public void startRefresh() {
		if (!pullRefreshEnabled || refreshing) {
			return;
		}
		refreshing = true;
		noMore = false;
		headerText.setText("正在刷新…");
		headerText.setVisibility(View.VISIBLE);
		updateFooter();
		if (listener != null) {
			listener.onRefresh();
		}
	}

	public void stopRefresh() {
		refreshing = false;
		headerText.setText("下拉刷新");
		headerText.setVisibility(View.GONE);
	}

	/** What a click on the footer does. */
	public void startLoadMore() {
		if (!pullLoadEnabled || loading || noMore || listener == null) {
			return;
		}
		loading = true;
		updateFooter();
		listener.onLoadMore();
	}

	public void stopLoadMore() {
		loading = false;
		updateFooter();
	}

	/** The footer says there is no more, and loading more stops until the next refresh. */
	public void noMoreData() {
		noMore = true;
		loading = false;
		updateFooter();
	}
}
