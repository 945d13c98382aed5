/*
 * Sends GET or POST requests on a shared worker pool and hands each decoded body to a
 * StringListener through a Handler on the main looper. A null body means GET. fetch is static,
 * while request needs an instance but does the same with a body.
 */
package xyz.torrotra.shauwalk;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Requests run off the main thread; the body text reaches the listener on the main thread ("" when the request fails). */
public final class HttpHelper
{
	/**
	 * A cached pool creates threads as needed and reuses idle ones, so concurrent requests do not
	 * wait for each other.
	 */
	private static final ExecutorService WORKER = Executors.newCachedThreadPool();
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	public static void fetch(String url, StringListener listener)
	{
		send(url, null, listener);
	}

	public void request(String url, String body, StringListener listener)
	{
		send(url, body, listener);
	}

	private static void send(final String url, final String body, final StringListener listener)
	{
		WORKER.execute(new Runnable()
		{
			@Override
			public void run()
			{
				// read catches IOException and returns "" for it, so a failed connect, a timeout
				// or a malformed URL still reaches the listener as empty text.
				final String text = read(url, body);
				// The result is posted to the main thread, so the listener runs later there and
				// may touch views.
				MAIN.post(new Runnable()
				{
					@Override
					public void run()
					{
						listener.onValue(text);
					}
				});
			}
		});
	}

	private static String read(String url, String body)
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and reading each wait at most 10 000 ms before a SocketTimeoutException
			// ends the request with "".
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			// A non-null body, even "", makes the request a POST that sends the body as UTF-8. A
			// null body keeps the default GET.
			if (body != null)
			{
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				try (OutputStream out = connection.getOutputStream())
				{
					out.write(body.getBytes(StandardCharsets.UTF_8));
				}
			}
			// From status 400 on, the error stream is read, so an error page's body reaches the
			// listener like a success body. The status itself is not passed on.
			InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Stops when read gives -1 at end of stream, or 0. A null stream, which getErrorStream
			// can give, yields "".
			for (int n; in != null && (n = in.read(buffer)) > 0; )
			{
				bytes.write(buffer, 0, n);
			}
			// Decoded as UTF-8 whatever charset the server declares.
			return bytes.toString("UTF-8");
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return "";
		}
	}
}
