/*
 * Shows the user center: each resume reads four unread counters into badges, picks the login panel
 * or the profile rows from MainApp.user and its activated status, fills name, phone and avatar,
 * and requests the wallet. Separate listener classes hold this fragment and use its
 * package-private fields. Wallet and logout replies reach handleResponse through response
 * listeners whose callbacks fill the coupon and score texts or end the session. initViews binds
 * the views that onResume and applyLoginState use, so it must run first.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util.AppPrefs;
import app.util.BitmapUtil;
import app.util.RequestHelper;
import app.util.Utils;
import cn.sharesdk.framework.ShareSDK;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.R;

public class UserCenterFragment extends BaseListFragment {
	private ImageView headImage;
	// 下方个人信息中需要更改显示内容的TextView
	TextView myOrderHint, reserveHint, advisoryHint, messHint;
	/**
	 * These three hold the numOrder, numNotice and numReserve values read in onResume; the
	 * matching click listeners save their negation back.
	 */
	int orderCount;
	int noticeCount;
	int reserveCount;
	private int advisoryCount;
	/**
	 * Package-visible so ScrollToTopTask, posted after logout, can scroll it back to the top.
	 */
	ScrollView scrollView;
	private Button loginButton;
	// 未登录的显示内容
	private LinearLayout noLoginLayout;
	// 头像、手机绑定等显示内容的主布局层
	private RelativeLayout meLayout, cardLayout, reserveLayout, advisoryLayout,
			myOrderLayout, collectLayout, messLayout, changePwdLayout,
			shareLayout, adviseLayout, logoutLayout, ticketLayout, scoreLayout;
	TextView couponsText, scoreText;
	private TextView nameText, phoneText, needPhoneText;
	
	/**
	 * Wallet score set by WalletCallback; stays 0 until the wallet reply is parsed, and the coupon
	 * and score rows pass it on as myScore.
	 */
	int score = 0;
	
	@Override
	protected void initViews(LayoutInflater inflater, ViewGroup container) {
		rootView = inflater.inflate(R.layout.user_center, container, false);
		activity.titleEnabled = true;
		activity.showTitle(rootView);
		activity.setTitleBar("个人中心", "", false);

		// bindViews must come first: setListeners calls setOnClickListener on the layouts found
		// there, and a null field would throw.
		bindViews(rootView);
		setListeners();

		// ShareSDK is set up here, before LogoutCallback asks it for the QQ and WeChat platforms.
		ShareSDK.initSDK(activity);
	}

	private void bindViews(View rootView) {
		scrollView = (ScrollView) rootView.findViewById(R.id.sv_main);
		noLoginLayout = (LinearLayout) rootView.findViewById(R.id.rl_nologin);
		loginButton = (Button) rootView.findViewById(R.id.btn_login);
		meLayout = (RelativeLayout) rootView.findViewById(R.id.rl_me);
		meLayout.setBackgroundColor(getResources().getColor(
				R.color.bg_system));
		cardLayout = (RelativeLayout) rootView.findViewById(R.id.rl_card);
		reserveLayout = (RelativeLayout) rootView.findViewById(R.id.rl_reserve);
		advisoryLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_advisory);
		myOrderLayout = (RelativeLayout) rootView.findViewById(R.id.rl_myorder);
		collectLayout = (RelativeLayout) rootView.findViewById(R.id.rl_collect);
		messLayout = (RelativeLayout) rootView.findViewById(R.id.rl_mess);
		changePwdLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_changepwd);
		// Starts hidden; applyLoginState decides whether the change-password row appears.
		changePwdLayout.setVisibility(View.GONE);
		shareLayout = (RelativeLayout) rootView.findViewById(R.id.rl_share);
		adviseLayout = (RelativeLayout) rootView.findViewById(R.id.rl_advise);
		logoutLayout = (RelativeLayout) rootView.findViewById(R.id.rl_logout);
		logoutLayout.setBackgroundColor(getResources()
				.getColor(R.color.red));
		ticketLayout = (RelativeLayout) rootView.findViewById(R.id.rl_ticket);
		scoreLayout = (RelativeLayout) rootView.findViewById(R.id.rl_score);
		couponsText = (TextView) rootView.findViewById(R.id.tv_ticket);
		scoreText = (TextView) rootView.findViewById(R.id.tv_score);
		nameText = (TextView) rootView.findViewById(R.id.tv_name);
		phoneText = (TextView) rootView.findViewById(R.id.tv_phone);
		needPhoneText = (TextView) rootView.findViewById(R.id.tv_needphone);
		headImage = (ImageView) rootView.findViewById(R.id.iv_head);
		myOrderHint = (TextView) rootView.findViewById(R.id.tv_hint_myorder);
		reserveHint = (TextView) rootView.findViewById(R.id.tv_hint_reserve);
		advisoryHint = (TextView) rootView.findViewById(R.id.tv_hint_advisory);
		messHint = (TextView) rootView.findViewById(R.id.tv_hint_mess);
	}

	/**
	 * A fragment switched with hide and show gets no onResume from the system, so becoming visible
	 * again reruns it to refresh badges, login state and wallet.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden)
			onResume();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Each badge shows only for a stored count above zero; zero or a negative value hides it.
		// E.g. numReserve 2 shows "2" on reserveHint.
		advisoryCount = AppPrefs.getInt("numAdvisory", 0, activity);
		if (advisoryCount > 0) {
			// Concatenating with an empty string yields a String; an int passed to setText would
			// be taken as a string resource id.
			advisoryHint.setText(advisoryCount + "");
			advisoryHint.setVisibility(View.VISIBLE);
		} else
			advisoryHint.setVisibility(View.GONE);
		reserveCount = AppPrefs.getInt("numReserve", 0, activity);
		if (reserveCount > 0) {
			reserveHint.setText(reserveCount + "");
			reserveHint.setVisibility(View.VISIBLE);
		} else
			reserveHint.setVisibility(View.GONE);
		orderCount = AppPrefs.getInt("numOrder", 0, activity);
		if (orderCount > 0) {
			myOrderHint.setText(orderCount + "");
			myOrderHint.setVisibility(View.VISIBLE);
		} else
			myOrderHint.setVisibility(View.GONE);

		noticeCount = AppPrefs.getInt("numNotice", 0, activity);
		if (noticeCount > 0) {
			messHint.setText(noticeCount + "");
			messHint.setVisibility(View.VISIBLE);
		} else
			messHint.setVisibility(View.GONE);

		// With no user, the login panel replaces the profile and logout rows, and -1 lands in
		// applyLoginState's default branch.
		if (MainApp.user == null) {
			noLoginLayout.setVisibility(View.VISIBLE);
			meLayout.setVisibility(View.GONE);
			logoutLayout.setVisibility(View.GONE);
			applyLoginState(-1);
		} else {
			// 根据激活状态显示界面
			applyLoginState(MainApp.user.getActivatedStatus());

			// 姓名，未完善资料时显示固定文本
			Utils.setTextSafe(nameText, MainApp.user.getName(), "请完善资料");
			// 根据是否绑定了手机显示手机号码或固定文本
			if (Utils.isEmpty(MainApp.user.getMobile())) {
				Utils.setTextOrUnknown(phoneText, "手机未填");
			} else {
				Utils.setTextSafe(phoneText,
						Utils.maskPhone(MainApp.user.getMobile(), ""),
						"手机未填");
			}
			// 头像
			String avatar = MainApp.user.getAvatar();
			// Only an avatar starting with "http" is loaded, at 100 by 100 with icon_nohead as
			// placeholder; an empty or relative value such as "img/a.png" gets the default icon
			// directly.
			if (Utils.isEmpty(avatar) || !avatar.startsWith("http"))
				headImage.setImageResource(R.drawable.icon_nohead);
			else
				BitmapUtil.loadImage(activity, avatar, headImage, 100, 100,
						R.drawable.icon_nohead, null);

			// Runs on every resume and every unhide while logged in, so each one sends a fresh
			// wallet request.
			loadWallet();
		}
	}

	/**
	 * Posts to the wallet endpoint with the base class's params; success goes through
	 * WalletResponseListener and handleResponse to WalletCallback, failure to onRequestError.
	 */
	private void loadWallet() {
		RequestHelper.post(MainApp.getInstance().getRequestQueue(), "http://api.salon.example/wallet/me", new WalletResponseListener(this),
				new WalletErrorListener(this), null, params);
	}

	/**
	 * Each listener receives this fragment so it can reach the host activity and the
	 * package-private counts, hints and score.
	 */
	private void setListeners() {
		ticketLayout.setOnClickListener(new CouponsClickListener(this));
		scoreLayout.setOnClickListener(new ScoreClickListener(this));
		loginButton.setOnClickListener(new LoginClickListener(this));

		meLayout.setOnClickListener(new MeClickListener(this));

		cardLayout.setOnClickListener(new CardsClickListener(this));

		changePwdLayout.setOnClickListener(new ChangePwdClickListener(this));
		reserveLayout.setOnClickListener(new MyReserveClickListener(this));
		collectLayout.setOnClickListener(new MyCollectClickListener(this));
		advisoryLayout.setOnClickListener(new MyAdvisoryClickListener(this));
		myOrderLayout.setOnClickListener(new MyOrderClickListener(this));
		adviseLayout.setOnClickListener(new AboutClickListener(this));
		shareLayout.setOnClickListener(new ShareClickListener(this));
		messLayout.setOnClickListener(new MyMessClickListener(this));
		logoutLayout.setOnClickListener(new LogoutClickListener(this));
	}

	/**
	 * Sets visibility of the profile, logout, change-password and phone-prompt rows from an
	 * activated status. Case 2, reached directly or by falling through from case 1, reads
	 * MainApp.user, so 1 and 2 need a logged-in user. E.g. status 1 with no mobile ends with
	 * needPhoneText showing "设置手机号码" and changePwdLayout hidden.
	 */
	void applyLoginState(int activatedStatus) {
		switch (activatedStatus) {
		case 0:// 等待补全资料，显示头像、姓名和手机（可能已绑定），显示退出登录
			needPhoneText.setText("设置资料");
			needPhoneText.setVisibility(View.VISIBLE);
			changePwdLayout.setVisibility(View.VISIBLE);

			noLoginLayout.setVisibility(View.GONE);
			meLayout.setVisibility(View.VISIBLE);
			logoutLayout.setVisibility(View.VISIBLE);
			break;
		case 1:// 没有break，继续执行case 2
			noLoginLayout.setVisibility(View.GONE);
			meLayout.setVisibility(View.VISIBLE);
			logoutLayout.setVisibility(View.VISIBLE);
			changePwdLayout.setVisibility(View.VISIBLE);
			needPhoneText.setVisibility(View.GONE);
		case 2:// 如果没手机，显示手机设置；否则修改登录密码
			needPhoneText.setText("设置手机号码");
			needPhoneText.setVisibility(View.VISIBLE);
			// This check has the last word on needPhoneText and changePwdLayout, overriding what
			// case 1 set above.
			if (Utils.isEmpty(MainApp.user.getMobile())) {
				needPhoneText.setVisibility(View.VISIBLE);
				changePwdLayout.setVisibility(View.GONE);
			} else {
				needPhoneText.setVisibility(View.GONE);
				changePwdLayout.setVisibility(View.VISIBLE);
			}
			noLoginLayout.setVisibility(View.GONE);
			meLayout.setVisibility(View.VISIBLE);
			logoutLayout.setVisibility(View.VISIBLE);

			break;
		// Any other status, including the -1 used when logged out, shows the login panel, hides
		// the profile, logout and change-password rows, and never reads MainApp.user.
		default:
			noLoginLayout.setVisibility(View.VISIBLE);
			meLayout.setVisibility(View.GONE);
			logoutLayout.setVisibility(View.GONE);
			changePwdLayout.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Posts the logout request; on success LogoutCallback clears the session, while a failure only
	 * reaches onRequestError and leaves the user logged in locally.
	 */
	final void logout() {
		RequestHelper.post(MainApp.getInstance().getRequestQueue(),
				"http://api.salon.example/user/beauty/logout", new LogoutResponseListener(this),
				new LogoutErrorListener(this), null, params);
	}
}
