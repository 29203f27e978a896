package org.bukkit.command;

// Stand-in for the Bukkit API: a command that plugin.yml declares.
public class Command {
}
