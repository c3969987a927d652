/*
 * Posts a task to the main thread's queue, so it runs later even when called from the main thread.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程的一些帮助方法
 */
public class ThreadUtils {

    /**
     * 在主线程里面运行任务
     *
     * @param runnable 运行的任务
     */
    public static void runOnUiThread(Runnable runnable) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        mainThread.post(runnable);
    }
}
