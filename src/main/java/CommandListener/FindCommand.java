/*
 * Implements a proxy command, registered as find, that tells the sender which backend server a
 * named online player is connected to.
 */
package CommandListener;

import HubConnector.Utils;
import HubConnector.main;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.api.plugin.Plugin;

public class FindCommand extends Command {

    public FindCommand(Plugin plugin){
        super("find");
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // With no argument p stays null, so the sender gets the configured NotOnline text, just as
        // for a name that isn't online.
        ProxiedPlayer p = args.length == 0 ? null : ProxyServer.getInstance().getPlayer(args[0]);
        if (p == null) sender.sendMessage(new TextComponent(Utils.Color(main.getInstance().getConfig().getString("NotOnline"))));
        else sender.sendMessage(new TextComponent("\u00a7a" + p.getName() + " is on " + p.getServer().getInfo().getName()));
    }
}
