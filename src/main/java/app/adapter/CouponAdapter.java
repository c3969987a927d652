/*
 * Shows a wallet list of Coupon items, each row giving the amount with a yuan suffix, the scope
 * and the expiry date formatted as year-month-day. Rows are recycled through a holder stored in
 * the view tag, so each bind resets the status visuals before applying the coupon's use status. A
 * null list counts as empty, and setCoupons only replaces the reference, which leaves the redraw
 * to the caller.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DateUtils;
import app.util.Utils;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Coupon;

import java.util.List;

public class CouponAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<Coupon> coupons;
	
	public CouponAdapter(Context context,List<Coupon> coupons){
		this.context = context;
		this.coupons = coupons;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		// A null list yields zero rows, so the adapter can be built before any data arrives.
		return null == this.coupons ? 0 :this.coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return this.coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponViewHolder holder = null;
		if(convertView == null){
			convertView = this.inflater.inflate(R.layout.user_mywallet_item_ticket, null);
			holder = new CouponViewHolder();
			holder.headView = (ImageView)convertView.findViewById(R.id.iv_head);
			holder.passView = (ImageView)convertView.findViewById(R.id.iv_pass);
			holder.usedView = (ImageView)convertView.findViewById(R.id.iv_used);
			holder.priceView = (TextView)convertView.findViewById(R.id.tv_price);
			holder.rangeView = (TextView)convertView.findViewById(R.id.tv_range);
			holder.expireDateView = (TextView)convertView.findViewById(R.id.tv_todate);
			holder.backgroundView= (LinearLayout)convertView.findViewById(R.id.ll_bg);
			convertView.setTag(holder);
		}
		else{
			holder =(CouponViewHolder)convertView.getTag();
		}
		
		// A null entry is skipped, and its row is returned without binding.
		Coupon coupon = this.coupons.get(position);
		
		if(null != coupon){
			Utils.setTextOrUnknown(holder.priceView, coupon.getAmount()+"元");
			Utils.setTextOrUnknown(holder.rangeView,coupon.getScope());
			Utils.setTextOrUnknown(holder.expireDateView,DateUtils.formatMillis(coupon.getExpireDate(),"yyyy-MM-dd"));
			
			// A reused row first gets the layout's unused look back.
			holder.headView.setImageDrawable(null);
			holder.passView.setVisibility(View.GONE);
			holder.usedView.setVisibility(View.GONE);
			holder.backgroundView.setBackgroundColor(this.context.getResources().getColor(R.color.white));
			// Status -1 greys the head image, reveals the pass marker and switches to the
			// transparent3 background, and status 1 does the same with the used marker. Any other
			// status keeps the white, marker-free look set just above. For example, a status 0
			// coupon bound into a row last used for a status 1 coupon ends with both markers gone
			// and a white background.
			if(coupon.getUseStatus() == -1){
				holder.headView.setImageResource(R.drawable.img_red_gray);
				holder.passView.setVisibility(View.VISIBLE);
				holder.backgroundView.setBackgroundColor(this.context.getResources().getColor(R.color.transparent3));
			}
			if(coupon.getUseStatus() == 1){
				holder.headView.setImageResource(R.drawable.img_red_gray);
				holder.usedView.setVisibility(View.VISIBLE);
				holder.backgroundView.setBackgroundColor(this.context.getResources().getColor(R.color.transparent3));
			}
		}
		
		return convertView;
	}
	
	public void setCoupons(List<Coupon> coupons){
		this.coupons = coupons;
	}

	/**
	 * One holder exists per inflated row and caches the seven child views, so findViewById runs
	 * only once per row.
	 */
	class CouponViewHolder{
		ImageView headView;
		ImageView passView;
		ImageView usedView;
		TextView priceView;
		TextView rangeView;
		TextView expireDateView;
		LinearLayout backgroundView;
	}
}
