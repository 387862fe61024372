/*
 * Implements a Bukkit plugin that launches a player standing on a configured pressure plate in the
 * direction they face, and can cancel fall damage. All state lives in static fields that are
 * refreshed from small YAML files under plugins/JumpPads: the on/off flag, the horizontal and
 * vertical strength, the plate type and the fall-damage switch. The /JumpPads command writes those
 * files, with Configuration writing defaults and on or off writing the flag. The move and damage
 * handlers re-read the files on every event, so hand edits take effect without a reload. Each
 * getter returns without touching its field when its file is missing.
 */
package main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

/**
 * Serves as both the plugin entry point and its own event listener, so onEnable can register this
 * one instance as the listener and as its owning plugin.
 */
public class JumpPads extends JavaPlugin implements Listener{
	
        /**
         * Prepended to every chat message; the § sequences are Minecraft colour codes.
         */
        static String prefix = "§7[§8JumpPads§7] ";
        // 0 = JumpPads active, 1 = JumpPads inactive
        static int on = 0;
        /**
         * Number written to the JumpPads key of JumpPads.yml when the pads are switched on; it
         * mirrors on == 0.
         */
        static int activeValue = 0;
        /**
         * Number written when the pads are switched off; getJumpPads maps it back to on == 1.
         */
        static int inactiveValue = 1;
        /**
         * Last value read from JumpPads.yml, truncated to int; only 0 or 1 are copied into on, and
         * any other number is kept here but has no effect.
         */
        static int JumpPads = 0;
        /**
         * Default written by /JumpPads Configuration for both Weite and Hoehe, which gives a
         * launch of the look direction times 3 with an upward speed of 3.
         */
        static int defaultSize = 3;
        /**
         * Horizontal multiplier applied to the look direction; onMove only launches for values 1
         * to 5, so 0, which is also what a missing key reads as, gives no push.
         */
        static int JumpPadsweite = 0;
        /**
         * Vertical speed set on the launch vector; as with the width, only 1 to 5 match a launch
         * case.
         */
        static int JumpPadshöhe = 0;
        /**
         * Stored as the string true rather than a YAML boolean, because getNoFallDamage reads it
         * with getString and compares strings.
         */
        static String defaultNoFallDamage = "true";
        /**
         * 0 selects the gold pressure plate and 1 the stone one; it starts at 0, so gold is used
         * until Druckplatte.yml names the stone plate.
         */
        static int JumpPadplate = 0;
        /**
         * 0 means fall damage is cancelled and 1 means it is applied; set from NoFallDamage.yml.
         */
        static int JumpPadNoFallDamage = 0;
        
	public void onEnable(){
		// The getter ignores its player argument, so null works here; with no JumpPads.yml
		// present, JumpPads keeps its initial 0 and the pads start enabled.
		getJumpPads(null);
            if(JumpPads == 0){
                on = 0;
            }
            
            if(JumpPads == 1){
                on = 1;
            }
		// Registering this instance is what lets onFallDamageEvent and onMove receive events;
		// without it only the command would work.
		getServer().getPluginManager().registerEvents(this, this);
		System.out.println("[JumpPads] Plugin erfolgreich aktiviert!");
	}
	public void onDisable(){
		System.out.println("[JumpPads] Plugin erfolgreich deaktiviert!");
	}
	
	/**
	 * Any sender that is not a Player, such as the console or a command block, is rejected before the cast.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage("§cDies kannst du nur als Spieler");
			return true;
		}
		
		// The cast relies on the instanceof check above having already returned for every
		// non-player sender.
		Player player = (Player) sender;
		
		// Every path returns true, so Bukkit never prints the command's usage text, even for
		// unknown arguments or a missing permission.
		if(cmd.getName().equalsIgnoreCase("JumpPads")){
                    // Help is shown only with no arguments and the permission; a player without
                    // the permission gets no reply at all.
                    if((args.length == 0) && (player.hasPermission("JumpPads.configuration"))){
                        player.sendMessage(prefix+"§7/JumpPads on                     §l§8|| §7Schaltet die JumpPads an.");
                        player.sendMessage(prefix+"§7/JumpPads off                    §l§8|| §7Schaltet die JumpPads aus.");
                        player.sendMessage(prefix+"§7/JumpPads Configuration          §l§8|| §7Erstellt eine Configurations Config.");
                    }
                    
                        // Exactly one argument is handled; two or more arguments fall through and
                        // produce no reply.
                        if(args.length == 1){    
                            // Configuration overwrites the plate, size and fall-damage keys with
                            // their defaults, discarding values an admin had edited into those
                            // files. The success message is sent before the writes, so it appears
                            // even if a write then fails.
                            if((player.hasPermission("JumpPads.configuration")) && (args[0].equalsIgnoreCase("Configuration"))){
                                player.sendMessage(prefix+"Du hast Erfolgreich die Configurations-Config Ergestellt. Du kannst sie nun im Plugins Ordner bearbeiten.");
                                setJumpPadsPlate(player);
                                setJumpPadsLarge(player);
                                setNoFallDamage(player);
                            }

                            if(player.hasPermission("JumpPads.configuration")){
                                if(args[0].equalsIgnoreCase("on")){
                                    if(on == 1){
                                    player.sendMessage(prefix+"Du hast Erfolgreich die JumpPads §2aktiviert§7.");
                                       // The new state is set in memory before persisting, because
                                       // setJumpPads decides what to write by reading on;
                                       // reversing these two lines would save the old state.
                                       on = 0;
                                       setJumpPads(player);
                                     }else {player.sendMessage(prefix+"§cDie JumpPads sind schon §2aktiviert§7.");}
                               }
                               if(args[0].equalsIgnoreCase("off")){
                                    if(on == 0){
                                        player.sendMessage(prefix+"Du hast Erfolgreich die JumpPads §cdeaktiviert§7.");
                                        // Same order as for on: on must become 1 before
                                        // setJumpPads runs, so the file receives inactiveValue.
                                        on = 1;
                                        setJumpPads(player);
                                    }else {player.sendMessage(prefix+"§cDie JumpPads sind schon §cdeaktiviert§7.");}
                                }
                            }        
                        }
                    }
  return true;		
}
	
	@EventHandler
	
    public void onFallDamageEvent(EntityDamageEvent event)
	{
               // NoFallDamage.yml is re-read on every damage event. If the file is missing, the
               // previous value is kept, and the initial value of 0 means fall damage is cancelled.
               getNoFallDamage(null);
               // EntityDamageEvent covers every entity, so mobs are spared fall damage too, not
               // only players; other causes such as attacks or lava are left alone.
               if(JumpPadNoFallDamage == 0 && event.getCause() == EntityDamageEvent.DamageCause.FALL){
                event.setCancelled(true);
	}      
}
	
        @EventHandler
        
	public void onMove(PlayerMoveEvent event){
	    // Runs on every PlayerMoveEvent, which includes turning the head, and reads two YAML files
	    // each time before looking at the block.
	    Player player = event.getPlayer();
            getJumpPadsPlate(player);
            getJumpPadsLarge(player);
            // These warnings go to every online player and repeat on each move event for as long
            // as the file holds a value above 5; such a value matches no launch case below.
            if(JumpPadsweite > 5){
               Bukkit.broadcastMessage(prefix+"§cDie JumpPadsweite darf höchstens 5 betragen.");
            }
            if(JumpPadshöhe > 5){
               Bukkit.broadcastMessage(prefix+"§cDie JumpPadshöhe darf höchstens 5 betragen.");
            }
            
            if(JumpPadplate > 1){
               Bukkit.broadcastMessage(prefix+"§cBitte in der Config eine Druckplatte von 0-1 Wählen. 0 = Golddruckplatte 1 = Eisendruckplatte.");
            }
            if(JumpPadplate == 1){
                // The block at the player's location is the one their feet occupy, which is where
                // a pressure plate sits, so standing on the plate matches.
                if(player.getLocation().getBlock().getType() == Material.STONE_PLATE){
               // The on flag and sizes are re-read here, so a change made by command or by editing
               // the files applies on the next step onto the plate.
               getJumpPads(player);
               getJumpPadsLarge(player);
               // When disabled, the else below messages the player on every move event while they
               // stand on the plate, so one step can produce several messages.
               if(on == 0){
                   // At most one of the following 25 cases matches, each building direction times
                   // weite with Y replaced by höhe. Example: facing due north on level ground the
                   // direction is (0, 0, -1); with weite 3 and höhe 2 the velocity is (0, 2, -3).
                   // Looking 45 degrees up gives (0, 0.71, -0.71), times 3 is (0, 2.12, -2.12),
                   // and setY makes it (0, 2, -2.12), so pitch only shortens the horizontal push.
                   if(JumpPadsweite == 1 && JumpPadshöhe == 1){//Weite 1 Höhe 1
          	      Vector v = player.getLocation().getDirection().multiply(1).setY(1);
                            player.setVelocity(v);
          	       }
                   if(JumpPadsweite == 1 && JumpPadshöhe == 2){//Weite 1 Höhe 2
          	      Vector v = player.getLocation().getDirection().multiply(1).setY(2);
                            player.setVelocity(v);
          	       }
                   if(JumpPadsweite == 1 && JumpPadshöhe == 3){//Weite 1 Höhe 3
          	      Vector v = player.getLocation().getDirection().multiply(1).setY(3);
                            player.setVelocity(v);
          	       }
                   if(JumpPadsweite == 1 && JumpPadshöhe == 4){//Weite 1 Höhe 4
          	      Vector v = player.getLocation().getDirection().multiply(1).setY(4);
                            player.setVelocity(v);
          	       }
                   if(JumpPadsweite == 1 && JumpPadshöhe == 5){//Weite 1 Höhe 5
          	      Vector v = player.getLocation().getDirection().multiply(1).setY(5);
                            player.setVelocity(v);
          	       }
                   if(JumpPadsweite == 2 && JumpPadshöhe == 1){//Weite 2 Höhe 1
          	      Vector v = player.getLocation().getDirection().multiply(2).setY(1);
                            player.setVelocity(v);
          	       }
                   if(JumpPadsweite == 2 && JumpPadshöhe == 2){//Weite 2 Höhe 2
          	      Vector v = player.getLocation().getDirection().multiply(2).setY(2);
                            player.setVelocity(v); 
          	       }
                   if(JumpPadsweite == 2 && JumpPadshöhe == 3){//Weite 2 Höhe 3
          	      Vector v = player.getLocation().getDirection().multiply(2).setY(3);
                            player.setVelocity(v);
          	       }
                   if(JumpPadsweite == 2 && JumpPadshöhe == 4){//Weite 2 Höhe 4
          	      Vector v = player.getLocation().getDirection().multiply(2).setY(4);
                            player.setVelocity(v);
          	       }
                   if(JumpPadsweite == 2 && JumpPadshöhe == 5){//Weite 2 Höhe 5
          	      Vector v = player.getLocation().getDirection().multiply(2).setY(5);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 3 && JumpPadshöhe == 1){//Weite 3 Höhe 1
          	      Vector v = player.getLocation().getDirection().multiply(3).setY(1);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 3 && JumpPadshöhe == 2){//Weite 3 Höhe 2
          	      Vector v = player.getLocation().getDirection().multiply(3).setY(2);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 3 && JumpPadshöhe == 3){//Weite 3 Höhe 3
          	      Vector v = player.getLocation().getDirection().multiply(3).setY(3);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 3 && JumpPadshöhe == 4){//Weite 3 Höhe 4
          	      Vector v = player.getLocation().getDirection().multiply(3).setY(4);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 3 && JumpPadshöhe == 5){//Weite 3 Höhe 5
          	      Vector v = player.getLocation().getDirection().multiply(3).setY(5);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 4 && JumpPadshöhe == 1){//Weite 4 Höhe 1
          	      Vector v = player.getLocation().getDirection().multiply(4).setY(1);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 4 && JumpPadshöhe == 2){//Weite 4 Höhe 2
          	      Vector v = player.getLocation().getDirection().multiply(4).setY(2);
                            player.setVelocity(v);
                              }
                  if(JumpPadsweite == 4 && JumpPadshöhe == 3){//Weite 4 Höhe 3
          	      Vector v = player.getLocation().getDirection().multiply(4).setY(3);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 4 && JumpPadshöhe == 4){//Weite 4 Höhe 4
          	      Vector v = player.getLocation().getDirection().multiply(4).setY(4);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 4 && JumpPadshöhe == 5){//Weite 4 Höhe 5
          	      Vector v = player.getLocation().getDirection().multiply(4).setY(5);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 5 && JumpPadshöhe == 1){//Weite 5 Höhe 1
          	      Vector v = player.getLocation().getDirection().multiply(5).setY(1);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 5 && JumpPadshöhe == 2){//Weite 5 Höhe 2
          	      Vector v = player.getLocation().getDirection().multiply(5).setY(2);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 5 && JumpPadshöhe == 3){//Weite 5 Höhe 3
          	      Vector v = player.getLocation().getDirection().multiply(5).setY(3);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 5 && JumpPadshöhe == 4){//Weite 5 Höhe 4
          	      Vector v = player.getLocation().getDirection().multiply(5).setY(4);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 5 && JumpPadshöhe == 5){//Weite 5 Höhe 5
          	      Vector v = player.getLocation().getDirection().multiply(5).setY(5);
                            player.setVelocity(v);
          	       }
                  // Effect and sound play whenever the player is on an enabled plate, even when
                  // the sizes matched no case and no launch happened.
                  player.playEffect(player.getLocation(), Effect.ENDER_SIGNAL, 3);
				player.playSound(player.getLocation(), Sound.ENDERDRAGON_WINGS, 3, 2);
		  }else{player.sendMessage(prefix+"Die JumpPads sind §cdeaktiviert§7.");
	}
                }
            }
            // Since getJumpPadsPlate only assigns 0 or 1, at most one of the stone and gold
            // branches runs per move event.
            getJumpPadsPlate(player);
            
                if(JumpPadplate == 0){
                	if(player.getLocation().getBlock().getType() == Material.GOLD_PLATE){
               getJumpPads(player);
               // Unlike the stone branch, the sizes are read only after the on check, so a
               // disabled gold pad skips that file read.
               if(on == 0){
		getJumpPadsLarge(player);
		// Same 25 cases as the stone branch, so the same Weite and Hoehe values give identical
		// launches on either plate.
		if(JumpPadsweite == 1 && JumpPadshöhe == 1){//Weite 1 Höhe 1
          	      Vector v = player.getLocation().getDirection().multiply(1).setY(1);
                            player.setVelocity(v);
          	       }
                   if(JumpPadsweite == 1 && JumpPadshöhe == 2){//Weite 1 Höhe 2
          	      Vector v = player.getLocation().getDirection().multiply(1).setY(2);
                            player.setVelocity(v);
          	       }
                   if(JumpPadsweite == 1 && JumpPadshöhe == 3){//Weite 1 Höhe 3
          	      Vector v = player.getLocation().getDirection().multiply(1).setY(3);
                            player.setVelocity(v);
          	       }
                   if(JumpPadsweite == 1 && JumpPadshöhe == 4){//Weite 1 Höhe 4
          	      Vector v = player.getLocation().getDirection().multiply(1).setY(4);
                            player.setVelocity(v);
          	       }
                   if(JumpPadsweite == 1 && JumpPadshöhe == 5){//Weite 1 Höhe 5
          	      Vector v = player.getLocation().getDirection().multiply(1).setY(5);
                            player.setVelocity(v);
          	       }
                   if(JumpPadsweite == 2 && JumpPadshöhe == 1){//Weite 2 Höhe 1
          	      Vector v = player.getLocation().getDirection().multiply(2).setY(1);
                            player.setVelocity(v);
          	       }
                   if(JumpPadsweite == 2 && JumpPadshöhe == 2){//Weite 2 Höhe 2
          	      Vector v = player.getLocation().getDirection().multiply(2).setY(2);
                            player.setVelocity(v); 
          	       }
                   if(JumpPadsweite == 2 && JumpPadshöhe == 3){//Weite 2 Höhe 3
          	      Vector v = player.getLocation().getDirection().multiply(2).setY(3);
                            player.setVelocity(v);
          	       }
                   if(JumpPadsweite == 2 && JumpPadshöhe == 4){//Weite 2 Höhe 4
          	      Vector v = player.getLocation().getDirection().multiply(2).setY(4);
                            player.setVelocity(v);
          	       }
                   if(JumpPadsweite == 2 && JumpPadshöhe == 5){//Weite 2 Höhe 5
          	      Vector v = player.getLocation().getDirection().multiply(2).setY(5);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 3 && JumpPadshöhe == 1){//Weite 3 Höhe 1
          	      Vector v = player.getLocation().getDirection().multiply(3).setY(1);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 3 && JumpPadshöhe == 2){//Weite 3 Höhe 2
          	      Vector v = player.getLocation().getDirection().multiply(3).setY(2);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 3 && JumpPadshöhe == 3){//Weite 3 Höhe 3
          	      Vector v = player.getLocation().getDirection().multiply(3).setY(3);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 3 && JumpPadshöhe == 4){//Weite 3 Höhe 4
          	      Vector v = player.getLocation().getDirection().multiply(3).setY(4);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 3 && JumpPadshöhe == 5){//Weite 3 Höhe 5
          	      Vector v = player.getLocation().getDirection().multiply(3).setY(5);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 4 && JumpPadshöhe == 1){//Weite 4 Höhe 1
          	      Vector v = player.getLocation().getDirection().multiply(4).setY(1);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 4 && JumpPadshöhe == 2){//Weite 4 Höhe 2
          	      Vector v = player.getLocation().getDirection().multiply(4).setY(2);
                            player.setVelocity(v);
                              }
                  if(JumpPadsweite == 4 && JumpPadshöhe == 3){//Weite 4 Höhe 3
          	      Vector v = player.getLocation().getDirection().multiply(4).setY(3);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 4 && JumpPadshöhe == 4){//Weite 4 Höhe 4
          	      Vector v = player.getLocation().getDirection().multiply(4).setY(4);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 4 && JumpPadshöhe == 5){//Weite 4 Höhe 5
          	      Vector v = player.getLocation().getDirection().multiply(4).setY(5);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 5 && JumpPadshöhe == 1){//Weite 5 Höhe 1
          	      Vector v = player.getLocation().getDirection().multiply(5).setY(1);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 5 && JumpPadshöhe == 2){//Weite 5 Höhe 2
          	      Vector v = player.getLocation().getDirection().multiply(5).setY(2);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 5 && JumpPadshöhe == 3){//Weite 5 Höhe 3
          	      Vector v = player.getLocation().getDirection().multiply(5).setY(3);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 5 && JumpPadshöhe == 4){//Weite 5 Höhe 4
          	      Vector v = player.getLocation().getDirection().multiply(5).setY(4);
                            player.setVelocity(v);
          	       }
                  if(JumpPadsweite == 5 && JumpPadshöhe == 5){//Weite 5 Höhe 5
          	      Vector v = player.getLocation().getDirection().multiply(5).setY(5);
                            player.setVelocity(v);
          	       }
                  // As in the stone branch, the effect and sound play even if no size case
                  // matched.
                  player.playEffect(player.getLocation(), Effect.ENDER_SIGNAL, 3);
				player.playSound(player.getLocation(), Sound.ENDERDRAGON_WINGS, 3, 2);
		  }else{player.sendMessage(prefix+"Die JumpPads sind §cdeaktiviert§7.");
	}
}
}
 }
	
	/**
	 * Persists the current on flag to JumpPads.yml, creating the folder and file first if needed.
	 * Other keys already in the file survive, because the existing content is loaded before the
	 * one key is replaced.
	 */
	public static void setJumpPads(Player player)
    {
        // Paths are relative to the server's working directory; mkdir creates only the last
        // folder, so the plugins folder must already exist.
        File ordner = new File("plugins//JumpPads");
        File file = new File("plugins//JumpPads//JumpPads.yml");
        if(!ordner.exists())
        {
            ordner.mkdir();
        }
        
        if(!file.exists())
        {
            // If creation fails the player is told, but the method still goes on to load and save,
            // which may fail again and send a second message.
            try {
                file.createNewFile();
            } catch (IOException ex) {
                player.sendMessage(prefix+"§cDie Datei konnte auf dem Pfad nicht erstellt werden");
            }
        }
        
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        // If on were neither 0 nor 1, no key would be set and the file would be saved with its old
        // content.
        if(on == 0){
        cfg.set("JumpPads", activeValue );
        }
 
        if(on == 1){
        cfg.set("JumpPads", inactiveValue);
        }
        
        try {
            cfg.save(file);
        } catch (IOException ex) {
            player.sendMessage(prefix+"§cLeider konnte der angegebene Pfad nicht gefunden werde.");
        }
	}
	
    /**
     * Reads the on/off flag back; the player argument is not used, which is why callers can pass
     * null.
     */
    public static void getJumpPads(Player player)
    {
        File file = new File("plugins//JumpPads//JumpPads.yml");
        if(!file.exists())
        {
            return;
        }
        
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        // getDouble yields 0 for a missing or non-numeric key, so an empty file reads as enabled;
        // the cast truncates, so 1.9 becomes 1 and switches the pads off.
        double value = cfg.getDouble("JumpPads");
        JumpPads = (int)value;
        // Only the two known states reach on; a value such as 2 leaves the previous state in
        // place.
        if(JumpPads == 0 || JumpPads == 1){on = JumpPads;}
    }
 	
    /**
     * Writes defaultSize to both Weite and Hoehe in Configuration.yml, replacing whatever sizes
     * were there; the folder and file are created first as in setJumpPads.
     */
    public static void setJumpPadsLarge(Player player)
    {
        File ordner = new File("plugins//JumpPads");
        File file = new File("plugins//JumpPads//Configuration.yml");
        if(!ordner.exists())
        {
            ordner.mkdir();
        }
        
        if(!file.exists())
        {
            try {
                file.createNewFile();
            } catch (IOException ex) {
                player.sendMessage(prefix+"§cDie Datei konnte auf dem Pfad nicht erstellt werden");
            }
        }
        
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.set("Weite", defaultSize);
        cfg.set("Hoehe", defaultSize);
        
        try {
            cfg.save(file);
        } catch (IOException ex) {
            player.sendMessage(prefix+"§cLeider konnte der angegebene Pfad nicht gefunden werde.");
        }
	}
	
    /**
     * Loads both sizes on each call; a missing key reads as 0 and a fraction is truncated, so
     * Weite 2.5 acts as 2 and Weite 0.5 acts as 0, which launches nobody.
     */
    public static void getJumpPadsLarge(Player player)
    {
        File file = new File("plugins//JumpPads//Configuration.yml");
        if(!file.exists())
        {
            return;
        }
        
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        double weite = cfg.getDouble("Weite");
        double hoehe = cfg.getDouble("Hoehe");
        JumpPadsweite = (int)weite;
        JumpPadshöhe = (int)hoehe;
	}
    
 /**
  * Writes the name GOLD_PLATE, so running Configuration always resets the plate to gold;
  * STONE_PLATE has to be entered into the file by hand.
  */
 public static void setJumpPadsPlate(Player player)
    {
        File ordner = new File("plugins//JumpPads");
        File file = new File("plugins//JumpPads//Druckplatte.yml");
        if(!ordner.exists())
        {
            ordner.mkdir();
        }
        
        if(!file.exists())
        {
            try {
                file.createNewFile();
            } catch (IOException ex) {
                player.sendMessage(prefix+"§cDie Datei konnte auf dem Pfad nicht erstellt werden");
            }
        }
        
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.set("Druckplatte", "GOLD_PLATE");
        
        try {
            cfg.save(file);
        } catch (IOException ex) {
            player.sendMessage(prefix+"§cLeider konnte der angegebene Pfad nicht gefunden werde.");
        }
	}
	
    public static void getJumpPadsPlate(Player player)
    {
        File file = new File("plugins//JumpPads//Druckplatte.yml");
        if(!file.exists())
        {
            return;
        }
        
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        String Druckplatte = cfg.getString("Druckplatte");
  
        // Matching is exact and case-sensitive, so gold_plate, any other text or a missing key
        // leaves JumpPadplate as it was.
        if ("GOLD_PLATE".equals(Druckplatte)){
            JumpPadplate = 0;
        }
        
        if ("STONE_PLATE".equals(Druckplatte)){
            JumpPadplate = 1;
        }
    }
    
    /**
     * Writes defaultNoFallDamage, turning fall-damage protection back on even if the file
     * previously held false.
     */
    public static void setNoFallDamage(Player player)
    {
        File ordner = new File("plugins//JumpPads");
        File file = new File("plugins//JumpPads//NoFallDamage.yml");
        if(!ordner.exists())
        {
            ordner.mkdir();
        }
        
        if(!file.exists())
        {
            try {
                file.createNewFile();
            } catch (IOException ex) {
                player.sendMessage(prefix+"§cDie Datei konnte auf dem Pfad nicht erstellt werden");
            }
        }
        
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.set("NoFallDamage", defaultNoFallDamage);

        
        try {
            cfg.save(file);
        } catch (IOException ex) {
            player.sendMessage(prefix+"§cLeider konnte der angegebene Pfad nicht gefunden werde.");
        }
	}
	
    /**
     * Called from the damage handler on every damage event of any cause, since the read happens
     * before the cause check.
     */
    public static void getNoFallDamage(Player player)
    {
        File file = new File("plugins//JumpPads//NoFallDamage.yml");
        if(!file.exists())
        {
            return;
        }
        
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        String noFallDamage = cfg.getString("NoFallDamage");
        
          // Only the exact strings true and false change the switch; anything else keeps the last
          // value.
          if ("true".equals(noFallDamage)){
            JumpPadNoFallDamage = 0;
        }
        
        if ("false".equals(noFallDamage)){
            JumpPadNoFallDamage = 1;
        }
            
    }
}
