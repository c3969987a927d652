/*
 * Binds a list of Circle items to rows that show each circle's name, and marks the row at the
 * selected position with its own background and text color. getView inflates the given layout only
 * when no recycled row is passed in. It caches the name view and container in a holder stored as
 * the row's tag. setSelectedPosition and setCircles only swap state, so the caller must notify the
 * list afterwards before rows redraw.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Circle;

import java.util.List;

public class CircleAdapter extends BaseAdapter {
	private Context context;
	private List<Circle> circles;
	private int layoutId = R.layout.search_more_morelist_item; 
	
	/**
	 * Starts at 0, so the first row is shown as selected until another position is set.
	 */
	private int selectedPosition = 0;
	
	public CircleAdapter(Context context,List<Circle> circles,int layoutId){
		this.context = context;
		this.circles = circles;
		this.layoutId = layoutId;
	}
	
	@Override
	public Object getItem(int position) {
		return getCircle(position);
	}

	@Override
	public int getCount() {
		return circles.size();
	}

	public Circle getCircle(int position){
		return this.circles.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CircleViewHolder holder = null;
		if(convertView == null){
			holder = new CircleViewHolder();
			convertView = View.inflate(this.context, layoutId, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.Search_more_moreitem_txt);
			holder.layout = (LinearLayout)convertView.findViewById(R.id.More_list_lishi);
			convertView.setTag(holder);
		}
		else{
			holder = (CircleViewHolder)convertView.getTag();
		}
		
		holder.nameView.setText(circles.get(position).circleName);
		
		// Both branches set the background and the text color, so a recycled row that was once
		// selected loses that look when it is rebound to another position.
		if(selectedPosition == position){
			holder.layout.setBackgroundResource(R.drawable.search_more_morelisttop_bkg);
			holder.nameView.setTextColor(Color.parseColor("#FFFF8C00"));
		}
		else{
			holder.layout.setBackgroundResource(R.drawable.my_list_txt_background);
			holder.nameView.setTextColor(Color.parseColor("#FF666666"));
		}
		
		return convertView;
	}

	public void setSelectedPosition(int selectedPosition){
		this.selectedPosition = selectedPosition;
	}

	public void setCircles(List<Circle> circles){
		this.circles = circles;
	}
	private static class CircleViewHolder{
		TextView nameView;
		LinearLayout layout;
	}
}
