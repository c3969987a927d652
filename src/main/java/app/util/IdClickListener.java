/*
 * Passes the view's tag_id tag, cast to String, to the subclass's onIdClick.
 */
package app.util;

import android.view.View;

import com.rentelor.beautycn.activity.R;

 public abstract class IdClickListener implements View.OnClickListener {
	@Override
	 public void onClick(View view)
	 {
		 onIdClick((String)view.getTag(R.id.tag_id));
	 }
	 public abstract void onIdClick(String id);
}
