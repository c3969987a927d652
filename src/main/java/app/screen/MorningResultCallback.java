/*
 * Stores a parsed morning list on HomeFragment and pushes it to the adapter. The whole list is
 * replaced each time, and notifyDataSetChanged redraws every row; onDone does nothing.
 */
package app.screen;

import app.callback.ValueCallback;
import com.rentelor.beautycn.bean.Morning;

import java.util.List;

class MorningResultCallback implements ValueCallback<List<Morning>> {
    final MorningLoadListener owner;

    MorningResultCallback(MorningLoadListener loadListener) {
        owner = loadListener;
    }

    @Override
    public void onValue(List<Morning> result) {
        owner.owner.activityList = result;
        owner.owner.activityAdapter.setMornings(owner.owner.activityList);
        owner.owner.activityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDone() {
    }
}
