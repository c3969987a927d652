package app.adapter;

import android.content.Context;

import com.rentelor.beautycn.bean.AdvisoryTO;

import java.util.List;

/**
 * 我的询问列表: the same rows as AdvisoryAdapter.
 */
public class AdvisoryAdapter3 extends AdvisoryAdapter {

	public AdvisoryAdapter3(Context context, List<AdvisoryTO> advisories) {
		super(context, advisories);
	}
}
