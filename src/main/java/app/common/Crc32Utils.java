/*
 * Computes CRC-32 checksums with java.util.zip.CRC32 over a byte range, a whole array, or a file
 * read in 64 KiB chunks.
 */
package app.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;

public final class Crc32Utils {

    public static long crc32(byte[] data, int offset, int length) {
        CRC32 crc32 = new CRC32();
        crc32.update(data, offset, length);
        return crc32.getValue();
    }

    public static long crc32(byte[] data) {
        return crc32(data, 0, data.length);
    }

    /**
     * A missing file throws from the constructor. A read error inside the loop is printed
     * and then thrown to the caller.
     */
    public static long crc32(File file) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        // 用于读入输入流的缓冲区
        byte[] barray = new byte[65536];
        CRC32 crc32 = new CRC32();
        try {
            do {
                int count = fis.read(barray);

                if (count != -1) {
                    crc32.update(barray, 0, count);
                } else {
                    break;
                }
            } while (true);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Closed in finally so the stream is released both on success and when an error is
            // rethrown.
            fis.close();
        }
        return crc32.getValue();
    }
}
