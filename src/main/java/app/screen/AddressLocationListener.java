/*
 * Callback for the activity's city check after a location fix; it refreshes the fragment's address
 * line from saved preferences.
 */
package app.screen;

import com.rentelor.beautycn.activity.BaseActivity;

import app.util.AppPrefs;

//当定位成功后，会回调此方法执行后续动作
class AddressLocationListener implements BaseActivity.CityCheckCallback {
    final ShopSearchFragment fragment;
    
    AddressLocationListener(ShopSearchFragment fragment) {
        this.fragment = fragment;
    }
    
    //或者是延续定位功能，用手机位置联网搜索，或者是从存储的城市信息继续
    @Override
    public void onCityChecked(boolean ignore) {
        // When the flag is true, the stored address is shown and circles are reloaded, which
        // resets the filters and reloads shops. When it is false, only the chosen city name is
        // shown.
        if (ignore) {
            fragment.addressText.setText(AppPrefs.getString("address", fragment.activity));
            fragment.loadCircles();
        } else {
            fragment.addressText.setText(AppPrefs.getString("setCity", fragment.activity));
        }
    }    
}
