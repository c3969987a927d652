/*
 * Receives the morning list response for HomeFragment, has it parsed as a ResultBody of Morning
 * items, and passes the result on to MorningResultCallback.
 */
package app.screen;

import com.android.volley.Response;

class MorningLoadListener implements Response.Listener<String> {
    final HomeFragment owner;

    MorningLoadListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public void onResponse(String string) {
        owner.handleResponse(string, new MorningResponseType(this).getType(), new MorningResultCallback(this));
    }
}
