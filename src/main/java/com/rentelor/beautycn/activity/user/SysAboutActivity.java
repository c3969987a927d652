/*
 * Shows the about screen with the app version and four rows, for feedback, the agreement, an
 * update row and cache clearing, each given its own click listener. deleteDirectory is a recursive
 * helper that empties a directory tree.
 */
package com.rentelor.beautycn.activity.user;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.Utils;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;

import java.io.File;

/**
 * 系统信息界面，包括意见反馈、协议、检查更新、清除缓存和版本号.
 * 
 */
public class SysAboutActivity extends BaseActivity {

	/**
	 * 意见反馈
	 */
	private RelativeLayout adviseLayout;

	/**
	 * 清除缓存
	 */
	private RelativeLayout clearCacheLayout;

	/**
	 * 软件升级
	 */
	private RelativeLayout updateLayout;

	/**
	 * 协议
	 */
	private RelativeLayout agreementLayout;

	/**
	 * 版本号
	 */
	private TextView versionText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.user_center_about);
		super.onCreate(savedInstanceState);
		setTitleBar("关于美发预约", "", true);
		Utils.setTextOrUnknown(versionText, MainApp.appVersion);

	}

	@Override
	public void initViews() {
		adviseLayout = (RelativeLayout) findViewById(R.id.rl_advise);
		agreementLayout = (RelativeLayout) findViewById(R.id.rl_xieyi);
		updateLayout = (RelativeLayout) findViewById(R.id.rl_update);
		clearCacheLayout = (RelativeLayout) findViewById(R.id.rl_clear);
		versionText = (TextView) findViewById(R.id.tv_version);
	}

	@Override
	public void initListeners() {
		adviseLayout.setOnClickListener(new OpenAdviseClickListener(this));
		agreementLayout.setOnClickListener(new OpenPolicyClickListener(this));
		clearCacheLayout.setOnClickListener(new ClearCacheClickListener(this));
		updateLayout.setOnClickListener(new ReportClickListener(this));
	}

	/**
	 * 清除文件夹的操作
	 */
	final boolean deleteDirectory(String directory) {
		try {
			File imgdir = new File(directory);
			File fList[] = imgdir.listFiles();
			if (fList != null) {
				for (File file : fList) {
					if (file.isFile()) {
						file.delete();
					}
					if (file.isDirectory()) {
						deleteDirectory(file.getPath());
					}
				}
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			showToast("清空失败！");
			return false;
		}
	}
}
