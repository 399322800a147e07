/* Stand-in (stubs/) for the outside web services the plug-in calls, not the real ones. */
package services;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * One HTTP server on a loopback port that answers as the geolocation service (GET /json/ADDRESS,
 * as ip-api.com) and the translation service (POST /translate, as LibreTranslate) answer, from
 * the data files beside this class. A language the dictionary lacks is refused with 400.
 */
public class WebServices {

	static final List<String[]> RANGES = read("ip-ranges.tsv");
	static final List<String[]> WORDS = read("dictionary.tsv");

	/** Starts the server on the port (0 for any free one) and returns the port it took. */
	@SuppressWarnings("unchecked")
	public static int start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/json/", exchange -> {
			JSONObject answer = new JSONObject();
			// A path that is not dotted IPv4 throws here; ip-api.com instead answers status fail
			// with a message.
			String country = country(exchange.getRequestURI().getPath().substring("/json/".length()));
			answer.put("status", country == null ? "fail" : "success");
			if (country != null) {
				answer.put("countryCode", country);
			}
			reply(exchange, 200, answer);
		});
		server.createContext("/translate", exchange -> {
			JSONObject request = (JSONObject) JSONValue
					.parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
			List<String> languages = java.util.Arrays.asList(WORDS.get(0));
			JSONObject answer = new JSONObject();
			// Source "auto" is refused unless the dictionary header lists it; LibreTranslate
			// accepts it and detects the language.
			if (!languages.contains(request.get("source")) || !languages.contains(request.get("target"))) {
				answer.put("error", "language not supported");
				reply(exchange, 400, answer);
				return;
			}
			answer.put("translatedText", translate(languages.indexOf(request.get("source")),
					languages.indexOf(request.get("target")), (String) request.get("q")));
			reply(exchange, 200, answer);
		});
		server.start();
		return server.getAddress().getPort();
	}

	/** The country code of the range that holds the IPv4 address, or null. */
	static String country(String ip) {
		long address = number(ip);
		for (String[] range : RANGES) {
			if (number(range[0]) <= address && address <= number(range[1])) {
				return range[2];
			}
		}
		return null;
	}

	static long number(String ip) {
		long number = 0;
		for (String part : ip.split("\\.")) {
			number = number * 256 + Integer.parseInt(part);
		}
		return number;
	}

	/** Word by word through the dictionary; a word it lacks passes through. */
	static String translate(int from, int to, String text) {
		StringBuilder translated = new StringBuilder();
		for (String word : text.split(" ")) {
			String result = word;
			for (String[] row : WORDS.subList(1, WORDS.size())) {
				if (row[from].equalsIgnoreCase(word)) {
					result = row[to];
				}
			}
			translated.append(translated.length() == 0 ? "" : " ").append(result);
		}
		return translated.toString();
	}

	static void reply(HttpExchange exchange, int status, JSONObject answer) throws IOException {
		byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static List<String[]> read(String name) {
		List<String[]> rows = new ArrayList<>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				WebServices.class.getResourceAsStream(name), StandardCharsets.UTF_8))) {
			for (String line; (line = reader.readLine()) != null;) {
				if (!line.isEmpty() && !line.startsWith("#")) {
					rows.add(line.split("\t"));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return rows;
	}
}
