/*
 * Gson TypeToken keeping ResultBody<Wallet> at runtime so WalletResponseListener can have the
 * wallet reply parsed.
 */
package app.screen;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.Wallet;

class WalletResultType extends TypeToken<ResultBody<Wallet>> {
	final WalletResponseListener owner;

	WalletResultType(WalletResponseListener owner) {
		super();
		this.owner = owner;
	}
}
