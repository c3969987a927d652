/*
 * Holds the optional settings for one upload: custom variables, MIME type, CRC check flag,
 * progress handler and cancellation signal. Custom variables are copied and filtered on
 * construction.
 */
package app.upload;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件上传的可选项配置
 */
public final class UploadOptions {
    /**
     * Never null: a null input becomes an empty map.
     */
    Map<String, String> customVars;
    String mimeType;
    boolean checkCrc;
    ProgressHandler progressHandler;
    CancellationSignal cancellationSignal;

    /**
     * 创建一个可选参数对象用来对文件上传进行控制和说明
     *
     * @param customVars         自定义变量, 只保留以 x: 开头的
     * @param mimeType           指定要上传文件的Mime type
     * @param checkCrc           是否检验crc32
     * @param progressHandler    进度处理器
     * @param cancellationSignal 取消上传
     */
    public UploadOptions(Map<String, String> customVars, String mimeType,
                         boolean checkCrc,
                         ProgressHandler progressHandler,
                         CancellationSignal cancellationSignal) {
        this.customVars = filterCustomVars(customVars);
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }

    /**
     * Builds a new map holding only the keys that start with "x:"; for example, {"x:a"="1",
     * "b"="2"} keeps just "x:a". Later changes to the caller's map do not reach it.
     */
    private static Map<String, String> filterCustomVars(Map<String, String> input) {
        Map<String, String> map = new HashMap<>();
        if (input == null) {
            return map;
        }
        for (Map.Entry<String, String> entry : input.entrySet()) {
            if (entry.getKey().startsWith("x:")) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }
}
