/*
 * Lets holders of the iprequirer permission bind player names to allowed IP addresses, and kicks a
 * listed player who joins from any other address. The command handler edits the string list stored
 * under "Players.<name>" in the plugin config and saves it after each add or remove, and the join
 * listener reads that same list. An empty or absent list leaves the player unrestricted. The list
 * subcommand sends raw JSON chat packets through ProtocolLib so that each entry can be clicked to
 * run the matching remove command.
 */
package cz.Midenix.IPRequirer;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	public void onEnable()
	{
		// Writes the bundled config.yml to the data folder only when none exists there, so the
		// KickMessage read on join comes from it.
		saveDefaultConfig();
		// Registers this instance as a listener; without it the join handler would never run.
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	/**
	 * Builds a chat packet from a JSON text component, so click and hover events survive, which
	 * plain sendMessage text would not keep.
	 */
	public void sendJsonChatMessage(String message, Player player) {     
	    PacketContainer packet = new PacketContainer(PacketType.Play.Server.CHAT);       
	    packet.getChatTypes().write(0, EnumWrappers.ChatType.CHAT);       
	    packet.getChatComponents().write(0, WrappedChatComponent.fromJson(message));      
	    try {        
	        ProtocolLibrary.getProtocolManager().sendServerPacket(player, packet);      
	    } catch (Exception e) {        
	        // A failed send is only logged, so the caller carries on with the next line.
	        this.getLogger().warning("Problems with sending json chat packet!");       
	    }   
	}  
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(cmd.getName().equalsIgnoreCase("iprequirer"))
		{
			if(sender.hasPermission("iprequirer"))
			{
				if(args.length==0)
				{
					(sender).sendMessage(ChatColor.RED + "Bad usage! Use /iprequirer help for help!");
					// Returning false makes Bukkit also print the usage text declared for the
					// command.
					return false;
				}
				else if(args[0].equalsIgnoreCase("add") && args.length==3)
				{
					String player = args[1];
					String IP = args[2];
					ArrayList<String> ips = new ArrayList<>();
					if(getConfig().getStringList("Players."+player)!=null && !getConfig().getStringList("Players."+player).isEmpty())
					{			
						ips.addAll(getConfig().getStringList("Players."+player));
						ips.add(IP);
					}
					else
					{
						ips.add(IP);
					}
					getConfig().set("Players."+player, ips);
					this.saveConfig();
					(sender).sendMessage(ChatColor.GREEN + "For player "+ player +" has been added "+IP+" required IP!");
				}
				else if(args[0].equalsIgnoreCase("list") && args.length==2)
				{
					String player = args[1];
					if(getConfig().getStringList("Players."+player)!=null && !getConfig().getStringList("Players."+player).isEmpty())
					{			
						try
						{
							ArrayList<String> ips = new ArrayList<>();
							ips.addAll(getConfig().getStringList("Players."+player));
							(sender).sendMessage(ChatColor.AQUA + "Reqired IPs for "+player+":");
							// Each IP is shown as a clickable line that runs the remove command
							for(String ip: ips)
							{
							    String json = "[\"\",{\"text\":\""+ ChatColor.YELLOW + ip +" \",\"color\":\"gray\"},{\"text\":\""+ ChatColor.DARK_GRAY + "(click to remove)\",\"color\":\"gray\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/iprequirer remove "+ player +" "+ ip +"\"},\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"/iprequirer remove "+ player +" " +ip+"\"}}]";
							    // For a console sender this cast throws, and the catch below
							    // reports it with the ProtocolLib message.
							    sendJsonChatMessage(json, (Player) sender);
							}
						}
						catch(Exception e)
						{
							(sender).sendMessage(ChatColor.RED +"You aren't using Protocollib! Use Protocollib for this function!");
						}
					}
					else
					{
						(sender).sendMessage(ChatColor.RED + "Player don't have any required IP!");
					}
				}
				else if(args[0].equalsIgnoreCase("remove") && args.length==3)
				{
					String player = args[1];
					String ip = args[2];
					if(getConfig().getStringList("Players."+player)!=null && !getConfig().getStringList("Players."+player).isEmpty() && getConfig().getStringList("Players."+player).contains(ip))
					{		
						ArrayList<String> ips = new ArrayList<>();
						ips.addAll(getConfig().getStringList("Players."+player));
						// Removes only the first matching entry, so one copy of a duplicated
						// address is left behind.
						ips.remove(ip);
						getConfig().set("Players."+player, ips);
						this.saveConfig();
						(sender).sendMessage(ChatColor.GREEN + "Required IP "+ip+" of "+ player + " has been removed!");						 	
					}
					else
					{
						(sender).sendMessage(ChatColor.RED + "IP hasn't be found!");
					}
				}
				else if(args[0].equalsIgnoreCase("help") && args.length==1)
				{
					(sender).sendMessage(ChatColor.AQUA + "HELP for IPRequirer: (/ipr help)");
					(sender).sendMessage(" ");
					(sender).sendMessage(ChatColor.GREEN + "/ipr add <nick> <ip>" + ChatColor.GRAY +" - " +ChatColor.BLUE + "Add required ip for nick.");
					(sender).sendMessage(ChatColor.GREEN + "/ipr list <nick>" + ChatColor.GRAY +" - " +ChatColor.BLUE + "Show list of required ip for nick.");
					(sender).sendMessage(ChatColor.DARK_GRAY + "(Use only with player! Console not work!)");
					(sender).sendMessage(ChatColor.GREEN + "/ipr remove <nick> <ip>" + ChatColor.GRAY +" - " +ChatColor.BLUE + "Remove required ip for nick.");
				}
				else
				{
					(sender).sendMessage(ChatColor.RED + "Bad usage! Use /iprequirer help for help!");
					return false;
				}
			}
			else
			{
				(sender).sendMessage(ChatColor.RED + "You don't have permissions!");
				return false;
			}
		}
		// Also reached for commands with other names and after each successful subcommand.
		return true;
	}

	// Kicks a player with required IPs who joins from an address not in the list
	@EventHandler(priority = EventPriority.HIGHEST)
	public void join(PlayerJoinEvent e)
	{
		if(!getConfig().getStringList("Players." + e.getPlayer().getName()).isEmpty())
		{
			String playerip = e.getPlayer().getAddress().getAddress().toString().replace("/", "");
			if(getConfig().getStringList("Players." + e.getPlayer().getName()).contains(playerip))
			{
				return;
			}
			else
			{
				// The configured message may use & colour codes, e.g. "&cWrong IP" is shown in
				// red.
				e.getPlayer().kickPlayer(ChatColor.translateAlternateColorCodes('&', getConfig().getString("KickMessage")));
			}
		}
	}
}
