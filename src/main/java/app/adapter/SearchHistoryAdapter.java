/*
 * Shows past search strings one per row, inflating the search_item layout only for new rows and
 * reusing the text view cached in the tag's holder. A null list gives zero rows. setItems swaps
 * the list, so the caller must notify the adapter afterwards.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.Utils;
import com.rentelor.beautycn.activity.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<String> items;
	
	/**
	 * The context is used only to obtain the inflater and is not kept.
	 */
	public SearchHistoryAdapter(Context context,List<String> items){
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	
	@Override
	public int getCount() {
		return items == null ? 0:items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchHistoryViewHolder holder = null;
		if(convertView == null){
			convertView = this.inflater.inflate(R.layout.search_item, null);
			holder = new SearchHistoryViewHolder();
			holder.textView = (TextView)convertView.findViewById(R.id.tv_text);
			convertView.setTag(holder);
		}
		else{
			holder = (SearchHistoryViewHolder)convertView.getTag();
		}
		
		String item = this.items.get(position);
		// Only non-empty strings are written to the row's text view.
		if(!Utils.isEmpty(item)){
			Utils.setTextOrUnknown(holder.textView, item);
		}
		
		return convertView;
	}

	public void setItems(List<String> items){
		this.items = items;
	}
	
	class SearchHistoryViewHolder{
		TextView textView;
	}
}
