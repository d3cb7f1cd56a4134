/*
 * Handles the clearlogs command by emptying the log file for senders with permission.
 */
package garmetec.garmetec.commands;

import java.io.FileWriter;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class clearlogs implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender.hasPermission("garmetec.clearlogs")){
            try {
                // Opening with append false truncates the file to zero length; the path is
                // relative to the server's working directory.
                new FileWriter("plugins/player-logs/logs.log", false).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            sender.sendMessage("Logs Cleared!");

            return true;
        }
        sender.sendMessage("You do not have permission for this.");
        // Returns true even when denied, so no usage text is shown.
        return true;
    }
}
