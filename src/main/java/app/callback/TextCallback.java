/*
 * Callback interface that receives a String through onText, with separate start and finish hooks.
 */
package app.callback;

public interface TextCallback {

	void onStart();

	void onText(String text);

	void onFinish();

}
