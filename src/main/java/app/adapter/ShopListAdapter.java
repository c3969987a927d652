/*
 * Binds shops to order_face_item rows showing name, a price badge coloured by price status, star
 * level, distance and the first shop image. The list is kept by reference, can be replaced through
 * setShops and counts as zero rows when null. Rows are reused through a ShopListHolder kept in the
 * view tag.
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
import com.rentelor.beautycn.bean.ShopTO;

import java.util.List;

/**
 * 门店列表
 * 
 */
public class ShopListAdapter extends BaseAdapter {

	private List<ShopTO> shops;
	private Context context;
    private LayoutInflater inflater;

	public ShopListAdapter(Context context, List<ShopTO> shops) {
		this.context = context;
		this.shops = shops;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Reference swap only; the owner triggers the redraw with notifyDataSetChanged.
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
		ShopListHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.order_face_item, null);
			holder = new ShopListHolder();
			holder.titleShow = (TextView) convertView.findViewById(R.id.tv_title_show); // 抬头
			holder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name); // 门店名
			holder.price = (TextView) convertView.findViewById(R.id.tv_jia); // 价格
			holder.monthCount = (TextView) convertView.findViewById(R.id.tv_yue);
			holder.workStatus = (TextView) convertView.findViewById(R.id.tv_xiu); // 修标志
			holder.levelBar = (RatingBar) convertView.findViewById(R.id.rb_xingji); // 星级
			holder.hotBar = (RatingBar) convertView.findViewById(R.id.rb_hot); // 热度
			holder.title = (TextView) convertView.findViewById(R.id.tv_title); // 标题
			holder.distance = (TextView) convertView.findViewById(R.id.tv_distance); // 距离
			holder.image = (ImageView) convertView.findViewById(R.id.iv_shop); // 图片
			convertView.setTag(holder);
		} else {
			holder = (ShopListHolder) convertView.getTag();
		}

		ShopTO shop = shops.get(position);
		if (shop != null) {
			
			// The header line is hidden on every bind, so no row of this adapter shows it.
			holder.titleShow.setVisibility(View.GONE); // 默认隐藏

			holder.shopName.setText(shop.getName());
			// Status 1 uses the bg_corners_leixing background; every other value uses gray.
			if (1 == shop.getPriceStatus()) {
				holder.price.setBackgroundResource(R.drawable.bg_corners_leixing);
			} else {
				holder.price.setBackgroundResource(R.drawable.bg_corners_gray);
			}

			// Unlike the card list, levels of zero or below are passed to the bar unchanged. An
			// exception here is printed and leaves the bar at zero stars.
			try {
				holder.levelBar.setRating((float) shop.getLevel());
			} catch (Exception e) {
				e.printStackTrace();
				holder.levelBar.setRating(0);
			}

			// The distance label is always shown here, even for zero. The value is multiplied by
			// 1000 and truncated to int first, so 0.5 becomes 500 before formatting.
			holder.distance.setText(Utils.formatDistance((int) (Double.valueOf(shop.getDistance()) * 1000)));

			// The first image is loaded with MainApp.screenWidth and 0 as size arguments and
			// icon_nopic as fallback. With no images the resource is set directly, which replaces
			// the picture a reused row still showed.
			if (shop.getImages() != null && shop.getImages().size() > 0) {
				BitmapUtil.loadImage(context, shop.getImages().get(0).getUrl(), holder.image, MainApp.screenWidth, 0, R.drawable.icon_nopic, null);
			} else {
				holder.image.setImageResource(R.drawable.icon_nopic);
			}

		}
		return convertView;
	}

	/**
	 * Child views of one row, kept as the view tag.
	 */
	private final class ShopListHolder {
		public TextView shopName;
		public TextView price;
		public TextView monthCount;
		public TextView workStatus;
		public RatingBar levelBar;
		public RatingBar hotBar;
		public TextView title;
		public TextView distance;
		public ImageView image;
		public TextView titleShow;
	}
}
