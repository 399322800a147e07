/*
 * Builds two lookup tables once, at class load, from the locales SimpleDateFormat offers, skipping
 * any without a display language. Callers then turn a country code into a language code, or list
 * one locale per language.
 */
package gg.norralix.core.utils;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectCollection;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LanguageCodeConverter {

	static Object2ObjectOpenHashMap<String, String> countryToLanguages = new Object2ObjectOpenHashMap<>();
	static Object2ObjectOpenHashMap<String, Locale> langToLocale = new Object2ObjectOpenHashMap<>();

	static {
		for (Locale l : SimpleDateFormat.getAvailableLocales()) {
			if (!l.getDisplayLanguage().isEmpty()) {
				// Both maps keep the last locale seen for a key, so a country shared by several
				// languages maps to only one of them.
				countryToLanguages.put(l.getCountry(), l.getLanguage());
				langToLocale.put(l.getLanguage(), l);
			}
		}
	}

	public static String getLanguageCode(String country) {
		// Countries missing from the table fall back to "en".
		return countryToLanguages.getOrDefault(country, "en");
	}

	public static ObjectCollection<Locale> getLocales() {
		return langToLocale.values();
	}

}
