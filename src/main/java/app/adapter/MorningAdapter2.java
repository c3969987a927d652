/*
 * Shows Morning entries as booking activity rows: start and end time, current price, an original
 * price drawn struck through, an optional description and bracketed name, and up to three tappable
 * designer names. The three DesignerClickListener classes read the package-private context through
 * the adapter to open the designer screen. Rows are reused through a MorningHolder kept in the
 * view tag. For that reason each optional view is hidden first and shown again only when the
 * current entry has data for it.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.Utils;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.Morning;

import java.util.List;

/**
 * 预约活动
 */
public class MorningAdapter2 extends BaseAdapter {

	/**
	 * DesignerClickListener1 to 3 read this field directly to start the detail screen, so it has
	 * to stay visible within the package.
	 */
	Context context;
	private List<Morning> mornings;
	private LayoutInflater inflater;

	public MorningAdapter2(Context context, List<Morning> advertisements) {
		this.context = context;
		this.mornings = advertisements;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/** 获取选项数据数目 */
	public int getCount() {
		// A null list counts as zero rows.
		return mornings == null ? 0 : mornings.size();
	}

	/**
	 * 获取指定位置的选项数据
	 * 
	 * @param position
	 *            item在选项数组中的下标
	 */
	public Object getItem(int position) {
		return mornings.get(position);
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
	 * @param view
	 *            item项
	 */
	public View getView(int position, View view, ViewGroup viewGroup) {
		MorningHolder holder = null;
		if (view == null) {
			view = inflater.inflate(R.layout.shop_detail_adv_item, null);
			holder = new MorningHolder();
			holder.beginTime = (TextView) view.findViewById(R.id.tv_begintime);
			holder.endTime = (TextView) view.findViewById(R.id.tv_endtime);
			holder.price = (TextView) view.findViewById(R.id.tv_price);
			holder.oriPrice = (TextView) view.findViewById(R.id.tv_price_old);
			holder.name = (TextView) view.findViewById(R.id.tv_name);
			holder.nameLabel = (TextView) view.findViewById(R.id.tv_prd);
			holder.desc = (TextView) view.findViewById(R.id.tv_prj);
			holder.designerLayout = (LinearLayout) view.findViewById(R.id.ll_bb);
			holder.designer1 = (TextView) view.findViewById(R.id.tv_bb1);
			holder.designer2 = (TextView) view.findViewById(R.id.tv_bb2);
			holder.designer3 = (TextView) view.findViewById(R.id.tv_bb3);
			view.setTag(holder);
		} else {
			holder = (MorningHolder) view.getTag();
		}

		Morning adv = mornings.get(position);
		if (adv != null) {
			Utils.setTextOrUnknown(holder.beginTime, adv.getBeginTime());
			Utils.setTextOrUnknown(holder.endTime, adv.getEndTime());
			Utils.setTextSafe(holder.price, adv.getPrice(), "");
			Utils.setTextSafe(holder.oriPrice, adv.getOriPrice(), "");
			// This runs on every bind. setFlags replaces all paint flags, so anti-aliasing is
			// passed together with strike-through.
			holder.oriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

			// Hidden first because a reused row may still show the previous entry's description.
			holder.desc.setVisibility(View.GONE);
			if (!Utils.isEmpty(adv.getDesc())) {
				Utils.setTextOrUnknown(holder.desc, adv.getDesc());
				holder.desc.setVisibility(View.VISIBLE);
			}

			// Same reset-then-show pattern; a name X is displayed as "(X)".
			holder.nameLabel.setVisibility(View.GONE);
			if (!Utils.isEmpty(adv.getName())) {
				Utils.setTextOrUnknown(holder.nameLabel, "(" + adv.getName() + ")");
				holder.nameLabel.setVisibility(View.VISIBLE);
			}

			List<DesignerTO> designers = adv.getDesigners();
			if (designers != null && designers.size() > 0) {
				// 复用的视图可能仍显示上一项的设计师
				holder.designerLayout.setVisibility(View.VISIBLE);
				holder.designer1.setVisibility(View.GONE);
				holder.designer2.setVisibility(View.GONE);
				holder.designer3.setVisibility(View.GONE);
				// Slots follow the list index, not a count of non-null designers. With [null, A,
				// B], slot one stays hidden while A and B fill slots two and three; entries past
				// index 2 are never shown.
				for (int i = 0; i < designers.size(); i++) {
					DesignerTO designer = designers.get(i);
					if (designer != null) {
						if (i == 0) {
							holder.designer1.setVisibility(View.VISIBLE);
							holder.designer1.setText(designer.getDesignerName());
							// Each bind attaches a new listener that holds this entry's designer,
							// so a shown slot never opens the previous entry's designer.
							holder.designer1.setOnClickListener(new DesignerClickListener1(this, designer));
						}

						if (i == 1) {
							holder.designer2.setVisibility(View.VISIBLE);
							holder.designer2.setText(designer.getDesignerName());
							holder.designer2.setOnClickListener(new DesignerClickListener2(this, designer));
						}

						if (i == 2) {
							holder.designer3.setVisibility(View.VISIBLE);
							holder.designer3.setText(designer.getDesignerName());
							holder.designer3.setOnClickListener(new DesignerClickListener3(this, designer));
						}
 					}
				}
			} else {
				// A null or empty designer list hides the whole strip, so the single slots need no
				// reset on this path.
				holder.designerLayout.setVisibility(View.GONE);
			}
		}
		return view;
	}

	/**
	 * Child views of one row, stored as the view tag.
	 */
	class MorningHolder {
		TextView beginTime;
		TextView endTime;
		TextView price;
		TextView oriPrice;
		TextView name;
		TextView desc;
		TextView nameLabel;
		LinearLayout designerLayout;
		TextView designer1;
		TextView designer2;
		TextView designer3;
	}
}
