// Stand-in for the Bukkit API: the plug-in has no commands, so nothing is called here.
package org.bukkit.command;

public interface CommandExecutor {}
