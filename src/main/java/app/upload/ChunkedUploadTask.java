package app.upload;

import app.common.Base64Utils;
import app.common.Crc32Utils;
import app.common.StringUtils;
import app.common.ThreadUtils;
import app.http.ResponseInfo;
import app.http.UploadClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分片上传: sends a large file block by block (mkblk), then joins the blocks under the key (mkfile).
 * The blocks already sent are kept under the record key, so a failed upload of the same file resumes
 * where it stopped. Started on the main thread; the requests run on a worker thread.
 */
final class ChunkedUploadTask implements Runnable {

    /** record key -> file length and the block ids sent so far */
    private static final Map<String, Record> records = new HashMap<String, Record>();

    private final UploadClient client;
    private final int chunkSize;
    private final File file;
    private final String key;
    private final String token;
    private final CompletionHandler completionHandler;
    private final UploadOptions options;
    private final String recordKey;

    ChunkedUploadTask(UploadClient client, Configuration config, File file, String key, String token,
                      CompletionHandler completionHandler, UploadOptions options, String recordKey) {
        this.client = client;
        this.chunkSize = (config == null ? new Configuration() : config).chunkSize;
        this.file = file;
        this.key = key;
        this.token = token;
        this.completionHandler = completionHandler;
        this.options = options;
        this.recordKey = recordKey;
    }

    @Override
    public void run() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                try {
                    info = upload();
                } catch (IOException e) {
                    info = ResponseInfo.fromError(e.toString());
                }
                ThreadUtils.runOnUiThread(new CompletionTask(completionHandler, key, info));
            }
        }).start();
    }

    private ResponseInfo upload() throws IOException {
        byte[] data = SimpleUploader.readFile(file);
        String auth = "UpToken " + token;
        ProgressHandler progress = options == null ? null : options.progressHandler;
        CancellationSignal cancel = options == null ? null : options.cancellationSignal;
        Record record = record(data.length);
        for (int offset = record.contexts.size() * chunkSize; offset < data.length; offset += chunkSize) {
            byte[] block = Arrays.copyOfRange(data, offset, Math.min(offset + chunkSize, data.length));
            ResponseInfo info = client.post(Configuration.UP_HOST + "/mkblk/" + block.length, "application/octet-stream",
                    auth, block, key, progress, cancel, offset, data.length);
            if (!info.isOk()) {
                return info;
            }
            if (options != null && options.checkCrc && info.body.optLong("crc32") != Crc32Utils.crc32(block)) {
                return new ResponseInfo(ResponseInfo.NETWORK_ERROR, "block crc32 mismatch", info.body);
            }
            record.contexts.add(info.body.optString("ctx"));
        }
        String url = Configuration.UP_HOST + "/mkfile/" + data.length + "/key/" + Base64Utils.base64Encode(key);
        byte[] contexts = StringUtils.join(record.contexts.toArray(new String[0]), ",").getBytes("UTF-8");
        ResponseInfo info = client.post(url, "text/plain", auth, contexts, key, null, cancel, 0, contexts.length);
        if (info.isOk()) {
            synchronized (records) {
                records.remove(recordKey);
            }
        }
        return info;
    }

    /** The blocks sent for this record key, when they were of a file of the same length. */
    private Record record(long length) {
        synchronized (records) {
            Record record = records.get(recordKey);
            if (record == null || record.length != length) {
                record = new Record(length);
                records.put(recordKey, record);
            }
            return record;
        }
    }

    private static final class Record {
        final long length;
        final List<String> contexts = new ArrayList<String>();

        Record(long length) {
            this.length = length;
        }
    }
}
