// Stand-in for the Bukkit API: the name and main class read from a flat plugin.yml.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PluginDescriptionFile {
  private final Properties yml = new Properties();
  /**
   * Reads properties, not YAML.
   */
  public PluginDescriptionFile(InputStream input) throws IOException { yml.load(input); }
  public String getName() { return yml.getProperty("name"); }
  public String getMain() { return yml.getProperty("main"); }
}
