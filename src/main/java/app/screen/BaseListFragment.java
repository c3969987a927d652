/*
 * Base for list screens built on a pull-to-refresh XListView. It keeps one inflated root view
 * across view recreation and refreshes the request params (access token, device id) and the user
 * from MainApp on create and resume. Subclasses must assign rootView and listView in initViews.
 * bindAdapter then wires the adapter, the pull listeners and an EmptyLayout whose buttons call
 * onRefresh. handleResponse decodes a server reply by status code and ends by clearing the loading
 * view and the refresh indicators.
 */
package app.screen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quadaren.emptylayout.EmptyLayout;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.user.LoginActivity;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.UserTO;

import app.callback.ValueCallback;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.Utils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import me.maxwin.view.XListView;

public abstract class BaseListFragment extends Fragment implements XListView.IXListViewListener {
	protected View rootView;
	/**
	 * Common query params for subclass requests, rewritten on create and resume so a changed token
	 * is used.
	 */
	protected Map<String, String> params = new HashMap<String, String>();
	/**
	 * Stays null until bindAdapter runs, so showLoading and hideLoading do nothing before then.
	 */
	private EmptyLayout emptyLayout;
	public BaseActivity activity;
	protected UserTO user;
	public XListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = (BaseActivity) getActivity();
		params.put("access_token", MainApp.accessToken);
		params.put("device_id", MainApp.deviceId);
		user = MainApp.user;
		// Inflate only once; when the fragment's view is recreated, the existing rootView is
		// reused.
		if(rootView==null){
			initViews(inflater,container);
		}
		// A reused rootView may still be attached to its old container, and adding a view that
		// already has a parent throws, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null ) {
			parent.removeView(rootView);
		}
		
		return rootView;
	}

	public void bindAdapter(BaseAdapter adapter) {
		
		emptyLayout = new EmptyLayout(getActivity(), listView);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		// Both the empty state and the error state retry through the same onRefresh path.
		emptyLayout.setEmptyButtonClickListener(createRetryListener());
		emptyLayout.setErrorButtonClickListener(createRetryListener());
	}
	
	protected View.OnClickListener createRetryListener() {
		return new RetryClickListener2(this);
	}

	public void showLoading() {
		if (emptyLayout != null) {
			emptyLayout.setLoadingMessage("正在加载中...");
			emptyLayout.showLoading();
		}
	}

	public void hideLoading() {
		if (emptyLayout != null) {
			emptyLayout.clear();
		}
	}

	/**
	 * Stops both animations, because a finished request may belong to either a pull-refresh or a
	 * load-more.
	 */
	public void stopRefresh() {
		if(listView!=null){
			listView.stopRefresh();
			listView.stopLoadMore();
		}
	}
	/**
	 * Must set rootView and listView; onCreateView calls rootView.getParent() right afterwards, so
	 * leaving rootView null throws.
	 */
	abstract protected void initViews(LayoutInflater inflater,ViewGroup container);
	@Override
	public void onRefresh() {
	}
	@Override
	public void onLoadMore() {
	}
	
	@Override
	public void onResume() {
		params.put("access_token", MainApp.accessToken);
		params.put("device_id", MainApp.deviceId);
		user = MainApp.user;
		super.onResume();
	}
	
	// 解析返回结果并按状态码处理
	public <T> void handleResponse(String result, Type type, ValueCallback<T> callback) {
		// The caller's Type must describe ResultBody<T>, for example a TypeToken of
		// ResultBody<List<Type>>. The cast is unchecked, so a mismatch shows up only when the
		// callback uses the value.
		ResultBody<T> body = (ResultBody<T>) GsonHelper.getInstance().parseType(result, type);
		// Only 200 reaches onValue, and only 400 and 500 reach onDone. A 403 also opens the login
		// screen. An empty body, which parses to null, counts as an unknown code.
		switch (body == null ? 0 : body.code) {
		case 200:
			callback.onValue(body.result);
			break;
		case 202:
			IntentUtil.showToast(activity, body.msg);
			break;
		case 403:
			IntentUtil.showToast(activity, body.msg);
			IntentUtil.startActivity(activity, LoginActivity.class);
			break;
		case 401:
			IntentUtil.showToast(activity, body.msg);
			break;
		case 400:
			callback.onDone();
			IntentUtil.showToast(activity, body.msg);
			break;
		case 500:
			callback.onDone();
			// A 500 with an empty message falls back to the generic server error text.
			if (!Utils.isEmpty(body.msg)) {
				IntentUtil.showToast(activity, body.msg);
			} else {
				IntentUtil.showToast(activity, getText(R.string.str_sys_server_error).toString());
			}
			break;
		default:
			IntentUtil.showToast(activity, getText(R.string.str_sys_server_error).toString());
			break;
		}
		// Runs for every code, including 200 after onValue, so the callback's updates land before
		// the loading view clears.
		hideLoading();
		stopRefresh();
	}

	/**
	 * Network-level failure path. It stops the refresh indicators and shows the generic server
	 * error, but it does not clear the loading view or call any callback.
	 */
	public void onRequestError() {
		stopRefresh();
		IntentUtil.showToast(activity, R.string.str_sys_server_error);
	}
	
}
