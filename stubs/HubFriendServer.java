/*
 * Stand-in for the hub server, which can't be had here. It answers RosemaryWSFriend's request,
 *   GET /friends?uid=U&count=N&offset=K&type=T
 * with {"friends":[{"uid":..,"nickname":..,"friendtype":..},..]}: the friends of U of type T
 * in the friends data file, from the K-th on, at most N of them. Each line of the data file is
 *   owner-uid <TAB> friend-uid <TAB> nickname <TAB> friendtype
 * Run alone: java stubs/HubFriendServer.java [port [data file]]
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class HubFriendServer {

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
		Path data = Paths.get(args.length > 1 ? args[1] : "stubs/friends.txt");
		start(port, data);
		System.out.println("hub server stand-in on http://localhost:" + port + "/");
	}

	public static HttpServer start(int port, Path data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/friends", exchange -> {
			Map<String, String> query = new HashMap<>();
			for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
			int count = Integer.parseInt(query.get("count"));
			int offset = Integer.parseInt(query.get("offset"));
			StringBuilder json = new StringBuilder("{\"friends\":[");
			int matched = 0;
			for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
				String[] f = line.split("\t");
				if (f.length < 4 || !f[0].equals(query.get("uid")) || !f[3].equals(query.get("type")))
					continue;
				if (matched++ < offset || matched > offset + count)
					continue;
				if (json.charAt(json.length() - 1) == '}')
					json.append(',');
				json.append("{\"uid\":").append(quote(f[1])).append(",\"nickname\":").append(quote(f[2]))
						.append(",\"friendtype\":").append(quote(f[3])).append('}');
			}
			byte[] body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
