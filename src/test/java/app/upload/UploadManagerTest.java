/*
 * Tests UploadManager against the stub server. A token is fetched over HTTP, a file of random
 * bytes is written, and the upload runs with a handler that records the final ResponseInfo and
 * with options whose progress handler keeps the latest percent. A small file must arrive in one
 * piece with progress at 1.0, a large one must arrive as three block requests, and an empty or
 * forged token must be refused.
 */
package app.upload;

import com.rentelor.beautycn.AppTestRunner;

import app.http.ResponseInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class UploadManagerTest {

	/**
	 * Atomic so that values set in the callbacks are visible to the polling test.
	 */
	final AtomicReference<ResponseInfo> result = new AtomicReference<ResponseInfo>();
	final AtomicReference<Double> progress = new AtomicReference<Double>(0.0);
	final CompletionHandler handler = new CompletionHandler() {
		@Override
		public void complete(String key, ResponseInfo info, JSONObject response) {
			result.set(info);
		}
	};
	/**
	 * The progress handler keeps only the latest percent, so a finished upload must leave 1.0.
	 */
	final UploadOptions options = new UploadOptions(null, "image/jpeg", true, new ProgressHandler() {
		@Override
		public void onProgress(String key, double percent) {
			progress.set(percent);
		}
	}, null);

	static String token() throws IOException {
		InputStream in = new URL("http://api.salonapp.example/message/image/uploadtoken?product=beautycn").openStream();
		String body = new String(in.readAllBytes(), "UTF-8");
		in.close();
		// Pulls the result field out of the JSON body with a regex; if no field matches, the whole
		// body is returned unchanged.
		return body.replaceAll(".*\"result\":\"([^\"]+)\".*", "$1");
	}

	static File file(int size) throws IOException {
		byte[] data = new byte[size];
		// Seeding with the size gives the same bytes for a given size on every run.
		new Random(size).nextBytes(data);
		File file = File.createTempFile("upload", ".jpg");
		FileOutputStream out = new FileOutputStream(file);
		out.write(data);
		out.close();
		return file;
	}

	static long blocks() {
		// The server's request log keeps growing, so tests compare this count before and after an
		// upload.
		return server().requests().stream().filter(r -> r.path().startsWith("/mkblk/")).count();
	}

	static byte[] read(File file) throws IOException {
		return java.nio.file.Files.readAllBytes(file.toPath());
	}

	@Test
	public void aSmallFileGoesInOneRequestAndReportsItsProgress() throws IOException {
		File file = file(20000);
		new UploadManager().uploadFile(file.getPath(), "show/small.jpg", token(), handler, options);
		waitFor("the upload", () -> result.get() != null);
		assertTrue(result.get().error, result.get().isOk());
		// The bytes the server stored under the key must equal the file exactly.
		assertArrayEquals(read(file), server().core().uploads().get("show/small.jpg"));
		assertEquals(1.0, progress.get(), 0.0001);
	}

	@Test
	public void aLargeFileGoesInBlocks() throws IOException {
		File file = file(700 * 1024);
		long blocksBefore = blocks();
		new UploadManager().uploadFile(file, "show/large.jpg", token(), handler, options);
		waitFor("the upload", () -> result.get() != null);
		assertTrue(result.get().error, result.get().isOk());
		assertTrue(Arrays.equals(read(file), server().core().uploads().get("show/large.jpg")));
		// The 700 KiB file must add exactly three block requests.
		assertEquals(3, blocks() - blocksBefore);
	}

	@Test
	public void noTokenOrABadTokenIsReportedToTheHandler() throws IOException {
		File file = file(100);
		new UploadManager().uploadFile(file, "show/none.jpg", "", handler, options);
		waitFor("the refusal", () -> result.get() != null);
		assertFalse(result.get().isOk());
		// An empty token ends with the error "no token" and no successful result.
		assertEquals("no token", result.get().error);

		// Cleared so the wait below sees the second upload's result, not the first.
		result.set(null);
		new UploadManager().uploadFile(file, "show/bad.jpg", "forged", handler, options);
		waitFor("the refusal", () -> result.get() != null);
		// A forged token gets 401, and nothing is stored under its key.
		assertEquals(401, result.get().statusCode);
		assertFalse(server().core().uploads().containsKey("show/bad.jpg"));
	}
}
