/*
 * Application subclass that collects device, app and user details at startup into public static
 * fields and sends analytics log records over a shared Volley queue. onCreate stores the instance,
 * starts JPush and then runs initAppInfo, which fills those fields from NetworkUtil, AppPrefs and
 * the screen size. sendLog reads accessToken, deviceId and productName from these fields, so its
 * headers are complete only after onCreate has run. The request queue is created on first use from
 * the application context that initAppInfo stores.
 */
package com.rentelor.beautycn;

import com.android.volley.RequestQueue;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import app.util.AppPrefs;
import app.util.DebugLog;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.NetworkUtil;
import app.util.RequestHelper;
import app.util.Utils;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.android.volley.toolbox.Volley;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Log;
import com.rentelor.beautycn.bean.UserTO;

import java.util.HashMap;
import java.util.Map;

public class MainApp extends Application
{
	public static String productName;
	
	public static String appVersion;
	
	public static String phoneVersion;
	
	public static String deviceId;
	
	public static String accessToken;
	
	public static int screenWidth;
	
	public static int screenHeight;
	
	public static AMapLocation location;
	
	public static UserTO user;
	
	private static Context appContext;
	
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public static void preInit()
	{
	}
	
	private static MainApp instance;
	static final String TAG = MainApp.class.getSimpleName();
	private static final String LOG_BASE_URL = "https://api.analytics.example/analytics/log";
	private static final String ACCESS_TOKEN = "access_token";
	private static final String DEVICE_ID = "device_id";
	private static final String PRODUCT = "product";
	private static final String CONTENT_TYPE = "application/json";
	
	/**
	 * Normally returns the object the system created, which onCreate stores. If called before
	 * onCreate, it builds a bare MainApp of its own.
	 */
	public static synchronized MainApp getInstance() 
	{
		if (instance == null) 
		{
			synchronized (MainApp.class)
			{
				if(instance == null)
				{
					instance = new MainApp();
				}
			}
		}
		return instance;
	}
	
	@Override
	public void onCreate() 
	{
		preInit();
		super.onCreate();
		instance = this;
		JPushInterface.setDebugMode(true); 	//设置开启日志,发布时请关闭日志
		JPushInterface.init(this);     		// 初始化 JPush
		initAppInfo();
	}
	
	private RequestQueue requestQueue;
	
	private void initAppInfo()
	{
		appContext = this.getApplicationContext();
		deviceId = NetworkUtil.getDeviceId(this);
		appVersion = NetworkUtil.getAppVersion(this);
		phoneVersion = NetworkUtil.getPhoneVersion();
		
		// A token already held in memory is kept. Otherwise the saved token is loaded, and
		// anything Utils.isEmpty rejects becomes an empty string, so the header value is never
		// null.
		if (Utils.isEmpty(accessToken))
		{
			accessToken = AppPrefs.getString("access_token", appContext);
			if (Utils.isEmpty(accessToken))
			{
				accessToken = "";
			}
		}
		
		//用户个人资料
		String userInfo = AppPrefs.getString("userinfo", appContext);
		// The saved profile is JSON and is parsed into UserTO through the Gson type token. If
		// nothing is saved, user keeps its current value.
		if (!Utils.isEmpty(userInfo))
		{
			user = GsonHelper.getInstance().parseType(userInfo, new UserInfoTypeToken(this).getType());
		}
		// getScreenSize returns the width at index 0 and the height at index 1.
		int[] screen = IntentUtil.getScreenSize(this);
		screenWidth = screen[0];
		screenHeight = screen[1];
		productName = this.getText(R.string.product).toString();
	}

	/**
	 * Builds the queue once, on the first call, from appContext. initAppInfo sets that context, so
	 * a call made before onCreate would pass null.
	 */
	public synchronized RequestQueue getRequestQueue()
	{
		if (requestQueue == null)
		{
			synchronized (this)
			{
				if (requestQueue == null)
				{
					requestQueue = Volley.newRequestQueue(appContext);
				}
			}
		}
		return requestQueue;
	}
	
	public void sendLog(Context context,String code,String logParam)
	{
		// The header values are read from the static fields at call time.
		Map<String,String> headers = new HashMap<String, String>();
		headers.put(ACCESS_TOKEN, accessToken);
		headers.put(DEVICE_ID, deviceId);
		headers.put(PRODUCT, productName);
		
		Log log = new Log();
		
		// The city is read from preferences on each call and left unset when it is empty.
		String city = AppPrefs.getString("city", this);
		
		if (!Utils.isEmpty(city)) 
		{
			log.setCity(city);
		}
		log.setAppVersion(NetworkUtil.getAppVersion(appContext));
		log.setDeviceId(deviceId);
		log.setNetwork(NetworkUtil.getNetworkType(appContext).name());
		log.setPhoneVersion(NetworkUtil.getPhoneVersion());
		log.setProduct(productName);
		log.setCode(code);
		log.setParam(logParam);
		log.setPhoneType("Android Phone");
		// The record is serialized to JSON and posted as the raw request body. The two listeners
		// only write the response or the failure to the log.
		String data = GsonHelper.getInstance().getGson().toJson(log);
				
		DebugLog.logDebug(TAG,data);
		RequestHelper.postRaw(this.getRequestQueue(), LOG_BASE_URL, 
				new ResponseLogListener(this), new ErrorLogListener(this), data, headers, CONTENT_TYPE);
	}
}
