/*
 * Merges one page of comments into the activity and updates the adapter, the no-more-data marker
 * or the empty layout. After a comment is posted, a first-page result is also saved to
 * preferences. Those values are refreshComment, workId and the comments as JSON. sentCount, set by
 * WorkCommentPostResultCallback, decides whether this save happens.
 */
package com.rentelor.beautycn.activity.order;

import android.content.SharedPreferences;

import app.callback.ValueCallback;
import app.util.AppPrefs;
import app.util.GsonHelper;
import com.rentelor.beautycn.bean.CommentWork;

import java.util.ArrayList;
import java.util.List;

class WorkCommentListResultCallback implements ValueCallback<List<CommentWork>> {
   final WorkCommentListCallback owner;

   WorkCommentListResultCallback(WorkCommentListCallback owner) {
      this.owner = owner;
   }

   @Override
   public void onDone() {}

   @Override
   public void onValue(List<CommentWork> list) {
      // Page 1 replaces the list, even with null. A later page appends, or steps page back when it
      // is empty, so the next load asks for that page again.
      if(this.owner.activity.page == 1) {
         this.owner.activity.comments = list;
      } else if(this.owner.activity.page > 1) {
         if(list != null && list.size() != 0) {
            this.owner.activity.comments.addAll(list);
         } else {
            this.owner.activity.page--;
         }
      }

      if(this.owner.activity.comments != null && this.owner.activity.comments.size() != 0) {
         this.owner.activity.clearEmptyLayout();
         // An empty later page leaves the adapter as it is and only marks the end of the list.
         if(list != null && list.size() != 0) {
            this.owner.activity.commentAdapter.setData(this.owner.activity.comments);
            this.owner.activity.commentAdapter.notifyDataSetChanged();
         } else {
            this.owner.activity.listView.noMoreData();
         }

         // after a new comment, cache the first page for the caller to refresh
         if(this.owner.activity.page == 1 && this.owner.activity.sentCount == 1) {
            SharedPreferences.Editor editor = AppPrefs.getPrefs(this.owner.activity).edit();
            editor.putInt("refreshComment", 1);
            editor.putString("workId", this.owner.activity.workId);

            // If serialization throws, the comments entry is left out, but the flag and workId are
            // still committed.
            try {
               editor.putString("comments", GsonHelper.getInstance().getGson().toJson(this.owner.activity.comments));
            } catch (Exception e) {
            }

            editor.commit();
         }
      } else {
         // With nothing held, an empty list is installed so the adapter never holds null.
         this.owner.activity.comments = new ArrayList<CommentWork>();
         this.owner.activity.commentAdapter.setData(this.owner.activity.comments);
         this.owner.activity.commentAdapter.notifyDataSetChanged();
         this.owner.activity.showEmpty();
      }

   }
}
