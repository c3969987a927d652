/*
 * Each upload call first validates its arguments. Files of at most 512 KiB then go through
 * SimpleUploader, and larger ones are posted to the main thread as a ChunkedUploadTask with a
 * record key. Validation failures are not thrown but delivered to the completion handler on the
 * main thread; the exception is a missing handler, which throws.
 */
package app.upload;

import app.common.ThreadUtils;
import app.http.ResponseInfo;
import app.http.UploadClient;

import java.io.File;

/**
 * 文件上传管理器。
 * <p/>
 * 它实现断点和非断点上传，并且自动选择。
 * 不超过512K的小文件是非断点上传。
 */
public final class UploadManager {
    private final Configuration config;
    private final UploadClient client;
    private final KeyGenerator keyGenerator;

    /**
     * 默认的上传管理器
     */
    public UploadManager() {
        // Uses no configuration and no key generator, so the record key is the upload key itself.
        this(null, null);
    }

    /**
     * 创建一个上传管理器
     *
     * @param config       上传的配置
     * @param keyGenerator 上传记录的键生成器
     */
    public UploadManager(Configuration config, KeyGenerator keyGenerator) {
        this.config = config;
        this.client = new UploadClient();
        this.keyGenerator = keyGenerator;
    }

    private static boolean validateParams(String key, byte[] data, File file, String token, CompletionHandler completionHandler) {
        if (completionHandler == null) {
            throw new IllegalArgumentException("no UpCompletionHandler");
        }
        String errorMessage = null;
        if (file == null && data == null) {
            errorMessage = "no input data";
        } else if (token == null || token.equals("")) {
            errorMessage = "no token";
        }
        // Returns true after posting the error, telling the caller to stop. The input check comes
        // first, so a call missing both data and token reports "no input data".
        if (errorMessage != null) {
            ResponseInfo info = ResponseInfo.fromError(errorMessage);
            ThreadUtils.runOnUiThread(new CompletionTask(completionHandler, key, info));
            return true;
        }
        return false;
    }

    /**
     * 上传文件
     *
     * @param filePath          要上传的文件
     * @param key               生成后的文件名
     * @param token             上传的token
     * @param completionHandler 完成后的操作回调
     * @param options           上传的可选项
     */
    public void uploadFile(String filePath, String key, String token, CompletionHandler completionHandler, UploadOptions options) {
        uploadFile(new File(filePath), key, token, completionHandler, options);
    }

    public void uploadFile(File file, String key, String token, CompletionHandler completionHandler, UploadOptions options) {
        if (validateParams(key, null, file, token, completionHandler)) {
            return;
        }
        // 不超过512K的文件直接上传
        if (file.length() <= 524288L) {
            SimpleUploader.upload(client, file, key, token, completionHandler, options);
        } else {
            String recordKey = key;
            if (keyGenerator != null) {
                recordKey = keyGenerator.generate(key, file);
            }
            ThreadUtils.runOnUiThread(new ChunkedUploadTask(client, config, file, key, token, completionHandler, options, recordKey));
        }
    }
}
