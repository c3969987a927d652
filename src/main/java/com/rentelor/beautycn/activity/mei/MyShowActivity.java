/*
 * Screen for publishing a show: up to three photos, a description of at most 60 characters, an
 * optional address and a designer. Photos come from the camera (request 2) or the gallery (request
 * 1), are saved to slot-specific temp files, and filling a slot reveals the next slot's container.
 * The title action validates the form, counts the filled slots and requests an upload token
 * through MyShowUploadListener. uploadImage sends one slot's file, and publishShow posts the
 * description, images, location and designer as JSON. The address and designer list are reloaded
 * from prefs on each resume.
 */
package com.rentelor.beautycn.activity.mei;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.user.LoginActivity;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.Location;
import com.rentelor.beautycn.bean.ShowImage;
import com.rentelor.beautycn.bean.ShowTO;
import com.rentelor.beautycn.bean.UserTO;
import com.rentelor.widget.HorizontalListView;
import com.rentelor.widget.RoundProgressBar;
import app.adapter.UserAdapter;
import app.booking.BookingPaths;
import app.upload.UploadManager;
import app.upload.UploadOptions;
import app.util.AppPrefs;
import app.util.BitmapUtil;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.Md5Util;
import app.util.RequestHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MyShowActivity extends BaseActivity {

	ImageView slot1Image;
	ImageView slot2Image;
	ImageView slot3Image;

	RoundProgressBar slot1Progress;
	RoundProgressBar slot2Progress;
	RoundProgressBar slot3Progress;

	/**
	 * Containers for slots 2 and 3 start hidden in initViews and are shown once the slot before
	 * them receives a photo.
	 */
	RelativeLayout slot2Container;
	RelativeLayout slot3Container;

	/**
	 * Saved temp-file path for each slot; an empty or null value means the slot has no photo, and
	 * submitting requires imagePath1.
	 */
	String imagePath1;
	String imagePath2;
	String imagePath3;

	private EditText descriptionInput;
	TextView wordCount;

	private TextView addressView;
	ProgressBar locationProgress;
	ImageView locationIcon;

	CheckBox shareLocationBox;

	private HorizontalListView designerList;
	List<UserTO> designers;
	UserAdapter designerAdapter;
	Button addDesignerButton;

	private PopupWindow photoPopup;
	private PopupWindow designerPopup;

	/**
	 * Slot, from 1 to 3, that the next activity result and the cleanup at the end of
	 * onActivityResult apply to; showPhotoPopup sets it.
	 */
	int picSlot;

	private String address;

	/**
	 * Set in onTitleActionClick before the token request, so later taps get a wait message instead
	 * of a second submission.
	 */
	boolean submitting = false;

	UploadManager uploader = new UploadManager();

	/**
	 * Number of filled slots, recounted from zero on each submit.
	 */
	int imageCount = 0;

	String uploadFolder;

	/**
	 * Description captured at submit time and read back by publishShow.
	 */
	String description;
	/**
	 * Image entries that publishShow sends; created empty in onCreate.
	 */
	List<ShowImage> images;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate because designerList, which is assigned only in
		// initViews, is used right after that call.
		setContentView(R.layout.mei_myshow);

		super.onCreate(savedInstanceState);

		setTitleBar("我型我秀", "发布", true);

		// designers is still null at this point; loadDesigners later hands the adapter the parsed
		// list through setUsers.
		designerAdapter = new UserAdapter(this, designers);
		designerList.setAdapter(designerAdapter);

		images = new ArrayList<ShowImage>();
	}

	@Override
	public void onResume() {
		super.onResume();

		// On every resume, address is replaced by the stored value, even an empty one, while the
		// view text changes only for a non-empty value.
		address = AppPrefs.getString("address", this);
		if (!isEmpty(address)) {
			addressView.setText(address);
		}

		// The "bblist" pref holds the designers as JSON; the empty default means nothing is
		// loaded.
		String designerJson = AppPrefs.getStringWithDefault("bblist", "", this);
		if (!isEmpty(designerJson)) {
			loadDesigners(designerJson);
		}
	}

	@Override
	public void initViews() {
		slot2Container = (RelativeLayout) findViewById(R.id.rl_show2);
		slot3Container = (RelativeLayout) findViewById(R.id.rl_show3);

		slot1Progress = (RoundProgressBar) findViewById(R.id.pb_show1);
		slot2Progress = (RoundProgressBar) findViewById(R.id.pb_show2);
		slot3Progress = (RoundProgressBar) findViewById(R.id.pb_show3);

		slot1Image = (ImageView) findViewById(R.id.iv_show1);
		slot2Image = (ImageView) findViewById(R.id.iv_show2);
		slot3Image = (ImageView) findViewById(R.id.iv_show3);

		// Only slot 1 is visible at first; onActivityResult reveals slots 2 and 3 as the earlier
		// slots are filled.
		slot2Container.setVisibility(View.GONE);
		slot3Container.setVisibility(View.GONE);

		descriptionInput = (EditText) findViewById(R.id.et_content);
		wordCount = (TextView) findViewById(R.id.tv_zishu);

		addressView = (TextView) findViewById(R.id.tv_addr);

		locationProgress = (ProgressBar) findViewById(R.id.pb_loc);
		locationIcon = (ImageView) findViewById(R.id.iv_loc);

		shareLocationBox = (CheckBox) findViewById(R.id.cb_shareloc);

		designerList = (HorizontalListView) findViewById(R.id.hlv_designer);
		addDesignerButton = (Button) findViewById(R.id.btn_add_designer);
	}

	@Override
	public void initListeners() {
		// Without a logged-in user, the login screen is opened and none of the listeners below are
		// attached on this pass.
		if (MainApp.user == null) {
			IntentUtil.startActivity(this, LoginActivity.class);
			return;
		}

		designerList.setOnItemClickListener(new MyShowItemClick(this));
		designerList.setOnItemLongClickListener(new UserItemLongClickListener(
				this));

		descriptionInput.addTextChangedListener(new LengthLimitTextWatcher(this));

		slot1Image.setOnClickListener(new SwitchTabOneClickListener(this));

		slot2Image.setOnClickListener(new SwitchTabTwoClickListener(this));

		slot3Image.setOnClickListener(new SwitchTabThreeClickListener(this));

		addDesignerButton.setOnClickListener(new OpenDesignerSelectClickListener(
				this));

		addressView.setOnClickListener(new ResetSearchClickListener(this));

		shareLocationBox.setOnClickListener(new ConditionalResetClickListener(
				this));
	}

	/**
	 * Parses the designer JSON and hides the add button at exactly six entries. For example, 6
	 * entries hide it, while 5 entries or a null parse show it.
	 */
	public void loadDesigners(String json) {
		Type type = new UserListTypeToken(this).getType();
		designers = GsonHelper.getInstance().parseType(json, type);
		if (designers != null && designers.size() == 6) {
			addDesignerButton.setVisibility(View.GONE);
		} else {
			addDesignerButton.setVisibility(View.VISIBLE);
		}

		// setUsers may receive null when the JSON does not parse.
		designerAdapter.setUsers(designers);
		designerAdapter.notifyDataSetChanged();
	}

	@Override
	public View.OnClickListener createRetryListener() {
		return null;
	}

	/**
	 * Validation runs before the submitting check, so an invalid form gets its own message even
	 * while a submission is in progress.
	 */
	@Override
	public void onTitleActionClick() {
		description = descriptionInput.getText().toString();
		// Over 60 characters is refused; exactly 60 passes.
		if (!isEmpty(description) && description.length() > 60) {
			showToast("填写内容的字数太多了，请删减");
			return;
		}

		// Slot 1 must hold a photo; slots 2 and 3 are optional.
		if (isEmpty(imagePath1)) {
			showToast("图片没有改变，请重新选择");
			return;
		}

		if (submitting) {
			showToast("正在提交，请稍等");
			return;
		}

		submitting = true;
		this.showSystemMessage("图片上传中……");

		imageCount = 0;
		// The first check always counts, since imagePath1 was required above. For example, slots 1
		// and 3 filled with slot 2 cleared give 2.
		if (!isEmpty(imagePath1)) {
			imageCount++;
		}
		if (!isEmpty(imagePath2)) {
			imageCount++;
		}
		if (!isEmpty(imagePath3)) {
			imageCount++;
		}

		requestUploadToken(new MyShowUploadListener(this));
	}

	/**
	 * Builds a ShowTO from the fields captured at submit time and posts it as JSON to the show
	 * endpoint.
	 */
	final void publishShow() {
		ShowTO show = new ShowTO();

		show.setDesc(description);

		show.setImages(images);

		// Coordinates default to 0, and a location is attached only when both exceed 0.1. For
		// example, 0.0 and 0.0 send no location.
		float lat = AppPrefs.getFloat("latitude", 0.0F, this);
		float lng = AppPrefs.getFloat("longitude", 0.0F, this);
		if (lat > 0.1 && lng > 0.1) {
			Location loc = new Location();
			loc.setLat(lat);
			loc.setLng(lng);
			show.setLoc(loc);
		}

		// The address is sent only when the share box is checked; it can be null or empty if
		// neither prefs nor a location fix supplied one.
		if (shareLocationBox.isChecked()) {
			show.setAddress(address);
		}

		if (designers != null && designers.size() > 0) {
			// Each designer whose getShowTitle is 1 replaces the one set before, so the last such
			// entry in the list becomes the show's designer.
			for (UserTO u : designers) {
				if (1 == u.getShowTitle()) {
					DesignerTO d = new DesignerTO();
					d.setId(u.getId());
					show.setDesigner(d);
				}
			}
		}

		String json = GsonHelper.getInstance().getGson().toJson(show);
		String url = "http://api.salon.example/show/add";

		// The body goes out with the shared headers and a JSON content type;
		// MyShowSaveResponseHandler and MyShowErrorHandler handle the reply.
		RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(), url,
				new MyShowSaveResponseHandler(this), new MyShowErrorHandler(
						this), json, headers, "application/json");
	}

	/**
	 * Uploads one slot's file under a generated key with the token in uploadFolder and shows progress on bar.
	 */
	public void uploadImage(int slot, String fileName, RoundProgressBar bar) {
		// The extension keeps its dot and is taken from the last dot in the path. For example,
		// "/a/b.jpg" gives ".jpg", and a path without a dot gives none.
		String extension = "";
		if (fileName.contains(".")) {
			extension = fileName.substring(fileName.lastIndexOf("."));
		}
		
		// inJustDecodeBounds reads only the size, not the pixels, so no bitmap is allocated; on a
		// decode error outWidth is set to -1.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(fileName, opt);
		String dim = opt.outWidth + "x" + opt.outHeight;
		
		// The key joins a hash of a random UUID, the dimensions and the slot, then the extension.
		// For example, an 800 by 600 JPEG in slot 2 gives <hash>_800x600_2.jpg.
		String fileKey = Md5Util.md5(UUID.randomUUID().toString()) + "_" + dim + "_" + slot;
		fileKey += extension;

		MyShowUploadProgressListener progressListener = new MyShowUploadProgressListener(this,
				bar);

		// Only the progress listener is supplied; the other options are null or false.
		UploadOptions options = new UploadOptions(null, null, false, progressListener, null);

		// The callback receives this upload's slot and key.
		MyShowImageUploadCallback mediaCallback = new MyShowImageUploadCallback(this, slot, fileKey);

		uploader.uploadFile(fileName, fileKey, uploadFolder, mediaCallback, options);
	}

	void showPhotoPopup(int slot) {
		// picSlot is stored before the popup opens because onActivityResult reads it when the
		// chosen photo comes back.
		picSlot = slot;

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater
				.inflate(R.layout.pop_choosepic, null);

		photoPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		photoPopup.setAnimationStyle(R.style.anim_in_and_out);
		photoPopup.setFocusable(true);
		photoPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		photoPopup.setOutsideTouchable(true);
		// PopupWindow dismisses on outside touches only if it has a background on older Android
		// versions, so an empty drawable is set.
		photoPopup.setBackgroundDrawable(new BitmapDrawable());
		// The view must be focusable for its key listener to receive the back key.
		view.setFocusableInTouchMode(true);
		view.setOnKeyListener(new MyShowBackKeyListener(this));

		TextView tvPhotograph = (TextView) view
				.findViewById(R.id.tv_photograph);
		TextView tvAlbum = (TextView) view.findViewById(R.id.tv_album);
		TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
		TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
		LinearLayout closeLayout = (LinearLayout) view
				.findViewById(R.id.ll_close);

		// The delete entry appears only when the chosen slot already has a saved photo.
		boolean hasPhoto = (picSlot == 1 && !isEmpty(imagePath1))
				|| (picSlot == 2 && !isEmpty(imagePath2))
				|| (picSlot == 3 && !isEmpty(imagePath3));

		if (hasPhoto) {
			tvDelete.setVisibility(View.VISIBLE);
		} else {
			tvDelete.setVisibility(View.GONE);
		}

		closeLayout.setOnClickListener(new MyShowBackClick(this));
		tvCancle.setOnClickListener(new MyShowCancelClick(this));
		tvDelete.setOnClickListener(new PhotoSlotClickListener(this));
		tvPhotograph.setOnClickListener(new PhotoCaptureClickListener(this));
		tvAlbum.setOnClickListener(new PhotoAlbumClickListener(this));

		photoPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Does nothing when no popup is showing; after dismissing, the reference is dropped.
	 */
	public void dismissPhotoPopup() {
		if (photoPopup != null && photoPopup.isShowing()) {
			photoPopup.dismiss();
			photoPopup = null;
		}
	}

	/**
	 * Handles camera (2), gallery (1) and login (100) results. Each successful or ignored case
	 * returns early; only a caught exception breaks out of the switch to the cleanup at the end,
	 * which resets the slot in picSlot.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Exception failure;
		Bitmap img = null;
		int angle = 0;
		switch (requestCode) {
		case 2:
			// A cancelled capture returns with nothing changed.
			if (resultCode != RESULT_OK) {
				return;
			}
			try {
				// The photo at BookingPaths.photoPath is decoded, rotated by its EXIF angle, then
				// saved to the slot's temp file and shown.
				angle = BitmapUtil.readExifRotation(BookingPaths.photoPath);
				img = BitmapUtil.decodeSampledBitmap(BookingPaths.photoPath, false);
				// A null decode leaves every slot as it was and returns without a message.
				if (img != null) {
					img = BitmapUtil.rotateBitmap(angle, img);
					if (picSlot == 1) {
						imagePath1 = BookingPaths.tempPic1Path;
						// The file is saved before the bitmap is displayed. On OutOfMemoryError
						// the path is cleared and the next container hidden again, while the saved
						// file stays.
						BitmapUtil.saveBitmap(img, 100, imagePath1);
						
						try {
							slot1Image.setImageBitmap(img);
							// Filling slot 1 reveals slot 2's container.
							slot2Container.setVisibility(View.VISIBLE);
						} catch (OutOfMemoryError error) {
							slot2Container.setVisibility(View.GONE);
							imagePath1 = "";
							showToast("本张图片过大或图片处理时异常，请重新选择");
							return;
						}
					}
					if (picSlot == 2) {
						imagePath2 = BookingPaths.tempPic2Path;
						BitmapUtil.saveBitmap(img, 100, imagePath2);
						
						try {
							slot2Image.setImageBitmap(img);
							slot3Container.setVisibility(View.VISIBLE);
						} catch (OutOfMemoryError error) {
							slot3Container.setVisibility(View.GONE);
							imagePath2 = "";
							showToast("本张图片过大或图片处理时异常，请重新选择");
							return;
						}
					}
					if (picSlot == 3) {
						imagePath3 = BookingPaths.tempPic3Path;
						BitmapUtil.saveBitmap(img, 100, imagePath3);
						
						try {
							// Slot 3 has no following container to reveal.
							slot3Image.setImageBitmap(img);
						} catch (OutOfMemoryError error) {
							imagePath3 = "";
							showToast("本张图片过大或图片处理时异常，请重新选择");
							return;
						}
					}
				}

				return;
			} catch (Exception e) {
				// After the toast, control reaches the cleanup below, which clears the edited slot.
				try {
					showToast("本张图片过大或图片处理时异常，请重新选择");
					// The superclass still receives the result after a failure, and the break
					// skips the gallery case to reach the cleanup.
					super.onActivityResult(requestCode, resultCode, data);
					failure = e;
					break;
				} catch (Exception ce) {
					failure = ce;
					break;
				}
			}

		case 1:
			try {
				// A null intent returns with nothing changed; the result code itself is not
				// checked in this branch.
				if (data == null) {
					return;
				}
				Uri uri = data.getData();
				// Looks up the picked image's file path through MediaStore's DATA column. A null
				// cursor or a missing column throws, which lands in the catch below.
				Cursor cursor = this.managedQuery(uri, new String[] { MediaStore.Images.Media.DATA }, null, null,
						null);

				int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();

				String path = cursor.getString(columnIndex);
				
				img = BitmapUtil.decodeSampledBitmap(path, true);
				
				// Unlike the camera branch, a null decode here shows a toast.
				if (img == null) {
					showToast("本张图片过大或图片处理时异常，请重新选择");
					return;
				}
				// Each gallery pick is saved to the temp file of the slot it fills.
				String target = picSlot == 1 ? BookingPaths.tempPic1Path
						: picSlot == 2 ? BookingPaths.tempPic2Path : BookingPaths.tempPic3Path;
				BitmapUtil.saveBitmap(img, 100, target);

				// Filling a slot shows the bitmap and reveals the next container, and an
				// OutOfMemoryError clears that slot's path, as in the camera branch.
				if (picSlot == 1) {
					imagePath1 = target;
					try {
						slot1Image.setImageBitmap(img);
						slot2Container.setVisibility(View.VISIBLE);
					} catch (OutOfMemoryError error) {
						slot2Container.setVisibility(View.GONE);
						imagePath1 = "";
						showToast("本张图片过大或图片处理时异常，请重新选择");
						return;
					}
				}
				if (picSlot == 2) {
					imagePath2 = target;
					try {
						slot2Image.setImageBitmap(img);
						slot3Container.setVisibility(View.VISIBLE);
					} catch (OutOfMemoryError error) {
						slot3Container.setVisibility(View.GONE);
						imagePath2 = "";
						showToast("本张图片过大或图片处理时异常，请重新选择");
						return;
					}
				}
				if (picSlot == 3) {
					imagePath3 = target;
					try {
						slot3Image.setImageBitmap(img);
					} catch (OutOfMemoryError error) {
						imagePath3 = "";
						showToast("本张图片过大或图片处理时异常，请重新选择");
						return;
					}
				}

				return;
			} catch (Exception e) {
				try {
					showToast("本张图片过大或图片处理时异常，请重新选择");
					super.onActivityResult(requestCode, resultCode, data);
					failure = e;
					break;
				} catch (Exception ce) {
					failure = ce;
					break;
				}
			}

		case 100:
			try {
				// The screen is closed if there is still no logged-in user when this result
				// arrives; otherwise it stays open.
				if (MainApp.user == null) {
					finish();
				}
				return;
			} catch (Exception e) {
				failure = e;
				break;
			}

		default:
			return;
		}

		// reached only when handling a result failed; clear the slot being edited
		failure.printStackTrace();
		
		// Resetting shows the add-picture icon again; the next slot's container keeps its
		// visibility.
		if (picSlot == 1) {
			imagePath1 = "";
			slot1Image.setImageResource(R.drawable.icon_addpic);
		}
		if (picSlot == 2) {
			imagePath2 = "";
			slot2Image.setImageResource(R.drawable.icon_addpic);
		}
		if (picSlot == 3) {
			imagePath3 = "";
			slot3Image.setImageResource(R.drawable.icon_addpic);
		}
	}

	/**
	 * Opens a bottom popup for one designer with delete, change and cancel actions, where delete
	 * and change are bound to that user.
	 */
	void showDesignerPopup(UserTO user) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater
				.inflate(R.layout.pop_option, null);

		designerPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		designerPopup.setAnimationStyle(R.style.anim_in_and_out);
		designerPopup.setFocusable(true);
		designerPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		designerPopup.setOutsideTouchable(true);
		designerPopup.setBackgroundDrawable(new BitmapDrawable());
		view.setFocusableInTouchMode(true);
		// As in the photo popup, the focusable view's key listener gets the back key.
		view.setOnKeyListener(new BackKeyListener2(this));

		TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
		TextView tvChange = (TextView) view.findViewById(R.id.tv_change);
		TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancle);
		LinearLayout closeLayout = (LinearLayout) view
				.findViewById(R.id.ll_close);

		closeLayout.setOnClickListener(new DismissClickListener2(this));
		tvCancel.setOnClickListener(new CancelClickListener(this));
		tvChange.setOnClickListener(new ReplaceDesignerClickListener(this, user));
		tvDelete.setOnClickListener(new RemoveUserClickListener(this, user));

		designerPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);

	}

	/**
	 * Does nothing when the popup is not showing; after dismissing, the reference is dropped.
	 */
	public void dismissDesignerPopup() {
		if (designerPopup != null && designerPopup.isShowing()) {
			designerPopup.dismiss();
			designerPopup = null;
		}
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// The spinner is replaced by the icon before any check, so the locating state ends even
		// when the fix fails.
		locationProgress.setVisibility(View.INVISIBLE);
		locationIcon.setVisibility(View.VISIBLE);

		super.onLocationChanged(amapLocation);

		// A null location or a non-zero error code ends in the long failure toast. A good fix with
		// an empty address gets the short toast and keeps the old address.
		if (amapLocation != null
				&& amapLocation.getAMapException().getErrorCode() == 0) {
			if (isEmpty(amapLocation.getAddress())) {
				showToast("定位失败！");
				return;
			}
			// Only the field and the view are updated, not the "address" pref, so the next
			// onResume replaces this value with the stored one.
			address = amapLocation.getAddress();
			addressView.setText(address);
			return;
		}

		showLongToast("定位失败！");
	}
}
