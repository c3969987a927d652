/*
 * Loads carousel images and routes banner taps by the tapped type's h5Status. A status of 1 opens
 * H5Activity with the type's URL and title, 2 does nothing, and any other value opens
 * MorningActivity with the type's details. The type is read from the owning HomeFragment's types
 * list at the carousel position.
 */
package app.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.H5Activity;
import com.rentelor.beautycn.activity.mei.MorningActivity;
import com.rentelor.beautycn.view.ImageCycleView;

import app.util.BitmapUtil;
import app.util.IntentUtil;

class TypeBannerListener implements ImageCycleView.ImageCycleListener {
	final HomeFragment owner;
	TypeBannerListener(HomeFragment owner){
		this.owner=owner;
	}
	@Override
	public void loadImage(String url, ImageView view) {
		// Images are loaded at MainApp's screen width.
		BitmapUtil.loadImage(owner.activity, url, view, MainApp.screenWidth, 0, 0,null);
	}

	@Override
	public void onItemClick(int position, View view) {
		// 2 is the fallback, so a null list or a bad position, which throws and is caught, leads
		// to no navigation.
		int h5Status=2;
		try{
			h5Status=owner.types.get(position).getH5Status();
		}catch(Exception e){

		}
		if(h5Status!=2){
			Bundle bundle = new Bundle();
			if(h5Status==1){
				// If a lookup fails here, the activity still starts with whatever extras were put
				// before the failure.
				try {
					bundle.putString("url", owner.types.get(position).getH5Url());
					bundle.putString("title", owner.types.get(position).getTypeName());
				} catch (Exception e) {
					e.printStackTrace();
				}
				IntentUtil.startActivity(owner.activity, H5Activity.class,bundle);
			}else{
				try {
					bundle.putString("type", owner.types.get(position).getTypeId());
					bundle.putString("typeName", owner.types.get(position).getTypeName());
					bundle.putInt("modelType",owner.types.get(position).getModelType());
					bundle.putString("typeUrl", owner.types.get(position).getTypeImage());
					bundle.putString("readmeUrl", owner.types.get(position).getReadmeUrl());
				} catch (Exception e) {
					e.printStackTrace();
				}
				IntentUtil.startActivity(owner.activity, MorningActivity.class,bundle);
			}
		}
	}
}
