/*
 * Supplies a RecyclerView list of nearby designers by overriding LoadMoreAdapter's create and bind
 * hooks for item rows. createItemViewHolder inflates a row, and bindItemViewHolder copies one
 * DesignerTO from the designers list into it, shifting the position past the header slot when
 * headerEnabled is set. setDesigners swaps the list without notifying, so callers refresh the view
 * themselves.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.ShopTO;

import app.util.BitmapUtil;
import app.util.Utils;

import java.util.List;

public class DesignerNearAdapter extends LoadMoreAdapter {
	private Context context;
	private List<DesignerTO> designers;

	/**
	 * headerEnabled is inherited from LoadMoreAdapter; it drives both the item count and the index
	 * shift in bindItemViewHolder.
	 */
	public DesignerNearAdapter(Context context, List<DesignerTO> data, boolean hasHead) {
		this.context = context;
		this.designers = data;
		this.headerEnabled = hasHead;
	}

	/**
	 * Replaces the list reference only; no notify call is made here.
	 */
	public void setDesigners(List<DesignerTO> designers) {
		this.designers = designers;
	}

	
	@Override
	public int getItemCount() {
		if (designers == null) {
			return 0;
		}
		// Counts one position beyond the designers, plus one more for the header: 10 designers
		// give 12 with a header and 11 without. A null list gives 0, with no extra slots.
		return headerEnabled ? designers.size() + 2 : designers.size() + 1;
	}

	@Override
	public long getItemId(int position) {
		// Ids are the adapter positions, so they change when rows shift.
		return position;
	}
	
	
	/**
	 * Holds the row's subviews, looked up once when the row is inflated so binding avoids repeated
	 * findViewById calls.
	 */
	public class DesignerNearViewHolder extends RecyclerView.ViewHolder {
		ImageView avatarView;
		TextView nameView;
		TextView levelView;
		TextView salonView;
		TextView workCountView;
		TextView reserveCountView;
		TextView distanceView;
		TextView haircutPriceView;
		TextView modelingPriceView;
		TextView faView;
		RatingBar ratingBar;

		public DesignerNearViewHolder(View itemView) {
			super(itemView);
			avatarView = (ImageView) itemView.findViewById(R.id.iv_head);
			levelView = (TextView) itemView.findViewById(R.id.tv_xing);
			nameView = (TextView) itemView.findViewById(R.id.tv_realname);
			salonView = (TextView) itemView.findViewById(R.id.tv_salonName);
			workCountView = (TextView) itemView.findViewById(R.id.tv_workCount);
			reserveCountView = (TextView) itemView.findViewById(R.id.tv_reserveCount);
			distanceView = (TextView) itemView.findViewById(R.id.tv_distance);
			haircutPriceView = (TextView) itemView.findViewById(R.id.tv_price_jian);
			modelingPriceView = (TextView) itemView.findViewById(R.id.tv_price_tang);
			faView = (TextView) itemView.findViewById(R.id.tv_fa);
			ratingBar = (RatingBar) itemView.findViewById(R.id.rb_xingji);
		}
	}

	@Override
	public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
		return null;
	}

	@Override
	public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_designer_near_item, parent, false);
		return new DesignerNearViewHolder(view);
	}

	
	@Override
	public void bindHeaderViewHolder(HeaderViewHolder holder,int position) {
		
	}

	@Override
	public void bindItemViewHolder(RecyclerView.ViewHolder holder, int rPos) {
		// Converts the adapter position to a list index: with a header, adapter position 1 maps to
		// designers.get(0).
		int position = headerEnabled?rPos-1:rPos;
		DesignerTO designer = designers.get(position);
		if (designer != null) {
			DesignerNearViewHolder designerNearViewHolder = (DesignerNearViewHolder) holder;
			
			//Bind designer info
			Utils.setTextSafe(designerNearViewHolder.nameView, designer.getName(), "匿名");
			Utils.setTextSafe(designerNearViewHolder.levelView, designer.getLevel()+"", "1");
			
			// The salon text is written even when there is no shop, because the row view may be
			// recycled from another designer.
			ShopTO shop = designer.getShop(); 
			if (shop != null) {
				Utils.setTextSafe(designerNearViewHolder.salonView, shop.getName(), "");
			} else {
				designerNearViewHolder.salonView.setText("");
			}
			
			if (designer.getReserveCnt() > 0) { //in case of reserveCount < 0
				Utils.setTextOrUnknown(designerNearViewHolder.reserveCountView, designer.getReservedCnt()+"");
			} else {
				designerNearViewHolder.reserveCountView.setText("0");
			}
			
			// Hidden for a null or zero distance; otherwise the value is multiplied by 1000 and
			// truncated, so 2.5 becomes 2500 before formatDistance.
			if (designer.getDistance() == null || designer.getDistance() == 0) {
				designerNearViewHolder.distanceView.setVisibility(View.GONE);
			} else {
				designerNearViewHolder.distanceView.setVisibility(View.VISIBLE);
				Utils.setTextOrUnknown(designerNearViewHolder.distanceView, Utils.formatDistance((int)(designer.getDistance().doubleValue()*1000)));
			}
			
			Utils.setTextSafe(designerNearViewHolder.haircutPriceView, designer.getHaircutPrice(), "0");
			Utils.setTextSafe(designerNearViewHolder.modelingPriceView, designer.getModelingPrice(), "0");
			
			//Load avatar
			if (!Utils.isEmpty(designer.getAvatar())) {
				BitmapUtil.loadImage(context, designer.getAvatar(), designerNearViewHolder.avatarView, 150, 150, R.drawable.icon_nopic, null);
			}
			// The row view carries its bound designer, so code holding the view can read it back
			// with getTag.
			designerNearViewHolder.itemView.setTag(designer);
		}
	}

}
