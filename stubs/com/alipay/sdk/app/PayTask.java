// Stand-in for the Alipay client's PayTask (not served by any registry). Payment is not rebuilt and answers
// unpaid: pay() returns the user-cancelled answer (6001). Only a test's own answerPaidForTest(true) makes it
// answer paid (9000); no setting changes it. The last order string is kept for a test.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	private static volatile boolean answerPaid;
	private static volatile String lastOrderInfo;

	public PayTask(Activity activity) {
	}

	/** For tests only: true makes pay() answer paid until it is set back to false. */
	public static void answerPaidForTest(boolean paid) {
		answerPaid = paid;
	}

	/** The order string of the last pay(), null before any. */
	public static String getLastOrderInfo() {
		return lastOrderInfo;
	}

	public String pay(String orderInfo) {
		lastOrderInfo = orderInfo;
		if (answerPaid) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "}";
		}
		return "resultStatus={6001};memo={用户取消};result={}";
	}
}
