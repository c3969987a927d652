package app.upload;

import java.io.File;

/**
 * 上传记录的键生成器: names the record that lets a chunked upload of the file resume.
 */
public interface KeyGenerator {
    String generate(String key, File file);
}
