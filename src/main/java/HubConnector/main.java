/*
 * Loads config.yml from the plugin's data folder, first copying the bundled default there if the
 * file is absent. It then resolves each name under Servers into a proxy server entry in the static
 * servers list, and registers the hub, ping and find commands. getInstance gives null, and servers
 * stays empty, until onEnable has run.
 */
package HubConnector;

import CommandListener.FindCommand;
import CommandListener.HubCMD;
import CommandListener.Ping;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

public class main extends Plugin {

    private static main instance;
    private Configuration config;
    public static List<ServerInfo> servers = new ArrayList<>();

    public static main getInstance() {
        return instance;
    }

    public Configuration getConfig() {
        return config;
    }

    @Override
    public void onEnable() {
        instance = this;
        File file = new File(getDataFolder(), "config.yml");
        try {
            if (!file.exists()) {
                getDataFolder().mkdirs();
                Files.copy(getResourceAsStream("config.yml"), file.toPath());
            }
            config = ConfigurationProvider.getProvider(YamlConfiguration.class).load(file);
        } catch (IOException e) {
            // An unreadable or invalid config aborts enabling with an unchecked exception.
            throw new RuntimeException(e);
        }
        // The list is never cleared, so enabling again appends duplicates.
        for (String name : config.getStringList("Servers")) servers.add(getProxy().getServerInfo(name));
        getProxy().getPluginManager().registerCommand(this, new HubCMD());
        getProxy().getPluginManager().registerCommand(this, new Ping());
        getProxy().getPluginManager().registerCommand(this, new FindCommand(this));
    }
}
