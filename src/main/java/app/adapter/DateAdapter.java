/*
 * Shows time-slot strings for booking, picking the morning or the afternoon set by mode. Each slot
 * is styled by whether it appears in the highlighted list and whether it equals the selected date.
 * Both slot lists are built once in the constructor from fixed date-time bounds, so only mode
 * decides which list getCount, getItem and getView read. The setters only change fields, and the
 * caller must notify the adapter so visible rows re-read the mode, selection and highlights.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DateUtils;
import app.util.Utils;
import com.rentelor.beautycn.activity.R;

import java.util.List;

public class DateAdapter extends BaseAdapter {
	
	private Context context;
	
	private LayoutInflater inflater;
	
	private int mode;
	
	private String selectedDate;
	
	private List<String> highlightedDates;
	
	private List<String> morningSlots;
	
	private List<String> afternoonSlots;
	
	public DateAdapter(Context context,int mode, String selectedDate, List<String> highlightedDates){
		
		this.context = context;
		this.mode = mode;
		this.selectedDate = selectedDate;
		this.highlightedDates = highlightedDates;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// The morning range ends at the same 15:30:00 bound that the afternoon range starts from,
		// and both use a step argument of 30.
		this.morningSlots = DateUtils.buildTimeSlots("2014-11-11 07:30:00", "2014-11-11 15:30:00", 30);
		this.afternoonSlots = DateUtils.buildTimeSlots("2014-11-11 15:30:00", "2014-11-11 23:30:00", 30);
	}
	
	@Override
	public int getCount() {
		
		List<String> dates = null;
		// Only mode 2 selects the afternoon slots, and any other value, such as 0 or 1, falls back
		// to the morning slots.
		if (mode == 2) {
			dates = this.afternoonSlots;
		}else {
			dates = this.morningSlots;
		}
		currentDates=dates;
		
		return null == dates?0:dates.size();
	}
	
	List<String> currentDates = null;

	@Override
	public Object getItem(int position) {
		List<String> dates = null;
		if (mode == 2) {
			dates = this.afternoonSlots;
		}else {
			dates = this.morningSlots;
		}
		
		currentDates=dates;
		
		return dates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DateViewHolder holder = null;
		
		if(convertView == null){
			convertView = this.inflater.inflate(R.layout.order_list_date_item, null);
			holder = new DateViewHolder();
			holder.timeView = (TextView)convertView.findViewById(R.id.tv_time);
			holder.statusLayout = (LinearLayout)convertView.findViewById(R.id.ll_status);
			holder.timeLayout = (LinearLayout)convertView.findViewById(R.id.ll_time);
			convertView.setTag(holder);
		}
		else{
			holder =(DateViewHolder)convertView.getTag();
		}
		
		List<String> dates = null;
		if (mode == 2) {
			dates = this.afternoonSlots;
		}else {
			dates = this.morningSlots;
		}
		
		String date = dates.get(position);
		
		if (!Utils.isEmpty(date)) {
			Utils.setTextOrUnknown(holder.timeView, date);
			boolean highlighted = false;
			
			//设置选中和后台传来的时间段
			if (null != highlightedDates && highlightedDates.size() >0) {
				if (highlightedDates.contains(date)) {
					highlighted = true;
				}
			}
			
			// There are three outcomes: highlighted and equal to selectedDate gives the orange
			// background, white text and a visible status layout; highlighted but not selected
			// gives the white background with gray text; not highlighted gives the light gray
			// background. For example, with highlights A and B and selection B, slot B is orange,
			// A is white and any other slot is light gray.
			if (highlighted) {
				
				if (date.equals(selectedDate)) {   //选取的设计师的时间，与传来的时间一致时
					holder.timeLayout.setBackgroundResource(R.drawable.bg_fang_orange);
					holder.timeView.setTextColor(this.context.getResources().getColor(com.quadaren.emptylayout.R.color.white));
					holder.statusLayout.setVisibility(View.VISIBLE);
				}else {                //设计师的时间，与服务器传来的时间不一致
					holder.timeLayout.setBackgroundResource(R.drawable.bg_fang_white);
					holder.timeView.setTextColor(this.context.getResources().getColor(R.color.gray));
					// INVISIBLE rather than GONE keeps the status layout's space reserved, so the
					// row layout does not shift between styles.
					holder.statusLayout.setVisibility(View.INVISIBLE);
				}
				
			}else {
				
				holder.timeLayout.setBackgroundResource(R.drawable.bg_fang_ltgray);
				holder.timeView.setTextColor(this.context.getResources().getColor(R.color.gray));
				holder.statusLayout.setVisibility(View.INVISIBLE);
			}
		}
		
		return convertView;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
	
	public void setSelectedDate(String selectedDate) {
		this.selectedDate = selectedDate;
	}
	
	public void setHighlightedDates(List<String> highlightedDates) {
		this.highlightedDates = highlightedDates;
	}
	
	private final class DateViewHolder{
		TextView timeView;
		LinearLayout statusLayout;
		LinearLayout timeLayout;
	}
}
