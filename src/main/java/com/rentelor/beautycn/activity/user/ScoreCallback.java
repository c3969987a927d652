/*
 * Merges one page of wallet scores into the activity's list, keyed on scorePage. It refreshes the
 * adapter, stops the refresh indicator, and shows the empty text only when the first page is
 * empty.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

import app.callback.ValueCallback;
import com.rentelor.beautycn.bean.Score;

import java.util.ArrayList;
import java.util.List;

class ScoreCallback implements ValueCallback<List<Score>> {
  final ScoreResponseHandler owner;

  ScoreCallback(ScoreResponseHandler owner) {
    this.owner = owner;
  }

  @Override
  public void onValue(List<Score> result) {
    if (result == null || result.size() == 0) {
      // An empty first page shows the empty text and stores an empty list, so the adapter still
      // gets a non-null list.
      if (owner.activity.scorePage == 1) {
        owner.activity.scoreEmptyText.setVisibility(View.VISIBLE);
        owner.activity.scores = new ArrayList<Score>();
      } else if (owner.activity.scorePage > 1) {
        owner.activity.scoreEmptyText.setVisibility(View.GONE);
        // An empty later page steps the counter back, e.g. from 3 to 2, so the next load-more asks
        // for page 3 again.
        owner.activity.scorePage--;
      }
    } else {
      owner.activity.scoreEmptyText.setVisibility(View.GONE);
      if (owner.activity.scorePage == 1) {
        owner.activity.scores = result;
      } else if (owner.activity.scorePage > 1) {
        owner.activity.scores.addAll(result);
      }
    }
    owner.activity.scoreAdapter.setScores(owner.activity.scores);
    owner.activity.scoreAdapter.notifyDataSetChanged();
    owner.activity.stopScoreRefresh();
  }

  @Override
  public void onDone() {
    // onDone also stops the refresh indicator and marks the list as having no more data.
    owner.activity.stopScoreRefresh();
    owner.activity.scoreList.noMoreData();
  }
}
