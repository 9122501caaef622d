/*
 * Turns '&'-prefixed color codes in a string into Minecraft chat formatting.
 */
package HubConnector;

import net.md_5.bungee.api.ChatColor;

public class Utils {

    public static String Color(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
