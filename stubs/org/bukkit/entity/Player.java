// Stand-in for the Bukkit API: a player with a name, operator or not, and an inventory.
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

public class Player {
  private final String name;
  private final boolean op;
  private final PlayerInventory inventory = new PlayerInventory();
  public Player(String name, boolean op) { this.name = name; this.op = op; }
  public String getName() { return name; }
  public boolean isOp() { return op; }
  public PlayerInventory getInventory() { return inventory; }
}
