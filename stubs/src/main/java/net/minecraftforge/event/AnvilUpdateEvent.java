// Stand-in for Forge's AnvilUpdateEvent (anvil inputs changed; a set output replaces the vanilla result, canceling leaves none)
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class AnvilUpdateEvent extends Event {
	private final ItemStack left;
	private final String name;
	private final Player player;
	private ItemStack output = ItemStack.EMPTY;
	private long cost;
	private int materialCost;

	/**
	 * right is dropped here; Forge keeps it for getRight.
	 */
	public AnvilUpdateEvent(ItemStack left, ItemStack right, String name, long cost, Player player) {
		this.left = left;
		this.name = name;
		this.cost = cost;
		this.player = player;
	}

	public ItemStack getLeft() {
		return left;
	}

	/** The name typed into the anvil's text field. */
	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return player;
	}

	public ItemStack getOutput() {
		return output;
	}

	public void setOutput(ItemStack output) {
		this.output = output;
	}

	public long getCost() {
		return cost;
	}

	public void setCost(long cost) {
		this.cost = cost;
	}

	public void setMaterialCost(int materialCost) {
		this.materialCost = materialCost;
	}
}
