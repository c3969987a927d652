/*
 * Generic callback that receives a value of type T and a separate completion signal.
 */
package app.callback;

/**
 *
 * 描述：值获取回调接口
 */

public interface ValueCallback<T> {


    void onDone();

    void onValue(T value);
}
