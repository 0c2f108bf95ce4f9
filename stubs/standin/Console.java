// Stand-in of the server console (the host cannot be had here): what it is told goes to the log.
package standin;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;

class Console implements ConsoleCommandSender {

    private final StandInServer server;

    Console(StandInServer server) {
        this.server = server;
    }

    @Override
    public void sendMessage(String message) {
        server.log("[to console] " + ChatColor.stripColor(message));
    }

    @Override
    public void sendMessage(String[] messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }
}
