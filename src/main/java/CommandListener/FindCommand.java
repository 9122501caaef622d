package CommandListener;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.api.plugin.Plugin;

public class FindCommand extends Command {

    public FindCommand(Plugin plugin){
        // Registers as find, with no permission and no aliases.
        super("find");
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
    }
}
