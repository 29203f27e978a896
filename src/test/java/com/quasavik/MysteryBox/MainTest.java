/*
 * Runs the MysteryBox plugin end to end on console lines and checks the captured replies, either
 * exactly or by counting message patterns. The cases cover the /mb menu, who may toggle /activate
 * and with which arguments, the /amount replies, and what breaking blocks does with the box on or
 * off.
 */
package com.quasavik.MysteryBox;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/**
 * Each test feeds typed lines to the stand-in server, which loads Main from plugin.yml, and reads
 * what it prints. MysteryBox's on/off state is static, so each test leaves it off.
 */
class MainTest {

	/**
	 * Server.main reads until the joined lines run out, and the finally block restores the real
	 * streams even if it throws.
	 */
	static String run(String... lines) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
		System.setOut(new PrintStream(printed, true, UTF_8));
		try {
			Server.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		// Dropping \r lets expected text written with \n match where println ends lines with \r\n.
		return printed.toString(UTF_8).replace("\r", "");
	}

	static int count(String text, String part) {
		// part is a regex, and limit -1 keeps trailing empty pieces, so n matches give n+1 pieces;
		// for example "a,b," split on "," gives 3 pieces, so 2 matches.
		return text.split(part, -1).length - 1;
	}

	static String counts(String player, int wins, int losses, int tries) {
		return "[" + player + "] §bTotal Wins Today: " + wins + "\n[" + player + "] §bTotal Losses Today: " + losses
				+ "\n[" + player + "] §bTotal Tries Today: " + tries + "\n";
	}

	@Test
	void menuShowsActivateOnlyToThoseAllowed() throws Exception {
		String amounts = "§a/Amount Wins\n§a/Amount Losses\n§a/Amount Tries\n";
		// Only op holds mb.activate, so only op's menu has the /Activate line; guest's /MB shows
		// that case is ignored.
		assertEquals("[op] §b----Mysterybox----\n[op] §c/Activate\n" + amounts.replace("§", "[op] §")
				+ "[guest] §b----Mysterybox----\n" + amounts.replace("§", "[guest] §"),
				run("perm op mb.activate", "op /mb", "guest /MB"));
	}

	@Test
	void activateTogglesOnlyForThoseAllowedAndOnlyBare() throws Exception {
		// The final Disabled shows that neither "/activate now" nor guest's attempt toggled the
		// box.
		assertEquals("[op] §aMysteryBox Enabled! Type /MB for menu\n"
				+ "[op] §cDid you mean /Activate ? \n"
				+ "[guest] §cIm sorry, you do not have permission to activate MysteryBox!\n"
				+ "[op] §cMysteryBox Disabled!\n",
				run("perm op mb.activate", "op /activate", "op /activate now", "guest /Activate", "op /activate"));
	}

	@Test
	void amountShowsCountsOrTheHint() throws Exception {
		String hint = "[p] §cDid you mean /Amount <Wins/Losses/Tries> ?\n";
		// Nothing was broken, so all counts are 0; a missing, unknown or extra word gets the hint.
		assertEquals(counts("p", 0, 0, 0) + hint + hint + hint,
				run("p /amount wins", "p /Amount LOSSES", "p /amount tries", "p /amount", "p /amount draws", "p /amount wins tries"));
	}

	@Test
	void eachIronBlockBrokenWhileOnGivesOneCountedOutcome() throws Exception {
		int breaks = 60;
		String[] lines = new String[breaks + 7];
		lines[0] = "perm op mb.activate";
		lines[1] = "perm op mb.play";
		lines[2] = "op /activate";
		for (int i = 0; i < breaks; i++) {
			lines[3 + i] = "op break IRON_BLOCK 10 64 -5";
		}
		lines[breaks + 3] = "op /amount wins";
		lines[breaks + 4] = "op /amount losses";
		lines[breaks + 5] = "op /amount tries";
		lines[breaks + 6] = "op /activate";
		String printed = run(lines);
		int wins = count(printed, "\\[op\\] §aYou have won: ");
		int creatures = count(printed, "\\[op\\] §eOh no! You have won a ");
		int nothing = count(printed, "\\[op\\] §cYou have won nothing!");
		assertEquals(breaks, wins + creatures + nothing);
		// Each break drops the block itself, and each win drops one item more; for example 60
		// breaks with 20 wins give 80 drops.
		assertEquals(wins + breaks, count(printed, "\nDropped 1 "));
		assertEquals(creatures, count(printed, "\nSpawned (ZOMBIE|BLAZE) at "));
		// Losses join creatures and nothing: 20 wins, 25 creatures and 15 nothing must show 20, 40
		// and 60.
		assertTrue(printed.contains(counts("op", wins, creatures + nothing, breaks)), printed);
		assertTrue(printed.endsWith("[op] §cMysteryBox Disabled!\n"));
	}

	@Test
	void whileOnOnlyPlayersAllowedBreakingIronBlocksPlay() throws Exception {
		// guest lacks mb.play and a diamond block is not played, so neither counts as a try;
		// replaceAll strips the random drop positions.
		assertEquals("[op] §aMysteryBox Enabled! Type /MB for menu\nDropped 1 IRON_BLOCK\nDropped 1 DIAMOND_BLOCK\n"
				+ counts("op", 0, 0, 0) + "[op] §cMysteryBox Disabled!\n",
				run("perm op mb.activate", "perm op mb.play", "op /activate", "guest break IRON_BLOCK 1 2 3",
						"op break DIAMOND_BLOCK 1 2 3", "op /amount wins", "op /amount losses", "op /amount tries", "op /activate")
						.replaceAll(" at [^\n]+", ""));
	}

	@Test
	void whileOffAnIronBlockDropsItselfOnce() throws Exception {
		String printed = run("perm op mb.play", "op break IRON_BLOCK 1 2 3", "op break GRASS 1 2 3", "op /amount tries");
		// With the box off nothing is played or counted; matches needs the whole text, so any
		// extra message fails.
		assertTrue(printed.matches("Dropped 1 IRON_BLOCK at [^\n]+\nDropped 1 GRASS at [^\n]+\n\\[op\\] §bTotal Tries Today: 0\n"), printed);
	}
}
