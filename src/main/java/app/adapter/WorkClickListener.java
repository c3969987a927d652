/*
 * Opens ViewPicActivity for a tapped work. It passes the designer as JSON, plus the work's image
 * URLs, prices, title, reservation count and collect and like flags, in a Bundle. A work without a
 * designer shows a toast instead and starts nothing.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.util.IntentUtil;
import app.util.GsonHelper;

import com.rentelor.beautycn.activity.ViewPicActivity;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.Work;

import java.util.ArrayList;

class WorkClickListener implements View.OnClickListener {
            final WorkAdapter adapter;
            final Work work;
	        /**
	         * Holds the ordered image URL strings built by WorkAdapter.bindView, passed on as the
	         * image list.
	         */
	        final ArrayList imageUrls;
	        final int position;
	        
	        WorkClickListener(WorkAdapter adapter, Work work, ArrayList imageUrls, int position) {
                this.adapter = adapter;
	        	this.work = work;
	        	this.imageUrls = imageUrls;
	        	this.position = position;
	        }
	        
	        @Override
	        public void onClick(View v) {
	        	DesignerTO designer = work.getDesigner();
	        	if (designer == null) {
	        		// The toast uses the adapter's context field, while navigation uses the
	        		// clicked view's context.
	        		IntentUtil.showToast(adapter.context, "没有发型师信息");
	        	} else {
		            Intent intent = new Intent(v.getContext(), ViewPicActivity.class);
		            Bundle data = new Bundle();
		            // Gson turns the designer into a JSON string so it fits in the Bundle as plain
		            // text.
		            data.putString("designer", GsonHelper.getInstance().getGson().toJson(designer));

		            data.putStringArrayList("imgList", imageUrls);
		            // The viewer opens at index 0, the first URL in the list, which is the cover
		            // shown in the row.
		            data.putInt("itemIndex", 0);
		            data.putBoolean("needReserve", true);
		            data.putBoolean("needPay", true);
		            data.putBoolean("needShare", true);
		            data.putInt("position", position);
		            data.putString("workId", work.getId());
		            // Prices are turned into strings by concatenating with "".
		            data.putString("oriPrice", "" + work.getPrice());
		            data.putString("payPrice", "" + work.getPay());
		            data.putString("workTitle", work.getTopic());
		            data.putInt("reserveCount", work.getReservedCnt());
		            data.putInt("hasCollect", work.getCollected());
		            data.putInt("hasPraise", work.getLiked());
		            intent.putExtras(data);
		            v.getContext().startActivity(intent);
	        	}
	        }
        }
