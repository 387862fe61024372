// Stand-in for a Minecraft server, and for the Bukkit API's Server and PluginManager: it loads the
// plugin that plugin.yml names, enables it, delivers events and commands to it from lines of
// standard input, and prints what the plugin does. One player is online, not an operator at first.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Object> commands;
    private final JavaPlugin plugin;
    private boolean op;
    private Location location = new Location(Material.AIR, 0, 0, 1);

    private final CommandSender console = message -> System.out.println("[to console] " + message);
    private final Player player = new Player() {
        public void sendMessage(String message) {
            System.out.println("[to player] " + message);
        }

        // The permission name is ignored in this stub, and every name gives the operator flag.
        // Bukkit checks each permission on its own.
        public boolean hasPermission(String name) {
            return op;
        }

        public Location getLocation() {
            return location;
        }

        public void setVelocity(Vector velocity) {
            System.out.println("[velocity] " + velocity);
        }

        public void playEffect(Location at, Effect effect, int data) {
            System.out.println("[effect] " + effect);
        }

        public void playSound(Location at, Sound sound, float volume, float pitch) {
            System.out.println("[sound] " + sound);
        }
    };

    /** Starts the server: loads the plugin that plugin.yml names, in a class loader of its own, and enables it. */
    @SuppressWarnings("unchecked")
    public Server() throws Exception {
        new File("plugins").mkdir();
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        commands = (Map<String, Object>) description.get("commands");
        String main = (String) description.get("main");
        ClassLoader loader = new ClassLoader(Server.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Only the main class is defined anew, so each Server gets a fresh copy with fresh
                // static fields, while other classes are shared. Bukkit loads every class of a
                // plugin's jar in that plugin's own loader.
                if (!name.equals(main)) {
                    return super.loadClass(name, resolve);
                }
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null) {
                    return loaded;
                }
                try {
                    byte[] code = Files.readAllBytes(Paths.get(getParent().getResource(name.replace('.', '/') + ".class").toURI()));
                    return defineClass(name, code, 0, code.length);
                } catch (Exception e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        };
        plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
        plugin.init(this);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            server.act(line.trim());
        }
        server.stop();
    }

    /** One input line: /command, console command, op, deop, walk MATERIAL x y z, or damage CAUSE. */
    public void act(String line) throws Exception {
        String[] words = line.split("\\s+");
        if (line.startsWith("/")) {
            command(player, line.substring(1));
        } else if (words[0].equals("console") && words.length > 1) {
            command(console, line.substring("console".length()).trim());
        } else if (line.equals("op") || line.equals("deop")) {
            op = line.equals("op");
        } else if (words[0].equals("walk") && words.length == 5) {
            location = new Location(Material.valueOf(words[1]), Double.parseDouble(words[2]),
                    Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            call(new PlayerMoveEvent(player));
        } else if (words[0].equals("damage") && words.length == 2) {
            EntityDamageEvent event = new EntityDamageEvent(EntityDamageEvent.DamageCause.valueOf(words[1]));
            call(event);
            System.out.println("[damage cancelled] " + event.isCancelled());
        } else if (!line.isEmpty()) {
            System.out.println("Unknown input: " + line);
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    private void command(CommandSender sender, String text) {
        String[] words = text.split("\\s+");
        for (String name : commands.keySet()) {
            if (name.equalsIgnoreCase(words[0])) {
                String[] args = new String[words.length - 1];
                System.arraycopy(words, 1, args, 0, args.length);
                if (!plugin.onCommand(sender, new Command(name), words[0], args)) {
                    sender.sendMessage("/" + name); // the usage line, as a server sends it when a command returns false
                }
                return;
            }
        }
        System.out.println("Unknown command: " + words[0]);
    }

    private void call(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }
}
