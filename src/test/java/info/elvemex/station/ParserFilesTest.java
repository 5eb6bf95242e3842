/*
 * Runs both playlist parsers against a loopback HTTP server started once for the class. The tests
 * check three things: stream URLs come back in file order followed by the playlist URL; the
 * playlist stream is closed whether reading succeeds or fails; and a malformed URL, a 404 or a
 * refused connection yields only the input.
 */
package info.elvemex.station;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ParserFilesTest {

	/**
	 * Blank lines and padding spaces force the parsers to skip empty lines and trim entries, so
	 * the result matches STREAMS exactly.
	 */
	private static final String M3U = "#EXTM3U\n#EXTINF:-1,Station One\n\nhttp://127.0.0.1/a.mp3\n   http://127.0.0.1/b.aac  \n";
	/**
	 * The Title and NumberOfEntries lines must be ignored, so only the two FileN values may reach
	 * the result.
	 */
	private static final String PLS = "[playlist]\nTitle1=Station One\n\nFile1=http://127.0.0.1/a.mp3\n   File2=http://127.0.0.1/b.aac \nNumberOfEntries=2\n";
	private static final List<String> STREAMS = Arrays.asList("http://127.0.0.1/a.mp3", "http://127.0.0.1/b.aac");

	private static HttpServer server;
	private static String base;

	@BeforeClass
	public static void serve() throws IOException
	{
		// Port 0 lets the system pick a free port, so base is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String body = path.equals("/list.m3u") ? M3U : path.equals("/list.pls") ? PLS : null;
			byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
			// Unknown paths get status 404, and the length -1 means the response has no body.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@AfterClass
	public static void stop()
	{
		server.stop(0);
	}

	/**
	 * The parser must append the requested URL after the streams, so for "/list.m3u" the last
	 * element is base + "/list.m3u".
	 */
	private static void assertStreamsThenPlaylist(Function<String, List<String>> parser, String playlist)
	{
		List<String> expected = new ArrayList<String>(STREAMS);
		expected.add(base + playlist);
		assertEquals(expected, parser.apply(base + playlist));
	}

	private static void assertPlaylistStreamClosed(Function<URLConnection, List<String>> parser) throws IOException
	{
		final List<Boolean> closed = new ArrayList<Boolean>();
		// The first pass reads normally and the second throws on every read. Each close records
		// its pass, so the final list proves that close ran once per pass, in order.
		for (final boolean failing : new boolean[] {false, true}) {
			final InputStream stream = new FilterInputStream(new ByteArrayInputStream(M3U.getBytes(StandardCharsets.UTF_8))) {
				@Override
				public int read(byte[] b, int off, int len) throws IOException
				{
					if (failing) {
						throw new IOException("read failed");
					}
					return super.read(b, off, len);
				}

				@Override
				public void close()
				{
					closed.add(failing);
				}
			};
			// Overriding connect and getInputStream hands the parser the prepared stream without
			// touching the network.
			parser.apply(new URLConnection(new URL(base + "/list")) {
				@Override
				public void connect()
				{
				}

				@Override
				public InputStream getInputStream()
				{
					return stream;
				}
			});
		}
		assertEquals(Arrays.asList(false, true), closed);
	}

	private static void assertErrorPaths(Function<String, List<String>> byText, Function<URLConnection, List<String>> byConnection) throws IOException
	{
		assertEquals(Arrays.asList("not a url"), byText.apply("not a url"));
		assertEquals(Arrays.asList(base + "/missing"), byText.apply(base + "/missing"));

		int closedPort;
		// The socket is closed before the request, so nothing listens on that port and the
		// connection is refused.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			closedPort = socket.getLocalPort();
		}
		String refused = "http://127.0.0.1:" + closedPort + "/list";
		// Unlike the two text cases, this passes an already opened connection, so it exercises the
		// URLConnection overload.
		assertEquals(Arrays.asList(refused), byConnection.apply(new URL(refused).openConnection()));
	}

	@Test
	public void m3uGivesStreamUrlsThenPlaylistUrl() throws IOException
	{
		assertStreamsThenPlaylist(new ParserFilesM3U()::getRawUrl, "/list.m3u");
		assertPlaylistStreamClosed(new ParserFilesM3U()::getRawUrl);
	}

	@Test
	public void plsGivesStreamUrlsThenPlaylistUrl() throws IOException
	{
		assertStreamsThenPlaylist(new ParserFilesPLS()::getRawUrl, "/list.pls");
		assertPlaylistStreamClosed(new ParserFilesPLS()::getRawUrl);
	}

	@Test
	public void m3uFailuresGiveTheInputAlone() throws IOException
	{
		ParserFilesM3U parser = new ParserFilesM3U();
		assertErrorPaths(parser::getRawUrl, parser::getRawUrl);
	}

	@Test
	public void plsFailuresGiveTheInputAlone() throws IOException
	{
		ParserFilesPLS parser = new ParserFilesPLS();
		assertErrorPaths(parser::getRawUrl, parser::getRawUrl);
	}
}
