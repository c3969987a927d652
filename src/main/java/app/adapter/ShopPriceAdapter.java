/*
 * Lists ShopPrice items as rows of project name and price, reusing rows through a PriceHolder kept
 * in the view tag. getCount calls size on the list directly, so prices must be a non-null list
 * while the adapter is attached. setPrices replaces the list by reference.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.Utils;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.ShopPrice;

import java.util.List;

/**
 * 价格
 * 
 */
public class ShopPriceAdapter extends BaseAdapter {

	private static String TAG = "ShopPriceAdapter";
	private List<ShopPrice> prices;
	private Context context;
	private LayoutInflater inflater;

	public ShopPriceAdapter(Context context, List<ShopPrice> prices) {
		this.context = context;
		this.prices = prices;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/** 获取选项数据数目 */
	public int getCount() {
		return prices.size();
	}

	/**
	 * 获取指定位置的选项数据
	 * 
	 * @param position
	 *            item在选项数组中的下标
	 */
	public Object getItem(int position) {
		return prices.get(position);
	}

	/**
	 * 获取选项ID，即其位置
	 * 
	 * @param position
	 *            当前选项
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 获取选项布局
	 * 
	 * @param position
	 *            item的位置
	 * @param convertView
	 *            item项
	 * @param parent
	 *            item容器
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		PriceHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shop_price_item, null);
			holder = new PriceHolder();
			holder.price = (TextView) convertView.findViewById(R.id.tv_project_price);
			holder.name = (TextView) convertView.findViewById(R.id.tv_project_name);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_project);
			convertView.setTag(holder);
		} else {
			holder = (PriceHolder) convertView.getTag();
		}

		ShopPrice shopPrice = prices.get(position);
		if (shopPrice != null) {
			// Names for which Utils.isEmpty is true show the fixed text "未知名称"; any other name
			// goes through String.valueOf.
			if (Utils.isEmpty(shopPrice.getName())) {
				holder.name.setText("未知名称");
			} else {
				holder.name.setText(String.valueOf(shopPrice.getName()) );
			}

			// Prices get a "￥" prefix. A null price shows "￥0", because plain string concatenation
			// would otherwise print "￥null".
			if (shopPrice.getPrice() != null) {
				holder.price.setText("￥" + shopPrice.getPrice());
			} else {
				holder.price.setText("￥0");
			}
		}
		return convertView;
	}

	/**
	 * Reference swap only, so notifyDataSetChanged is still needed. The list must not be null,
	 * since getCount calls size on it.
	 */
	public void setPrices(List<ShopPrice> prices) {
		this.prices = prices;
	}

	/**
	 * Caches the row's price, name and image views.
	 */
	private final class PriceHolder {
		public TextView price;
		public TextView name;
		public ImageView image;
	}

}
