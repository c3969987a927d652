/*
 * Provides the shared base for the app's screens: it wires the title bar, enforces the login or
 * activation rule in onCreate, and offers helpers for HTTP requests, list loading states, dialogs,
 * location, city checks, the soft keyboard and SMS codes. Subclasses supply initViews and
 * initListeners, which onCreate calls after the title views are bound, so a subclass must set its
 * content view before calling super.onCreate. The static currentUser and headers are shared by
 * every instance and refreshed from MainApp in onCreate and onResume. Request results return
 * through helper callback classes, and the JSON body is then decoded by handleResponse, which maps
 * the response code to callback and message actions.
 */
package com.rentelor.beautycn.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.galhttprequest.GALURL;
import com.quadaren.emptylayout.EmptyLayout;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.user.LoginActivity;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.UserTO;

import app.callback.TextCallback;
import app.callback.ValueCallback;
import app.util.AppManager;
import app.util.AppPrefs;
import app.util.DateUtils;
import app.util.GsonHelper;
import app.util.HttpRequest;
import app.util.IntentUtil;
import app.util.Md5Util;
import app.util.NetworkUtil;
import app.util.RequestHelper;
import app.util.ResultListener;
import app.util.Utils;
import analytics.AnalyticsUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import me.maxwin.view.XListView;

/**
 * Implements the AMap location listener and the XListView pull listener so that subclasses only
 * override the callbacks they need.
 */
public abstract class BaseActivity extends FragmentActivity implements
		AMapLocationListener, XListView.IXListViewListener {

	public RelativeLayout titleLayout;
	public TextView titleText;
	public LinearLayout returnLayout;
	public LinearLayout saveLayout;
	public TextView saveText;

	public RelativeLayout msgLayout;

	/**
	 * Static, so all activities see the user taken from MainApp at the latest onCreate or
	 * onResume.
	 */
	public static UserTO currentUser;

	public SharedPreferences preferences;

	public Handler handler = new Handler();

	// loginMode:0-不需要登陆用户信息,1-需要登陆用户（有用户信息即可，否则跳转到到登陆页面）,2-需要用户激活（用户极其在线）
	public int loginMode = 1;

	public ProgressDialog progressDialog;
	public XListView listView;

	public String deviceId = "";

	private Dialog loadingDialog;
	private TextView dialogTitle;
	private TextView dialogMessage;

	public Button getCodeButton;

	private SmsCountDownTimer smsTimer;

	/**
	 * Must be set to false before super.onCreate for layouts without a title bar, otherwise the
	 * title lookups and bindClickListeners run on views that are missing.
	 */
	public boolean titleEnabled = true;

	private EmptyLayout emptyLayout;

	/**
	 * Shared request headers used by sendSmsCode and requestUploadToken; every onCreate and
	 * onResume rewrites the token and device id from MainApp.
	 */
	public static Map<String, String> headers = new HashMap<String, String>();

	TextView showMsgText;
	private Button closeMsgButton;

	String networkErrorText;

	public static boolean isEmpty(String value) {
		return Utils.isEmpty(value);
	}

	/**
	 * Rebinds the title views from a given root instead of the activity window, as showTitle does.
	 */
	public void init(View root) {
		if (titleEnabled) {
			titleLayout = (RelativeLayout) root.findViewById(R.id.rl_title);
			titleText = (TextView) root.findViewById(R.id.tv_title);
			returnLayout = (LinearLayout) root.findViewById(R.id.ll_return);
			saveLayout = (LinearLayout) root.findViewById(R.id.ll_save);
			saveText = (TextView) root.findViewById(R.id.tv_save);
			msgLayout = (RelativeLayout) root.findViewById(R.id.rl_msg);
			showMsgText = (TextView) root.findViewById(R.id.tv_showmsg);
			closeMsgButton = (Button) root.findViewById(R.id.btn_closemsg);
			bindClickListeners();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registers the activity with AppManager before any early finish, so it is tracked even
		// when redirected.
		AppManager.getInstance().addActivity(this);
		currentUser = MainApp.user;
		if (currentUser == null) {
			// finish() only schedules closing, so the rest of onCreate still runs after the
			// redirect to the login screen.
			if (this.loginMode == 1) {
				IntentUtil.startActivity(this, LoginActivity.class);
				finish();
			}
		}
		preferences = AppPrefs.getPrefs(this);
		this.deviceId = MainApp.deviceId;
		if (titleEnabled) {
			// Looks up the title views in the already set content view; this relies on subclasses
			// calling setContentView before super.onCreate.
			titleLayout = (RelativeLayout) this.findViewById(R.id.rl_title);
			titleText = (TextView) this.findViewById(R.id.tv_title);
			returnLayout = (LinearLayout) this.findViewById(R.id.ll_return);
			saveLayout = (LinearLayout) this.findViewById(R.id.ll_save);
			saveText = (TextView) this.findViewById(R.id.tv_save);
			msgLayout = (RelativeLayout) this.findViewById(R.id.rl_msg);
			showMsgText = (TextView) this.findViewById(R.id.tv_showmsg);
			closeMsgButton = (Button) this.findViewById(R.id.btn_closemsg);
			bindClickListeners();
		}

		// Subclass hooks run here, after the title views exist and before the headers are filled.
		initViews();
		initListeners();
		networkErrorText = getText(R.string.str_sys_network_error).toString();

		headers.put("access_token", MainApp.accessToken);
		headers.put("device_id", MainApp.deviceId);

		// Need activating
		if (this.loginMode == 2) {
			// Mode 2 also redirects when no user is logged in; a logged-in user whose activation
			// status is not 1 stays here and gets a message plus a click handler on msgLayout.
			if (currentUser == null) {
				IntentUtil.startActivity(this, LoginActivity.class);
				finish();
			} else {
				if (currentUser.getActivatedStatus() != 1) {
					showToast("您的账号没有激活，请点击此处激活");
					msgLayout.setOnClickListener(new UserCenterClickListener(
							this));
				}
			}
		}
	}

	public void showTitle(View root) {
		if (titleEnabled) {
			titleLayout = (RelativeLayout) root.findViewById(R.id.rl_title);
			titleText = (TextView) root.findViewById(R.id.tv_title);
			returnLayout = (LinearLayout) root.findViewById(R.id.ll_return);
			saveLayout = (LinearLayout) root.findViewById(R.id.ll_save);
			saveText = (TextView) root.findViewById(R.id.tv_save);
			msgLayout = (RelativeLayout) root.findViewById(R.id.rl_msg);
			showMsgText = (TextView) root.findViewById(R.id.tv_showmsg);
			closeMsgButton = (Button) root.findViewById(R.id.btn_closemsg);
			bindClickListeners();
		}
	}

	/**
	 * Needs ll_return, ll_save and btn_closemsg in the layout; a missing one makes these calls
	 * fail with a null view.
	 */
	private void bindClickListeners() {
		returnLayout.setOnClickListener(new BaseActionClickListener(this));
		saveLayout.setOnClickListener(new BaseSecondActionClickListener(this));
		closeMsgButton.setOnClickListener(new BaseHideViewClickListener(this));
	}

	/**
	 * An empty title keeps the current text, an empty right label hides the right action, and
	 * isLeft shows or hides the return area.
	 */
	public void setTitleBar(String title, String right, boolean isLeft) {
		if (!isEmpty(title)) {
			titleText.setText(title);
		}
		if (isEmpty(right)) {
			saveText.setVisibility(View.GONE);
		} else {
			saveText.setVisibility(View.VISIBLE);
			saveText.setText(right);
		}
		if (isLeft) {
			returnLayout.setVisibility(View.VISIBLE);
		} else {
			returnLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Empty by default; subclasses override it to handle a title action.
	 */
	public void onTitleActionClick() {
	}

	public abstract void initViews();

	public abstract void initListeners();

	public void goBack() {
		finishWithAnimation();
	}

	/**
	 * listView must be assigned before this call; the EmptyLayout wraps it, and both its error and
	 * empty buttons get a listener from createRetryListener, which subclasses may override.
	 */
	public void setListAdapter(BaseAdapter adapter) {
		emptyLayout = new EmptyLayout(this, listView);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		emptyLayout.setErrorButtonClickListener(createRetryListener());
		emptyLayout.setEmptyButtonClickListener(createRetryListener());
	}

	public View.OnClickListener createRetryListener() {
		return new BaseRefreshClickListener(this);
	}

	public void requestData(String requestUrl, ResultListener result) {
		requestDataKeyed(requestUrl, "result", result);
	}

	public void requestDataKeyed(String requestUrl, String key,
			ResultListener result) {
		requestDataWithLoading(requestUrl, key, true, result);
	}

	/**
	 * Shows the list loading state, copies the current token and device id into HttpRequest's
	 * static fields, and hands the result to the callback together with the key and the hasParent
	 * flag.
	 */
	public void requestDataWithLoading(String requestUrl, String key,
			boolean hasParent, ResultListener result) {
		showLoading();
		showToast("");
		HttpRequest.accessToken = MainApp.accessToken;
		HttpRequest.deviceId = deviceId;
		HttpRequest request = HttpRequest.create(this, requestUrl);
		request.setCallback(new BaseImageDownloadCallback(this, result, key,
				hasParent));
		request.execute();
	}

	/**
	 * Unlike the GET path this shows no loading state and turns HttpRequest's static cache flag
	 * off before sending the post data.
	 */
	public void postRequest(String requestUrl, String key,
			HashMap<String, String> postData, boolean hasParent,
			ResultListener result) {

		showToast("");
		HttpRequest.cacheEnabled = false;
		HttpRequest.accessToken = MainApp.accessToken;
		HttpRequest.deviceId = MainApp.deviceId;
		HttpRequest request = new HttpRequest(this);
		GALURL galUrl = new GALURL();
		galUrl.setUrl(requestUrl);
		galUrl.setPostData(postData);
		request.setRequest(galUrl);
		request.setCallback(new BaseDownloadCallback(this, result, key,
				hasParent));
		request.execute();
	}

	/**
	 * A read failure is only printed, so a null content is still posted on to the result task.
	 */
	void handleStreamResult(final String key,
			final ResultListener result, final InputStream stream,
			final boolean hasParent) {
		String content = null;
		try {
			content = Utils.readStream(stream);
		} catch (IOException e) {
			e.printStackTrace();
		}
		postResult(key, result, content, hasParent);
	}

	private void postResult(final String key, final ResultListener listener,
			final String content, final boolean hasParent) {
		// Posting through the handler moves result handling onto the thread that created the
		// activity, the UI thread.
		handler.post(new BaseResponseHandlerTask(this, content, hasParent,
				listener, key));
	}

	/**
	 * Used after a failed request: hides the loading dialog, ends any pull refresh or load-more,
	 * and shows the empty message.
	 */
	public void resetLoadingState() {
		dismissProgressDialog();
		stopListRefresh();
		showEmpty();
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {

	}

	/**
	 * Requires setListAdapter to have created emptyLayout first; unlike showEmpty and showLoading
	 * this has no null check.
	 */
	public void clearEmptyLayout() {
		emptyLayout.clear();
	}

	public void showEmpty() {
		if(emptyLayout!=null){
			emptyLayout.setEmptyMessage("这里什么也没有，去别处转转吧！");
			emptyLayout.showEmpty();
		}
	}

	public void showLoading() {
		if(emptyLayout!=null){
			emptyLayout.setLoadingMessage("正在加载中...");
			emptyLayout.showLoading();
		}
	}

	public void stopListRefresh() {
		if (listView != null) {
			listView.stopRefresh();
			listView.stopLoadMore();
		}
	}

	/**
	 * Both message helpers post to the handler so that callers on worker threads can use them;
	 * showLongToast drops empty text while showToast posts it.
	 */
	public void showToast(String value) {
		handler.post(new VisibilityTextUpdater(this, value));
	}

	public void showLongToast(String value) {
		if (!isEmpty(value)) {
			handler.post(new BaseActivityShowMessageTask(this, value));
		}
	}

	public void showAlert(String message) {
		if (!isEmpty(message)) {
			Utils.showToast(this, message);
		}
	}

	public void showTip(String message) {
		if (!isEmpty(message)) {
			handler.post(new AlertDialogTask(this, message));
		}
	}

	public void showDataLoadingHint() {
		showSystemMessage("数据正在加载,请耐心等待......");
	}

	public void showSystemMessage(String message) {
		showProgressDialog("系统提示", message);
	}

	/**
	 * The dialog is built once and reused; an empty title or message keeps the text shown last
	 * time.
	 */
	public void showProgressDialog(String title, String message) {
		if (loadingDialog == null) {
			loadingDialog = new Dialog(this, R.style.Dialog);

			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View loadingView = inflater.inflate(R.layout.dialog_progress, null);
			loadingDialog.setContentView(loadingView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			dialogTitle = (TextView) loadingView.findViewById(R.id.title);
			dialogMessage = (TextView) loadingView.findViewById(R.id.message);
		}
		if (!isEmpty(title)) {
			dialogTitle.setText(title);
		}
		if (!isEmpty(message)) {
			dialogMessage.setText(message);
		}
		if (loadingDialog != null && !loadingDialog.isShowing()) {
			loadingDialog.show();
		}

	}

	public void dismissProgressDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Created lazily by requestLocation and released in onPause and onDestroy.
	 */
	private LocationManagerProxy locationManager;

	public void requestLocation() {
		if (locationManager == null) {
			// After onPause sets this to null, the next requestLocation creates and configures a
			// new manager.
			locationManager = LocationManagerProxy.getInstance(this);
			locationManager.setGpsEnable(true);
		}
		locationManager.requestLocationData("lbs",
				-1, 15, this);
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		handleLocation(location);
	}

	/**
	 * Accepts a fix only when the error object exists with code 0. The adcode is divided by 10000
	 * to get its first two digits, and for 11, 12, 31 and 50 the code is replaced with that
	 * two-digit prefix followed by four zeros, e.g. "110105" gives 11 and becomes "110000". The
	 * location and the derived code are stored in MainApp and preferences, and checkCityChange
	 * reads the "adcode" and "city" values back.
	 */
	public void handleLocation(AMapLocation location) {
		if (location != null
				&& location.getAMapException() != null
				&& location.getAMapException().getErrorCode() == 0) {
			String cityCode = location.getAdCode();
			if (!isEmpty(cityCode)) {
				int provinceCode = Integer.parseInt(cityCode) / 10000;
				if (provinceCode == 11) {
					cityCode = "110000";
				}
				if (provinceCode == 12) {
					cityCode = "120000";
				}
				if (provinceCode == 31) {
					cityCode = "310000";
				}
				if (provinceCode == 50) {
					cityCode = "500000";
				}
			}
			MainApp.location = location;
			AppPrefs.saveString("city", location.getCity(), this);
			AppPrefs.saveString("adcode", cityCode, this);
			AppPrefs.saveString("address", location.getAddress(), this);
			AppPrefs.saveFloat("latitude", (float) location.getLatitude(), this);
			AppPrefs.saveFloat("longitude", (float) location.getLongitude(),
					this);
		} else {
			showToast("定位失败！");
		}
	}

	public interface CityCheckCallback {
		void onCityChecked(boolean result);
	}

	/**
	 * Prompts only when a city has been chosen (setCode saved by CityActivity) and its code
	 * differs from the located adcode; otherwise a non-null callback gets true at once. In the
	 * dialog the two buttons pass the callback to separate listeners.
	 */
	public void checkCityChange(final CityCheckCallback callback) {
		String setCode = AppPrefs.getString("setCode", this);
		String setCity = AppPrefs.getString("setCity", this);
		String adcode = AppPrefs.getString("adcode", this);
		String localCity = AppPrefs.getString("city", this);
		// 已经设置城市
		boolean empty = Utils.isEmpty(setCode);
		if (!empty && !setCode.equals(adcode)) {
			final Dialog cityDialog = new Dialog(this, R.style.Dialog);

			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View cityView = inflater.inflate(R.layout.dialog_push_msg, null);
			cityDialog.setContentView(cityView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			((TextView) cityView.findViewById(R.id.title)).setText("系统提示");
			((TextView) cityView.findViewById(R.id.message))
					.setText(Html.fromHtml("定位到的城市<font color=\"#87cefa\">("
							+ localCity + ")</font>与您设置的城市<font color=\"#ffd700\">("
							+ setCity
							+ ")</font>不相同，是否更改成现在的城市<font color=\"#87cefa\">("
							+ localCity + ")</font>？"));
			Button keepCityButton = (Button) cityView
					.findViewById(R.id.positiveButton);
			keepCityButton.setText("不更改");
			keepCityButton.setOnClickListener(new DialogCancelListener(this, cityDialog, callback));
			Button changeCityButton = (Button) cityView
					.findViewById(R.id.negativeButton);
			changeCityButton.setText("马上修改");
			changeCityButton.setOnClickListener(new DialogConfirmListener(this, cityDialog, callback));

			cityDialog.show();
		} else {
			if (callback != null) {
				callback.onCityChecked(true);
			}
		}
	}

	/**
	 * The window token is null when the view is not attached to a window, so hiding is skipped
	 * then.
	 */
	public void hideIM(View view) {
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			IBinder windowToken = view.getWindowToken();
			if (windowToken != null) {
				imm.hideSoftInputFromWindow(windowToken, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void toggleInputMethod() {
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.toggleSoftInput(0,
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the normal back handling, then overrides the transition with the slide animations.
	 */
	public void finishWithAnimation() {
		onBackPressed();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	@Override
	public void onResume() {
		super.onResume();

		headers.put("access_token", MainApp.accessToken);
		headers.put("device_id", MainApp.deviceId);

		// 登陆成功后的用户信息
		currentUser = MainApp.user;
		JPushInterface.onResume(this);
		AnalyticsUtils.onResume(this);
	}

	@Override
	public void onPause() {
		// Location updates stop on each pause, so a screen that needs a fix calls requestLocation
		// again on resume.
		super.onPause();

		JPushInterface.onPause(this);
		AnalyticsUtils.onPause(this);
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
			locationManager = null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		// Closes the loading dialog and stops the SMS countdown so that neither outlives the
		// activity.
		dismissProgressDialog();
		if (smsTimer != null) {
			smsTimer.cancel();
		}
	}

	/**
	 * The remaining listener callbacks are no-ops; only the AMapLocation overload is used.
	 */
	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	/**
	 * 倒计时类
	 * 
	 */
	class SmsCountDownTimer extends CountDownTimer {

		/**
		 * Updates getCodeButton, which a subclass must assign before sendSmsCode starts a timer.
		 */
		public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			getCodeButton.setText("重新获取");
			getCodeButton.setTextSize(14);
			getCodeButton.setEnabled(true);
			getCodeButton.setBackgroundResource(R.drawable.bg_selector_blue);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			getCodeButton.setEnabled(false);
			// Integer division shows whole seconds, e.g. 59600 ms left displays 59.
			getCodeButton.setText(millisUntilFinished / 1000 + "秒重新获取");
			getCodeButton.setTextSize(12);
			getCodeButton
					.setBackgroundColor(0xFFCCCCCC);
		}
	}

	/**
	 * Validation runs in order network, empty number, number format, and the first failure only
	 * shows a message. On success a 60-second timer with 1-second ticks locks the button, and the
	 * fields are sent as JSON with the shared headers.
	 */
	public void sendSmsCode(String phone) {
		if (!NetworkUtil.isNetworkAvailable(this)) {
			showToast(getText(R.string.str_sys_network_error).toString());
		} else if (Utils.isEmpty(phone)) {
			showToast("请输入手机号");
		} else if (!Utils.isPhoneNumber(phone)) {
			showToast("手机号码不正确");
		} else {
			smsTimer = new SmsCountDownTimer(60 * 1000, 1000);
			smsTimer.start();
			getCodeButton.setEnabled(false);

			HashMap<String, String> postData = new HashMap<String, String>();
			// The key is the MD5 of the phone, the current time formatted to the hour and the
			// product name, so it changes every hour.
			postData.put("sms_key",
					Md5Util.md5(phone + DateUtils.formatNow("yyyyMMddHH")
							+ MainApp.productName));
			postData.put("phone", phone);
			postData.put("device_id", deviceId);
			postData.put("phone_type", "android");
			postData.put("phone_version", NetworkUtil.getPhoneVersion());
			postData.put("app_name", getString(R.string.app_name));
			postData.put("app_version", NetworkUtil.getAppVersion(this));
			postData.put("product", MainApp.productName);
			postData.put("type", "1");
			String jsonString = GsonHelper.getInstance().getGson()
					.toJson(postData);
			RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(),
					"https://api.salonapp.example/message/sendSms",
					new BaseLoadCallback(this), new BaseErrorHandler(this),
					jsonString, headers, "application/json");
		}
	}

	/**
	 * The callback gets onValue for code 200, and onDone for an unreadable body, 400 and 500; 202,
	 * 401, 403 and other codes call neither, so callers must not wait for one of them. A 403 also
	 * opens the login screen. List refreshing stops on every path.
	 */
	public <T> void handleResponse(String response, Type type, ValueCallback callback) {
		ResultBody<T> body = null;
		try {
			body = (ResultBody<T>) GsonHelper.getInstance().parseType(response, type);
		} catch (Exception e) {
			// An unreadable body is handled like a missing one below.
		}
		if (body == null) {
			callback.onDone();
			showToast(getText(R.string.str_sys_json_error).toString());
			stopListRefresh();
			return;
		}
		switch (body.code) {
		case 200:
			callback.onValue(body.result);
			break;
		case 202:
			// This is to show an alert message
			this.showToast(body.msg);
			break;
		case 400:
			callback.onDone();
			// Use toast to show message
			showToast(body.msg);
			break;
		case 401:
			showToast(body.msg);
			break;
		case 403:
			// No access
			showLongToast(body.msg);
			IntentUtil.startActivity(this, LoginActivity.class);
			break;
		case 500:
			callback.onDone();
			// Tip user there is something wrong with the server
			if (!Utils.isEmpty(body.msg)) {
				showToast(body.msg);
			} else {
				showToast(getText(R.string.str_sys_server_error).toString());
			}
			break;
		default:
			showToast(getText(R.string.str_sys_server_error).toString());
			break;
		}
		stopListRefresh();
	}

	/**
	 * progressDialog is separate from the dialog that showProgressDialog builds; resetLoadingState
	 * closes that one.
	 */
	public void onRequestError() {
		showLongToast(getText(R.string.str_sys_server_error).toString());
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		resetLoadingState();
	}

	/**
	 * The product name fills the %1$s placeholder of the query; the callback goes to both the
	 * success and the error handlers.
	 */
	public void requestUploadToken(TextCallback callback) {
		String url = String.format(
				"https://api.salonapp.example/message/image/uploadtoken?product=%1$s",
				MainApp.productName);
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url,
				new StringLoadCallback(this, callback), new BaseRequestErrorHandler(
						this, callback), null, headers);
	}
}
