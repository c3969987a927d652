package app.http;

import app.common.ThreadUtils;
import app.upload.CancellationSignal;
import app.upload.ProgressHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Sends the requests of an upload. Called on a worker thread; progress goes to the main thread.
 */
public final class UploadClient {

    private static final int PIECE = 8192;

    /**
     * POSTs body and reads the JSON answer. The body is written in pieces; after each, progress hears
     * (sentBefore + written) / total, and a cancel stops the request.
     */
    public ResponseInfo post(String url, String contentType, String authorization, byte[] body,
                             final String key, final ProgressHandler progress, CancellationSignal cancel,
                             long sentBefore, long total) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setFixedLengthStreamingMode(body.length);
            conn.setRequestProperty("Content-Type", contentType);
            if (authorization != null) {
                conn.setRequestProperty("Authorization", authorization);
            }
            OutputStream out = conn.getOutputStream();
            for (int offset = 0; offset < body.length; offset += PIECE) {
                if (cancel != null && cancel.isCancelled()) {
                    return new ResponseInfo(ResponseInfo.CANCELLED, "cancelled by user", null);
                }
                int length = Math.min(PIECE, body.length - offset);
                out.write(body, offset, length);
                if (progress != null) {
                    final double percent = (double) (sentBefore + offset + length) / total;
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress.onProgress(key, percent);
                        }
                    });
                }
            }
            out.close();
            int status = conn.getResponseCode();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            JSONObject json = null;
            if (in != null) {
                String text = readAll(in);
                json = text.trim().startsWith("{") ? new JSONObject(text) : null;
            }
            String error = status == 200 ? null : (json != null ? json.optString("error", "status " + status) : "status " + status);
            return new ResponseInfo(status, error, json);
        } catch (Exception e) {
            return new ResponseInfo(ResponseInfo.NETWORK_ERROR, e.toString(), null);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] piece = new byte[PIECE];
        for (int n = in.read(piece); n != -1; n = in.read(piece)) {
            buffer.write(piece, 0, n);
        }
        in.close();
        return buffer.toString("UTF-8");
    }
}
