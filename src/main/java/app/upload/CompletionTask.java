/*
 * Runnable wrapping one CompletionHandler.complete call with a stored key, a response and a null
 * third argument, so results can be posted to the main thread.
 */
package app.upload;

import app.http.ResponseInfo;

/**
 * 完成后的回调任务
 */
final class CompletionTask implements Runnable {
    final CompletionHandler handler;
    final String key;
    final ResponseInfo response;

    CompletionTask(CompletionHandler completionHandler, String key, ResponseInfo info) {
        this.handler = completionHandler;
        this.key = key;
        this.response = info;
    }

    @Override
    public void run() {
        handler.complete(key, response, null);
    }
}
