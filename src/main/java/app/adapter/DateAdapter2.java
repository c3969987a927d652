/*
 * Shows a list of MorningDate entries as single text rows holding the date and its weekday. The
 * list can be swapped with setDates, getCount treats a null list as empty, and rows are recycled
 * through a DateHolder kept in the view tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.Utils;

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.MorningDate;

import java.util.List;

/**
 * 日期列表适配器，显示日期和星期。
 */
public class DateAdapter2 extends BaseAdapter {

    private List<MorningDate> dates;
    private LayoutInflater inflater;

    public DateAdapter2(Context ctx, List<MorningDate> dates) {
        this.dates = dates;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return dates == null ? 0 : dates.size();
    }

    @Override
    public Object getItem(int i) {
        return dates.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        DateHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.search_item, null);
            holder = new DateHolder();
            holder.dateText = (TextView) view.findViewById(R.id.tv_text);
            view.setTag(holder);
        } else {
            holder = (DateHolder) view.getTag();
        }

        MorningDate md = dates.get(i);
        if (md != null) {
            // Date and week are joined by a space and a tab; a null entry skips this, so a
            // recycled row keeps showing its previous text.
            String text = md.getDate() + " \t" + md.getWeek();
            Utils.setTextOrUnknown(holder.dateText, text);
        }

        return view;
    }

    /**
     * Only the reference is replaced; the list redraws only after notifyDataSetChanged is called.
     */
    public void setDates(List<MorningDate> dts) {
        dates = dts;
    }

    class DateHolder {
        TextView dateText;
    }


}
