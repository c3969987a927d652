/*
 * Lets a logged-in user compose a question with 2 to 60 characters of text, one to three pictures,
 * optional age and job choices and an optional shared location, then posts it as JSON. Options
 * load asynchronously from onCreate, and addAgeOptions and addJobOptions turn them into radio
 * buttons. Pictures come from the album or the camera through showPhotoPopup and onActivityResult,
 * with picIndex carrying the chosen slot between the two. Pressing the title action validates the
 * form, counts the paths to upload in pendingUploads and requests an upload token. uploadImage
 * sends each file under a random name, and submitAdvisory builds the request from content, images,
 * ageId and job.
 */
package com.rentelor.beautycn.activity.mei;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.user.LoginActivity;
import com.rentelor.beautycn.bean.AdvisoryTO;
import com.rentelor.beautycn.bean.Age;
import com.rentelor.beautycn.bean.Job;
import com.rentelor.beautycn.bean.Location;
import com.rentelor.beautycn.bean.Region;
import com.rentelor.beautycn.bean.ShowImage;
import com.rentelor.beautycn.view.FlowRadioGroup;
import com.rentelor.beautycn.view.LineBreakLayout;
import com.rentelor.widget.RoundProgressBar;
import app.booking.BookingPaths;
import app.upload.UploadManager;
import app.upload.UploadOptions;
import app.util.AppPrefs;
import app.util.BitmapUtil;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.RequestHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AdvisoryNewActivity extends BaseActivity {
	private LineBreakLayout tagLayout, jobLayout, ageLayout;
	private FlowRadioGroup jobGroup, ageGroup;
	
	EditText contentEdit;
	TextView wordCountView;
	TextView addressView;
	ProgressBar locProgress;
	ImageView locIcon;
	private ImageView oldAdvisoryIcon;
	CheckBox shareLocBox;
	
	RelativeLayout showLayout1, showLayout2;
	ImageView showImage1, showImage2, showImage3;
	RoundProgressBar showProgress1, showProgress2, showProgress3;

	/**
	 * Local file paths of the three picture slots; null or empty means the slot is unused, and
	 * onTitleActionClick counts only the non-empty ones.
	 */
	String picPath1, picPath2, picPath3;
	/**
	 * Kept so that dismissPhotoPopup and dismissOptionPopup can close them; each is set to null
	 * after it is dismissed.
	 */
	private PopupWindow picPopup, optionPopup;
	
	int itemWidth; // tag和项目layout中item宽度
	int picIndex; // 当前操作的图片序号，1，2，3
	int ageId;  // 年龄段id
	List<ShowImage> images; // 提交时传给服务器的图片列表
	LayoutInflater inflater;
	Job job; // 职业对象
	String content; // 说明
	boolean submitting = false; // 是否正在提交中
	
	// 图片上传相关
	UploadManager uploader = new UploadManager();
	int pendingUploads = 0; // 待上传图片数
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, and the layout fields used below are assigned
		// only in initViews, so they must already be looked up by the time super.onCreate returns.
		setContentView(R.layout.mei_zixun_new);
		super.onCreate(savedInstanceState);

		setTitleBar("我要询问", "发布",true);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Four items per row after 60 px of margins; the division is on ints, so on a 1080 px
		// screen (1080 - 60) / 4 gives 255 before Math.round sees it.
		itemWidth = Math.round((dm.widthPixels - 60) / 4);
		
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		
		tagLayout.setMargin(10);
		jobLayout.setMargin(10);
		ageLayout.setMargin(10);
		jobGroup.setMargin(10);
		ageGroup.setMargin(10);
		
		// The request is asynchronous, so the age and job buttons appear when the response
		// arrives, not during onCreate.
		loadOptions();
		images = new ArrayList<ShowImage>();
		
		MainApp.getInstance().sendLog(this, "9005", "");
	}

	@Override
	public void initViews() {
		// showLayout1 is bound to rl_show2 and showLayout2 to rl_show3, so filling slot 1 reveals
		// the second slot's container and filling slot 2 reveals the third; slots therefore open
		// one after another.
		showLayout1 = (RelativeLayout) findViewById(R.id.rl_show2);
		showLayout2 = (RelativeLayout) findViewById(R.id.rl_show3);
		showProgress1 = (RoundProgressBar) findViewById(R.id.pb_show1);
		showProgress2 = (RoundProgressBar) findViewById(R.id.pb_show2);
		showProgress3 = (RoundProgressBar) findViewById(R.id.pb_show3);
		showImage1 = (ImageView) findViewById(R.id.iv_show1);
		showImage2 = (ImageView) findViewById(R.id.iv_show2);
		showImage3 = (ImageView) findViewById(R.id.iv_show3);
		showLayout1.setVisibility(View.GONE);
		showLayout2.setVisibility(View.GONE);

		tagLayout = (LineBreakLayout) findViewById(R.id.lbl_biaoqian);
		jobLayout = (LineBreakLayout) findViewById(R.id.lbl_job);
		ageLayout = (LineBreakLayout) findViewById(R.id.lbl_age);
		jobGroup = (FlowRadioGroup) findViewById(R.id.frg_job);
		ageGroup = (FlowRadioGroup) findViewById(R.id.frg_age);
		
		contentEdit = (EditText) findViewById(R.id.et_content);
		wordCountView = (TextView) findViewById(R.id.tv_zishu);
		addressView = (TextView)findViewById(R.id.tv_addr);
		locProgress = (ProgressBar)findViewById(R.id.pb_loc);
		locIcon = (ImageView) findViewById(R.id.iv_loc);
		oldAdvisoryIcon = (ImageView) findViewById(R.id.iv_old_advisory);
		shareLocBox = (CheckBox) findViewById(R.id.cb_shareloc);
	}

	@Override
	public void initListeners() {
		// Without a logged-in user no listeners are attached; onActivityResult's request-code-100
		// branch finishes the screen if the user is still null when that result arrives.
		if (MainApp.user == null) {
			IntentUtil.startActivity(this, LoginActivity.class);
		}
		else {
			contentEdit.addTextChangedListener(new AdvisoryNewTextWatcher(this));
			
			showImage1.setOnClickListener(new ImageSlotOneClickListener(this));
			showImage2.setOnClickListener(new ImageSlotTwoClickListener(this));
			showImage3.setOnClickListener(new ImageSlotThreeClickListener(this));
			addressView.setOnClickListener(new LocationPanelShowClickListener(this));
			shareLocBox.setOnClickListener(new LocationToggleClickListener(this));
			oldAdvisoryIcon.setOnClickListener(new ActionClickListener(this));
		}
	}

	/**
	 * 异步加载询问的选项
	 */
	private void loadOptions(){
		// Results go to AdvisoryTagLoadCallback and failures to NetworkErrorHandler; headers is
		// not declared here and comes from BaseActivity.
		String url = "http://api.service-host.example/advisory/opts";
		AdvisoryTagLoadCallback callbackList = new AdvisoryTagLoadCallback(this);
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, callbackList, new NetworkErrorHandler(this), null, headers);
	}
	
	/**
	 * 添加年龄段选项
	 */
	void addAgeOptions(List<Age> list){
		for (int i = 0; i < list.size(); i++) {
			Age tag = list.get(i);
			RadioButton rb = (RadioButton) inflater.inflate(R.layout.my_radiobutton, null);
			rb.setWidth(itemWidth);
			// Tags start at 1, so the default ageId of 0 stays distinct from the first option,
			// which submitAdvisory relies on with its ageId > 0 check.
			rb.setTag(i+1);
			rb.setText(tag.getName());
			rb.setOnCheckedChangeListener(new RadioTagSelector(this, rb));
			
			ageGroup.addView(rb);
		}
	}
	
	/**
	 * 添加职业选项
	 */
	void addJobOptions(List<Job> list){
		for (int i = 0; i < list.size(); i++) {
			Job job = list.get(i);
			RadioButton rb = (RadioButton) inflater.inflate(R.layout.my_radiobutton, null);
			rb.setWidth(itemWidth);
			rb.setText(job.getName());
			// Each button's listener receives its own Job object; submitAdvisory sends the job
			// field as it is, null if nothing set it.
			rb.setOnCheckedChangeListener(new JobSelectListener(this, job));
			
			jobGroup.addView(rb);
		}
	}
	
	@Override
	public void onTitleActionClick() {
		// The checks run in order: text length 2 to 60, then a first picture, then the in-progress
		// flag. A 1-character text stops at the first check, and every failure returns before
		// submitting is touched.
		content = contentEdit.getText().toString();
		if (isEmpty(content) || content.length() < 2) {
			showLongToast("请填写内容(不少于2字)");
			showToast("请填写内容(不少于2字)");
			return;
		}
		if (!isEmpty(content) && content.length() > 60) {
			showLongToast("填写内容的字数太多了，请删减");
			showToast("填写内容的字数太多了，请删减");
			return;
		}
		if (isEmpty(picPath1)) {
			showLongToast("图片没有改变，请重新选择");
			showToast("图片没有改变，请重新选择");
			return;
		}
		if (submitting) {
			showLongToast("正在提交，请稍等");
			showToast("正在提交，请稍等");
			return;
		}
		// Set before any network work, so a second tap during the upload is rejected by the check
		// above.
		submitting = true;
		showSystemMessage("图片上传中……");
		// Counted from scratch on each attempt: with paths in slots 1 and 3 only, pendingUploads
		// becomes 2.
		pendingUploads = 0;
		if (!isEmpty(picPath1)) {
			pendingUploads++;
		}
		if (!isEmpty(picPath2)) {
			pendingUploads++;
		}
		if (!isEmpty(picPath3)) {
			pendingUploads++;
		}
		
		// The upload continues in ImageUploadCallback once the token request returns.
		requestUploadToken(new ImageUploadCallback(this));
	}

	/**
	 * 提交询问
	 */
	final void submitAdvisory() {
		// Uses the content saved by onTitleActionClick and whatever the images list holds at call
		// time.
		AdvisoryTO advisory = new AdvisoryTO();
		advisory.setDesc(content);
		advisory.setImages(images);
		if (ageId > 0) {
			advisory.setAges(ageId);
		}
		advisory.setJob(job);
		
		// 是否上传位置信息
		float latitude = AppPrefs.getFloat("latitude", 0.0f, this);
		float longitude = AppPrefs.getFloat("longitude", 0.0f, this);
		if (latitude > 0.1 && longitude > 0.1) {
			Location loc = new Location();
			loc.setLat(latitude);
			loc.setLng(longitude);
			advisory.setLoc(loc);
		}
		// The address and the city region are read from prefs and sent only when the share box is
		// ticked; the coordinates above do not depend on it.
		if (shareLocBox.isChecked()) {
			advisory.setAddress(AppPrefs.getString("address", this));
			Region region = new Region();
			region.setCity(AppPrefs.getString("adcode", this));
			region.setCityName(AppPrefs.getString("city", this));
			advisory.setRegion(region);
		}

		// The same JSON body is sent to the server and passed to sendLog.
		String requestBody = GsonHelper.getInstance().getGson().toJson(advisory);
		String url = "https://api.service-host.example/advisory/add";
		AdvisorySubmitCallback callback = new AdvisorySubmitCallback(this);

		RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(), url, callback, new RequestFailureHandler(this), requestBody, headers, "application/json");
		MainApp.getInstance().sendLog(this, "9007", requestBody);
	}
	
	/**
	 * 上传一张图片
	 */
	public void uploadImage(int index, String path, String key, RoundProgressBar progressBar) {
		// The extension is everything from the last dot, so "/sdcard/a.jpg" gives ".jpg" and the
		// key becomes a random UUID plus ".jpg"; a path without a dot gets no extension.
		String extName = "";
		if (path.contains(".")) {
			extName = path.substring(path.lastIndexOf("."));
		}
		String fileKey = UUID.randomUUID().toString() + extName; // 文件名称一律用uuid
		// ImageUploadResultListener receives the slot index and the generated name, and
		// UploadProgressListener drives that slot's RoundProgressBar.
		uploader.uploadFile(path, fileKey, key, new ImageUploadResultListener(this, index, fileKey), new UploadOptions(null, null, false,
				new UploadProgressListener(this, progressBar), null));
	}
	
	/**
	 * 上传图片选择对话框
	 */
	@SuppressWarnings("deprecation")
	void showPhotoPopup(int index) {
		// Stored so that onActivityResult knows which slot the returned picture belongs to.
		picIndex = index;
		// 一个自定义的布局，作为显示的内容
		View contentView = inflater.inflate(R.layout.pop_choosepic, null);
		picPopup = new PopupWindow(contentView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		picPopup.setAnimationStyle(R.style.anim_in_and_out);
		picPopup.setFocusable(true);
		picPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		picPopup.setOutsideTouchable(true);
		picPopup.setBackgroundDrawable(new BitmapDrawable()); // 点击外面的区域会消失
		contentView.setFocusableInTouchMode(true);
		contentView.setOnKeyListener(new BackKeyListener(this));
		
		final TextView photographView = (TextView) contentView.findViewById(R.id.tv_photograph);
		final TextView albumView = (TextView) contentView.findViewById(R.id.tv_album);
		final TextView deleteView = (TextView) contentView.findViewById(R.id.tv_delete);
		final TextView cancelView = (TextView) contentView.findViewById(R.id.tv_cancle);
		final LinearLayout closeLayout = (LinearLayout) contentView.findViewById(R.id.ll_close);
		// Delete is offered only when the chosen slot already holds a path.
		boolean edit = (picIndex == 1 && !isEmpty(picPath1)) 
		|| (picIndex == 2 && !isEmpty(picPath2))
		|| (picIndex == 3 && !isEmpty(picPath3));
		if (edit) {
			deleteView.setVisibility(View.VISIBLE);
		}
		else {
			deleteView.setVisibility(View.GONE);
		}
		closeLayout.setOnClickListener(new NavigateBackClickListener(this));
		cancelView.setOnClickListener(new DismissClickListener(this));
		deleteView.setOnClickListener(new ImageSlotClearClickListener(this));
		photographView.setOnClickListener(new QrCodeClickListener(this));
		albumView.setOnClickListener(new ShopClickListener(this));
		
		picPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
	}
	
	public void dismissPhotoPopup() {
		// Nulling the field after dismissal makes repeated calls harmless, since the null check
		// then skips the dismiss.
		if (picPopup != null && picPopup.isShowing()) {
			picPopup.dismiss();
			picPopup = null;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Exception error;
		switch (requestCode) {
		case 1: // 选择图片
			try {
				// A null data intent, a null cursor or an empty one throws here, and the catch
				// below hands the result to the superclass.
				Uri uri = data.getData();
				String[] filePathColumns = { MediaStore.Images.Media.DATA };
				Cursor c = managedQuery(uri, filePathColumns, null, null, null);
				int columnIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				c.moveToFirst();
				String imagePath = c.getString(columnIndex);
				// The bitmap is decoded before the slot is chosen, and it goes to whichever of
				// slots 1 to 3 picIndex names; any other picIndex leaves every slot unchanged.
				Bitmap bitmap = BitmapUtil.decodeSampledBitmap(imagePath, true);
				if (picIndex == 1) {
					picPath1 = imagePath;
					try {
						showImage1.setImageBitmap(bitmap);
						showLayout1.setVisibility(View.VISIBLE);
					}
					catch (OutOfMemoryError ex) {
						showLayout1.setVisibility(View.GONE);
						picPath1 = "";
						showToast("本张图片过大或图片处理时异常，请重新选择");
						return;
					}
				}
				if (picIndex == 2) {
					picPath2 = imagePath;
					try {
						showImage2.setImageBitmap(bitmap);
						showLayout2.setVisibility(View.VISIBLE);
					}
					catch (OutOfMemoryError ex) {
						showLayout2.setVisibility(View.GONE);
						picPath2 = "";
						showToast("本张图片过大或图片处理时异常，请重新选择");
						return;
					}
				}
				if (picIndex == 3) {
					picPath3 = imagePath;
					try {
						showImage3.setImageBitmap(bitmap);
					}
					catch (OutOfMemoryError ex) {
						picPath3 = "";
						showToast("本张图片过大或图片处理时异常，请重新选择");
						return;
					}
				}
				return;
			}
			catch (Exception ex) {
				// Falls back to the superclass; control reaches the cleanup after the switch only
				// if that call also throws.
				try {
					super.onActivityResult(requestCode, resultCode, data);
					return;
				}
				catch(Exception e) {
					error = e;
				}
			}
			break;

		case 2: // 拍照
			// A capture that is not RESULT_OK leaves every slot as it was.
			if (resultCode != RESULT_OK) {
				return;
			}
			try {
				// The EXIF rotation is read from the capture and applied after decoding, so the
				// saved and shown copy follows the recorded orientation.
				int degree = BitmapUtil.readExifRotation(BookingPaths.photoPath);
				Bitmap bitmap = BitmapUtil.decodeSampledBitmap(BookingPaths.photoPath, false);
				// If decoding yields null, nothing changes and the method returns.
				if (bitmap != null) {
					Bitmap rotatedBitmap = BitmapUtil.rotateBitmap(degree, bitmap);
					
					if (picIndex == 1) {
						// Each slot is saved to its own temp file at quality 100, and that file,
						// not the capture path, is what gets uploaded later.
						picPath1 = BookingPaths.tempPic1Path;
						BitmapUtil.saveBitmap(rotatedBitmap, 100, picPath1);
						try {
							showImage1.setImageBitmap(rotatedBitmap);
							showLayout1.setVisibility(View.VISIBLE);
						}
						catch (OutOfMemoryError ex) {
							showLayout1.setVisibility(View.GONE);
							picPath1 = "";
							showToast("本张图片过大或图片处理时异常，请重新选择");
							return;
						}
					}
					if (picIndex == 2) {
						picPath2 = BookingPaths.tempPic2Path;
						BitmapUtil.saveBitmap(rotatedBitmap, 100, picPath2);
						try {
							showImage2.setImageBitmap(rotatedBitmap);
							showLayout2.setVisibility(View.VISIBLE);
						}
						catch (OutOfMemoryError ex) {
							showLayout2.setVisibility(View.GONE);
							picPath2 = "";
							showToast("本张图片过大或图片处理时异常，请重新选择");
							return;
						}
					}
					if (picIndex == 3) {
						picPath3 = BookingPaths.tempPic3Path;
						BitmapUtil.saveBitmap(rotatedBitmap, 100, picPath3);
						try {
							showImage3.setImageBitmap(rotatedBitmap);
						}
						catch (OutOfMemoryError ex) {
							picPath3 = "";
							showToast("本张图片过大或图片处理时异常，请重新选择");
							return;
						}
					}
				}
				return;
			}
			catch (Exception ex) {
				try {
					showToast("本张图片过大或图片处理时异常，请重新选择");
					super.onActivityResult(requestCode, resultCode, data);
					return;
				}
				catch (Exception e) {
					error = e;
				}
			}
			break;
		case 100: // 登录未成功则退出
			try {
				if (MainApp.user == null) {
					finish();
				}
				return;
			}
			catch (Exception ex) {
				error = ex;
			}
			break;
		default:
			return;
		}
		// 处理失败时清除当前图片
		error.printStackTrace();
		// Only the slot picIndex points at is reset to the add-picture icon; the visibility of its
		// container is left as it was.
		if (picIndex == 1) {
			picPath1 = "";
			showImage1.setImageResource(R.drawable.icon_addpic_now);
		}
		if (picIndex == 2) {
			picPath2 = "";
			showImage2.setImageResource(R.drawable.icon_addpic_now);
		}
		if (picIndex == 3) {
			picPath3 = "";
			showImage3.setImageResource(R.drawable.icon_addpic_now);
		}
	}
	
	@Override
	public void onLocationChanged(AMapLocation location) {
		// The spinner is swapped for the icon before any check, so it stops on success and on
		// failure alike.
		locProgress.setVisibility(View.INVISIBLE);
		locIcon.setVisibility(View.VISIBLE);
		super.onLocationChanged(location);
		// Error code 0 counts as success. A fix without an address still shows a failure toast but
		// keeps the previous address text.
		if (location != null && location.getAMapException().getErrorCode() == 0) {
			if (isEmpty(location.getAddress())) {
				showToast("定位失败！");
			}
			else {
				addressView.setText(location.getAddress());
			}
		}
		else {
			showLongToast("定位失败！");
		}
	}

	/**
	 * 显示弹框
	 */
	@SuppressWarnings("deprecation")
	final void showOptionPopup() {
		hideIM(contentEdit);
		// 一个自定义的布局，作为显示的内容
		View contentView = inflater.inflate(R.layout.pop_option_advisory, null);
		optionPopup = new PopupWindow(contentView, LayoutParams.FILL_PARENT,   
	            LayoutParams.FILL_PARENT);
        optionPopup.setAnimationStyle(R.style.anim_in_and_out);
        optionPopup.setFocusable(true);
        optionPopup.setOutsideTouchable(true);
        optionPopup.setBackgroundDrawable(new BitmapDrawable());  //点击外面的区域会消失
        contentView.setFocusableInTouchMode(true);
		contentView.setOnKeyListener(new PopupBackKeyListener(this));

        final TextView tab1TextView = (TextView) contentView.findViewById(R.id.tv_tag1);
		final TextView tab2TextView = (TextView) contentView.findViewById(R.id.tv_tag2);
		final TextView tab3TextView = (TextView) contentView.findViewById(R.id.tv_tag3);
		final TextView tab4TextView = (TextView) contentView.findViewById(R.id.tv_tag4);
		final LinearLayout closeLayout = (LinearLayout) contentView.findViewById(R.id.ll_close);

		closeLayout.setOnClickListener(new PopupDismissClickListener(this));
		tab1TextView.setOnClickListener(new TextOptionOneClickListener(this,tab1TextView));
		tab2TextView.setOnClickListener(new TextOptionTwoClickListener(this,tab2TextView));
		tab3TextView.setOnClickListener(new TextOptionThreeClickListener(this,tab3TextView));
		tab4TextView.setOnClickListener(new TextOptionFourClickListener(this,tab4TextView));

		optionPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * 关闭选项弹框
	 */
	public void dismissOptionPopup() {
		// Same guard as dismissPhotoPopup: the field is cleared after dismissal, so a second call
		// does nothing.
		if (optionPopup != null && optionPopup.isShowing()) {
			optionPopup.dismiss();
			optionPopup = null;
		}
	}
}
