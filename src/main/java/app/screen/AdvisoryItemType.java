/*
 * Gson TypeToken for a single AdvisoryTO, keeping its type available at runtime for
 * deserialization.
 */
package app.screen;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.AdvisoryTO;

class AdvisoryItemType extends TypeToken<AdvisoryTO> {
	final AdvisoryFragment owner;

	AdvisoryItemType(AdvisoryFragment owner) {
		super();
		this.owner = owner;
	}
}
