/*
 * Binds a list of City items to rows of an alphabetical city list, and shows a letter header above
 * the first city of each pinyin group. getView computes a row's section as the uppercase first
 * character of its pyGroup. It then asks getPositionForSection for the first index with that
 * character, and only the row at that index shows its header. Letters are grouped under one header
 * only when the list is ordered so that each letter's cities sit together.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.City;

import java.util.List;
import java.util.Locale;

public class CityAdapter extends BaseAdapter {

    private List<City> cities = null;
    private Context context;

    public CityAdapter(Context context, List<City> values) {
        this.context = context;
        this.cities = values;
    }


    /**
     * Replaces the backing list and refreshes the list view at once.
     */
    public void setCities(List<City> values) {
        this.cities = values;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CityViewHolder holder = null;
        City current = cities.get(position);

        if (view == null) {
            holder = new CityViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.city_item, null);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.catalog = (TextView) view.findViewById(R.id.catalog);

            view.setTag(holder);
        } else {
            holder = (CityViewHolder) view.getTag();
        }

        // Example: pyGroups "a", "A", "b" give sections 65, 65 and 66, so rows 0 and 2 show
        // headers "A" and "B" while row 1 hides its header.
        int section = getSectionForPosition(position);

        // 如果当前位置等于该分类首字母的Char的位置, 则认为此Item是该字母开头的第一个item, 显示分类标题
        if (position == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            // The header shows the whole pyGroup uppercased, not only its first character.
            holder.catalog.setText(current.getPyGroup().toUpperCase(Locale.CHINA));
        } else {
            holder.catalog.setVisibility(View.GONE);
        }

        holder.title.setText(cities.get(position).getCity());

        return view;
    }

    /**
     * 根据ListView的当前位置获得分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // pyGroup must be non-empty, since charAt(0) on an empty string throws.
        return cities.get(position).getPyGroup().toUpperCase(Locale.CHINA).charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan from the start, so each call costs up to getCount() comparisons; it returns
        // -1 when no city starts with the given character.
        for (int i = 0; i < getCount(); i++) {
            if (cities.get(i).getPyGroup().toUpperCase(Locale.CHINA).charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    final static class CityViewHolder {
        TextView catalog;
        TextView title;
    }
}
