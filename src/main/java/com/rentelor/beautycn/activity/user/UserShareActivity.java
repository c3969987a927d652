/*
 * Shows a QR code for the app and shares a download link from the title bar action.
 */
package com.rentelor.beautycn.activity.user;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.BitmapUtil;
import app.util.ShareHelper;
import app.util.Utils;

import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;

//功能说明：客户分享
public class UserShareActivity extends BaseActivity{
    private ImageView qrImage,downloadImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.user_share);
		super.onCreate(savedInstanceState);
		setTitleBar("推荐给好友", "分享", true);
		try {
			// The QR bitmap is built at 200x200 pixels; a null result falls back to the launcher
			// icon, while an exception only prints a trace and shows a failure toast, leaving the
			// image as laid out.
			Bitmap qrBitmap = BitmapUtil.createQrBitmap("http://weixin.qq.com/r/YOUR_QR_CODE_ID",200,200);
			if(qrBitmap==null){
				qrImage.setImageResource(R.drawable.ic_launcher);
			}else{
				qrImage.setImageBitmap(qrBitmap);
			}
		} catch (Exception e) { 
			e.printStackTrace();
			Utils.showToast(this, "转换二维码失败，请稍后重试");
		}
	}

	@Override
	public void initViews() {
		downloadImage = (ImageView)findViewById(R.id.iv_download);
		qrImage = (ImageView) findViewById(R.id.iv_weixin);
	}

	@Override
	public void initListeners() {
		
	}

	@Override
	public View.OnClickListener createRetryListener(){
		// Returning null gives this screen no retry listener.
		return null;
	}

	@Override
	public void onTitleActionClick() {
		String shareText = "中国美发沙龙统一前台";
		String shareContent = "云美预约，中国美发沙龙统一前台，客户端下载地址http://salon-app.example/download.html";
		String shareUrl = "http://salon-app.example/download.html";
		// The same download link appears both inside the share text and as the URL argument.
		ShareHelper.showShareDefault(this, shareText, shareContent, shareUrl, "", downloadImage);
	}
}
