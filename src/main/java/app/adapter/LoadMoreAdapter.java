/*
 * Abstract RecyclerView adapter that places an optional header at position 0, a footer at the last
 * position and content rows between them. Subclasses supply getItemCount, which must count the
 * header and footer slots, and they create and bind the header and content holders. The footer is
 * inflated and filled here from footerState. Content rows get click and long-click listeners while
 * an OnItemClickListener is registered.
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rentelor.beautycn.activity.R;

/**
 * RecyclerView支持上拉加载的Adapter基类
 */
public abstract class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 头部ItemView类型
     */
    private static final int TYPE_HEADER = -1;
    /**
     * 脚部ItemView类型
     */
    private static final int TYPE_FOOTER = 0;

    /**
     * 内容Item类型
     */
    private static final int TYPE_ITEM = 1;

    /**
     * 是否带头部,默认不带
     */
    public boolean headerEnabled = false;
    /**
     * 底部状态,默认是0:上拉加载提示
     */
    private int footerState = 0;

    /**
     * Read when each content row is bound, and read again by ItemClickListener and
     * ItemLongClickListener whenever a click arrives.
     */
    public OnItemClickListener itemClickListener;

    @Override
    public int getItemViewType(int position) {
        // The header test comes first, so with a single row and the header enabled, that row is
        // the header and not the footer. Example: headerEnabled true and getItemCount() 5 give the
        // header at 0, content at 1 to 3 and the footer at 4.
        if (headerEnabled && position == 0) {
            //第一个是头部
            return TYPE_HEADER;
        } else {
            //最后一个是底部
            return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
        }
    }

    /**
     * 设置底部的状态
     * 0:上拉加载提示 1:加载中 2:没有更多数据
     *
     * @param state 状态
     */
    public void setFooterState(int state) {
        // notifyDataSetChanged rebinds every row, not only the footer. A state other than 0, 1 or
        // 2 changes neither the spinner nor the text, so the footer keeps what it last showed.
        this.footerState = state;
        //通知刷新
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType comes from getItemViewType; an unrecognised type produces a null holder.
        switch (viewType) {
            case TYPE_HEADER:
                holder = createHeaderViewHolder(parent);
                break;
            case TYPE_FOOTER:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_loadmore, parent, false);
                holder = new FooterViewHolder(view);
                break;
            case TYPE_ITEM:
                holder = createItemViewHolder(parent);
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Both the flag and the holder's type must match. A header holder that does not extend
        // HeaderViewHolder falls through to the content branch and is passed to
        // bindItemViewHolder.
        if (headerEnabled && holder instanceof HeaderViewHolder) {
            //如果有头部,则绑定头部
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            bindHeaderViewHolder(headerViewHolder, position);
        } else if (holder instanceof FooterViewHolder) {
            //绑定底部
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            if (footerState == 0) {
                //提示文字
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setText("上拉加载更多数据");
            } else if (footerState == 1) {
                //加载中
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreText.setText("正在加载中……");
            } else if (footerState == 2) {
                //没有数据了
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setText("没有更多数据");
            }
        } else {
            // position is the adapter position with the header slot included. With the header
            // enabled, the first content row is bound and reported as 1, so subclasses must offset
            // into their data. Views bound before a listener was registered get no listener until
            // they are rebound.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));
                holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder, position));
            }
            //绑定Item
            bindItemViewHolder(holder, position);
        }
    }

    /**
     * 创建置顶的ViewHolder
     *
     * @param parent 父布局
     * @return holder 接口规定该方法需返回HeaderViewHolder 或其子类型
     */
    public abstract RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent);

    /**
     * 绑定数据到置顶的holder上
     *
     * @param holder   HeaderViewHolder
     * @param position 位置
     */
    public abstract void bindHeaderViewHolder(HeaderViewHolder holder, int position);

    /**
     * 创建Item的ViewHolder
     *
     * @param parent 父布局
     * @return holder 接口需要规定返回RecyclerView.ViewHolder 或其子类型
     */
    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent);

    /**
     * 绑定数据到Item的holder上
     *
     * @param holder   ViewHolder
     * @param position 位置
     */
    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        protected HeaderViewHolder() {
            super(null);
        }

        protected HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up by id in footer_loadmore and toggled per state in
         * onBindViewHolder.
         */
        ProgressBar progressBar;
        TextView loadMoreText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pb_loading);
            loadMoreText = itemView.findViewById(R.id.tv_load_more);
        }
    }

    /**
     * Does not rebind; only rows bound afterwards pick up click listeners.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
