/*
 * Binds a shop's works, each row showing the designer's avatar and one work image. Tapping the
 * avatar area or the show-employee text opens DesignerDetailActivity through openDesignerDetail.
 * Tapping the image opens ViewPicActivity with the work's non-empty image URLs, its designer as
 * JSON and its collect and like flags. setWorkList replaces the data and triggers a redraw.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.ViewPicActivity;
import com.rentelor.beautycn.activity.order.DesignerDetailActivity;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.WorkImage;
import com.rentelor.beautycn.bean.Work_designer;

import app.util.BitmapUtil;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店作品列表
 * 默认头像:R.drawable.icon_nohead
 */
public class ShopWorkAdapter extends BaseAdapter {
	private Context context;
	private List<Work_designer> workList;
	private LayoutInflater inflater;

	public ShopWorkAdapter(Context context, List<Work_designer> workList) {
		this.workList = workList;
		this.context = context;
		// Fetched once and reused for every row inflated in getView.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, but getItem and getView index the list directly.
		return workList == null ? 0 : workList.size();
	}

	@Override
	public Object getItem(int position) {
		return workList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopWorkViewHolder holder = null;
		// New rows store their holder as the tag and recycled rows read it back, so lookups happen
		// once per row view.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shop_detail_work_item, null);
			holder = new ShopWorkViewHolder();
			holder.headImageView = (ImageView) convertView.findViewById(R.id.imageView_head);  //服务者头像
			holder.workImageView = (ImageView) convertView.findViewById(R.id.imageViewWork);   //作品图片
			holder.showEmpView = (TextView) convertView.findViewById(R.id.tv_show_emp);
			holder.headLayout = (LinearLayout) convertView.findViewById(R.id.ll_head);
			convertView.setTag(holder);
		} else {
			holder = (ShopWorkViewHolder) convertView.getTag();
		}
		
		Work_designer work = workList.get(position);
		if (work != null) {
			//作品发型师信息
			DesignerTO designer = work.getDesigner();
			// The text and the avatar layout each get a listener for the same id; a missing
			// designer clears both and restores icon_nohead, so a recycled row does not keep the
			// previous designer.
			if (designer != null) {
				//添加点击事件: 前往发型师详情
				holder.showEmpView.setOnClickListener(new DesignerClickListener(designer.getId()));
				holder.headLayout.setOnClickListener(new DesignerClickListener(designer.getId()));
				//加载发型师头像
				BitmapUtil.loadImage(context, designer.getAvatar(), holder.headImageView, 100, 100, R.drawable.icon_nohead, null);
			} else {
				holder.showEmpView.setOnClickListener(null);
				holder.headLayout.setOnClickListener(null);
				holder.headImageView.setImageResource(R.drawable.icon_nohead);
			}
			
			
			//作品图片、准备图片URL，用于查看图片
			ArrayList<String> imgUrls = new ArrayList<String>();
			List<WorkImage> workImages = work.getImages();
			if (workImages != null && workImages.size() > 0) {
				// Only the first image is displayed, at 250 by 300 with icon_pic; the rest are
				// only collected for the viewer.
				WorkImage firstImg = workImages.get(0);
				if (firstImg != null) {
					BitmapUtil.loadImage(context, firstImg.getUrl(), holder.workImageView, 250, 300, R.drawable.icon_pic, null);
				}
				int imgIdx = 0;
				// Keeps the non-empty URLs in order, so [a, "", b] yields [a, b].
				for (WorkImage workImage : workImages) {
					String url = workImage.getUrl();
					if (!Utils.isEmpty(url)) {
						imgUrls.add(url);
						imgIdx++;
					}
				}
				holder.workImageView.setTag(0);
				// The click listener is rebuilt on each bind with this work and its URL list.
				holder.workImageView.setOnClickListener(new ShopWorkImageClickListener(work, imgUrls));
			} else {
				// With no images the placeholder is set and the click is removed, so a recycled
				// row cannot open another work's pictures.
				holder.workImageView.setImageResource(R.drawable.icon_pic);
				holder.workImageView.setOnClickListener(null);
			}
			
		}
		return convertView;
	}

	public void setWorkList(List<Work_designer> data) {
		// Replaces the list and redraws at once, unlike the setWorks methods of the other
		// adapters, which only swap the reference.
		this.workList = data;
		this.notifyDataSetChanged();
	}

	
	private void openDesignerDetail(String designerId) {
		// An empty id is ignored with no message; otherwise the id is passed under "designerId".
		if (!Utils.isEmpty(designerId)) {
			Bundle args = new Bundle();
			args.putString("designerId", designerId);
			IntentUtil.startActivity(context, DesignerDetailActivity.class, args);
		}
	}
	
	/**
	 * Captures only the id at bind time, so the click opens the designer shown when the row was
	 * bound.
	 */
	private class DesignerClickListener implements View.OnClickListener {
		private String designerId;

		public DesignerClickListener(String designerId) {
			this.designerId = designerId;
		}

		@Override
		public void onClick(View v) {
			openDesignerDetail(designerId);
		}
	}
	
	private class ShopWorkImageClickListener implements View.OnClickListener {
		Work_designer work;
		ArrayList<String> imageUrls;

		public ShopWorkImageClickListener(Work_designer work, ArrayList<String> imageUrls) {
			this.work = work;
			this.imageUrls = imageUrls;
		}

		@Override
		public void onClick(View v) {
			// A null designer is sent as an empty string rather than left out of the extras.
			DesignerTO designer = work.getDesigner();
			String designerJson = "";
			if (designer != null) {
				designerJson = GsonHelper.getInstance().getGson().toJson(designer);
			}
			
			Intent intent = new Intent(context, ViewPicActivity.class);
			Bundle args = new Bundle();
			args.putString("designer", designerJson);
			args.putStringArrayList("imgList", imageUrls);
			// itemIndex is always 0, and needReserve and needShare are always true.
			args.putInt("itemIndex", 0);
			args.putBoolean("needReserve", true);
			args.putBoolean("needShare", true);
			args.putString("workId", work.getId());
			args.putInt("hasCollect", work.getCollected());
			args.putInt("hasPraise", work.getLiked());
			intent.putExtras(args);
			context.startActivity(intent);
		}
	}
	
	
	/**
	 * Per-row views looked up once and reused while the row is recycled.
	 */
	private final class ShopWorkViewHolder {
		ImageView headImageView;   //服务者头像
		ImageView workImageView;   //作品图片
		LinearLayout headLayout;   //服务者头像布局，用于添加事件
		TextView showEmpView;
	}
}
