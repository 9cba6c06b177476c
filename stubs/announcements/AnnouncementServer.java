// Stand-in for the announcements server (http://announcements.example/, not reachable here). It
// serves the feed files of one folder on 127.0.0.1; the JVM proxy settings http.proxyHost and
// http.proxyPort point the app at it. Run: java stubs/announcements/AnnouncementServer.java [port] [folder]
package announcements;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AnnouncementServer {
	/** Serves each file of folder under its name; port 0 picks a free port. */
	public static HttpServer start(int port, File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
			boolean found = file.isFile();
			byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
			exchange.getResponseHeaders().set("Content-Type", "text/xml");
			exchange.sendResponseHeaders(found ? 200 : 404, body.length > 0 ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		File folder = new File(args.length > 1 ? args[1] : "stubs/announcements");
		start(port, folder);
		System.out.println("Serving " + folder.getAbsolutePath() + " on http://127.0.0.1:" + port + "/");
	}
}
