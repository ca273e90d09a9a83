// Stand-in for the Bukkit API: the item types the plug-in and the console use.
package org.bukkit;

public enum Material { AIR, STICK }
