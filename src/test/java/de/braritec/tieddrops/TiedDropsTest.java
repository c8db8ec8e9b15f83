/*
 * Drives the plugin end to end through the stub server: each test writes an optional config,
 * replays a semicolon-separated console script and searches the captured console text for expected
 * lines. The plugin's static maps are cleared before each run so entries from an earlier run in
 * the same JVM don't carry over.
 */
package de.braritec.tieddrops;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import de.braritec.tieddrops.listener.EntityDamageListener;
import de.braritec.tieddrops.stuff.TiedDropManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class TiedDropsTest {

    /**
     * Version the local HTTP handler replies with; volatile because the handler's thread reads
     * what the test thread sets.
     */
    static volatile String newest = "1.0";
    static File config;

    // A fresh server runs the script, with Groups when it speaks to it; settings turn updates off.
    static String run(String settings, String script) throws Exception {
        TiedDropManager.currentDrops.clear();
        EntityDamageListener.hitted.clear();
        File folder = Files.createTempDirectory("server").toFile();
        config = new File(folder, "plugins/TiedDrops/config.yml");
        if (settings != null) {
            config.getParentFile().mkdirs();
            // Each setting line lands under the TiedDrop section; several settings must be joined
            // by a newline and two spaces, as the Give-Item test does.
            Files.write(config.toPath(), ("TiedDrop:\n  UpdateChecker: false\n  " + settings).getBytes());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Server server = new Server(folder, new PrintStream(out, true));
        File[] plugins = {new File("target/classes"), new File("stubs/groups/target/Groups.jar")};
        server.getPluginManager().loadPlugins(script.contains("group") ? plugins : new File[] {plugins[0]});
        server.run(new BufferedReader(new StringReader(script.replace(';', '\n'))));
        // The stub server waits for async tasks before run returns, so update-check messages are
        // already in out here.
        return out.toString();
    }

    static void expect(String out, String part) {
        assertTrue(out.contains(part), out);
    }

    @Test
    void startWithGroupsSupportButNoGroupsDisablesThePlugin() throws Exception {
        String out = run("Groups-Support: true", "join B;kill B cow BEEF;join C;pickup C 1;inv C");
        expect(out, "Can't find the plugin 'Groups'");
        expect(out, "Disabling TiedDrops v1.0\nC: BEEF:1\n");
    }

    @Test
    void dropsAreTiedToAllWhoHitWhenAPlayerKilled() throws Exception {
        // A hit the zombie and B killed it, so both drops are tied to A and B and C is refused;
        // the husk dies with no killer, so its sand (item 3) is free for C.
        expect(run("", "join A;join B;join C;hit A zombie;kill B zombie BONE:2 FLESH;pickup C 1;pickup C 2;items;pickup A 1;die husk SAND;pickup C 3;inv A;inv C"),
                "1 BONE:2 Item by: A, 1 other(s)\n2 FLESH:1 Item by: A, 1 other(s)\nA: BONE:2\nC: SAND:1\n");
    }

    @Test
    void justKillerLetsOnlyTheKillerPickUp() throws Exception {
        expect(run("Just-Killer: true", "join A;join B;hit B zombie;kill A zombie BONE:2;kill B cow BONE:2;pickup B 1;pickup A 2;items;pickup A 1;inv A;inv B"),
                "1 BONE:2 Item by: A\n2 BONE:2 Item by: B\nA: BONE:2\nB:\n");
    }

    @Test
    void giveItemHandsABlockedStackToAnAllowedPlayerWithAFreeSlot() throws Exception {
        // B's blocked pickup hands the beef to A, emptying the ground; 35 stones then fill A's
        // remaining slots, so the hide stays lying and B gets nothing.
        String out = run("Just-Killer: true\n  Give-Item: true", "join A;join B;kill A cow BEEF;pickup B 1;items;inv A;give A"
                + String.join("", Collections.nCopies(35, " STONE")) + ";kill A cow HIDE;pickup B 2;items;inv B");
        expect(out, "v1.0\nA: BEEF:1\n");
        expect(out, "2 HIDE:1 Item by: A\nB:\n");
    }

    @Test
    void mergeIsCancelledWhenEitherItemIsTied() throws Exception {
        // Items 1 (tied beef) and 2 (pork) survive unmerged, while untied 3 merges into 2 as
        // PORK:2; the leading newline and trailing bracket pin both ends of the list.
        expect(run("", "join A;kill A cow BEEF;die pig PORK PORK;merge 2 1;merge 1 2;merge 3 2;items"), "\n1 BEEF:1\n2 PORK:2\n[");
    }

    @Test
    void quittingPlayerLosesHisClaims() throws Exception {
        expect(run("", "join A;join B;join C;hit A cow;kill B cow BEEF;quit A;pickup C 1;items"), "1 BEEF:1 Item by: B\n");
    }

    @Test
    void groupsSupportTiesToTheKillersGroupUntilAMemberLeaves() throws Exception {
        String out = run("Groups-Support: true", "join A;join B;join C;group join A red;group join B red;kill A cow BEEF LEATHER;pickup C 1;items;"
                + "group leave B;pickup B 1;pickup B 2;items;pickup A 1;inv A");
        expect(out, "1 BEEF:1 Item by: A, 1 other(s)\n2 LEATHER:1\n");
        expect(out, "1 BEEF:1 Item by: A\n2 LEATHER:1 Item by: A\nA: BEEF:1\n");
    }

    @Test
    void startWritesTheDefaultConfigAndTellsOfAnotherVersionOnly() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, newest.length());
            exchange.getResponseBody().write(newest.getBytes());
            exchange.close();
        });
        http.start();
        // The plugin appends its resource id, and the context "/" answers every path, so the id
        // needs no handling.
        System.setProperty("tieddrops.update-url", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        // No settings means no config file: defaults apply, the check runs, and equal versions
        // print no notice.
        assertTrue(!run(null, "").contains("update is available"));
        expect(new String(Files.readAllBytes(config.toPath())), "Just-Killer: false\n  Groups-Support: false\n  Give-Item: false\n  UpdateChecker: true");
        newest = "2.0";
        expect(run(null, ""), "Your current version : 1.0\nNewest version : 2.0\n");
        http.stop(0);
    }
}
