/*
 * Hosts four tab fragments in one container and switches between them by hiding the others and
 * showing or adding the chosen one, so each tab keeps its state. After a restore, the fragments
 * are looked up by their tags and reused. Each resume with a logged-in user requests the alert
 * list. The alert counts and badge views on the questions and me tabs are cleared through
 * clearBadges. onCreate also starts DnsLookupTask on a worker thread.
 */
package com.rentelor.beautycn.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import app.screen.AdvisoryFragment;
import app.screen.HomeFragment;
import app.screen.ShopSearchFragment;
import app.screen.UserCenterFragment;
import app.util.RequestHelper;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.bean.Alert;

import java.util.List;

/**
 * The home shell: four tabs (home, shops, questions, me) switched by show and hide, the badges of
 * the alert list on the questions and me tabs, and a silent update check on start.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

	List<Alert> alerts;
	int pendingCount;
	int advisoryCount;
	TextView advisoryHint;
	TextView userCenterHint;

	/** The tab fragments, in the order of the tab bar. */
	private final Fragment[] tabs = { new HomeFragment(), new ShopSearchFragment(), new AdvisoryFragment(),
			new UserCenterFragment() };
	private TextView[] tabButtons;
	private int currentTab = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Each tab's fragment brings its own title bar.
		titleEnabled = false;
		setContentView(R.layout.main);
		super.onCreate(savedInstanceState);
		// If the activity is already finishing after the base setup, no tab is shown and no lookup
		// starts.
		if (isFinishing()) {
			return;
		}
		for (int i = 0; i < tabs.length; i++) {
			// After a restore the fragment manager already holds the old fragments under "tab0" to
			// "tab3". Reusing them keeps showTab from adding a second copy.
			Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
			if (restored != null) {
				tabs[i] = restored;
			}
		}
		showTab(0);
		new Thread(new DnsLookupTask(this)).start();
	}

	@Override
	public void initViews() {
		tabButtons = new TextView[] { (TextView) findViewById(R.id.tv_tab_home), (TextView) findViewById(R.id.tv_tab_shop),
				(TextView) findViewById(R.id.tv_tab_advisory), (TextView) findViewById(R.id.tv_tab_user) };
		advisoryHint = (TextView) findViewById(R.id.tv_tab_advisory_hint);
		userCenterHint = (TextView) findViewById(R.id.tv_tab_user_hint);
	}

	@Override
	public void initListeners() {
		for (TextView tab : tabButtons) {
			tab.setOnClickListener(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (MainApp.user != null) {
			String url = String.format("http://api.salon.example/message/alert/list/p/%1$s/get", MainApp.productName);
			RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new MainAlertsResponse(this),
					new MainErrorHandler(this), null, headers);
		}
	}

	@Override
	public void onClick(View view) {
		// Buttons and fragments share indexes, so the tapped button's index picks the fragment.
		for (int i = 0; i < tabButtons.length; i++) {
			if (tabButtons[i] == view) {
				showTab(i);
			}
		}
	}

	void showTab(int index) {
		// A tap on the current tab does nothing. currentTab starts at -1, so the first call from
		// onCreate runs.
		if (index == currentTab) {
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < tabs.length; i++) {
			// Only fragments already added can be hidden; a tab not opened yet is skipped.
			if (i != index && tabs[i].isAdded()) {
				transaction.hide(tabs[i]);
			}
		}
		if (tabs[index].isAdded()) {
			transaction.show(tabs[index]);
		} else {
			// On its first visit a tab is added with the tag "tab" plus its index, the tag that
			// onCreate looks for after a restore.
			transaction.add(R.id.fl_content, tabs[index], "tab" + index);
		}
		transaction.commit();
		currentTab = index;
		for (int i = 0; i < tabButtons.length; i++) {
			tabButtons[i].setSelected(i == index);
		}
	}

	/** Hides the me tab's badge; with 1, the questions tab's badge too. */
	void clearBadges(int all) {
		pendingCount = 0;
		userCenterHint.setVisibility(View.GONE);
		// Any value other than 1 leaves the questions badge and its count as they are.
		if (all == 1) {
			advisoryCount = 0;
			advisoryHint.setVisibility(View.GONE);
		}
	}
}
