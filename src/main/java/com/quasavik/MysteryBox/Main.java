package com.quasavik.MysteryBox;

import javax.swing.JLabel;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Static so the listener instance and the command instance see the same counters.
	 */
	private static JLabel winsLabel;
	private static JLabel lossesLabel;
	private static JLabel triesLabel;
	
	/**
	 * Every new instance resets all three shared counters to "0", including the one made in
	 * onEnable.
	 */
	public Main(){ //This is the start of the constructor
		winsLabel = new JLabel("0");
		lossesLabel = new JLabel("0");
		triesLabel = new JLabel ("0");
	} //This is the end of the constructor
	
	/**
	 * Static and never saved, so every server start begins with MysteryBox off until /activate is
	 * run.
	 */
	private static boolean activate = false;
	
	public void message(Player player, String text){ //This message method will give a cool way to shorten messages
		player.sendMessage(text); //Basically it just uses the player.sendMessage
	}
	
	public String won(){ //This method just shortens the message
		return ("You have won: ");
	}
	public void onDisable() { //This is called when the plugin disables 
	
	}
	
	public void onEnable() { //this is called when the plugin enables 	
		PluginManager pm = getServer().getPluginManager();//This is to get the plugin manager
        // The listener is a separate Main instance; it works only because the counters and
        // activate are static.
        pm.registerEvents(new Main(), this);//This is to register the event from the plugin
	}
	
	@EventHandler (priority = EventPriority.NORMAL)//This is the priority of the event
	public void onBlockBreakEvent(BlockBreakEvent event){
		Player player = event.getPlayer();//This is to get the player				
		Block block = event.getBlock();//This is to get the block the player interacts with
		Location blocklocation = event.getBlock().getLocation();
		Material mat = block.getType();//This is to get material the block is
		World world = player.getWorld();//This is to get the player's world
		
		// The counters live as decimal text in the static labels and are parsed on every break, so
		// only this class should set them to anything but digits.
		int wins = Integer.parseInt(winsLabel.getText());
		int losses = Integer.parseInt(lossesLabel.getText());
		int tries = Integer.parseInt(triesLabel.getText());
		
		// Computed before the roll; each outcome stores tries plus exactly one of wins or losses,
		// so tries always equals wins plus losses.
		int nextWins = wins + 1;
		int nextLosses = losses + 1;
		int nextTries = tries + 1;
		
		if (activate) {
			// While active, players without mb.play get no drop from this handler.
			if (player.hasPermission("mb.play")) {//This is to check the player if he has permission to play MysteryBox
				if(mat == Material.IRON_BLOCK) {//this is to see if the block that was broken was iron block
					// Each roll below runs only if every roll above it failed, so the real odds
					// are lower than the single roll suggests, e.g. cobblestone is 2/3 * 1/9 =
					// 2/27.
					if ((int)(Math.random() * 3) == 0) {//This is a chance 1/3 you can get grass
						// Grass uses dropItem, which drops at the exact location, while the other
						// prizes use dropItemNaturally, which adds a small random offset.
						world.dropItem(blocklocation, new ItemStack(Material.GRASS, 1));
						message(player, ChatColor.GREEN + won() + "Grass");
						winsLabel.setText("" + nextWins);
						triesLabel.setText("" + nextTries);
						
					} else if ((int)(Math.random() * 9) == 0) {//This is a chance 1/9 you can get cobble stone
						world.dropItemNaturally(blocklocation, new ItemStack(Material.COBBLESTONE, 1));
						message(player, ChatColor.GREEN + won() + "Cobble Stone");
						winsLabel.setText("" + nextWins);
						triesLabel.setText("" + nextTries);
					} else if ((int)(Math.random() * 4) == 0) {//This is a chance 1/4 you can get bread
						world.dropItemNaturally(blocklocation, new ItemStack(Material.BREAD, 1));
						message(player, ChatColor.GREEN + won() + "Bread");
						winsLabel.setText("" + nextWins);
						triesLabel.setText("" + nextTries);
					} else if ((int)(Math.random() * 12) == 0) {//This is a chance 1/12 you can get an ender pearl
						world.dropItemNaturally(blocklocation, new ItemStack(Material.ENDER_PEARL, 1));
						message(player, ChatColor.GREEN + won() + "Ender Pearl");
						winsLabel.setText("" + nextWins);
						triesLabel.setText("" + nextTries);
					} else if ((int)(Math.random() * 6) == 0) {//This is a chance 1/6 you can get an apple
						world.dropItemNaturally(blocklocation, new ItemStack(Material.APPLE, 1));
						message(player, ChatColor.GREEN + won() + "Apple");
						winsLabel.setText("" + nextWins);
						triesLabel.setText("" + nextTries);
					} else if ((int)(Math.random() * 14) == 0) {//This is a chance 1/14 you can get an Iron Ore
						world.dropItemNaturally(blocklocation, new ItemStack(Material.IRON_ORE, 1));
						message(player, ChatColor.GREEN + won() + "Iron Ore");
						winsLabel.setText("" + nextWins);
						triesLabel.setText("" + nextTries);
					} else if ((int)(Math.random() * 17) == 0) {//This is a chance 1/17 you can get a Gold Ore
						world.dropItemNaturally(blocklocation, new ItemStack(Material.GOLD_ORE, 1));
						message(player, ChatColor.GREEN + won() + "Gold Ore");
						winsLabel.setText("" + nextWins);
						triesLabel.setText("" + nextTries);
					} else if ((int)(Math.random() * 18) == 0) {//This is a chance 1/18 you can get Diamond
						world.dropItemNaturally(blocklocation, new ItemStack(Material.DIAMOND, 1));
						message(player, ChatColor.GREEN + won() + "Diamond");
						winsLabel.setText("" + nextWins);
						triesLabel.setText("" + nextTries);
					} else if ((int)(Math.random() * 25) == 0) {//This is a chance 1/25 you can get a Diamond Block
						world.dropItemNaturally(blocklocation, new ItemStack(Material.DIAMOND_BLOCK, 1));
						message(player, ChatColor.GREEN + won() + "Diamond Block");
						winsLabel.setText("" + nextWins);
						triesLabel.setText("" + nextTries);
					} else if ((int)(Math.random() * 35) == 0) {//This is a chance 1/35 you can get a Zombie
						world.spawnCreature(blocklocation, CreatureType.ZOMBIE );
						message(player, ChatColor.YELLOW +"Oh no! You have won a zombie! :o");
						lossesLabel.setText("" + nextLosses);
						triesLabel.setText("" + nextTries);
					} else if ((int)(Math.random() * 50) == 0) {//This is a chance 1/50 you can get a Blaze
						world.spawnCreature(blocklocation, CreatureType.BLAZE );
						message(player, ChatColor.YELLOW +"Oh no! You have won a Blaze! Dx");
						lossesLabel.setText("" + nextLosses);
						triesLabel.setText("" + nextTries);
					} else {
						message(player, ChatColor.RED + "You have won nothing!");
						lossesLabel.setText("" + nextLosses);
						triesLabel.setText("" + nextTries);
					}
				}
			}
		}
		
	}
	
	/**
	 * Dispatches on the alias that was typed, not on cmd, and always returns true so Bukkit never
	 * prints a usage message.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args){
		if (cmdLabel.equalsIgnoreCase("mb")){
			sender.sendMessage(ChatColor.AQUA + "----Mysterybox----");
			 if (sender.hasPermission("mb.activate")) {
				 sender.sendMessage(ChatColor.RED + "/Activate");
			     sender.sendMessage(ChatColor.GREEN + "/Amount Wins");
			     sender.sendMessage(ChatColor.GREEN + "/Amount Losses");
				 sender.sendMessage(ChatColor.GREEN + "/Amount Tries");
				 return true;
			 } else {
				 sender.sendMessage(ChatColor.GREEN + "/Amount Wins");
			     sender.sendMessage(ChatColor.GREEN + "/Amount Losses");
				 sender.sendMessage(ChatColor.GREEN + "/Amount Tries");
				 return true;
			 }
		}else if (cmdLabel.equalsIgnoreCase("amount")) {
			// This branch and the too-many-arguments branch fall through to the final return true.
			if (args.length == 0) {
				sender.sendMessage(ChatColor.RED + "Did you mean /Amount <Wins/Losses/Tries> ?" );
			} else if (args.length == 1) {
				if (args[0].equalsIgnoreCase("wins")) {
					sender.sendMessage(ChatColor.AQUA + "Total Wins Today: " + winsLabel.getText());
					return true;
				} else if (args[0].equalsIgnoreCase("losses")) {
					sender.sendMessage(ChatColor.AQUA + "Total Losses Today: " + lossesLabel.getText());
					return true;
				} else if (args[0].equalsIgnoreCase("tries")) {
					sender.sendMessage(ChatColor.AQUA + "Total Tries Today: " + triesLabel.getText());
					return true;
				} else {
					sender.sendMessage(ChatColor.RED + "Did you mean /Amount <Wins/Losses/Tries> ?" );
					return true;
				}
			} else {
				sender.sendMessage(ChatColor.RED + "Did you mean /Amount <Wins/Losses/Tries> ?" );
			}
		}else if (cmdLabel.equalsIgnoreCase("activate")) {
			if (sender.hasPermission("mb.activate")) {
				if (args.length == 0) {
					// Only a bare /activate toggles; any arguments leave the state unchanged.
					activate = !activate;
					if (activate) {
						sender.sendMessage(ChatColor.GREEN + "MysteryBox Enabled! Type /MB for menu");
						return true;
					} else {
						sender.sendMessage(ChatColor.RED + "MysteryBox Disabled!");
						return true;
					}
				} else {
					sender.sendMessage(ChatColor.RED + "Did you mean /Activate ? ");
					return true;
				}
			} else {
				sender.sendMessage(ChatColor.RED + "Im sorry, you do not have permission to activate MysteryBox!");
				return true;
			}
		}
		return true;
	}
	

}
