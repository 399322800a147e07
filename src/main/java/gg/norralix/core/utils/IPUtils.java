package gg.norralix.core.utils;

import gg.norralix.core.CorePlugin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class IPUtils {

	/**
	 * Asks the geolocation service of config.yml's country-lookup-url (the address is appended);
	 * null when it knows no country for the address.
	 */
	public static String getCountryCode(String ip) throws IOException, ParseException {
		URL url = new URL(CorePlugin.INSTANCE.getCoreConfig().getString("country-lookup-url", "http://ip-api.com/json/")
				+ ip);
		// Blocks until the service answers.
		try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
			JSONObject answer = (JSONObject) new JSONParser().parse(reader);
			return (String) answer.get("countryCode");
		}
	}
}
