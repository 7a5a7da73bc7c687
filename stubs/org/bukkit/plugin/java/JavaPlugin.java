// Stand-in for Bukkit's JavaPlugin: config.yml in the data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public File dataFolder;
	private final FileConfiguration config = new FileConfiguration();

	public void onEnable() {
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}
	public void saveDefaultConfig() {
		Path file = dataFolder.toPath().resolve("config.yml");
		try {
			if (!Files.exists(file)) {
				dataFolder.mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), file);
			}
			// Config is loaded only here; Bukkit's getConfig loads config.yml on first use.
			config.values = new Yaml().load(new String(Files.readAllBytes(file)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public FileConfiguration getConfig() {
		return config;
	}
	public void saveConfig() {
		try {
			Files.write(dataFolder.toPath().resolve("config.yml"), new Yaml().dump(config.values).getBytes());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public Logger getLogger() {
		// A plain logger named after the class, not Bukkit's plugin-prefixed one.
		return Logger.getLogger(getClass().getName());
	}
}
