// A stand-in for the BungeeCord proxy, which no package registry serves: it enables a folder's plugins
// and runs each line "<sender> <command>" of standard input as the console or a player of its arguments.
package net.md_5.bungee;

import static org.mockito.Mockito.*;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.connection.Server;
import net.md_5.bungee.api.plugin.PluginManager;

public abstract class BungeeCord extends ProxyServer {

    private static final Map<String, ServerInfo> servers = new HashMap<>();

    public static BungeeCord getInstance() {
        return (BungeeCord) ProxyServer.getInstance();
    }

    public static void main(String[] args) throws Exception {
        Map<String, CommandSender> senders = new HashMap<>();
        BungeeCord proxy = mock(BungeeCord.class, RETURNS_DEEP_STUBS);
        doReturn(Logger.getLogger("BungeeCord")).when(proxy).getLogger();
        PluginManager plugins = new PluginManager(proxy);
        doReturn(new File(args[0])).when(proxy).getPluginsFolder();
        doReturn(plugins).when(proxy).getPluginManager();
        // Any name yields a server, created once and then cached, whereas BungeeCord returns null
        // for a name it does not know.
        doAnswer(a -> server(a.getArgument(0))).when(proxy).getServerInfo(anyString());
        doAnswer(a -> senders.get(a.getArgument(0)) instanceof ProxiedPlayer p ? p : null).when(proxy).getPlayer(anyString());
        ProxyServer.setInstance(proxy);
        senders.put("console", sender(CommandSender.class, "console", null, 0));
        for (int i = 1; i < args.length; i++) {
            String[] player = args[i].split("[@:]");
            senders.put(player[0], sender(ProxiedPlayer.class, player[0], server(player[1]), Integer.parseInt(player[2])));
        }
        plugins.detectPlugins(proxy.getPluginsFolder());
        plugins.loadPlugins();
        plugins.enablePlugins();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            System.out.println("> " + line);
            String[] words = line.split(" ", 2);
            plugins.dispatchCommand(senders.get(words[0]), words[1]);
        }
    }

    private static ServerInfo server(String name) {
        return servers.computeIfAbsent(name, n -> {
            ServerInfo info = mock(ServerInfo.class);
            doReturn(n).when(info).getName();
            return info;
        });
    }

    private static CommandSender sender(Class<? extends CommandSender> type, String name, ServerInfo server, int ping) {
        ServerInfo[] at = {server};
        Server connection = mock(Server.class, b -> at[0]);
        return mock(type, a -> switch (a.getMethod().getName()) {
            case "getName" -> name;
            case "getPing" -> ping;
            case "getServer" -> connection;
            // connect only records the target and prints it; no player is moved to a real server.
            case "connect" -> {
                at[0] = a.getArgument(0);
                System.out.println(name + " -> " + at[0].getName());
                yield null;
            }
            case "sendMessage" -> {
                System.out.println(name + ": " + ChatColor.stripColor(BaseComponent.toPlainText(Arrays.stream(a.getArguments()).toArray(BaseComponent[]::new))));
                yield null;
            }
            // Every other method gives Mockito's default, so hasPermission is false for every
            // sender here, the console included, which in BungeeCord holds all permissions.
            default -> RETURNS_DEFAULTS.answer(a);
        });
    }
}
