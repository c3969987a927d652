/*
 * Lists Score entries for a wallet view, each row showing the creation date as year-month-day, the
 * reason and the signed point change. Rows are recycled via a holder in the view tag. A null list
 * means no rows, and a null entry is returned unbound. setScores replaces the list without
 * notifying the view.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.DateUtils;
import app.util.Utils;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Score;

import java.util.List;

public class ScoreAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private List<Score> scores;
	
	@Override
	public Object getItem(int position) {
		return scores.get(position);
	}
	
	public ScoreAdapter(Context context,List<Score> scores){
		this.context = context;
		this.scores = scores;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return scores == null ? 0 : scores.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScoreViewHolder holder = null;
		
		if(convertView == null){
			convertView = this.inflater.inflate(R.layout.user_mywallet_item_score, null);
			holder = new ScoreViewHolder();
			holder.dateView = (TextView)convertView.findViewById(R.id.tv_date);
			holder.reasonView = (TextView)convertView.findViewById(R.id.tv_prj);
			holder.scoreView = (TextView)convertView.findViewById(R.id.tv_score);
			convertView.setTag(holder);
		}
		else{
			holder =(ScoreViewHolder)convertView.getTag();
		}
		
		Score score = this.scores.get(position);
		
		if(null != score){
			Utils.setTextOrUnknown(holder.dateView, DateUtils.formatMillis(score.getCreateDate(),"yyyy-MM-dd"));
			
			Utils.setTextOrUnknown(holder.reasonView, score.getReason());
			
			// The sign is always written out: a score of -20 becomes "-20" through the absolute
			// value, 15 becomes "+15" and 0 becomes "+0".
			Utils.setTextOrUnknown(holder.scoreView, score.getScore() <0 ? "-" + Math.abs(score.getScore()):"+" + score.getScore());
		}
		
		return convertView;
	}
	
	public void setScores(List<Score> scores){
		this.scores = scores;
	}

	/**
	 * Holds the three text views of one row, so lookups happen only when the row is inflated.
	 */
	class ScoreViewHolder{
		TextView dateView;
		TextView reasonView;
		TextView scoreView;
	}
}
