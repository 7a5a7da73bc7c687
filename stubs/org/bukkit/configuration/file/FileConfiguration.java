// Stand-in for Bukkit's FileConfiguration: values by their full path.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileConfiguration {
	public Map<String, Object> values;

	public void set(String path, Object value) {
		// The path is a flat key with no nested sections, unlike Bukkit.
		values.put(path, value);
	}
	public String getString(String path) {
		return (String) values.get(path);
	}
	public List<String> getStringList(String path) {
		return (List<String>) values.getOrDefault(path, new ArrayList<>());
	}
}
