/*
 * Tests the order detail screen for a paid and an unpaid order of user 2. open() starts it with
 * the "orderId" extra, and text() reads a TextView. The paid case checks the checkout code popup.
 * The unpaid case checks the route to payment.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.PayActivity;
import com.rentelor.beautycn.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MyOrderDetailActivityTest {

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000002");
	}

	/**
	 * The order id goes in the same "orderId" extra that the order list puts on its intent.
	 */
	static MyOrderDetailActivity open(String orderId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class).putExtra("orderId", orderId);
		return Robolectric.buildActivity(MyOrderDetailActivity.class, intent).setup().get();
	}

	static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void aPaidOrderShowsItsCheckOutQrCode() {
		MyOrderDetailActivity activity = open("202612020002");
		// tv_refund is filled once the order has loaded, so waiting for "已支付" also waits for the
		// other fields.
		waitFor("the order", () -> "已支付".equals(text(activity, R.id.tv_refund)));
		assertEquals("202612020002", text(activity, R.id.tv_id));
		assertEquals("剪艺造型(新天地店)", text(activity, R.id.tv_shopname));
		assertEquals("结帐出示此二维码", text(activity, R.id.tv_ercode_status));

		activity.findViewById(R.id.rl_ercode).performClick();
		// The popup is found through the application's shadow. It must show the code number and a
		// drawn code bitmap, and tapping its content closes it.
		PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
		View code = popup.getContentView();
		assertEquals("83920174", ((TextView) code.findViewById(R.id.tv_ercode)).getText().toString());
		assertNotNull(((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_ercode)).getDrawable()).getBitmap());
		code.performClick();
		assertFalse(popup.isShowing());
	}

	@Test
	public void anUnpaidOrderOffersPaymentAndNoCode() {
		MyOrderDetailActivity activity = open("202612010001");
		waitFor("the order", () -> "付款".equals(text(activity, R.id.tv_refund)));
		// An unpaid order hides the code area entirely.
		assertEquals(View.GONE, activity.findViewById(R.id.rl_ercode).getVisibility());
		activity.findViewById(R.id.tv_refund).performClick();
		Intent pay = shadowOf(activity).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
		// PayActivity gets the id under the lower-case key "orderid", unlike "orderId" used to
		// open this screen.
		assertEquals("202612010001", pay.getStringExtra("orderid"));
	}
}
