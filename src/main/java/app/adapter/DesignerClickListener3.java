/*
 * Bound to the third designer slot of a MorningAdapter2 row. A tap puts this designer's id under
 * "designerId" and opens DesignerDetailActivity through the adapter's package-private context.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import app.util.IntentUtil;
import com.rentelor.beautycn.activity.order.DesignerDetailActivity;
import com.rentelor.beautycn.bean.DesignerTO;

/**
* 设计师点击事件3
*/
class DesignerClickListener3 implements View.OnClickListener {
	final MorningAdapter2 adapter;
	final DesignerTO designer;

	DesignerClickListener3(MorningAdapter2 adapter, DesignerTO designer) {
		this.adapter = adapter;
		this.designer = designer;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("designerId", designer.getDesignerId());
		IntentUtil.startActivity(adapter.context,DesignerDetailActivity.class,bundle);
	}
}
