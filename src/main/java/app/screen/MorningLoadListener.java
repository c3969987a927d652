package app.screen;

import app.net.HttpRequest;

/**
 * Parses a successful morning-list response and hands the list to MorningResultCallback.
 */
class MorningLoadListener implements HttpRequest.SuccessCallback<String> {
    final HomeFragment owner;

    MorningLoadListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public void onSuccess(String string) {
        owner.handleResponse(string, new MorningResponseType(this).getType(), new MorningResultCallback(this));
    }
}
