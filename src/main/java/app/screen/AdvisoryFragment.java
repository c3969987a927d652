/*
 * Shows a paged list of advisory items in a RecyclerView, fetched over HTTP for a region code read
 * from preferences. initViews builds the title bar, views and adapter, then loads page 1. The
 * adapter gets the same advisories list object that onResume later edits in place. On each resume,
 * two preference keys decide between a full reload from page 1 and patching the counts of one item
 * already on screen. Hiding and showing the fragment are routed to onPause and onResume, so these
 * checks also run when it comes back from hidden.
 */
package app.screen;

import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.AdvisoryTO;
import com.rentelor.beautycn.view.RelativeLayoutBg_circle;

import app.adapter.AdvisoryAdapter2;
import app.util.AppPrefs;
import app.util.GsonHelper;
import app.util.RequestHelper;
import app.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 问一问列表
 */
public class AdvisoryFragment extends BaseListFragment {

    TextView hintView;
    SwipyRefreshLayout refreshLayout;
    private RecyclerView recyclerView; // 问一问列表
    AdvisoryAdapter2 adapter;
    private RelativeLayoutBg_circle actionButtonLayout; // 创建话题按钮
    /**
     * Page number sent with the next list request; it is set to 1 before the first load and before
     * each forced reload in onResume.
     */
    int page;

    /**
     * Shared with the adapter by reference, so onResume can change items here and then ask the
     * adapter to redraw them.
     */
    List<AdvisoryTO> advisories = new ArrayList<AdvisoryTO>();
    boolean isEditable = false;

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.mei_zixun1, container, false);

        // 初始化header
        activity.titleEnabled = true;
        // The flag is set before init(rootView) runs, so any use init makes of it already sees
        // true.
        activity.init(rootView);
        activity.setTitleBar("问一问", "我的询问", false);

        // 绑定控件
        bindViews(rootView);
        // bindViews must run first: the listeners are attached to views it looks up, and
        // actionButtonLayout would otherwise still be null.
        bindListeners();

        // 初始化列表
        adapter = new AdvisoryAdapter2(activity, advisories, isEditable);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdvisoryItemListener(this));

        refreshLayout.setOnRefreshListener(new AdvisoryRefreshListener(this));

        // 加载第一页数据
        page = 1;
        loadAdvisories();

    }

    private void bindViews(View rootView) {
        refreshLayout = (SwipyRefreshLayout) rootView.findViewById(R.id.sr_refresh);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_advisory);
        hintView = (TextView) rootView.findViewById(R.id.tv_hint);
        actionButtonLayout = (RelativeLayoutBg_circle) rootView.findViewById(R.id.rl_btn);
        actionButtonLayout.setBackgroundColor(getResources().getColor(R.color.bg_system));
    }

    void bindListeners() {
        actionButtonLayout.setOnClickListener(new AdvisoryNewClickListener(this));
        activity.saveLayout.setOnClickListener(new AdvisoryEntryClickListener(this));
    }

    /**
     * Requests the page held in page for the region code in the "setCode" preference, falling back
     * to "adcode" when that is empty; callers set page before calling. Results come back through
     * the two listener objects created here.
     */
    final void loadAdvisories() {
        String domain = AppPrefs.getString("setCode", activity);
        if (Utils.isEmpty(domain)) {
            domain = AppPrefs.getString("adcode", activity);
        }
        showLoading();
        // The footer state changes only for follow-up pages; a page 1 load leaves the footer as it
        // is.
        if (page > 1)
            adapter.setFooterState(1);
        String url = "http://api.service.example/advisory/c/" + domain + "/list/get?page=" + page;
        RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new AdvisoryLoadListener(this), new AdvisoryErrorListener(this), null, params);
        // A log event with a fixed code is sent on every load attempt, whatever the outcome of the
        // request.
        MainApp.getInstance().sendLog(activity, "0012", "");
    }

    /**
     * 隐藏时走onPause，重新显示时走onResume
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden)
            this.onPause();
        else
            this.onResume();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A value of 1 asks for a full reload; any other value falls through to the single-item
        // patch below.
        int eReLoad = AppPrefs.getInt("refresh_advisory", 0, activity);
        if (eReLoad == 1) {
            // 将标记恢复
            SharedPreferences.Editor edit = AppPrefs.getPrefs(activity).edit();
            edit.putInt("refresh_advisory", 0); // 恢复初始状态
            edit.putString("refresh_advisory_part", "");
            edit.apply();
            page = 1;
            loadAdvisories();
        } else {
            String json = AppPrefs.getStringWithDefault("refresh_advisory_part", "", activity);
            if (!Utils.isEmpty(json)) {
                try {
                    // 将标记恢复
                    SharedPreferences.Editor edit = AppPrefs.getPrefs(activity).edit();
                    edit.putInt("refresh_advisory", 0); // 恢复初始状态
                    edit.putString("refresh_advisory_part", "");
                    edit.apply();
                    AdvisoryTO advisory = (AdvisoryTO) GsonHelper.getInstance().parseType(json, new AdvisoryItemType(this).getType());
                    // Only the first item whose id matches gets the stored liked state, like count
                    // and comment count; if nothing matches, the list stays as it was. Example: a
                    // stored item with id 42 and likeCount 7 sets likeCount 7 on the shown item
                    // with id 42.
                    for (AdvisoryTO item : advisories) {
                        if (item.getId().equals(advisory.getId())) {
                            item.setLiked(advisory.getLiked());
                            item.setLikeCount(advisory.getLikeCount());
                            item.setCommentCount(advisory.getCommentCount());
                            adapter.setAdvisories(advisories);
                            adapter.refresh();
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any failure in parsing or matching is only printed, and the list keeps its
                    // previous values.
                    e.printStackTrace();
                }
            }
        }
    }
}
