/*
 * Tests the map screen that draws a walking route from the user's saved address to the shop. The
 * first case stores an address and city in preferences and gives coordinates for both place names
 * through system properties. It then waits until the map shows two markers, a start point and an
 * end point. The second case omits the shop address and checks that the activity finishes during
 * create.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Intent;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.util.AppPrefs;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class ShopMapActivityTest {

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
	}


	@Test
	public void itDrawsTheWalkFromTheUsersAddressToTheShop() {
		AppPrefs.saveString("address", "黄浦区人民广场", RuntimeEnvironment.getApplication());
		AppPrefs.saveString("city", "上海市", RuntimeEnvironment.getApplication());
		// Coordinates are supplied per place name as system properties keyed amap.poi. plus that
		// name, so both the saved address and the shop address need one.
		System.setProperty("amap.poi.黄浦区人民广场", "31.2336,121.4741");
		System.setProperty("amap.poi.黄浦区南京西路88号2楼", "31.2300,121.4600");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopMapActivity.class);
		intent.putExtra("shopaddr", "黄浦区南京西路88号2楼");
		ShopMapActivity activity = Robolectric.buildActivity(ShopMapActivity.class, intent).setup().get();
		AMap map = ((MapView) activity.findViewById(R.id.map)).getMap();
		waitFor("the route", () -> map.getMapScreenMarkers().size() == 2);
		List<String> titles = new ArrayList<>();
		for (Marker marker : map.getMapScreenMarkers()) {
			titles.add(marker.getTitle() + " " + marker.getPosition().latitude + "," + marker.getPosition().longitude);
		}
		// The start marker comes before the end marker. 31.2300 prints as 31.23 because a double's
		// toString drops trailing zeros.
		assertEquals("[起点 31.2336,121.4741, 终点 31.23,121.46]", titles.toString());
	}

	@Test
	public void withoutTheShopsAddressTheMapClosesAtOnce() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopMapActivity.class);
		// Android goes on from a finish in onCreate straight to onDestroy.
		ActivityController<ShopMapActivity> map = Robolectric.buildActivity(ShopMapActivity.class, intent).create();
		assertTrue(map.get().isFinishing());
		// Destroying completes the lifecycle of the activity that finished during create.
		map.destroy();
	}
}
