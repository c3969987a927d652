package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.AdvisoryTO;

import java.util.List;

/**
 * RecyclerView adapter of the question feed, with the rows of AdvisoryAdapter and the load-more
 * footer of LoadMoreAdapter. In editable mode row 0 is the header.
 */
public class AdvisoryAdapter2 extends LoadMoreAdapter {
	private Context context;
	private List<AdvisoryTO> advisories;

	public AdvisoryAdapter2(Context context, List<AdvisoryTO> advisories, boolean editable) {
		this.context = context;
		this.advisories = advisories;
		this.headerEnabled = editable;
	}

	public void setAdvisories(List<AdvisoryTO> advisories) {
		this.advisories = advisories;
	}

	public void setList(List<AdvisoryTO> advisories) {
		setAdvisories(advisories);
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		if (advisories == null) {
			return 0;
		}
		// The footer row, plus the header row when enabled.
		return headerEnabled ? advisories.size() + 2 : advisories.size() + 1;
	}

	public class AdvisoryViewHolder extends RecyclerView.ViewHolder {
		final AdvisoryAdapter.AdvisoryHolder row;

		public AdvisoryViewHolder(View itemView) {
			super(itemView);
			row = new AdvisoryAdapter.AdvisoryHolder(itemView);
		}
	}

	@Override
	public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
		return null;
	}

	@Override
	public void bindHeaderViewHolder(HeaderViewHolder holder, int position) {
	}

	@Override
	public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mei_zixun_item, parent, false);
		return new AdvisoryViewHolder(view);
	}

	@Override
	public void bindItemViewHolder(RecyclerView.ViewHolder holder, int rPos) {
		int position = headerEnabled ? rPos - 1 : rPos;
		((AdvisoryViewHolder) holder).row.bind(context, advisories.get(position));
	}
}
