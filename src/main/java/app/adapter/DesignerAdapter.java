/*
 * Renders UserTO designers as rows with avatar, name, shop name in parentheses, reservation count,
 * rank, star rating and distance, then hides distance or rank depending on mode. Rows are recycled
 * via a holder in the view tag. Every visibility is set again on each bind, so a reused row never
 * carries over another designer's state. Avatars load through BitmapUtil at screen width with
 * icon_nohead as the fallback. setUsers and setMode only change fields, so the list must be
 * notified before it redraws.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.util.BitmapUtil;
import app.util.Utils;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.UserTO;

import java.util.List;

public class DesignerAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	
	private Context context;
	
	private List<UserTO> users;
	
	//决定是否显示距离和名次
	private int mode;
	
	public DesignerAdapter(Context context,List<UserTO> users){
		this.context = context;
		this.users = users;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return null == this.users? 0 : this.users.size();
	}

	@Override
	public Object getItem(int position) {
		return this.users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DesignerViewHolder holder = null;
		
		if(convertView == null){
			convertView = this.inflater.inflate(R.layout.selecter_designer_item, null);
			holder = new DesignerViewHolder();
			holder.avatarView = (ImageView)convertView.findViewById(R.id.iv_head);
			holder.checkView = (ImageView)convertView.findViewById(R.id.iv_check);
			holder.nameView = (TextView)convertView.findViewById(R.id.tv_realname);
			holder.shopNameView = (TextView)convertView.findViewById(R.id.tv_salonName);
			holder.workCountView = (TextView)convertView.findViewById(R.id.tv_workCount);
			holder.reserveCountView = (TextView)convertView.findViewById(R.id.tv_reserveCount);
			holder.distanceView = (TextView)convertView.findViewById(R.id.tv_distance);
			holder.faView = (TextView)convertView.findViewById(R.id.tv_fa);
			holder.rankView = (TextView)convertView.findViewById(R.id.tv_mingci);
			holder.ratingBar = (RatingBar)convertView.findViewById(R.id.rb_xingji);
			convertView.setTag(holder);
		}
		else{
			holder = (DesignerViewHolder)convertView.getTag();
		}
		
		UserTO user = this.users.get(position);
		
		if(null != user){
			// Only a showTitle of exactly 1 reveals the check mark, and any other value hides it.
			if (1 == user.getShowTitle()) {
				
				holder.checkView.setVisibility(View.VISIBLE);
			}else {
				holder.checkView.setVisibility(View.GONE);
			}
			Utils.setTextSafe(holder.nameView, user.getName(),"匿名");
			Utils.setTextSafe(holder.shopNameView, Utils.wrapInParens(user.getShop().getName()),"");
			
			// An empty avatar skips the image loader and sets the default head directly.
			if(Utils.isEmpty(user.getAvatar())){
				holder.avatarView.setImageResource(R.drawable.icon_nohead);
			}
			else{
				BitmapUtil.loadImage(this.context, user.getAvatar(), holder.avatarView, MainApp.screenWidth, 0, R.drawable.icon_nohead, null);
			}
			
			Utils.setTextSafe(holder.reserveCountView, user.getReserveCnt() + "", "0");
			Utils.setTextOrUnknown(holder.rankView, Utils.formatRank(user.getRank()));
			holder.ratingBar.setRating(user.getLevel());
			// A null distance is passed on as null instead of being formatted, which leaves
			// setTextOrUnknown to decide what appears.
			Utils.setTextOrUnknown(holder.distanceView,
					user.getDistance() == null ? null : Utils.formatDistanceMeters(user.getDistance()));

			// Mode 4 hides both distance and rank, 1 hides only distance, 3 hides only rank, and
			// any other value, such as 0 or 2, shows both. For example, mode 1 takes the else
			// branch, hides distance at the first inner check and shows rank because 1 is not 3.
			if (mode == 4) {  //没有名次，没有距离
				holder.distanceView.setVisibility(View.GONE);
				holder.rankView.setVisibility(View.GONE);
			}else {
				if (mode == 1) {
					holder.distanceView.setVisibility(View.GONE);
				}else {
					holder.distanceView.setVisibility(View.VISIBLE);
				}
				if (mode == 3) {
					holder.rankView.setVisibility(View.GONE);
				}else {
					holder.rankView.setVisibility(View.VISIBLE);
				}
			}
			
		}
		
		return convertView;
	}
	
	public void setUsers(List<UserTO> users){
		this.users = users;
	}
	
	public void setMode(int mode) {
		this.mode = mode;
	}
	
	private final class DesignerViewHolder{
		public ImageView avatarView;
		public TextView nameView;
		public TextView shopNameView;
		public TextView workCountView;
		public TextView reserveCountView;
		public TextView distanceView;
		public TextView faView;
		public TextView rankView;
		public RatingBar ratingBar;
		public ImageView checkView;
	}

}
