package app.util;

import android.content.Context;

import app.storage.CacheFiles;

import com.galhttprequest.GALURL;
import com.galhttprequest.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;
import org.apache.http.util.EntityUtils;

/**
 * GalHttpRequest-style loader: a GET, or a form POST when the request has post data, run on its own
 * thread by NetworkResponseTask. It sends the access token, device id and session cookie, keeps
 * GET bodies under CacheFiles.rootDir with their ETag and Last-Modified, and hands the body to its
 * ResponseHandler.
 */
public class HttpRequest {

	public static String accessToken;

	public static String deviceId;

	/** Read when a request is set: whether its body is cached and served on a 304 or an error. */
	public static boolean cacheEnabled = true;

	public interface ResponseHandler {

		/** The body; fromCache is true when it is the cached copy after a 304. */
		void onStream(InputStream in, boolean fromCache);

		/** No body to give: the request failed (response null) or the status was neither 200 nor 304. */
		void onResponse(HttpResponse response, InputStream cached);
	}

	final Context context;

	GALURL request;

	ResponseHandler listener;

	boolean useLocalCache;

	CacheEntry cacheEntry;

	public HttpRequest(Context context) {
		this.context = context;
	}

	public static HttpRequest create(Context context, String url) {
		GALURL galUrl = new GALURL();
		galUrl.setUrl(url);
		HttpRequest request = new HttpRequest(context);
		request.setRequest(galUrl);
		return request;
	}

	public void setRequest(GALURL request) {
		this.request = request;
		this.useLocalCache = cacheEnabled && request.getPostData() == null;
		this.cacheEntry = new CacheEntry(request.getUrl());
	}

	public void setCallback(ResponseHandler listener) {
		this.listener = listener;
	}

	public void execute() {
		new Thread(new NetworkResponseTask(this)).start();
	}

	/**
	 * Sends the request. conditional adds the cached ETag and Last-Modified; session sends the stored
	 * JSESSIONID and keeps the one the server sets. Returns null when the request fails.
	 */
	HttpResponse fetch(boolean conditional, boolean session) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			if (accessToken != null) {
				conn.setRequestProperty("access_token", accessToken);
			}
			if (deviceId != null) {
				conn.setRequestProperty("device_id", deviceId);
			}
			if (session && !Utils.isEmpty(SessionManager.getSessionId(context))) {
				conn.setRequestProperty("Cookie", "JSESSIONID=" + SessionManager.getSessionId(context));
			}
			if (conditional && useLocalCache && cacheEntry.getLocalData().exists()) {
				String[] validators = cacheEntry.readValidators();
				if (!Utils.isEmpty(validators[0])) {
					conn.setRequestProperty("If-None-Match", validators[0]);
				}
				if (!Utils.isEmpty(validators[1])) {
					conn.setRequestProperty("If-Modified-Since", validators[1]);
				}
			}
			Map<String, String> postData = request.getPostData();
			if (postData != null) {
				StringBuilder form = new StringBuilder();
				for (Map.Entry<String, String> field : postData.entrySet()) {
					form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8"))
							.append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
				}
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
			}
			int status = conn.getResponseCode();
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buffer = new byte[8192];
				try {
					for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
						body.write(buffer, 0, n);
					}
				} finally {
					in.close();
				}
			}
			BasicHttpResponse response = new BasicHttpResponse(new BasicStatusLine(HttpVersion.HTTP_1_1, status, conn.getResponseMessage()));
			for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
				if (header.getKey() != null) {
					for (String value : header.getValue()) {
						response.addHeader(header.getKey(), value);
					}
				}
			}
			response.setEntity(new ByteArrayEntity(body.toByteArray()));
			if (session) {
				for (Header header : response.getHeaders("Set-Cookie")) {
					String cookie = header.getValue().split(";")[0].trim();
					if (cookie.startsWith("JSESSIONID=")) {
						SessionManager.saveSessionId(context, cookie.substring("JSESSIONID=".length()));
					}
				}
			}
			return response;
		} catch (Exception e) {
			LogUtil.e("HttpRequest " + request.getUrl(), e);
			return null;
		}
	}

	/** Keeps the validators of a 200 for the next conditional request. */
	void storeHeaders(HttpResponse response) {
		if (useLocalCache) {
			Header etag = response.getFirstHeader("ETag");
			Header modified = response.getFirstHeader("Last-Modified");
			cacheEntry.writeValidators(etag == null ? "" : etag.getValue(), modified == null ? "" : modified.getValue());
		}
	}

	/** The whole body, also written to the cache when this request is cached. */
	InputStream readBody(HttpResponse response) throws IOException {
		byte[] body = response.getEntity() == null ? new byte[0] : EntityUtils.toByteArray(response.getEntity());
		if (useLocalCache && response.getStatusLine().getStatusCode() == 200) {
			cacheEntry.write(body);
		}
		return new ByteArrayInputStream(body);
	}

	/** The cached body, or null when there is none. */
	InputStream getCachedStream() throws IOException {
		File data = cacheEntry.getLocalData();
		return useLocalCache && data.exists() ? new FileInputStream(data) : null;
	}

	/** The cached body of one URL and its validators, as two files named by the URL's MD5. */
	static final class CacheEntry {

		final String name;

		CacheEntry(String url) {
			this.name = CacheFiles.rootDir + "http/" + Md5Util.md5(url);
		}

		File getLocalData() {
			return new File(name);
		}

		void write(byte[] body) throws IOException {
			if (CacheFiles.ensureFile(name)) {
				FileOutputStream out = new FileOutputStream(name);
				try {
					out.write(body);
				} finally {
					out.close();
				}
			}
		}

		void writeValidators(String etag, String lastModified) {
			CacheFiles.writeText(name + ".h", etag + "\n" + lastModified);
		}

		String[] readValidators() throws IOException {
			File file = new File(name + ".h");
			String text = "";
			if (file.exists()) {
				InputStream in = new FileInputStream(file);
				text = Utils.readStream(in);
				in.close();
			}
			String[] lines = (text + "\n\n").split("\n", -1);
			return new String[] { lines[0].trim(), lines[1].trim() };
		}
	}
}
