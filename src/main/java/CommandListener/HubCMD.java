/*
 * Sends a player to a hub through the proxy. When MultiHub is on, the target is a random server
 * from the shared main.servers list; otherwise it is the single configured Server. Replies use
 * configured texts passed through Utils.Color.
 */
package CommandListener;

import HubConnector.Utils;
import HubConnector.main;

import java.util.Collections;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class HubCMD extends Command {


    public HubCMD() {
        super("hub", null, "lobby");
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // Only players go to a hub.
        if (!(sender instanceof ProxiedPlayer p)) return;
        // The random branch runs only when MultiHub is set and the player is already on a listed
        // server. In every other case the single Server path below runs, even with MultiHub on.
        if (main.getInstance().getConfig().getBoolean("MultiHub") && main.servers.contains(p.getServer().getInfo())) {
            // Shuffling reorders the shared list in place, so its order changes for every later
            // caller. Whichever entry lands first becomes the random pick.
            Collections.shuffle(main.servers);
            if (!p.getServer().getInfo().equals(main.servers.get(0))) {
                p.connect(main.servers.get(0));
            } else if (main.servers.contains(p.getServer().getInfo())) {
                p.sendMessage(new TextComponent(Utils.Color(main.getInstance().getConfig().getString("AlreadyInHub"))));
            } else {
                p.sendMessage(new TextComponent(Utils.Color(main.getInstance().getConfig().getString("Message"))));
            }
        } else {
            // The player's current server is compared by name with the configured Server. The
            // Message text is sent before the connect request is issued.
            if (!p.getServer().getInfo().getName().equals(main.getInstance().getConfig().getString("Server"))) {
                p.sendMessage(new TextComponent(Utils.Color(main.getInstance().getConfig().getString("Message"))));
                p.connect(ProxyServer.getInstance().getServerInfo(main.getInstance().getConfig().getString("Server")));
            } else p.sendMessage(new TextComponent(Utils.Color(main.getInstance().getConfig().getString("AlreadyInHub"))));
        }

    }
}
