/*
 * Fetches a URL with a blocking HTTP GET and returns the response body as text. The one-argument
 * form decodes as UTF-8. The two-argument form builds an Apache client with 30 second connect and
 * read timeouts and reads the body line by line. Any failure, checked or not, reaches the caller
 * through sneakyThrow, so callers need no throws clause.
 */
package app.update;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpFetcher {
	public static String fetchText(String url) {
		return HttpFetcher.fetchText(url, "utf-8");
	}

	public static String fetchText(String url, String charset) {
		try {
			BufferedReader in = null;
			try {
				HttpClient client = new DefaultHttpClient();
				client.getParams().setParameter(CoreProtocolPNames.USER_AGENT,
						"android");
				HttpParams httpParameters = client.getParams();
				HttpConnectionParams.setConnectionTimeout(httpParameters, 30000); // Set
																					// the
																					// timeout
																					// in
																					// milliseconds
																					// until
																					// a
																					// connection
																					// is
																					// established.
				HttpConnectionParams.setSoTimeout(httpParameters, 30000);
				HttpGet request = new HttpGet();
				request.setHeader("Content-Type", "text/plain; charset=utf-8");
				request.setURI(new URI(url));
				HttpResponse response = client.execute(request);

				in = new BufferedReader(new InputStreamReader(response.getEntity()
						.getContent(), charset));
				// Lines are rejoined with the platform line separator, so the result always ends
				// with one, and CRLF bodies come back with the local separator.
				StringBuffer sb = new StringBuffer("");
				String line = "";
				String NL = System.getProperty("line.separator");
				while ((line = in.readLine()) != null) {
					sb.append(line + NL);
				}
				in.close();
				String page = sb.toString();

				Log.i("page", page);
				return page;
			} finally {
				// When reading fails partway, the reader is closed here; after the normal close
				// above, a second close on a BufferedReader has no effect.
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						Log.d("debug", e.toString());
					}
				}
			}
		} catch (Throwable t) {
			// The generic cast erases, so the original exception is thrown as it is; the
			// RuntimeException return type lets this line use throw, so the method needs no return
			// after it.
			throw HttpFetcher.<RuntimeException>sneakyThrow(t);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
