/*
 * Callback pair that reports either a string result or an error message.
 */
package app.util;

public interface ResultListener {

	public void onSuccess(String result);
	
	public void onError(String message);
}
