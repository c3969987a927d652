/*
 * Passes the view's tag_position and tag_type tags, plus the view, to onTagClick; a missing tag
 * fails to unbox and throws NullPointerException.
 */
package app.util;

import android.view.View;

import com.rentelor.beautycn.activity.R;

 public abstract class PositionClickListener implements View.OnClickListener {
	  
	 @Override
	 public void onClick(View view)
	 {
		 onTagClick((Integer)view.getTag(R.id.tag_position),(Integer)view.getTag(R.id.tag_type),view);
	 }
	 public abstract void onTagClick(int position, int type,View view);
}
