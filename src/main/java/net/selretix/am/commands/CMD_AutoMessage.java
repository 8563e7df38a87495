/*
 * Handles the am and automessage commands for senders with automessage.cmd: no arguments prints
 * usage, list shows the stored messages, and add or remove edit the Messages list in the plugin
 * config and save it. The broadcast task rereads that list on each run, so changes apply from the
 * next broadcast.
 */
package net.selretix.am.commands;

import java.util.List;

import net.selretix.am.Main;
import net.selretix.am.automessage.AutoMessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_AutoMessage implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		CommandSender player = sender;
		if(player.hasPermission("automessage.cmd")) 
		{
			// Each argument count has its own branch, so a lone add or remove, or any unknown
			// word, gets no reply.
			if(args.length == 0) 
			{
				player.sendMessage("§9§lAutoMessage §8» §7/am add <Message>");
				player.sendMessage("§9§lAutoMessage §8» §7/am remove <Message>");
				player.sendMessage("§9§lAutoMessage §8» §7/am list");
			}
			else if(args.length == 1)
			{
				if(args[0].equalsIgnoreCase("list")) 
				{
					for(String message : Main.getInstance().getConfig().getStringList(AutoMessage.ROOT))
					{
						player.sendMessage("§8- §7" + message);
					}
				}
			}
			else if(args.length >= 2)
			{
				if(args[0].equalsIgnoreCase("add"))
				{
					// Words are joined by single spaces, so "/am add Hallo Welt" stores "Hallo Welt".
					String msg = "";
					for(int i = 1; i < args.length; i++) 
					{
						msg += (i > 1 ? " " : "") + args[i];
					}
					List<String> list = Main.getInstance().getConfig().getStringList(AutoMessage.ROOT);
					list.add(msg);
					player.sendMessage("§9§lAutoMessage §8» §7Du hast die Nachricht hinzugefügt§8: §9" + msg);
					Main.getInstance().getConfig().set(AutoMessage.ROOT, list);
					Main.getInstance().saveConfig();
				}
				else if(args[0].equalsIgnoreCase("remove")) 
				{
					String msg = "";
					for(int i = 1; i < args.length; i++) 
					{
						msg += (i > 1 ? " " : "") + args[i];
					}
					List<String> list = Main.getInstance().getConfig().getStringList(AutoMessage.ROOT);
					// Matching is exact and case-sensitive on the joined text, and remove drops
					// only the first copy if a message was added twice.
					if(list.contains(msg)) 
					{
						list.remove(msg);
						Main.getInstance().getConfig().set(AutoMessage.ROOT, list);
						player.sendMessage("§9§lAutoMessage §8» §7Du hast die Nachricht gelöscht§8: §9" + msg);
						Main.getInstance().saveConfig();
					}
					else
					{
						player.sendMessage("§9§lAutoMessage §8» §7Diese Nachricht existiert nicht");
					}
				}
			}
		}
		// Returns true always, even without permission, so Bukkit never prints the command's usage
		// text.
		return true;
	}
	
}
