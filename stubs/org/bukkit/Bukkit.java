// Stand-in for Bukkit's server, run from the console.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

	private static final Map<String, Player> players = new LinkedHashMap<>();
	public static final PluginDescriptionFile description = new PluginDescriptionFile();
	private static JavaPlugin plugin;

	public static Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	public static Player getPlayer(String name) {
		// Exact, case-sensitive lookup; Bukkit's getPlayer also matches name prefixes
		// case-insensitively.
		return players.get(name);
	}

	public static void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		// Every command goes to the one plugin's onCommand, whatever its name; Bukkit routes only
		// commands that are registered.
		plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		description.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
		plugin.onEnable();
		Scanner console = new Scanner(System.in);
		for (String line; !(line = console.nextLine()).equals("stop");) {
			String[] words = line.split(" ");
			if (line.startsWith("/")) dispatchCommand(System.out::println, line.substring(1));
			else if (words[0].equals("join")) players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
			else players.get(words[0]).chat(line.split(" ", 2)[1]);
		}
		plugin.onDisable();
	}
}
