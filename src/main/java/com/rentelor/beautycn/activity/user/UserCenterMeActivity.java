/*
 * Lets the user edit nickname, gender and avatar and saves the profile to the server. onCreate
 * fills the form from currentUser right after super.onCreate, so the views must already be bound
 * by then. A new avatar is picked through a bottom popup, then onActivityResult decodes the album
 * or camera image, saves it to a temp file and records that path in avatarPath. onTitleActionClick
 * validates the name and, when avatarPath is set, requests an upload token first; otherwise it
 * calls saveProfile directly, which writes the edits into currentUser and posts it as JSON.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.upload.UploadManager;
import app.upload.UploadOptions;
import app.booking.BookingPaths;
import app.util.AppPrefs;
import app.util.BitmapUtil;
import app.util.GsonHelper;
import app.util.Md5Util;
import app.util.RequestHelper;
import app.util.Utils;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Location;
import com.rentelor.widget.RoundProgressBar;

import java.util.UUID;

public class UserCenterMeActivity extends BaseActivity {
	ImageView avatarImage;
	private RelativeLayout headLayout, genderLayout;
	private PopupWindow avatarPopup;
	TextView genderText;
	private EditText nameInput, phoneInput;
	/**
	 * avatarPath is the local file of a newly picked avatar, or empty when there is nothing to
	 * upload.
	 */
	String uploadDir, avatarPath;
	private String nickname;
	private UploadManager uploader = new UploadManager();
	/**
	 * 1 means male and 2 female; onCreate maps any stored value other than 1 to 2, and saveProfile
	 * sends whatever this holds.
	 */
	int sex = 2;// 性别

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.user_center_me);
		super.onCreate(savedInstanceState);
		setTitleBar("个人信息", "保存", true);

		nameInput.setText(currentUser.getName());
		String phone = currentUser.getMobile();
		phoneInput.setText(Utils.maskPhone(phone, ""));
		sex = currentUser.getSex();
		if (sex == 1) {
			Utils.setTextOrUnknown(genderText, "男");
		} else {
			Utils.setTextOrUnknown(genderText, "女");
			sex = 2;
		}
		// For activated status 1 only avatar addresses starting with http load, at 100x100; for
		// status 2 any non-empty value loads at screen width.
		if (currentUser.getActivatedStatus() == 1) {
			String header = currentUser.getAvatar();
			if (!Utils.isEmpty(header) && header.startsWith("http")) {
				BitmapUtil.loadImage(this, header, avatarImage, 100, 100, R.drawable.icon_nohead, null);
			}
		} else if (currentUser.getActivatedStatus() == 2) {
			String avatar = currentUser.getAvatar();
			if (!Utils.isEmpty(avatar)) {
				BitmapUtil.loadImage(this, avatar, avatarImage, MainApp.screenWidth, 0, R.drawable.icon_nohead, null);
			}
		}
		MainApp.getInstance().sendLog(this, "0006", null);
	}

	@Override
	public void initViews() {
		headLayout = (RelativeLayout) findViewById(R.id.rl_head);
		avatarImage = (ImageView) findViewById(R.id.iv_head);
		nameInput = (EditText) findViewById(R.id.et_name);
		phoneInput = (EditText) findViewById(R.id.et_phone);
		genderLayout = (RelativeLayout) findViewById(R.id.rl_gender);
		genderText = (TextView) findViewById(R.id.tv_gender);
	}

	@Override
	public void initListeners() {
		headLayout.setOnClickListener(new UserCenterInfoClickListener(this));
		genderLayout.setOnClickListener(new GenderToggleClickListener(this));
	}

	@Override
	public void onTitleActionClick() {
		// 昵称检验
		nickname = nameInput.getText().toString().trim();
		nameInput.setText(nickname);
		if (isEmpty(nickname) || nickname.length() < 2) {
			showToast("请输入至少两个字的名字");
		} else if (!isEmpty(nickname) && nickname.trim().length() > 8) {
			showToast("您的名字太多了，请删减");
		} else {
			// 上传图标保存信息
			showSystemMessage("数据上传中……");
			// With no new avatar the profile is saved with an empty URL, which saveProfile treats
			// as keeping the current avatar.
			if (isEmpty(avatarPath)) {
				saveProfile("");
			} else {
				requestUploadToken(new AvatarUploadCallback(this));
			}
		}
	}

	// 保存用户信息
	final void saveProfile(String avatarUrl){
		currentUser.setName(nickname);
		if (!isEmpty(avatarUrl)) {
			currentUser.setAvatar(avatarUrl);
		}
		currentUser.setSex(sex);
		// A stored coordinate of 0, the default when none is saved, means no location, so the
		// location is attached only when both are non-zero.
		float latitude = AppPrefs.getFloat("latitude",0, this);
		float longitude = AppPrefs.getFloat("longitude",0, this);
		if (latitude != 0 && longitude != 0) {
			Location loc = new Location();
			loc.setLat(latitude);
			loc.setLng(longitude);
			currentUser.setLoc(loc);
		}
		// The whole currentUser object is serialized and posted, not just the changed fields.
		String body = GsonHelper.getInstance().getGson().toJson(currentUser);
		RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(), "http://api.salon-api.example/user/beauty/activate", new UserInfoUpdateCallback(this), new UserCenterDismissCallback(this), body, headers, "application/json");
	}

	// 上传头像
	public void uploadAvatar(String selectedImagePath, RoundProgressBar pb) {
		String suf = "";
		// The suffix keeps the dot, so "/sdcard/a.jpg" gives ".jpg"; a path without a dot gives no
		// suffix.
		if (selectedImagePath.contains(".")) {
			suf = selectedImagePath.substring(selectedImagePath.lastIndexOf("."));
		}

		BitmapFactory.Options opts = new BitmapFactory.Options();
		// inJustDecodeBounds reads only the image size without allocating pixels, so a 640x480
		// JPEG is named as the md5 of a random UUID followed by "_640x480.jpg".
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(selectedImagePath, opts);
		int width = opts.outWidth;
		int height = opts.outHeight;
		String wh = width + "x" + height;
		String fileName = Md5Util.md5(UUID.randomUUID().toString()) + "_" + wh + suf;
		uploader.uploadFile(selectedImagePath, fileName, uploadDir, new AvatarUploadListener(this, fileName), new UploadOptions(null, null, false, new AvatarProgressListener(this), null));
	}

	// 换头像菜单
	final void showAvatarPopup() {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.pop_choosepic, null);
		avatarPopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		avatarPopup.setAnimationStyle(R.style.anim_in_and_out);
		avatarPopup.setFocusable(true);
		avatarPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		avatarPopup.setOutsideTouchable(true);
		// A background drawable is set so the outside-touch and focus settings can dismiss the
		// popup.
		avatarPopup.setBackgroundDrawable(new BitmapDrawable());
		popupView.setFocusableInTouchMode(true);
		popupView.setOnKeyListener(new UserCenterBackKeyListener(this));

		TextView tv_photo = (TextView) popupView.findViewById(R.id.tv_photograph);
		TextView tv_picture = (TextView) popupView.findViewById(R.id.tv_album);
		TextView tv_delete = (TextView) popupView.findViewById(R.id.tv_delete);
		TextView tv_cancel = (TextView) popupView.findViewById(R.id.tv_cancle);
		LinearLayout ll_popup = (LinearLayout) popupView.findViewById(R.id.ll_close);
		// The delete option is hidden, so its listener is not reachable through this popup.
		tv_delete.setVisibility(View.GONE);
		// 控制关闭
		ll_popup.setOnClickListener(new UserCenterDismissClickListener(this));
		tv_cancel.setOnClickListener(new UserCenterCloseClickListener(this));
		tv_delete.setOnClickListener(new ClearAvatarClickListener(this));
		tv_photo.setOnClickListener(new PhotographClickListener(this));
		tv_picture.setOnClickListener(new AlbumClickListener(this));
		avatarPopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
	}

	public void dismissAvatarPopup() {
		if (avatarPopup != null && avatarPopup.isShowing()) {
			avatarPopup.dismiss();
			// Clearing the field makes repeat calls do nothing.
			avatarPopup = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Exception error;
		switch (requestCode) {
		// 相册返回
		case 1:
			// A cancelled pick arrives with null data; the resulting exception is caught below and
			// the result goes to the base class.
			try {
				Uri selectedImageUri = data.getData();

				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = managedQuery(selectedImageUri, filePathColumn, null, null, null);
				int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				String imagePath = cursor.getString(columnIndex);
				// 缩放成合适尺寸
				Bitmap bitmap = BitmapUtil.decodeSampledBitmap(imagePath, true);
				avatarPath = BookingPaths.tempPic0Path;
				// 保存到tempPic0 文件
				BitmapUtil.saveBitmap(bitmap, 100, avatarPath);
				try {
					// 显示头像
					avatarImage.setImageBitmap(bitmap);
				} catch (OutOfMemoryError e) {
					// If showing the bitmap runs out of memory the path is cleared, so saving will
					// not try to upload it.
					avatarPath = "";
					showToast("本张图片过大或图片处理时异常，请重新选择");
				}
				return;
			} catch (Exception e) {
				// If the base class also throws, control breaks out to the shared tail, which
				// clears avatarPath and restores the placeholder image.
				try {
					super.onActivityResult(requestCode, resultCode, data);
					return;
				} catch (Exception e2) {
					error = e2;
				}
			}
			break;
		// 照相返回
		case 2:
			// A cancelled camera shot returns early, leaving any earlier avatar untouched.
			if (resultCode != RESULT_OK) {
				return;
			}
			try {
				// 照相返回时调用此处,首先获取本地临时存储的图像文件,并获得Bitmap对象
				// 首先矫正图片方向
				int angle = BitmapUtil.readExifRotation(BookingPaths.photoPath);
				Bitmap bmp = BitmapUtil.decodeSampledBitmap(BookingPaths.photoPath, true);
				if (bmp != null) {
					bmp = BitmapUtil.rotateBitmap(angle, bmp);
					avatarPath = BookingPaths.tempPic0Path;
					// 保存到默认拍照文件tempPic0
					BitmapUtil.saveBitmap(bmp, 100, avatarPath);
					try {
						// 照相不需要判断宽高，因为图片处于可视高度
						avatarImage.setImageBitmap(bmp);
					} catch (OutOfMemoryError e) {
						avatarPath = "";
						showToast("本张图片过大或图片处理时异常，请重新选择");
					}
				}
				return;
			} catch (Exception e) {
				try {
					showToast("本张图片过大或图片处理时异常，请重新选择");
					super.onActivityResult(requestCode, resultCode, data);
					return;
				} catch (Exception e2) {
					error = e2;
				}
			}
			break;
		case 100:
			try {
				if (MainApp.user == null) {
					finish();
				}
				return;
			} catch (Exception e) {
				error = e;
			}
			break;
		default:
			return;
		}
		// Reached only when handling a result failed and the base class also threw.
		error.printStackTrace();
		avatarPath = "";
		avatarImage.setImageResource(R.drawable.icon_addpic);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			// Back runs goBack and then returns false, leaving the key event unconsumed.
			handled = false;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public void goBack() {
		super.goBack();
		toggleInputMethod();
	}
}
