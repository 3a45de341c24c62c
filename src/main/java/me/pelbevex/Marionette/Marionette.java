/*
 * Bukkit plugin that lets a player holding the right permission make other online players send
 * chat text. /mn makes one named player chat the remaining arguments, and /mnall makes every
 * online player chat all the arguments. Targets holding marionette.save are skipped and the sender
 * is told. The plugin name in every message comes from pdFile, which onEnable sets.
 */
package me.pelbevex.Marionette;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Marionette extends JavaPlugin {
	
	Logger log = Logger.getLogger("Minecraft");
	PluginDescriptionFile pdFile;
	ChatColor RED = ChatColor.RED;
	ChatColor DRED = ChatColor.DARK_RED;
	ChatColor GRAY = ChatColor.GRAY;
	
	public void onEnable() {
	
		pdFile = this.getDescription();
		log.info("[" + pdFile.getName() + "] " + pdFile.getName() + " " + pdFile.getVersion() + " enabled.");
	}
	
	public void onDisable() {
	
		log.info("[" + pdFile.getName() + "] " + pdFile.getName() + " " + pdFile.getVersion() + " disabled.");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	
		Player player = null;
		// Snapshot of online players, taken before any permission check and used only by /mnall.
		Player everyone[] = Bukkit.getOnlinePlayers();
		String command = "";
		if (sender instanceof Player) player =  (Player) sender;
		try {
			if (player != null && player.hasPermission("marionette.mn")) {  
				if(label.equalsIgnoreCase("mn") && player != null) {
					// A missing args[0] or a player who is not online throws, so the catch block
					// shows the usage message instead.
					if (!Bukkit.getPlayer(args[0]).hasPermission("marionette.save")) {
						// Starts at 1 to skip the target name, so "/mn Bob hello world" sends
						// "hello world".
						for (int i = 1; i < args.length; i++) {
							command += args[i];
							if (i != args.length - 1) command += " ";
						}
						Bukkit.getPlayer(args[0]).chat(command);
						return true;
					}
					else {
						player.sendMessage(DRED + "[" + pdFile.getName() +  "] " + RED + "You can't use this command on " + Bukkit.getPlayer(args[0]).getName() + ".");
						return true;
					}
				}
			}
			if (player != null && player.hasPermission("marionette.mnall")) { 			
				if(label.equalsIgnoreCase("mnall") && player != null) {
					for (int j = 0; j < everyone.length; j++) {
						if (!everyone[j].hasPermission("marionette.save")) {
							for(int i = 0; i < args.length; i++) {
								command += args[i];
								if (i != args.length - 1) command += " ";
							}
							everyone[j].chat(command);
							// Reset needed because the text is rebuilt for each player; without it
							// the second player would chat it twice over.
							command = "";
						}
						else player.sendMessage(DRED + "[" + pdFile.getName() +  "] " + RED + "You can't use this command on " + everyone[j].getName() + ".");
					}
					return true;
				}
			}
		}
		catch (Exception ex){
			player.sendMessage(DRED + "[" + pdFile.getName() +  "] " + RED + "Usage:");
			player.sendMessage(RED + "/mn [" + GRAY + "player" + RED + "] [" + GRAY + "command/text" + RED +"]");
			return true;
		}
		// Returns true even when no branch matched, so Bukkit shows no usage text of its own.
		return true;
	}		
}
