package LanleZo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.command.CommandExecutor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class MyPlugin extends JavaPlugin implements Listener, CommandExecutor {

  private static Logger logger = null;
  private static PluginDescriptionFile pdfFile = null;
  private static Properties props = new Properties();
  /**
   * The pattern also drops whitespace around commas, so "a , b" gives "a" and "b".
   */
  private static String[] naughtyWords = "fuck,shit,cunt,nigger,pussy,titty,asshole,cock,anal,penis,arse,slut,dyke,queer,butt,dildo,shag,nipple,boner,hardon,cum,jizz,porn,nazi,hitler".toLowerCase().split("\\s*,\\s*");
  
  public void onEnable() {
    logger = Logger.getLogger("Minecraft");
    pdfFile = this.getDescription();
    String propertiesFileName = pdfFile.getName() + ".properties";
    getProperties(propertiesFileName);
    getServer().getPluginManager().registerEvents(this, this);
  }
  
  // Loads the word list from the properties file, writing the defaults if the file does not exist yet.
  private void getProperties(String fileName) {
    InputStream input = null;
    try {
      input = new FileInputStream(fileName);
      props.load(input);
    } catch (FileNotFoundException ok) {
      // A missing file is expected on the first start, and it is created with the current list.
      saveProperties(fileName);
    } catch (IOException oops) {
      logger.info("[" + pdfFile.getName() + "] Error reading properties file '" + fileName + "'. ");
      oops.printStackTrace(System.err);
    } finally {
      if (input != null) try {
        input.close();
      } catch (IOException oops) {
        oops.printStackTrace(System.err);
      }
    }
    // Any NAUGHTY value in the file replaces the built-in list. On a first run the defaults were
    // just written into props, so this re-splits the same list.
    if (props.getProperty("NAUGHTY") != null) naughtyWords = props.getProperty("NAUGHTY").toLowerCase().split("\\s*,\\s*");
  }
  
  private void saveProperties(String fileName) {
    OutputStream output = null;
    try {
      output = new FileOutputStream(fileName);
      // split always returns at least one element, so index 0 exists. Words are joined with plain
      // commas, which the split pattern reads back.
      String naughtyList = naughtyWords[0];
      for (int naughtyIx = 1; naughtyIx < naughtyWords.length; naughtyIx++) {
        naughtyList += "," + naughtyWords[naughtyIx];
      }
      props.setProperty("NAUGHTY", naughtyList);
      props.store(output, null);
    } catch (IOException oops) {
      logger.info("[" + pdfFile.getName() + "] Error writing properties file '" + fileName + "'. ");
      oops.printStackTrace(System.err);
    } finally {
      if (output != null) try {
        output.close();
      } catch (IOException oops) {
        oops.printStackTrace(System.err);
      }
    }
  }
  
  // Operators holding a stick in either hand may chat uncensored.
  @EventHandler
  public void AsyncPlayerChat(AsyncPlayerChatEvent event) {
    // Messages already cancelled by another listener are left unchanged.
    if (!event.isCancelled()) {
      Player player = event.getPlayer();
      if (player.isOp()) {
        // Both hands are checked, so a stick in either one exempts an operator.
        if ((player.getInventory().getItemInMainHand().getType() != Material.STICK) && (player.getInventory().getItemInOffHand().getType() != Material.STICK)) event.setMessage(censor(event.getMessage()));
      } else event.setMessage(censor(event.getMessage()));
    }
  }
  
  // Replaces each listed word with random symbols of the same length.
  private String censor(String message) {
    Random random = new Random();
    String symbols = "@#$%&*~";
    String gibberish = null;
    int gibberishIx = 0;
    for (int naughtyIx = 0; naughtyIx < naughtyWords.length; naughtyIx++) {
      gibberish = "";
      // The symbols match the word's length, so a four-letter word always becomes four symbols,
      // each one of the seven in symbols.
      for (gibberishIx = 0; gibberishIx < naughtyWords[naughtyIx].length(); gibberishIx++) {
        gibberish += symbols.charAt(random.nextInt(symbols.length()));
      }
      message = findReplace(message, naughtyWords[naughtyIx], gibberish);
    }
    return message;
  }
  
  // Replaces every occurrence of find in string with replace.
  private String findReplace(String string, String find, String replace) {
    // Matching ignores case and word boundaries: each position of the message is compared with the
    // lowercased word ignoring case, so "Shit" matches too, and "button" becomes four symbols plus "on".
    boolean finding = false;
    int stringIx = 0;
    // An empty find, as a leading comma in the file gives, occurs everywhere and is skipped.
    finding = (find.length() > 0);
    // Each pass rewrites the earliest occurrence and searches again from the start. The loop ends
    // only when find no longer occurs, which depends on the symbols never forming find.
    while (finding) {
      for (stringIx = 0; ((stringIx + find.length()) <= string.length()) && !string.regionMatches(true, stringIx, find, 0, find.length()); stringIx++);
      if ((stringIx + find.length()) <= string.length()) {
        if ((stringIx == 0) && ((stringIx + find.length()) >= string.length())) string = replace;
         else if (stringIx == 0) string = replace + string.substring(find.length(), string.length());
         else if ((stringIx + find.length()) > string.length()) string = string.substring(0, stringIx - 1) + replace;
         else string = string.substring(0, stringIx) + replace + string.substring(stringIx + find.length(), string.length());
      } else finding = false;
    }
    return string;
  }
}
