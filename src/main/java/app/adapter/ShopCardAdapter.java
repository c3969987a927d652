/*
 * Renders shops as cards with name, star level, average price, distance, daily visitor count,
 * first image, a recommend badge, status-coloured price and work badges, and up to two coloured
 * activity tags. The list is held by reference and replaced through setShops, and getCount treats
 * null as empty. Rows are reused through a ShopCardHolder kept in the view tag. Each optional
 * element is therefore hidden or reset to a default before the current shop may turn it back on.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.util.BitmapUtil;
import app.util.Utils;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Rgba;
import com.rentelor.beautycn.bean.ShopActivityTag;
import com.rentelor.beautycn.bean.ShopTO;

import java.util.List;

/**
 * 门店列表卡片
 */
public class ShopCardAdapter extends BaseAdapter {

	private List<ShopTO> shops;
	private Context context;
	private LayoutInflater inflater;

	public ShopCardAdapter(Context context, List<ShopTO> shops) {
		this.context = context;
		this.shops = shops;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Only replaces the reference; call notifyDataSetChanged so the list binds its rows again.
	 */
	public void setShops(List<ShopTO> shops) {
		this.shops = shops;
	}

	@Override
	public int getCount() {
		return shops == null ? 0 : shops.size();
	}

	@Override
	public Object getItem(int position) {
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopCardHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_shop_item, null);
			holder = new ShopCardHolder();
			holder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name); // 门店名
			holder.levelBar = (RatingBar) convertView.findViewById(R.id.rb_xingji); // 星级
			holder.price = (TextView) convertView.findViewById(R.id.tv_jia); // 价格
			holder.discount = (TextView) convertView.findViewById(R.id.tv_hui); // 优惠标签
			holder.workStatus = (TextView) convertView.findViewById(R.id.tv_xiu); // 修标志
			holder.distance = (TextView) convertView.findViewById(R.id.tv_distance); // 距离
			holder.priceLabel = (TextView) convertView.findViewById(R.id.tv_price); // 价格
			holder.dailyCount = (TextView) convertView.findViewById(R.id.tv_dailyCnt); // 日客流量
			holder.image = (ImageView) convertView.findViewById(R.id.iv_shop); // 图片
			holder.recommendBadge = (ImageView) convertView.findViewById(R.id.iv_tuijian); // 推荐
			holder.activity1 = (TextView) convertView.findViewById(R.id.tv_act1);
			holder.activity2 = (TextView) convertView.findViewById(R.id.tv_act2);
			convertView.setTag(holder);
		} else {
			holder = (ShopCardHolder) convertView.getTag();
		}

		ShopTO shop = shops.get(position);
		if (shop != null) {
			holder.recommendBadge.setVisibility(View.GONE);
			// adStatus is a boxed value, so it is checked for null first; comparing a null with ==
			// 1 would unbox it and throw.
			if (shop.getAdStatus() != null && shop.getAdStatus() == 1) { // 门店推荐
				holder.recommendBadge.setVisibility(View.VISIBLE);
			}

			Utils.setTextSafe(holder.priceLabel, shop.getAvgPrice(), "暂无");
			Utils.setTextOrUnknown(holder.shopName, shop.getName());
			// A level of zero or below shows no stars. Any exception while reading or applying the
			// level is printed and also leaves the bar at zero.
			try {
				if (shop.getLevel() > 0) {
					holder.levelBar.setRating((float) shop.getLevel());
				} else {
					holder.levelBar.setRating(0);
				}
			} catch (Exception e) {
				e.printStackTrace();
				holder.levelBar.setRating(0);
			}

			holder.distance.setVisibility(View.GONE);
			double distance = shop.getDistance();
			// A distance of zero or less hides the label. Otherwise the value is multiplied by
			// 1000 and truncated to int before formatting, so 1.2345 gives 1234.
			if (distance > 0) {
				Utils.setTextOrUnknown(holder.distance, Utils.formatDistance((int) (Double.valueOf(distance) * 1000)));
				holder.distance.setVisibility(View.VISIBLE);
			}

			Utils.setTextOrUnknown(holder.dailyCount, "日客流量: " + shop.getDailyCnt());

			// Only status 1 gets the coloured background, and every other value falls back to
			// gray; workStatus below follows the same rule.
			if (1 == shop.getPriceStatus()) {
				holder.price.setBackgroundResource(R.drawable.bg_corners_faxing);
			} else {
				holder.price.setBackgroundResource(R.drawable.bg_corners_gray);
			}

			if (1 == shop.getWorkStatus()) {
				holder.workStatus.setBackgroundResource(R.drawable.bg_corners_xiu);
			} else {
				holder.workStatus.setBackgroundResource(R.drawable.bg_corners_gray);
			}

			// Only the first image is loaded, with 150 by 150 size arguments. A null or empty
			// image list loads the placeholder resource instead.
			if (shop.getImages() != null && shop.getImages().size() > 0) {
				BitmapUtil.loadImage(context, shop.getImages().get(0).getUrl(), holder.image, 150, 150, R.drawable.icon_nohead, null);
			} else {
				BitmapUtil.loadResourceImage(context, holder.image, R.drawable.icon_nohead);
			}

			// Both tag slots and the discount badge are reset, since the row may come from a shop
			// with other activities.
			holder.activity1.setVisibility(View.GONE);
			holder.activity2.setVisibility(View.GONE);
			holder.discount.setBackgroundResource(R.drawable.bg_corners_youhui);
			List<ShopActivityTag> activities = shop.getActivities();
			if (activities != null && activities.size() > 0) {
				int index = 0;
				// index counts only tags that have a name, so unnamed tags take no slot. For
				// [unnamed, A, B, C], A fills slot one, B fills slot two and C is not shown.
				for (ShopActivityTag tag : activities) {
					if (!Utils.isEmpty(tag.getName())) {
						Rgba rgba = tag.getRgba();
						if (index == 0) {
							holder.activity1.setVisibility(View.VISIBLE);
							holder.activity1.setText(tag.getName());
							if (rgba != null) {
								// The alpha is fixed at 255, so tag colours are drawn fully opaque
								// and only red, green and blue come from the Rgba.
								holder.activity1.setBackgroundColor(Color.argb(255, rgba.getRed(), rgba.getGreen(), rgba.getBlue()));
							}
						}

						if (index == 1) {
							holder.activity2.setVisibility(View.VISIBLE);
							holder.activity2.setText(tag.getName());
							if (rgba != null) {
								holder.activity2.setBackgroundColor(Color.argb(255, rgba.getRed(), rgba.getGreen(), rgba.getBlue()));
							}
						}
						index++;
					}
				}
			} else {
				// The badge turns gray only for a null or empty activity list. A non-empty list
				// whose tags all lack names keeps the default badge and shows no tags.
				holder.discount.setBackgroundResource(R.drawable.bg_corners_gray);
			}
		}
		return convertView;
	}

	

	/**
	 * Caches the card's child views for reuse.
	 */
	private final class ShopCardHolder {
		public TextView shopName;
		public RatingBar levelBar;
		public TextView price;
		public TextView discount;
		public TextView workStatus;
		public TextView distance;
		public TextView priceLabel;
		public TextView dailyCount;
		public ImageView image;
		public ImageView recommendBadge;
		public TextView activity1;
		public TextView activity2;

	}

}
