package app.upload;

/**
 * 取消上传: asked between the parts of an upload.
 */
public interface CancellationSignal {
    boolean isCancelled();
}
