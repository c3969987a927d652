/*
 * Builds the conversation shown on the feedback screen once the server answers. A fixed greeting
 * comes first, then any replies the parsed FeedBackTO carries, and the list is pushed into the
 * activity's adapter. It writes the activity's feedBack, replies, adapter and listView fields
 * directly, so the adapter and listView must exist before the response arrives.
 */
package com.rentelor.beautycn.activity.user;

import com.rentelor.beautycn.bean.FeedBackTO;
import com.rentelor.beautycn.bean.Reply;

import app.callback.ValueCallback;

import java.util.ArrayList;
import java.util.List;

class AdviseSuccessCallback implements ValueCallback<FeedBackTO> {
    private final AdviseResponseCallback parent;

    AdviseSuccessCallback(AdviseResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onValue(FeedBackTO feedBack) {
        parent.activity.feedBack = feedBack;
        Reply reply = new Reply();
        // The greeting is built locally as an incoming message with creation time 0.
        reply.setComeMsg(true);
        reply.setContent("您好，我是产品经理，欢迎您给我们的产品提出使用的感受和建议！");
        reply.setCreateDate(0L);
        // Each response replaces the list with a new one, so replies are not doubled across
        // reloads.
        parent.activity.replies = new ArrayList<>();
        parent.activity.replies.add(reply);
        if (null != parent.activity.feedBack) {
            List<Reply> replyList = parent.activity.feedBack.getReplys();
            if (null != replyList && replyList.size() > 0) {
                parent.activity.replies.addAll(replyList);
            }
        }
        parent.activity.adapter.setReplies(parent.activity.replies);
        parent.activity.adapter.notifyDataSetChanged();
        // The greeting keeps the list non-empty, so the last row is always selected: with 3 server
        // replies the list holds 4 items and selection goes to index 3.
        if (null != parent.activity.replies && parent.activity.replies.size() > 0) {
            parent.activity.listView.setSelection(parent.activity.replies.size() - 1);
        }
    }

    @Override
    public void onDone() {

    }
}
