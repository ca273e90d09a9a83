/*
 * Tests a chat filter plug-in that the server loads from plugin.yml: chat sends a player's message
 * through its listener, and results are matched against runs of @#$%&*~ as long as each listed
 * word. The properties file is deleted after every test, so each test starts without it.
 */
package LanleZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

public class MyPluginTest {

  private final File file = new File("LanleZo.properties");
  private Server server = new Server();
  // A chat that never ends fails its test instead of stopping the build.
  @Rule
  public Timeout timeout = Timeout.seconds(10);
  
  @After
  public void removeFile() {
    file.delete();
  }
  
  /**
   * Returns the message as the listeners left it; the cancelled flag is set first so the filter
   * sees it.
   */
  private String chat(Player player, String message, boolean cancelled) throws Exception {
    AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
    event.setCancelled(cancelled);
    server.getPluginManager().callEvent(event);
    return event.getMessage();
  }
  
  // Only this test changes the word list, and "shit" stays listed for the others.
  @Test
  public void firstStartWritesBuiltInListAndLaterStartReadsIt() throws Exception {
    // Deleted first so the plug-in takes its first-start path even if a file was left behind.
    file.delete();
    server.loadPlugin();
    assertTrue(Files.readString(file.toPath()).contains("\nNAUGHTY=fuck,shit,cunt,"));
    Files.writeString(file.toPath(), "NAUGHTY=,Creeper , SHIT\n");
    // A fresh server, since the old listener would still censor the built-in words.
    server = new Server();
    server.loadPlugin();
    // The blank, padded and upper-case entries still give seven symbols for creeper, while cunt
    // passes because the file's list replaced the built-in one.
    assertTrue(chat(new Player("Alex", false), "creeper cunt", false).matches("[@#$%&*~]{7} cunt"));
  }
  
  @Test
  public void listedWordsBecomeSymbolsWhateverTheirCaseUnlessCancelled() throws Exception {
    server.loadPlugin();
    Player player = new Player("Alex", false);
    // U+0130 lowercases to two chars in Java outside Turkish locales, so this checks the later
    // replacements still line up.
    assertTrue(chat(player, "\u0130 SHIT, Shit happens", false).matches("\u0130 [@#$%&*~]{4}, [@#$%&*~]{4} happens"));
    assertEquals("shit", chat(player, "shit", true));
  }
  
  @Test
  public void onlyAnOperatorHoldingAStickChatsUncensored() throws Exception {
    server.loadPlugin();
    Player operator = new Player("Notch", true);
    assertTrue(chat(operator, "shit", false).matches("[@#$%&*~]{4}"));
    operator.getInventory().setItemInMainHand(new ItemStack(Material.STICK));
    assertEquals("shit", chat(operator, "shit", false));
    operator.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
    operator.getInventory().setItemInOffHand(new ItemStack(Material.STICK));
    assertEquals("shit", chat(operator, "shit", false));
  }
}
