package app.upload;

import app.http.ResponseInfo;

import org.json.JSONObject;

/**
 * 上传完成后的回调, called on the main thread.
 */
public interface CompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
