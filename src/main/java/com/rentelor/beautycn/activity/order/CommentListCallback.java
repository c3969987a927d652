/*
 * Merges one page of comments into the activity: page 1 replaces the list, later pages append, and
 * an empty later page steps the page counter back. It then shows the empty layout when nothing is
 * loaded, marks the list as out of data when the page brought nothing, or refreshes the adapter.
 */
package com.rentelor.beautycn.activity.order;

import com.rentelor.beautycn.bean.Comment;
import app.callback.ValueCallback;

import java.util.List;

class CommentListCallback implements ValueCallback<List<Comment>> {
    final DesignerCommentLoadListener owner;

    CommentListCallback(DesignerCommentLoadListener designerCommentLoadListener) {
        this.owner = designerCommentLoadListener;
    }

    @Override
    public void onValue(List<Comment> data) {
        // A null page changes nothing, including the page counter.
        if (data != null) {
            if (this.owner.activity.currentPage == 1) {
                this.owner.activity.commentList = data;
            } else if (this.owner.activity.currentPage > 1) {
                if(data != null && data.size() != 0) {
                    this.owner.activity.commentList.addAll(data);
                } else {
                    // Stepping back keeps currentPage at the last page that returned comments.
                    this.owner.activity.currentPage -= 1;
                }
            }
            if (this.owner.activity.commentList == null || this.owner.activity.commentList.size() == 0) {
                this.owner.activity.adapter.setComments(this.owner.activity.commentList);
                this.owner.activity.adapter.notifyDataSetChanged();
                this.owner.activity.showEmpty();
                return;
            }
            this.owner.activity.clearEmptyLayout();
            // Reached with a non-empty list. For example, page 2 comes back empty after page 1
            // loaded 10 comments: the 10 stay shown and the list is told there is no more data.
            if (data == null || data.size() == 0) {
                this.owner.activity.listView.noMoreData();
                return;
            }
            this.owner.activity.adapter.setComments(this.owner.activity.commentList);
            this.owner.activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDone() {
    }
}
