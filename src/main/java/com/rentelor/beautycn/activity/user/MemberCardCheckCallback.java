/*
 * Checks whether the user holds a member card at a chosen shop. A non-empty card list sets a
 * preference flag and closes the search screen; otherwise a tip is shown.
 */
package com.rentelor.beautycn.activity.user;

import com.rentelor.beautycn.bean.MemberCardTO;

import app.util.AppPrefs;
import app.util.GsonHelper;
import app.util.ResultListener;

import java.util.List;

class MemberCardCheckCallback implements ResultListener {
    /**
     * The click listener's activity field supplies the toast, tip and finish calls.
     */
    private final UserShopSearchResultActivity.ShopItemClickListener holder;

    MemberCardCheckCallback(UserShopSearchResultActivity.ShopItemClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onError(String message) {
        holder.activity.showToast(message);
    }

    /**
     * The card list arrives through onSuccess; a parse failure counts the same as an empty list.
     */
    @Override
    public void onSuccess(String response) {
        List<MemberCardTO> memberCards = null;
        try {
            // The response is parsed against List<MemberCardTO>, and any exception leaves
            // memberCards null.
            memberCards = (List<MemberCardTO>) GsonHelper.getInstance().parseType(response, new MemberCardListTypeToken2(this).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (memberCards != null && memberCards.size() != 0) {
            // Stores 1 under closeShopSearch before finishing, so the flag is already written when
            // the screen closes.
            AppPrefs.saveInt("closeShopSearch", 1, holder.activity);
            holder.activity.finish();
        } else {
            holder.activity.showTip("该门店没有检索到您的会员卡！");
        }
    }
}
