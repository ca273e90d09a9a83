// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names, then relays chat typed at the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
  private final PluginManager pluginManager = new PluginManager();
  
  public PluginManager getPluginManager() { return pluginManager; }
  
  /**
   * Bukkit's Server is an interface with no such method; this one reads plugin.yml from the
   * classpath, builds its main class by its no-argument constructor, and enables it at once.
   */
  public void loadPlugin() throws Exception {
    PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
    plugin.init(description, this);
    plugin.onEnable();
  }
  
  // Each line names who speaks, whether an operator, and which hand holds a stick, then the message.
  public static void main(String[] args) throws Exception {
    Server server = new Server();
    server.loadPlugin();
    BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = input.readLine()) != null;) {
      String[] part = line.split(" ", 4);
      if (part.length < 4) {
        System.out.println("Type: NAME op|player main|off|none message");
        continue;
      }
      Player player = new Player(part[0], part[1].equals("op"));
      if (part[2].equals("main")) player.getInventory().setItemInMainHand(new ItemStack(Material.STICK));
      if (part[2].equals("off")) player.getInventory().setItemInOffHand(new ItemStack(Material.STICK));
      AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, part[3]);
      server.getPluginManager().callEvent(event);
      if (!event.isCancelled()) System.out.println("<" + player.getName() + "> " + event.getMessage());
    }
  }
}
