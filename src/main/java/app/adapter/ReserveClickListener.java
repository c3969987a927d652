/*
 * Handles a click on a reservation row. It opens the designer's detail screen when the reservation
 * has a designer id, otherwise the shop's detail screen when it has a shop id, and does nothing
 * when both are empty. It reads the context and gson fields of the ReserveAdapter it was created
 * with.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.util.IntentUtil;
import app.util.Utils;
import com.rentelor.beautycn.activity.order.DesignerDetailActivity;
import com.rentelor.beautycn.activity.order.ShopDetailActivity;
import com.rentelor.beautycn.bean.Reserve;
import com.rentelor.beautycn.bean.ShopTO;

class ReserveClickListener implements View.OnClickListener{
	final Reserve reserve;
	final ReserveAdapter adapter;
	
	ReserveClickListener(ReserveAdapter adapter,Reserve reserve){
		this.adapter = adapter;
		this.reserve = reserve;
	}
	
	@Override
	public void onClick(View v) {
		if(!Utils.isEmpty(reserve.getDesignerId())){
			Bundle bundle = new Bundle();
			bundle.putString("designerId", reserve.getDesignerId());
			IntentUtil.startActivity(adapter.context, DesignerDetailActivity.class, bundle);
		}
		else if(!Utils.isEmpty(reserve.getShopId())){
			
			// The shop screen receives a ShopTO carrying only its id, serialized to JSON under
			// "shopInfo".
			ShopTO shopTO = new ShopTO();
			shopTO.setId(reserve.getShopId());
			String jsonString = adapter.gson.toJson(shopTO);
			Intent intent = new Intent(adapter.context,ShopDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("shopInfo", jsonString);
			intent.putExtras(bundle);
			adapter.context.startActivity(intent);
		}
	}

}
