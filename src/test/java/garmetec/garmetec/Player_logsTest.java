/*
 * Drives the plug-in through stub console lines, checking its log file and player health after
 * teleports and waits, and that only the console can clear the log.
 */
package garmetec.garmetec;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.bukkit.Server;
import org.junit.Test;

public class Player_logsTest {
    @Test
    public void logsKillsAndClears() throws Exception {
        Path log = Path.of("plugins/player-logs/logs.log");
        Files.deleteIfExists(log.resolveSibling("config.yml"));
        Server server = new Server();
        for (String line : "clearlogs,tp Steve 100 64 150,tp Alex 150 64 150,wait 2".split(",")) server.console(line);
        // Two seconds of waiting must give exactly two such lines, each starting with a
        // 19-character bracketed stamp.
        String line = "\\[.{19}\\] Steve is at 100, 64, 150\n";
        assertTrue(Files.readString(log).matches(line + line));
        assertEquals(20, server.getPlayer("Steve").health, 0);
        assertEquals(20, server.getPlayer("Alex").health, 0);
        server.console("tp Steve 150 64 150");
        server.console("wait 1");
        assertEquals(0, server.getPlayer("Steve").health, 0);
        server.console("Steve clearlogs");
        // The stub player has no permission, so Steve's clearlogs leaves all three lines in place.
        assertEquals(3, Files.readAllLines(log).size());
        server.console("clearlogs");
        assertEquals(0, Files.size(log));
    }
}
