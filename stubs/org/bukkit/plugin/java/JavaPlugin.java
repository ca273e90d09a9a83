// Stand-in for the Bukkit API: a plug-in, given its description and server when the server loads it.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
  private PluginDescriptionFile description;
  private Server server;
  public final void init(PluginDescriptionFile description, Server server) { this.description = description; this.server = server; }
  public PluginDescriptionFile getDescription() { return description; }
  public Server getServer() { return server; }
  public void onEnable() {}
}
