package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.Utils;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.CardHistoryTO;

import java.util.List;

/**
 * Rows of a member card's transactions: date, item and amount. A null list shows as zero rows.
 */
public class CardHistoryAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<CardHistoryTO> histories;

	public CardHistoryAdapter(Context context, List<CardHistoryTO> histories) {
		this.histories = histories;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return histories == null ? 0 : histories.size();
	}

	@Override
	public Object getItem(int position) {
		return histories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CardHistoryViewHolder holder = null;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.user_center_card_history_item, null);
			holder = new CardHistoryViewHolder();
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
			holder.itemView = (TextView) convertView.findViewById(R.id.tv_prj);
			holder.amountView = (TextView) convertView.findViewById(R.id.tv_price);
			convertView.setTag(holder);
		} else {
			holder = (CardHistoryViewHolder) convertView.getTag();
		}

		CardHistoryTO history = this.histories.get(position);
		if (history != null) {
			Utils.setTextOrUnknown(holder.dateView, history.getDate());
			Utils.setTextOrUnknown(holder.itemView, history.getItem());
			Utils.setTextOrUnknown(holder.amountView, history.getAmount());
		}

		return convertView;
	}

	/**
	 * Replaces the list only; the list view shows it after notifyDataSetChanged is called.
	 */
	public void setHistories(List<CardHistoryTO> histories) {
		this.histories = histories;
	}

	class CardHistoryViewHolder {
		TextView dateView;
		TextView itemView;
		TextView amountView;
	}
}
