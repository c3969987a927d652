/*
 * Backs an AdapterView of one designer's works with a BaseAdapter. getView inflates or recycles a
 * row, shows the work's topic, score and first image, and attaches a WorkImageClickListener
 * carrying the work and its non-empty image URLs. Tapping the image opens ViewPicActivity with the
 * designer serialized to JSON and the work's collect and like flags.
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
import android.widget.TextView;

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.ViewPicActivity;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.DesignerWork;
import com.rentelor.beautycn.bean.WorkImage;

import app.util.BitmapUtil;
import app.util.GsonHelper;
import app.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class DesignerWorkAdapter extends BaseAdapter {
	private Context context;
	private List<DesignerWork> works;
	private LayoutInflater inflater;

	public DesignerWorkAdapter(Context context, List<DesignerWork> works) {
		this.context = context;
		this.works = works;
		// The inflater is fetched once here and reused by every getView call.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Only swaps the list; use updateWorks when the view must redraw.
	 */
	public void setWorks(List<DesignerWork> data) {
		this.works = data;
	}
	
	public void updateWorks(List<DesignerWork> data) {
		this.works = data;
		this.notifyDataSetChanged();
	}
		
	@Override
	public int getCount() {
		return works == null ? 0 : works.size();
	}

	@Override
	public Object getItem(int position) {
		// Assumes a non-null list, so call it only for positions below getCount.
		return works.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DesignerWorkViewHolder holder = null;
		// A new row stores its holder as the view tag, and a recycled row reads it back, so
		// findViewById runs once per row view.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.designer_work_grid_item, null);
			holder = new DesignerWorkViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.scoreView = (TextView) convertView.findViewById(R.id.tv_score);
			convertView.setTag(holder);
		} else {
			holder = (DesignerWorkViewHolder) convertView.getTag();
		}
		
		DesignerWork work = works.get(position);
		if (work != null) {
			//work info
			Utils.setTextOrUnknown(holder.titleView, work.getTopic());
			// The score is suffixed with 分, so a score of 8 shows as 8分.
			Utils.setTextOrUnknown(holder.scoreView, work.getScore()+"分");
			
			//images
			ArrayList<String> imgUrls = new ArrayList<String>();
			List<WorkImage> workImages = work.getImages();
			if (workImages != null && workImages.size() > 0) {
				// The first entry becomes the 250 by 300 thumbnail; a null first entry falls back
				// to icon_nopic.
				WorkImage mainImg = workImages.get(0);  //主图
				if (mainImg != null) {
					BitmapUtil.loadImage(context, mainImg.getUrl(), holder.imageView, 250, 300, R.drawable.icon_nopic, null);
				} else {
					holder.imageView.setImageResource(R.drawable.icon_nopic);
				}
				//准备图片URL，用于查看图片
				for (WorkImage workImage : workImages) {
					if (workImage == null) {
						continue;
					}
					String url = workImage.getUrl();
					if (!Utils.isEmpty(url)) {
						imgUrls.add(url);
					}
				}
				holder.imageView.setTag(0);
				holder.imageView.setOnClickListener(new WorkImageClickListener(work, imgUrls));
			} else {
				holder.imageView.setImageResource(R.drawable.icon_nopic);
				holder.imageView.setOnClickListener(null);
			}
		}
		return convertView;
	}

	private final class DesignerWorkViewHolder {
		public ImageView imageView;
		public TextView  titleView;
		public TextView  scoreView;
	}
	
	
	/**
	 * A new instance is built on each bind, so a click uses the work and URL list captured at that
	 * time.
	 */
	private class WorkImageClickListener implements View.OnClickListener {
		DesignerWork work;
		ArrayList<String> imageUrls;

		public WorkImageClickListener(DesignerWork work, ArrayList<String> imageUrls) {
			this.work = work;
			this.imageUrls = imageUrls;
		}

		@Override
		public void onClick(View v) {
			// A missing designer is sent as an empty string, not omitted.
			DesignerTO designer = work.getDesigner();
			String designerJson = "";
			if (designer != null) {
				designerJson = GsonHelper.getInstance().getGson().toJson(designer);
			}
			
			Intent intent = new Intent(context, ViewPicActivity.class);
			Bundle args = new Bundle();
			args.putString("designer", designerJson);
			args.putStringArrayList("imgList", imageUrls);
			// itemIndex is fixed at 0 whichever view was tapped.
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
	
}
