/*
 * Binds the ten view fields of MyWalletActivity to views found by resource id, and clears them
 * again. ButterKnife calls inject with a Finder and a source to search, then reset when the
 * bindings should be dropped. The field names written here must match the package-visible fields
 * of the activity.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

import com.rentelor.beautycn.activity.R;

public class MyWalletActivity$$ViewInjector<T extends com.rentelor.beautycn.activity.user.MyWalletActivity> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is looked up as required, so a missing view makes the finder fail with the quoted
    // field description rather than leaving the field null. castView then converts the found view
    // to the field's declared type.
    view = finder.findRequiredView(source, R.id.ll_ticket, "field 'll_ticket'");
    target.ticketLayout = finder.castView(view, R.id.ll_ticket, "field 'll_ticket'");
    view = finder.findRequiredView(source, R.id.ll_score, "field 'll_score'");
    target.scoreLayout = finder.castView(view, R.id.ll_score, "field 'll_score'");
    view = finder.findRequiredView(source, R.id.ll_myscore, "field 'll_myscore'");
    target.myScoreLayout = finder.castView(view, R.id.ll_myscore, "field 'll_myscore'");
    view = finder.findRequiredView(source, R.id.rb_ticket, "field 'rb_ticket'");
    target.ticketRadio = finder.castView(view, R.id.rb_ticket, "field 'rb_ticket'");
    view = finder.findRequiredView(source, R.id.rb_score, "field 'rb_score'");
    target.scoreRadio = finder.castView(view, R.id.rb_score, "field 'rb_score'");
    view = finder.findRequiredView(source, R.id.lv_ticket, "field 'lv_ticket'");
    target.ticketList = finder.castView(view, R.id.lv_ticket, "field 'lv_ticket'");
    view = finder.findRequiredView(source, R.id.lv_score, "field 'lv_score'");
    target.scoreList = finder.castView(view, R.id.lv_score, "field 'lv_score'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.scoreText = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.tv_empty_content, "field 'tv_empty_content'");
    target.ticketEmptyText = finder.castView(view, R.id.tv_empty_content, "field 'tv_empty_content'");
    view = finder.findRequiredView(source, R.id.tv_empty_content1, "field 'tv_empty_content1'");
    target.scoreEmptyText = finder.castView(view, R.id.tv_empty_content1, "field 'tv_empty_content1'");
  }

  /**
   * Sets every field bound in inject back to null, which is why the activity's stop-refresh
   * methods check their lists for null.
   */
  @Override public void reset(T target) {
    target.ticketLayout = null;
    target.scoreLayout = null;
    target.myScoreLayout = null;
    target.ticketRadio = null;
    target.scoreRadio = null;
    target.ticketList = null;
    target.scoreList = null;
    target.scoreText = null;
    target.ticketEmptyText = null;
    target.scoreEmptyText = null;
  }
}
