// Stand-in for Forge's PlayerSleepInBedEvent (a player tries to sleep; a set problem refuses it)
package net.minecraftforge.event.entity.player;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class PlayerSleepInBedEvent extends PlayerEvent {
	private Player.BedSleepingProblem result;

	/**
	 * pos is dropped, unlike Forge's getOptionalPos.
	 */
	public PlayerSleepInBedEvent(Player player, Optional<BlockPos> pos) {
		super(player);
	}

	/** The problem that stops the sleep, null when nobody refused it. */
	public Player.BedSleepingProblem getResultStatus() {
		return result;
	}

	public void setResult(Player.BedSleepingProblem result) {
		this.result = result;
	}
}
