package main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

/** Each case starts a server stand-in, which loads the plugin anew, in a working directory under target/. */
public class JumpPadsTest {
    private static final String PLAYER = "[to player] §7[§8JumpPads§7] ";
    /**
     * Printed once for each Server started, so a case that starts two servers expects it twice.
     */
    private static final String ENABLED = "[JumpPads] Plugin erfolgreich aktiviert!\n";
    private static final Path FOLDER = Paths.get("plugins", "JumpPads");

    /**
     * Kept so restoreOut can put the real stream back after each case.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void noFilesYet() throws Exception {
        // listFiles gives null when the folder does not exist yet. Only plain files are removed,
        // because deleteIfExists throws on a directory that still has entries.
        File[] files = FOLDER.toFile().listFiles();
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
        Files.deleteIfExists(FOLDER);
        // Autoflush makes each println reach the buffer at once. UTF-8 keeps characters such as §
        // and ö intact, matching the decoding in printed().
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    /**
     * Each new Server loads and enables the plugin afresh, then the lines are acted in order. The
     * server is returned so a case can act further or stop it.
     */
    private static Server start(String... lines) throws Exception {
        Server server = new Server();
        for (String line : lines) {
            server.act(line);
        }
        return server;
    }

    /**
     * Drains the buffer, so each assertion sees only output since the previous call.
     */
    private String printed() {
        String text = new String(out.toByteArray(), UTF_8);
        out.reset();
        return text;
    }

    /**
     * Ends every line with a newline, like println; for example, lines("a", "b") gives "a\nb\n".
     */
    private static String lines(String... lines) {
        return String.join("\n", lines) + "\n";
    }

    /**
     * The folder is deleted before each case, so it must be created again here.
     */
    private static void write(String file, String yaml) throws Exception {
        Files.createDirectories(FOLDER);
        Files.write(FOLDER.resolve(file), yaml.getBytes(UTF_8));
    }

    private static Object read(String file, String key) throws Exception {
        // Loads the whole file as a flat map; SnakeYAML gives an Integer for 3 and a String for
        // GOLD_PLATE.
        Map<String, Object> values = new Yaml().load(new String(Files.readAllBytes(FOLDER.resolve(file)), UTF_8));
        return values.get(key);
    }

    @Test
    public void enableReadsTheSavedStateAndRegistersTheListener() throws Exception {
        write("JumpPads.yml", "JumpPads: 1\n");
        // A saved 1 means off, so "off" is refused as already done. The damage line is cancelled,
        // which shows the listener was registered at enable. stop() prints the disable message.
        start("op", "/JumpPads off", "damage FALL").stop();
        assertEquals(ENABLED + lines(PLAYER + "§cDie JumpPads sind schon §cdeaktiviert§7.",
                "[damage cancelled] true", "[JumpPads] Plugin erfolgreich deaktiviert!"), printed());
    }

    @Test
    public void helpForAnOperator() throws Exception {
        start("op", "/jumppads");
        assertEquals(ENABLED + lines(
                PLAYER + "§7/JumpPads on                     §l§8|| §7Schaltet die JumpPads an.",
                PLAYER + "§7/JumpPads off                    §l§8|| §7Schaltet die JumpPads aus.",
                PLAYER + "§7/JumpPads Configuration          §l§8|| §7Erstellt eine Configurations Config."), printed());
    }

    @Test
    public void withoutThePermissionNothingHappens() throws Exception {
        // Without op, none of these commands prints anything or creates the folder.
        start("/JumpPads", "/JumpPads Configuration", "/JumpPads off");
        assertEquals(ENABLED, printed());
        assertFalse(Files.exists(FOLDER));
    }

    @Test
    public void configurationWritesTheDefaults() throws Exception {
        start("op", "/JumpPads Configuration");
        assertEquals(ENABLED + lines(PLAYER + "Du hast Erfolgreich die Configurations-Config Ergestellt."
                + " Du kannst sie nun im Plugins Ordner bearbeiten."), printed());
        assertEquals("GOLD_PLATE", read("Druckplatte.yml", "Druckplatte"));
        assertEquals(3, read("Configuration.yml", "Weite"));
        assertEquals(3, read("Configuration.yml", "Hoehe"));
        // Compared with the String "true", so the plugin must save it as text that reloads as a
        // String, not as a Boolean.
        assertEquals("true", read("NoFallDamage.yml", "NoFallDamage"));
    }

    @Test
    public void offAndOnAreSavedAndSurviveARestart() throws Exception {
        // The first off saves 1 and the second reports that pads are already off. The second start
        // reads that 1, so its first "on" succeeds and saves 0.
        start("op", "/JumpPads off", "/JumpPads off");
        assertEquals(1, read("JumpPads.yml", "JumpPads"));
        start("op", "/JumpPads on", "/JumpPads on");
        assertEquals(0, read("JumpPads.yml", "JumpPads"));
        assertEquals(ENABLED + lines(PLAYER + "Du hast Erfolgreich die JumpPads §cdeaktiviert§7.",
                PLAYER + "§cDie JumpPads sind schon §cdeaktiviert§7.") + ENABLED
                + lines(PLAYER + "Du hast Erfolgreich die JumpPads §2aktiviert§7.",
                        PLAYER + "§cDie JumpPads sind schon §2aktiviert§7."), printed());
    }

    @Test
    public void theConsoleIsRefused() throws Exception {
        // The word console is stripped, and "JumpPads off" is sent from the console, which is
        // refused before any file is written.
        start("console JumpPads off");
        assertEquals(ENABLED + lines("[to console] §cDies kannst du nur als Spieler"), printed());
        assertFalse(Files.exists(FOLDER));
    }

    @Test
    public void theConfiguredPlateLaunches() throws Exception {
        String launch = lines("[velocity] (3.0, 3.0, 0.0)", "[effect] ENDER_SIGNAL", "[sound] ENDERDRAGON_WINGS");
        Server server = start("op", "/JumpPads Configuration");
        printed();
        // Default look (1, 0, 0) times Weite 3 gives (3, 0, 0); Hoehe 3 then sets y, giving (3, 3,
        // 0). The STONE_PLATE step prints nothing.
        server.act("walk GOLD_PLATE 1 0 0");
        server.act("walk STONE_PLATE 1 0 0");
        assertEquals(launch, printed());
        // No command follows this edit, yet the next step uses STONE_PLATE, so the plate type is
        // read again on every move.
        write("Druckplatte.yml", "Druckplatte: STONE_PLATE\n");
        server.act("walk STONE_PLATE 1 0 0");
        server.act("walk GOLD_PLATE 1 0 0");
        assertEquals(launch, printed());
        server.act("/JumpPads off");
        printed();
        server.act("walk STONE_PLATE 1 0 0");
        assertEquals(lines(PLAYER + "Die JumpPads sind §cdeaktiviert§7."), printed());
    }

    @Test
    public void theVelocityIsTheLookDirectionTimesWeiteWithYSetToHoehe() throws Exception {
        write("Configuration.yml", "Weite: 1\nHoehe: 1\n");
        Server server = start();
        printed();
        server.act("walk GOLD_PLATE 1 0 0");
        write("Configuration.yml", "Weite: 2\nHoehe: 3\n");
        // The first step gives (1, 0, 0) times 1 with y set to 1: (1, 1, 0). Here (0, -1, 1) times
        // 2 gives (0, -2, 2), and y set to 3 gives (0, 3, 2).
        server.act("walk GOLD_PLATE 0 -1 1");
        String sound = lines("[effect] ENDER_SIGNAL", "[sound] ENDERDRAGON_WINGS");
        assertEquals(lines("[velocity] (1.0, 1.0, 0.0)") + sound + lines("[velocity] (0.0, 3.0, 2.0)") + sound, printed());
    }

    @Test
    public void anEditedJumpPadsFileAppliesOnTheNextStep() throws Exception {
        Server server = start("op", "/JumpPads Configuration");
        // The plate step and the off command both see this edit at once, without a restart.
        write("JumpPads.yml", "JumpPads: 1\n");
        printed();
        server.act("walk GOLD_PLATE 1 0 0");
        server.act("/JumpPads off");
        assertEquals(lines(PLAYER + "Die JumpPads sind §cdeaktiviert§7.",
                PLAYER + "§cDie JumpPads sind schon §cdeaktiviert§7."), printed());
        write("JumpPads.yml", "JumpPads: 0\n");
        server.act("walk GOLD_PLATE 1 0 0");
        server.act("/JumpPads on");
        assertEquals(lines("[velocity] (3.0, 3.0, 0.0)", "[effect] ENDER_SIGNAL", "[sound] ENDERDRAGON_WINGS",
                PLAYER + "§cDie JumpPads sind schon §2aktiviert§7."), printed());
    }

    @Test
    public void sizesAboveFiveAreBroadcastOnEveryMove() throws Exception {
        write("Configuration.yml", "Weite: 6\nHoehe: 7\n");
        // Both values exceed 5, so each move, even onto AIR, broadcasts both warnings and nothing
        // else.
        start("walk AIR 1 0 0", "walk AIR 0 0 1");
        String warnings = lines("[broadcast] §7[§8JumpPads§7] §cDie JumpPadsweite darf höchstens 5 betragen.",
                "[broadcast] §7[§8JumpPads§7] §cDie JumpPadshöhe darf höchstens 5 betragen.");
        assertEquals(ENABLED + warnings + warnings, printed());
    }

    @Test
    public void onlyFallDamageIsCancelledByTheDefaultSetting() throws Exception {
        Server server = start("op", "/JumpPads Configuration");
        printed();
        server.act("damage FALL");
        // Only FALL is cancelled; FIRE damage goes through.
        server.act("damage FIRE");
        assertEquals(lines("[damage cancelled] true", "[damage cancelled] false"), printed());
    }

    @Test
    public void fallDamageIsTakenWhenNoFallDamageIsFalse() throws Exception {
        Server server = start("op", "/JumpPads Configuration");
        // An unquoted false loads as a Boolean, and the plugin then lets fall damage through.
        write("NoFallDamage.yml", "NoFallDamage: false\n");
        printed();
        server.act("damage FALL");
        assertEquals(lines("[damage cancelled] false"), printed());
    }
}
