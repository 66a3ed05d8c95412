/*
 * Input stream over an HTTP response that falls back to the error stream for failed responses and
 * disconnects the connection when closed.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpResponseStream extends FilterInputStream
{
	public final HttpURLConnection connection;
	
	public HttpResponseStream(HttpURLConnection connection) throws IOException
	{
		super(openStream(connection));
		this.connection = connection;
	}
	
	private static InputStream openStream(HttpURLConnection connection) throws IOException
	{
		try
		{
			return connection.getInputStream();
		}
		catch (IOException e)
		{
			InputStream errorStream = connection.getErrorStream();
			if (errorStream == null)
			{
				throw e;
			}
			return errorStream;
		}
	}
	
	@Override
	public final void close() throws IOException
	{
		super.close();
		// Runs after the stream is closed, so the connection is released last.
		this.connection.disconnect();
	}
}
