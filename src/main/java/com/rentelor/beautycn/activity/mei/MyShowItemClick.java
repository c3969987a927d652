/*
 * Item click listener for the designer list in MyShowActivity. It flips showTitle on the clicked
 * designer and sets it to 0 on every other one, then saves the whole list as JSON under the bblist
 * preference and refreshes the adapter.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;
import android.widget.AdapterView;

import java.util.Iterator;

import app.util.AppPrefs;
import app.util.GsonHelper;
import com.rentelor.beautycn.bean.UserTO;

class MyShowItemClick implements android.widget.AdapterView.OnItemClickListener {

     MyShowItemClick(MyShowActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        UserTO userTO = activity.designers.get(position);
        if (userTO != null)
        {
            // Toggle the clicked designer's title, clear it on all others
            Iterator<UserTO> iterator = activity.designers.iterator();
            do
            {
                if (!iterator.hasNext())
                    break;
                UserTO item = iterator.next();
                // Matching is by id: clicking a designer at 0 sets it to 1 and the rest to 0, and
                // clicking it again leaves every one at 0.
                if (item.getId().equals(userTO.getId()))
                    item.setShowTitle(item.getShowTitle() != 1 ? 1 : 0);
                else
                    item.setShowTitle(0);
            } while (true);
            AppPrefs.saveString("bblist", GsonHelper.getInstance().getGson().toJson(activity.designers), activity);
            activity.designerAdapter.setUsers(activity.designers);
            activity.designerAdapter.notifyDataSetChanged();
        }
    }

    final MyShowActivity activity;
}
