/*
 * Copies every text change of the watched field into the shop name view as it is typed, while the
 * before and after hooks do nothing.
 */
package com.rentelor.beautycn.activity.order;

import android.text.Editable;
import android.text.TextWatcher;

class ReserveFirstTextWatcher implements TextWatcher {
    final ReserveActivity activity;

    ReserveFirstTextWatcher(ReserveActivity reserveActivity) {
        this.activity = reserveActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.shopNameShow.setText(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
