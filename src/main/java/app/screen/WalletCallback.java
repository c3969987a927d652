/*
 * Writes the parsed wallet into the user center: the coupon count as text, and the score both as
 * text and into the score field the wallet rows pass on.
 */
package app.screen;

import app.callback.ValueCallback;

import com.rentelor.beautycn.bean.Wallet;

class WalletCallback implements ValueCallback<Wallet> {
	final WalletResponseListener owner;

	WalletCallback(WalletResponseListener owner) {
		this.owner = owner;
	}

	@Override
	public void onValue(Wallet value) {
		owner.owner.couponsText.setText(value.getCoupons() + "个");
		owner.owner.score = value.getScore();
		owner.owner.scoreText.setText(owner.owner.score + "分");
	}

	@Override
	public void onDone() {

	}
}
