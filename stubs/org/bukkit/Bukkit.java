// Stand-in for the Bukkit server; its input lines are in the README.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static final List<Listener> listeners = new ArrayList<>();

	public static Bukkit getPluginManager() {
		return new Bukkit();
	}
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, List<?>>> commands = (Map) yml.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(args.length > 0 ? args[0] : "plugins", (String) yml.get("name"));
		listeners.clear();
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split(" +");
			if (words[0].equals("join")) {
				players.put(words[1], new Player(words[1], new InetSocketAddress(words[2], 25565)));
				for (Listener listener : listeners) {
					for (Method method : listener.getClass().getMethods()) {
						if (method.isAnnotationPresent(EventHandler.class)) {
							// Every @EventHandler method gets a PlayerJoinEvent, unlike Bukkit,
							// which matches handlers by event type.
							method.invoke(listener, new PlayerJoinEvent(players.get(words[1])));
						}
					}
				}
			} else if (words[0].equals("op")) {
				players.get(words[1]).op = true;
			} else {
				int at = words[0].startsWith("/") ? 0 : 1;
				String label = words[at].substring(1).toLowerCase();
				for (String name : commands.keySet()) {
					if (name.equals(label) || commands.get(name).get("aliases").contains(label)) {
						CommandSender sender = at == 0 ? new CommandSender() : players.get(words[0]);
						if (!plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, at + 1, words.length))) {
							// Bukkit instead sends the usage text from plugin.yml, if any, with
							// <command> replaced.
							sender.sendMessage("/" + name);
						}
					}
				}
			}
		}
	}
}
