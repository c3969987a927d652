/*
 * Forwards a click on a content row to the adapter's OnItemClickListener, passing the row's view
 * and the position that was captured when the row was bound.
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final LoadMoreAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    ItemClickListener(LoadMoreAdapter loadMoreAdapter, RecyclerView.ViewHolder viewHolder, int i) {
        adapter = loadMoreAdapter;
        holder = viewHolder;
        position = i;
    }

    public void onClick(View view) {
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
