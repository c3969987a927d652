/*
 * Checks a version server for a newer build, offers it in a dialog, downloads the package on a
 * background thread and hands it to the system installer. checkForUpdate calls hasNewVersion,
 * which fills updateInfo and both version names. The prompt's update button leads to
 * showDownloadDialog, which binds the progress views before DownloadThread starts. The thread
 * writes downloadProgress and posts messages to UpdateHandler, which redraws progress or calls
 * installApk, while CancelDownloadListener stops the loop through cancelled.
 */
package app.update;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rentelor.beautycn.activity.R;

import app.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateManager {
	public static String versionUrl = "http://192.168.1.109:8080"
			+ "/ClientManagement/test_update/update_version.txt";
	public static String versionPath = "/ClientManagement/update/beautycn_version.txt";
	private Context context;
	HashMap<String, String> updateInfo;
	private String localVersionName;
	private String serverVersionName;
	// Set when the version server can't be reached or its answer can't be read.
	private boolean checkFailed;

	/**
	 * Percent of the package written so far; DownloadThread sets it and UpdateHandler reads it on
	 * message 1.
	 */
	int downloadProgress;

	/**
	 * Checked by the download loop after each written chunk; the cancel button sets it.
	 */
	boolean cancelled = false;
	/**
	 * Folder the package is saved in; DownloadThread sets it, and installApk needs it to find the
	 * file.
	 */
	private String savePath;
	public UpdateManager(Context context,String baseUrl) {
		// versionUrl is static, so each new instance replaces the URL that every instance fetches
		// from.
		UpdateManager.versionUrl=baseUrl+UpdateManager.versionPath;

		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	ProgressBar progressBar;
	TextView progressText;
	/**
	 * Handler's no-argument constructor binds it to the looper of the thread that builds this
	 * object, so progress updates and the install run there rather than on the download thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new UpdateHandler(this);
	
	Dialog progressDialog;
	LayoutInflater inflater; 
	
	/**
	 * type 1 marks a check the user asked for: only then does a no-update result show a toast,
	 * carrying the server error text when the check failed. type is unboxed, so null throws
	 * NullPointerException.
	 */
	public void checkForUpdate(Integer type)
	{
		if (hasNewVersion()){
			showUpdateDialog();
		} else {
			 if(type==1)
			 {
				 Utils.showToast(context, checkFailed ? context.getString(R.string.str_sys_server_error)
						 : "已经是最新版本"+"   "+localVersionName);
			 }			
		}
	}
	
	
	/**
	 * Blocks on the network and reads the first object of the JSON array at versionUrl, where
	 * verCode must be an integer string. Example: with installed code 5, a served "6" fills
	 * updateInfo with version, file name, url and desc and returns true, while a served "5"
	 * returns false. An empty array returns false without setting checkFailed; a missing key or a
	 * bad number sets it.
	 */
	public boolean hasNewVersion() {
		Log.i("@@@@@","getServerVerCode() ");
		
		boolean result=false;
		try {
			int versionCode = getLocalVersionCode(context);
			String verjson = HttpFetcher.fetchText(versionUrl);
			Log.i(" verjson ",verjson);
			JSONArray array = new JSONArray(verjson); 
			if (array.length() > 0) {
				JSONObject obj = array.getJSONObject(0);
				try {
					
					int serverVersionCode =  Integer.parseInt(obj
							.getString("verCode"));
					serverVersionName = obj.getString("verName");
					String downloadUrl = obj.getString("url");
					String desc =obj.getString("desc");
					if (serverVersionCode > versionCode) {
						updateInfo = new HashMap<String, String>();
						updateInfo.put("version", String.valueOf(serverVersionCode));
						updateInfo.put("name", "beautycn"+"_"+serverVersionName+".apk");
						updateInfo.put("url", downloadUrl);						
						updateInfo.put("desc",desc);
						result=true;
					}
				} catch (Exception e) {
					checkFailed = true;
					Log.e("update", e.getMessage());
				}
			}
		} catch (Exception e) {
			checkFailed = true;
			Log.e("update", e.getMessage());
		}
		return result;
	}

	// Returns the installed version code and stores the installed version name
	private int getLocalVersionCode(Context context) {
		// Stays 0 when the package is not found, so any positive served code counts as newer;
		// localVersionName then keeps its earlier value.
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(
					"com.rentelor.beautycn.activity", 0).versionCode;

			localVersionName = context.getPackageManager().getPackageInfo("com.rentelor.beautycn.activity", 0).versionName;
			Log.i("currVersionName", localVersionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Builds an HTML message naming both versions and appends desc unless Utils.isEmpty counts it
	 * as empty, which also drops a literal "null".
	 */
	private void showUpdateDialog() {
		Dialog dialog= new Dialog(context, R.style.Dialog);
		View contentView =inflater.inflate(R.layout.dialog_push_msg, null);
		
		dialog.setContentView(contentView, new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView title = (TextView)contentView.findViewById(R.id.title);
		title.setText(R.string.soft_update_title);
		
		String message="新版本<font color=\"#87cefa\">("+this.serverVersionName +")</font>，当前版本<font color=\"#ffd700\">("+this.localVersionName +")</font>，建议您立即更新!<br/>";
		try {
			String desc = updateInfo.get("desc");
			if(!Utils.isEmpty(desc)){
				message+="本次更新内容：<br/>"+desc;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		TextView msg = (TextView)contentView.findViewById(R.id.message);
		msg.setText(Html.fromHtml(message));
		
		// The ids are used as they stand: positiveButton carries the later action and
		// negativeButton the update action.
		Button cancel = (Button)contentView.findViewById(R.id.positiveButton);
		cancel.setText(R.string.soft_update_later);
		cancel.setOnClickListener(new DismissListener(this, dialog));
		
		Button update = (Button)contentView.findViewById(R.id.negativeButton);
		update.setText(R.string.soft_update_updatebtn);
		update.setOnClickListener(new ConfirmUpdateListener(this,dialog));
		
		dialog.show();		
	}

	/**
	 * progressBar and progressText must be bound before startDownload, because the thread's first
	 * message makes UpdateHandler write to them.
	 */
	final void showDownloadDialog() {
		progressDialog =new Dialog(context, R.style.Dialog);
		View contentView = inflater.inflate(R.layout.dialog_softupdate, null);
		progressDialog.setContentView(contentView, new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		progressBar = (ProgressBar) contentView
				.findViewById(R.id.update_progress);
		progressText= (TextView) contentView
				.findViewById(R.id.mProgressText);
		Button cancel = (Button)contentView.findViewById(R.id.negativeButton);
		cancel.setOnClickListener(new CancelDownloadListener(this));
		
		progressDialog.show();				
		startDownload();
	}
	private void startDownload(){
		new DownloadThread().start();
	}
	
	private class DownloadThread  extends Thread{
		@Override
		public void run() {
			try {
				// Nothing is downloaded when external storage is not mounted, but the dialog is
				// still dismissed at the end of run.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					String sdpath = Environment.getExternalStorageDirectory()
							+ "/";
					savePath = sdpath + "boka";
					URL url = new URL(updateInfo.get("url"));
					HttpURLConnection conn = null;
					InputStream is = null;
					FileOutputStream fos = null;
					try {
						conn = (HttpURLConnection) url
								.openConnection();
						conn.connect();
						int length = conn.getContentLength();
						is = conn.getInputStream();				
						
						File file = new File(savePath);
						if (!file.exists()) {
							file.mkdir();
						}
						File apkFile = new File(savePath, updateInfo.get("name"));
						fos = new FileOutputStream(apkFile);
						int count = 0;
						byte buf[] = new byte[1024];
			
						do {
							int numread = is.read(buf);
							
							count += numread;
							// Example: after 512000 of 1024000 bytes, the ratio 0.5 gives 50; the
							// cast truncates, so 99.9 shows as 99.
							downloadProgress = (int) (((float) count / length) * 100);
							handler.sendEmptyMessage(1);
							
							// read returns -1 at end of stream; message 2 asks the handler to
							// install, and the finally block then closes the file.
							if (numread <= 0) {
								handler.sendEmptyMessage(2);
								break;
							}
							
							fos.write(buf, 0, numread);
						} while (!cancelled);
					} finally {
						if (fos != null) {
							try { fos.close(); } catch (IOException ignored) { }
						}
						if (is != null) {
							try { is.close(); } catch (IOException ignored) { }
						}
						if (conn != null) {
							conn.disconnect();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			progressDialog.dismiss();
			
		}
	}

	/**
	 * Installs only a file that exists and whose package name and signatures match the installed
	 * app. FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, and the
	 * package-archive MIME type routes the file URI to the system installer.
	 */
	final void installApk() {
		File apkfile = new File(savePath, updateInfo.get("name"));
		if (!apkfile.exists()) {
			return;
		}
		if (!hasInstalledSignature(apkfile)) {
			Log.e("update", "apk signature does not match installed package");
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
				"application/vnd.android.package-archive");
		context.startActivity(i);

	}

	private boolean hasInstalledSignature(File apkFile) {
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo("com.rentelor.beautycn.activity",
					PackageManager.GET_SIGNATURES);
			// Arrays.equals compares the signature arrays element by element, so both must list
			// the same signatures in the same order.
			return installed.packageName.equals(archive.packageName)
					&& Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

}
