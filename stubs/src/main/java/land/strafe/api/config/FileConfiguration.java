/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package land.strafe.api.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** The YAML file folder/name; a missing one is first copied from the same-named resource. */
public class FileConfiguration {

	final Map<String, Object> values = new HashMap<>();

	public FileConfiguration(String name, String folder) {
		File file = new File(folder, name);
		try {
			if (!file.exists()) {
				try (InputStream defaults = FileConfiguration.class.getClassLoader().getResourceAsStream(name)) {
					if (defaults != null) {
						file.getParentFile().mkdirs();
						Files.copy(defaults, file.toPath());
					}
				}
			}
			if (file.exists()) {
				try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
					Map<String, Object> loaded = new Yaml().load(reader);
					if (loaded != null) {
						values.putAll(loaded);
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String getString(String key, String def) {
		Object value = values.get(key);
		return value == null ? def : String.valueOf(value);
	}
}
