/*
 * Timer task that toggles the soft keyboard for the comment screen; run is called on the Timer's
 * own thread, not on the UI thread.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShopCommentKeyboardTask extends TimerTask {

  final ShopCommentActivity activity;

  ShopCommentKeyboardTask(final ShopCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    InputMethodManager inputManager = (InputMethodManager) this.activity.getSystemService( Context.INPUT_METHOD_SERVICE);
    // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
  }
}
