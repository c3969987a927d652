package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.BitmapUtil;
import app.util.DateUtils;
import app.util.Utils;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.AdvisoryTO;
import com.rentelor.beautycn.bean.ShowImage;
import com.rentelor.beautycn.bean.UserTO;

import java.util.List;

/**
 * 询问列表
 */
public class AdvisoryAdapter extends BaseAdapter {

	private List<AdvisoryTO> advisories;
	private Context context;
	private LayoutInflater inflater;

	public AdvisoryAdapter(Context context, List<AdvisoryTO> advisories) {
		this.context = context;
		this.advisories = advisories;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Only swaps the reference; the caller must call notifyDataSetChanged() for the list to
	 * redraw.
	 */
	public void setData(List<AdvisoryTO> advisories) {
		this.advisories = advisories;
	}

	public int getCount() {
		return advisories == null ? 0 : advisories.size();
	}

	public Object getItem(int item) {
		return advisories.get(item);
	}

	public long getItemId(int id) {
		return id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		AdvisoryHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mei_zixun_item, null);
			holder = new AdvisoryHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (AdvisoryHolder) convertView.getTag();
		}
		holder.bind(context, advisories.get(position));
		return convertView;
	}

	/**
	 * The views of one question row (layout mei_zixun_item), shared with AdvisoryAdapter2.
	 */
	static final class AdvisoryHolder {
		ImageView headImage;
		TextView author;
		TextView content;
		TextView address;
		TextView time;
		TextView commentCount;
		TextView praise;
		ImageView[] images = new ImageView[3];

		AdvisoryHolder(View row) {
			headImage = (ImageView) row.findViewById(R.id.iv_head);
			author = (TextView) row.findViewById(R.id.tv_author);
			content = (TextView) row.findViewById(R.id.tv_content);
			address = (TextView) row.findViewById(R.id.tv_addr);
			time = (TextView) row.findViewById(R.id.tv_ctime);
			commentCount = (TextView) row.findViewById(R.id.tv_comment);
			praise = (TextView) row.findViewById(R.id.tv_praise);
			images[0] = (ImageView) row.findViewById(R.id.iv_img1);
			images[1] = (ImageView) row.findViewById(R.id.iv_img2);
			images[2] = (ImageView) row.findViewById(R.id.iv_img3);
		}

		void bind(Context context, AdvisoryTO advisory) {
			if (advisory == null) {
				return;
			}
			UserTO user = advisory.getUser();
			Utils.setTextSafe(author, user == null ? null : user.getName(), "匿名");
			if (user == null || Utils.isEmpty(user.getAvatar())) {
				BitmapUtil.loadResourceImage(context, headImage, R.drawable.icon_nohead);
			} else {
				BitmapUtil.loadImage(context, user.getAvatar(), headImage, 100, 100, R.drawable.icon_nohead, null);
			}
			Utils.setTextSafe(content, advisory.getDesc(), "");
			// The address shows only when the author shared it.
			if (Utils.isEmpty(advisory.getAddress())) {
				address.setVisibility(View.GONE);
			} else {
				address.setText(advisory.getAddress());
				address.setVisibility(View.VISIBLE);
			}
			time.setText(DateUtils.formatMillis(advisory.getUpdateDate(), "MM-dd HH:mm"));
			commentCount.setText(advisory.getCommentCount() + "");
			praise.setText(advisory.getLikeCount() + "");
			praise.setCompoundDrawablesWithIntrinsicBounds(advisory.getLiked() == 1 ? R.drawable.icon_heart_40_pink
					: R.drawable.icon_heart_40_gray, 0, 0, 0);

			// Image "1".."3" goes to the slot of that index; slots without an image are hidden.
			for (ImageView image : images) {
				image.setVisibility(View.GONE);
			}
			List<ShowImage> list = advisory.getImages();
			if (list != null) {
				for (ShowImage img : list) {
					if (img == null) {
						continue;
					}
					int slot = "1".equals(img.getIndex()) ? 0 : "2".equals(img.getIndex()) ? 1 : "3".equals(img.getIndex()) ? 2 : -1;
					if (slot >= 0) {
						images[slot].setVisibility(View.VISIBLE);
						BitmapUtil.loadImage(context, img.getUrl(), images[slot], 180, 200, R.drawable.icon_nopic, null);
					}
				}
			}
		}
	}
}
