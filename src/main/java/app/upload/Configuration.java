package app.upload;

/**
 * 上传的配置: where files go and the size of the blocks of a chunked upload.
 */
public final class Configuration {

    /** The upload server. */
    public static final String UP_HOST = "http://upload.salonapp.example";

    /** Bytes per block of a chunked upload. */
    public int chunkSize = 256 * 1024;
}
