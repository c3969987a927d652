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
        if (data != null) {
            if (this.owner.activity.page == 1) {
                this.owner.activity.comments = data;
            } else if (this.owner.activity.page > 1) {
                if(data != null && data.size() != 0) {
                    this.owner.activity.comments.addAll(data);
                } else {
                    this.owner.activity.page -= 1;
                }
            }
            if (this.owner.activity.comments == null || this.owner.activity.comments.size() == 0) {
                this.owner.activity.showEmpty();
                return;
            }
            this.owner.activity.clearEmptyLayout();
            if (data == null || data.size() == 0) {
                this.owner.activity.listView.noMoreData();
                return;
            }
            this.owner.activity.adapter.setComments(this.owner.activity.comments);
            this.owner.activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDone() {
    }
}
