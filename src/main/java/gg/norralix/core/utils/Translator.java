/*
 * Translates one text by posting JSON to a configurable web service and returning its
 * translatedText. Network errors, HTTP error codes and unexpected answers all reach the caller as
 * IOException.
 */
package gg.norralix.core.utils;

import gg.norralix.core.CorePlugin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class Translator {

	/**
	 * Asks the translation service of config.yml's translate-url, which takes {q, source, target}
	 * and answers {translatedText}; any other answer is an IOException.
	 */
	@SuppressWarnings("unchecked")
	public static String translate(String from, String to, String text) throws IOException {
		JSONObject request = new JSONObject();
		request.put("q", text);
		request.put("source", from);
		request.put("target", to);
		request.put("format", "text");
		HttpURLConnection connection = (HttpURLConnection) new URL(CorePlugin.INSTANCE.getCoreConfig()
				.getString("translate-url", "https://libretranslate.com/translate")).openConnection();
		// Enabling output makes HttpURLConnection send a POST.
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json");
		// The body is written and closed before the answer is read.
		try (OutputStream out = connection.getOutputStream()) {
			out.write(request.toJSONString().getBytes(StandardCharsets.UTF_8));
		}
		// getInputStream throws an IOException for an HTTP error status, so a refused request
		// never reaches the parse.
		try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
			Object answer = JSONValue.parse(reader);
			if (!(answer instanceof JSONObject) || !(((JSONObject) answer).get("translatedText") instanceof String)) {
				throw new IOException("No translation in the answer: " + answer);
			}
			return (String) ((JSONObject) answer).get("translatedText");
		}
	}
}
