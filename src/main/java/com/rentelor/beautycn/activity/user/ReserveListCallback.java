/*
 * Merges one page of reserves into the activity's list, keyed on activity.page: page 1 replaces
 * the list, and later pages append to it. When the merged list is empty, the empty view is shown.
 * Otherwise, reserves that lack tags get them rebuilt from their comma-separated tag names, and
 * the adapter is refreshed with the merged list.
 */
package com.rentelor.beautycn.activity.user;

import app.callback.ValueCallback;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.bean.Reserve;
import com.rentelor.beautycn.bean.ReserveTag;

import java.util.ArrayList;
import java.util.List;

class ReserveListCallback implements ValueCallback<List<Reserve>> {
  final ReserveListResponseHandler owner;

  ReserveListCallback(ReserveListResponseHandler owner) {
    this.owner = owner;
  }

  @Override
  public void onValue(List<Reserve> result) {
    // A page-1 result replaces the list outright, so a null result leaves reserves null and leads
    // to the empty view below.
    if (owner.activity.page == 1) {
      owner.activity.reserves = result;
    } else if (owner.activity.page > 1) {
      if (result == null || result.size() == 0) {
        // An empty later page steps the counter back, e.g. an empty page 3 sets page to 2, so the
        // next load-more asks for 3 again.
        owner.activity.page--;
      } else {
        if (owner.activity.reserves == null) {
          owner.activity.reserves = result;
        } else {
          owner.activity.reserves.addAll(result);
        }
      }
    }

    if (owner.activity.reserves == null || owner.activity.reserves.size() == 0) {
      owner.activity.showEmpty();
    } else {
      owner.activity.clearEmptyLayout();
      // An empty latest page marks the list as having no more data while the earlier rows stay
      // shown.
      if (result == null || result.size() == 0) {
        owner.activity.listView.noMoreData();
      }

      for (Reserve reserve : owner.activity.reserves) {
        List<ReserveTag> tags = reserve.getTags();
        // Only reserves without tags are rebuilt, e.g. tagsName "a,b" gives two tags, "a" gives
        // one and an empty name gives none.
        if (tags == null || tags.size() == 0) {
          List<ReserveTag> tagList = new ArrayList<ReserveTag>();
          String tagsName = reserve.getTagsName();
          if (!BaseActivity.isEmpty(tagsName)) {
            if (tagsName.contains(",")) {
              String[] tagNames = tagsName.split(",");
              for (String tagName : tagNames) {
                ReserveTag tag = new ReserveTag();
                tag.setTagName(tagName);
                tagList.add(tag);
              }
            } else {
              ReserveTag tag = new ReserveTag();
              tag.setTagName(tagsName);
              tagList.add(tag);
            }
          }
          reserve.setTags(tagList);
        }
      }

      owner.activity.reserveAdapter.setReserves(owner.activity.reserves);
      owner.activity.reserveAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onDone() {
  }
}
