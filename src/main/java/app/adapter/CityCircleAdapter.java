/*
 * Binds CityCircle items to rows that show each area's name, and draws the row at selectedPosition
 * on a different background. A view is inflated from the layout passed to the constructor only
 * when no recycled row arrives. The name, image and container views are cached in a holder kept as
 * the row's tag. Changing the list or the selection through the setters needs a later notify call
 * before rows redraw.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.CityCircle;

import java.util.List;

public class CityCircleAdapter extends BaseAdapter {
	
	private Context context;
	private List<CityCircle> areas;
	private boolean showImage = true;
	
	private int layoutId = R.layout.search_more_mainlist_item;
	
	/**
	 * Defaults to 0, so the first area is marked until the caller picks another.
	 */
	private int selectedPosition = 0;
	
	public CityCircleAdapter(Context context,List<CityCircle> areas,int layoutId,boolean showImage){
		this.context = context;
		this.areas = areas;
		this.layoutId = layoutId;
		this.showImage = showImage;
	}
	
	@Override
	public Object getItem(int position) {
		return getArea(position);
	}

	@Override
	public int getCount() {
		return areas.size();
	}

	public CityCircle getArea(int position){
		return this.areas.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityCircleViewHolder holder = null;
		if(convertView == null){
			holder = new CityCircleViewHolder();
			convertView = View.inflate(this.context, layoutId, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.Search_more_mainitem_txt);
			holder.imageView = (ImageView)convertView.findViewById(R.id.Search_more_mainitem_img);
			holder.layout = (LinearLayout)convertView.findViewById(R.id.Search_more_mainitem_layout);
			
			convertView.setTag(holder);
		}
		else{
			holder = (CityCircleViewHolder)convertView.getTag();
		}
		
		if(showImage){
			
		}
		
		holder.nameView.setText(areas.get(position).areaName);
		
		// Every row first gets the plain background, and only the selected row has it replaced, so
		// a recycled row never keeps an earlier highlight.
		holder.layout.setBackgroundResource(R.drawable.search_more_mainlistselect);
		
		if(selectedPosition == position){
			holder.layout.setBackgroundResource(R.drawable.list_bkg_line_u);
		}
		
		return convertView;
	}
	
	public void setSelectedPosition(int selectedPosition){
		this.selectedPosition = selectedPosition;
	}
	
	public void setAreas(List<CityCircle> areas){
		this.areas = areas;
	}
	
	private static class CityCircleViewHolder{
		TextView nameView;
		ImageView imageView;
		LinearLayout layout;
	}
}
