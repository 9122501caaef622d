/*
 * Implements the Ping proxy command, which reports latency in milliseconds, either the sender's
 * own or that of a named online player. The whole command is gated by the Ping config flag, which
 * counts as true when absent. With the flag off, nothing is sent to anyone.
 */
package CommandListener;

import HubConnector.Utils;
import HubConnector.main;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class Ping extends Command {
    public Ping() {
        super("Ping");
    }
    @Override
    public void execute(CommandSender s, String[] args) {
        // Non-player senders (e.g. the console) are handled by the PingMsgFalse branch below
        ProxiedPlayer p = s instanceof ProxiedPlayer ? (ProxiedPlayer) s : null;
        if(main.getInstance().getConfig().getBoolean("Ping", true)) {
            if(s instanceof ProxiedPlayer) {
                // With no argument the sender is the subject, and getPing gives the latency the
                // proxy has measured to that client.
                if(args.length == 0) p.sendMessage(new ComponentBuilder("Your Ping is " + p.getPing() + " ms").color(ChatColor.GREEN).create());
                else if(args.length == 1) {
                    // The name is looked up among players currently on the proxy, and null means
                    // that player is not online.
                    ProxiedPlayer pp = BungeeCord.getInstance().getPlayer(args[0]);
                    if(pp == null) p.sendMessage(new TextComponent(Utils.Color(main.getInstance().getConfig().getString("NotOnline"))));
                    else p.sendMessage(new ComponentBuilder("The Ping of the player " + pp.getName() + " is: \u00a7a" + pp.getPing() + "ms").color(ChatColor.GREEN).create());
                }
                else {
                    // Two or more arguments are rejected with a plain red Error message rather
                    // than a usage hint.
                    s.sendMessage(new TextComponent("\u00a7cError"));
                    return;
                }
            }
            else s.sendMessage(new TextComponent(Utils.Color(main.getInstance().getConfig().getString("PingMsgFalse"))));
        }
    }
}
