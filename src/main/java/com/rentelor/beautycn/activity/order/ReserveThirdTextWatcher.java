/*
 * Copies every text change of the watched field into the date view as it is typed, while the
 * before and after hooks do nothing.
 */
package com.rentelor.beautycn.activity.order;

import android.text.Editable;
import android.text.TextWatcher;

class ReserveThirdTextWatcher implements TextWatcher {
    final ReserveActivity activity;

    ReserveThirdTextWatcher(ReserveActivity reserveActivity) {
        this.activity = reserveActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.dateShow.setText(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
