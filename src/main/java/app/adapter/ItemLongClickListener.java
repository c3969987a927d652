package app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final LoadMoreAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    ItemLongClickListener(LoadMoreAdapter loadMoreAdapter, RecyclerView.ViewHolder viewHolder, int i) {
        adapter = loadMoreAdapter;
        holder = viewHolder;
        position = i;
    }

    public boolean onLongClick(View view) {
        adapter.itemClickListener.onItemLongClick(holder.itemView, position);
        // Returning true consumes the long press, so the view's click listener does not also
        // fire when the touch is released.
        return true;
    }
}
