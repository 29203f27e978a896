/*
 * Drives one plugin from typed lines; Bukkit's Server is an interface with no main method.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server: loads the plugin that plugin.yml names and turns each line typed
 * on standard input into a player's command or block break:
 * "perm NAME PERMISSION", "NAME /LABEL ARGS..." or "NAME break MATERIAL X Y Z". A broken block drops
 * itself after the plugin has seen the break.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private final World world = new World();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, world));
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		Server server = new Server();
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setServer(server);
		plugin.onEnable();
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = reader.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			try {
				if (words[0].equals("perm")) {
					server.player(words[1]).addPermission(words[2]);
				} else if (words[1].startsWith("/")) {
					String label = words[1].substring(1);
					String name = label.toLowerCase();
					Player player = server.player(words[0]);
					if (commands.containsKey(name)) {
						// The boolean that onCommand returns is ignored here, whereas Bukkit sends
						// the command's usage text from plugin.yml when it gets false.
						plugin.onCommand(player, new Command(), label, Arrays.copyOfRange(words, 2, words.length));
					} else {
						player.sendMessage("Unknown command: /" + label);
					}
				} else if (words[1].equals("break")) {
					Location location = new Location(Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
					Block block = new Block(Material.valueOf(words[2]), location);
					server.pluginManager.callEvent(new BlockBreakEvent(block, server.player(words[0])));
					server.world.dropItemNaturally(location, new ItemStack(block.getType(), 1));
				} else {
					System.out.println("Unknown verb: " + line);
				}
			} catch (IndexOutOfBoundsException | IllegalArgumentException e) {
				System.out.println("Cannot read: " + line);
			}
		}
		plugin.onDisable();
	}
}
