package app.upload;

/**
 * 上传进度的回调, called on the main thread with the part sent, from 0 to 1.
 */
public interface ProgressHandler {
    void onProgress(String key, double percent);
}
