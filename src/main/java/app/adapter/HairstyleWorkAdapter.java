/*
 * Binds a list of designer works, each row showing the designer header, score, distance, up to
 * three thumbnails and like, collect, share and comment controls. getView fills a recycled
 * HairstyleViewHolder and wires listeners: header taps go to DesignerDetailClickListener, comment
 * and review taps go through openWorkComments, and thumbnails open ViewPicActivity via
 * HairstyleImageClickListener. Collect and praise taps go to the caller's PositionClickListener,
 * tagged with the position and action type, and the caller reports the new state through
 * updateItemStatus, which edits the stored work and redraws the list.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.ViewPicActivity;
import com.rentelor.beautycn.activity.order.WorkCommentActivity;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.DesignerWork;
import com.rentelor.beautycn.bean.WorkImage;

import app.util.BitmapUtil;
import app.util.GsonHelper;
import app.util.PositionClickListener;
import app.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发型师作品列表
 */
public class HairstyleWorkAdapter extends BaseAdapter {
	/**
	 * Package-private so the separate click listener classes in this package can start activities
	 * and show toasts with it.
	 */
	Context context;
	private List<DesignerWork> works;
	/**
	 * One instance is shared by every row's collect and praise layouts; it receives the clicked
	 * view, whose tags carry the position and action type.
	 */
	private PositionClickListener actionListener;  //点赞收藏事件监听器
	private LayoutInflater inflater;

	public HairstyleWorkAdapter(Context context, List<DesignerWork> works, PositionClickListener listener) {
		this.context = context;
		this.works = works;
		this.actionListener = listener;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return works == null ? 0 : works.size();
	}

	@Override
	public Object getItem(int position) {
		// Assumes a non-null list; updateItemStatus relies on this call to reach the stored work.
		return works.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	
	/**
	 * One instance is made per visible thumbnail, and all thumbnails of a row share the same
	 * imageUrls list object.
	 */
	public class HairstyleImageClickListener implements View.OnClickListener {
		DesignerWork work;
		int position;
		ArrayList<String> imageUrls;

		public HairstyleImageClickListener(DesignerWork work, int position, ArrayList<String> imageUrls) {
			this.work = work;
			this.position = position;
			this.imageUrls = imageUrls;
		}

		@Override
		public void onClick(View v) {
			DesignerTO designer = work.getDesigner();
			String designerJson = "";
			if (designer != null) {
				designerJson = GsonHelper.getInstance().getGson().toJson(designer);
			}
			
			Intent intent = new Intent(context, ViewPicActivity.class);
			Bundle args = new Bundle();
			args.putString("designer", designerJson);
			args.putStringArrayList("imgList", imageUrls);
			args.putInt("itemIndex", 0);
			args.putBoolean("needReserve", true);
			args.putBoolean("needShare", true); //需要通过分享按钮分享作品
			// Unlike the other work adapters, this also passes the list position, the work title
			// and a reserveCount of -1.
			args.putInt("position", position);
			args.putString("workId",   work.getId());
			args.putInt("hasCollect",  work.getCollected());
			args.putInt("hasPraise",   work.getLiked());
			args.putString("workTitle", work.getTopic());
			args.putInt("reserveCount", -1);
			intent.putExtras(args);
			context.startActivity(intent);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HairstyleViewHolder holder = null;
		// Views are looked up only when a row is inflated; recycled rows reuse the tagged holder,
		// so every field below must be reset for each work.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_hairstyle_item, null);
			holder = new HairstyleViewHolder();
			holder.avatarView = (ImageView)convertView.findViewById(R.id.iv_head);
			holder.nameView = (TextView)convertView.findViewById(R.id.tv_realname);
			holder.salonView = (TextView)convertView.findViewById(R.id.tv_salonName);
			holder.distanceView = (TextView)convertView.findViewById(R.id.tv_distance);
			holder.scoreView = (TextView)convertView.findViewById(R.id.tv_score);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_xingji);
			holder.image1View = (ImageView)convertView.findViewById(R.id.imageView1);
			holder.image2View = (ImageView)convertView.findViewById(R.id.imageView2);
			holder.image3View = (ImageView)convertView.findViewById(R.id.imageView3);
			holder.image4View = (ImageView)convertView.findViewById(R.id.imageView4);
			holder.topLayout =  (RelativeLayout)convertView.findViewById(R.id.rl_top);
			holder.reviewLayout  = (LinearLayout)convertView.findViewById(R.id.ll_review);
			holder.reviewInnerLayout  = (LinearLayout)convertView.findViewById(R.id.ll_review_nei);
			holder.praiseLayout  = (LinearLayout)convertView.findViewById(R.id.ll_praise);
			holder.shareLayout   = (LinearLayout)convertView.findViewById(R.id.ll_share);
			holder.collectLayout = (LinearLayout)convertView.findViewById(R.id.ll_collect);
			holder.commentLayout = (LinearLayout)convertView.findViewById(R.id.ll_comment);
			holder.praiseCountView = (TextView)convertView.findViewById(R.id.tv_praise);
			holder.collectView = (TextView)convertView.findViewById(R.id.tv_collect);
			holder.commentCountView = (TextView)convertView.findViewById(R.id.tv_comment);
			convertView.setTag(holder);
		} else {
			holder = (HairstyleViewHolder) convertView.getTag();
		}
		
		DesignerWork work = works.get(position);
		if (work != null) {
			//发型师信息
			DesignerTO designer = work.getDesigner();
			if (designer != null) {
				Utils.setTextOrUnknown(holder.nameView, designer.getName());
				
				//shopInfo，未获取到门店信息，则走catch方法
				String salonName = "";
				// A null shop makes getShop().getName() throw; the catch keeps salonName empty so
				// the row still binds.
				try {
					salonName = work.getShop().getName();
				} catch (Exception e) {
					System.err.println("门店信息空");
				}
				
				Utils.setTextSafe(holder.salonView, salonName, "");
				
				if (!Utils.isEmpty(designer.getAvatar())) {
					BitmapUtil.loadImage(context, designer.getAvatar(), holder.avatarView, 100, 100, R.drawable.icon_nopic, null);
				}
				
				// Any failure in the level lookup or setRating leaves the bar at 0 instead of
				// aborting the bind.
				try {
					holder.ratingBar.setRating(designer.getLevel());
				} catch (Exception ex) {
					ex.printStackTrace();
					holder.ratingBar.setRating(0.0f);
				}
				
				// The listener captures the id now; an empty id makes the click show a toast
				// rather than navigate.
				String designerId = designer.getId();
				//点击顶部进入发型师详情页
				holder.topLayout.setOnClickListener(new DesignerDetailClickListener(this, designerId));
			} else {
				// Without a designer every header field is cleared and the click is removed,
				// because the recycled row may still show another designer.
				holder.nameView.setText("");
				holder.salonView.setText("");
				holder.avatarView.setImageResource(R.drawable.icon_nopic);
				holder.ratingBar.setRating(0.0f);
				holder.topLayout.setOnClickListener(null);
			}
			
			
			//作品信息
			Utils.setTextOrUnknown(holder.scoreView, work.getScore()+"分");
			// Hidden first so a recycled row drops an old distance, then shown only for a positive
			// value: 0.0128 scales to 12, while 0.0004 truncates to 0 and stays hidden.
			holder.distanceView.setVisibility(View.GONE);
			int distance = (int)(work.getDistance()*1000);
			if (distance > 0) { //大于0
				Utils.setTextOrUnknown(holder.distanceView, Utils.formatDistance(distance));
				holder.distanceView.setVisibility(View.VISIBLE);
			}
			
			//回顾
			bindCommentCount(work.getCommentCount(), holder.commentCountView);
			// The collect and like states count as set only for a flag equal to 1; any other value
			// shows the plain icon.
			bindCollectState(work.getCollected(), holder.collectView);
			bindLikeState(work.getLikeCount(),work.getLiked(),holder.praiseCountView);
			
			//收藏点击事件
			holder.collectLayout.setOnClickListener(actionListener);  //收藏
			// Both tags are set again on every bind, so a recycled layout always reports its
			// current position to actionListener.
			holder.collectLayout.setTag(R.id.tag_position, position); //记录当前作品位置
			holder.collectLayout.setTag(R.id.tag_type, 1); //1：按钮收藏回调处理类型
			
			//点赞
			holder.praiseLayout.setOnClickListener(actionListener);
			holder.praiseLayout.setTag(R.id.tag_position, position);
			holder.praiseLayout.setTag(R.id.tag_type, 2); //2：点赞回调处理类型
			
			// The comment and review areas both open the same comment screen for this work.
			String workId = work.getId();
			//点击评论事件(进入评论页)
			holder.commentLayout.setOnClickListener(new WorkCommentClickListener(this, workId));
			holder.reviewLayout.setOnClickListener(new WorkReviewClickListener(this, workId));
			
			//作品图片，准备图片URL，用于查看图片
			ArrayList<String> imgUrls = new ArrayList<String>();
			List<WorkImage> workImages = work.getImages();
			// The first three thumbnails are cleared before filling, so a work with fewer images
			// does not keep a recycled row's pictures.
			holder.image1View.setVisibility(View.GONE);
			holder.image1View.setOnClickListener(null);
			holder.image2View.setVisibility(View.GONE);
			holder.image2View.setOnClickListener(null);
			holder.image3View.setVisibility(View.GONE);
			holder.image3View.setOnClickListener(null);
			if (workImages != null && workImages.size() > 0) {
				int imgIdx = 0;
				// imgIdx counts only non-empty URLs, so the first three usable images fill the
				// views: URLs [a, "", b] put a in image1View and b in image2View. URLs after the
				// third are still added to imgUrls.
				for (WorkImage workImage : workImages) {
					String url = workImage.getUrl();
					if (!Utils.isEmpty(url)) {
						imgUrls.add(url);
					} else {  //url为空，继续
						continue;
					}
					if (imgIdx == 0) {
						BitmapUtil.loadImage(context, url, holder.image1View, MainApp.screenWidth/3, 0, R.drawable.icon_nopic, null);
						holder.image1View.setTag(0);
						// imgUrls is the same list object for every listener, so a click sees all
						// the collected URLs, not just those added before this point.
						holder.image1View.setOnClickListener(new HairstyleImageClickListener(work, position, imgUrls));
						holder.image1View.setVisibility(View.VISIBLE);
					} if (imgIdx == 1) {
						BitmapUtil.loadImage(context, url, holder.image2View, MainApp.screenWidth/3, 0, R.drawable.icon_nopic, null);
						holder.image2View.setTag(1);
						holder.image2View.setOnClickListener(new HairstyleImageClickListener(work, position, imgUrls));
						holder.image2View.setVisibility(View.VISIBLE);
					}  if (imgIdx == 2) {
						BitmapUtil.loadImage(context, url, holder.image3View, MainApp.screenWidth/3, 0, R.drawable.icon_nopic, null);
						holder.image3View.setTag(2);
						holder.image3View.setOnClickListener(new HairstyleImageClickListener(work, position, imgUrls));
						holder.image3View.setVisibility(View.VISIBLE);
					}
					imgIdx++;
				}
			}
			
			//分享
			// Sharing gets the first thumbnail view and the full image list, including empty URLs.
			holder.shareLayout.setOnClickListener(new ShareClickListener(this, workId, work, designer, workImages, holder.image1View));
			
			//隐藏评论按钮
			holder.commentLayout.setVisibility(View.GONE);
			// Comment taps still reach openWorkComments through reviewLayout, since commentLayout
			// is hidden just above.
			holder.reviewInnerLayout.setBackgroundResource(R.drawable.bg_xian);
			
		}
		return convertView;
	}

	/**
	 * Swaps the list without notifying; callers must call notifyDataSetChanged themselves.
	 */
	public void setWorks(List<DesignerWork> data) {
		this.works = data;
	}

	//点赞/收藏后更新当前视图状态
	public void updateItemStatus(int position, int isCollect, int isLike) {
		// Changes the stored DesignerWork in place, so the position must index the current list;
		// the redraw below reruns getView on the new values.
		DesignerWork dWork = (DesignerWork)getItem(position);
		dWork.setCollected(isCollect);
		dWork.setLiked(isLike);
		//更新点赞数(点赞+1，取消点赞-1)
		int likeCount = dWork.getLikeCount();
		// A like count of 5 becomes 6 when isLike is 1 and 4 otherwise; at 0 an unlike leaves it
		// at 0 rather than going negative.
		if (isLike == 1) {
			likeCount++;
		} else {
			if (likeCount > 0) {
				likeCount--;
			}
		}
		dWork.setLikeCount(likeCount);
		//更新
		notifyDataSetChanged();
	}

	private void bindCommentCount(int commentCount, TextView commentView) {
		// A zero count shows the label 评论 instead of 0, while a count of 3 shows 3.
		Utils.setTextSafe(commentView, (commentCount == 0) ? "评论" : commentCount+"", "评论");
	}

	/**
	 * Only 1 counts as collected; the icon is drawn to the left of the text.
	 */
	private void bindCollectState(int collected, TextView collectView) {
		if (collected == 1) {
			collectView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_collect_30_pink, 0, 0, 0);
		} else {
			collectView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_collect_30, 0, 0, 0);
		}
	}

	private void bindLikeState(int likeCount, int liked, TextView likeView) {
		// The like count is always shown, even 0, unlike the comment count.
		Utils.setTextSafe(likeView, likeCount+"", "0");
		if (liked == 1) {
			likeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_heart_30_pink, 0, 0, 0);
		} else {
			likeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_heart_30, 0, 0, 0);
		}
	}
	

	/**
	 * Does nothing for an empty id. The context must be a FragmentActivity or the cast throws
	 * ClassCastException, and the result returns to that activity's onActivityResult.
	 */
	void openWorkComments(String workId) {
		if (!Utils.isEmpty(workId)) {
			Intent intent = new Intent(context, WorkCommentActivity.class);
			Bundle args = new Bundle();
			args.putString("workId", workId);
			intent.putExtras(args);
			((FragmentActivity)context).startActivityForResult(intent, 100); //requestCode=100
			((FragmentActivity)context).overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
		}
	}

	
	/**
	 * Holds the row's subviews, found once per inflated row and kept as the row's tag.
	 */
	private final class HairstyleViewHolder {
		//顶层
		ImageView avatarView;   //用户头像
		TextView  nameView;     //真实姓名
		TextView  salonView;    //门店名称
		TextView  distanceView; //距离
		TextView  scoreView;    //评分
		RatingBar ratingBar;    //星级
		//中部
		ImageView image1View;   //图片1
		ImageView image2View;   //图片2
		ImageView image3View;   //图片3
		ImageView image4View;   //图片4
		//布局与操作按钮
		RelativeLayout topLayout;     //顶部
		/**
		 * The review row is clickable and opens the comments, and its inner layout gets the
		 * bg_xian background on each bind.
		 */
		LinearLayout   reviewLayout;
		LinearLayout   reviewInnerLayout;
		LinearLayout   praiseLayout;  //点赞
		LinearLayout   shareLayout;   //分享
		LinearLayout   collectLayout; //收藏
		LinearLayout   commentLayout; //评论
		TextView       praiseCountView; //点赞数
		TextView       collectView;   //收藏按钮
		TextView       commentCountView;  //评论数
	}

}
