/*
 * Opens the advisory detail screen for a tapped row of AdvisoryFragment's list, passing the
 * advisory id under "workId"; long presses do nothing.
 */
package app.screen;

import android.os.Bundle;
import android.view.View;

import com.rentelor.beautycn.activity.mei.AdvisoryDetailActivity;
import com.rentelor.beautycn.bean.AdvisoryTO;

import app.adapter.LoadMoreAdapter;
import app.util.IntentUtil;

class AdvisoryItemListener implements LoadMoreAdapter.OnItemClickListener {
    final AdvisoryFragment owner;
    
    AdvisoryItemListener(AdvisoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View v, int position) {
        // In editable mode the list position is one ahead of the advisories index, so position 3
        // reads advisories.get(2).
        if (owner.isEditable) {
            position--;
        }

        AdvisoryTO advisory = owner.advisories.get(position);
        // A null entry opens nothing.
        if (advisory != null) {
            Bundle b = new Bundle();
            b.putString("workId", advisory.getId());
            IntentUtil.startActivity(owner.activity,
                    AdvisoryDetailActivity.class, b);
        }
    }

    @Override
    public void onItemLongClick(View v, int position) {
    }
}
