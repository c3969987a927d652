/*
 * Fills a grid with SearchLabel keywords, one text cell per label from the city_grid_item layout,
 * with the cell's text view cached in a holder on the view tag. A null list yields no cells.
 * setLabels only swaps the reference, so a redraw needs a notify from the caller.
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
import com.rentelor.beautycn.bean.SearchLabel;

import java.util.List;

public class SearchLabelAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<SearchLabel> labels;
	
	/**
	 * No context is kept, because it serves only to get the inflater.
	 */
	public SearchLabelAdapter(Context context,List<SearchLabel> labels){
		this.labels = labels;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return labels == null ? 0:labels.size();
	}

	@Override
	public Object getItem(int position) {
		return labels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchLabelViewHolder holder = null;
		
		if(convertView == null){
			convertView = this.inflater.inflate(R.layout.city_grid_item, null);
			holder = new SearchLabelViewHolder();
			holder.textView = (TextView)convertView.findViewById(R.id.text1);
			convertView.setTag(holder);
		}
		else{
			holder = (SearchLabelViewHolder)convertView.getTag();
		}
		
		SearchLabel label = this.labels.get(position);
		
		// A null label is skipped without touching the cell.
		if(null != label){
			Utils.setTextSafe(holder.textView,label.getKeyword(),"");
		}
		
		return convertView;
	}

	public void setLabels(List<SearchLabel> labels){
		this.labels = labels;
	}

	class SearchLabelViewHolder{
		TextView textView;
	}
}
