// Stand-in for Minecraft's AbstractVillager: a merchant with the player it trades with.
package net.minecraft.world.entity.npc;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends AgeableMob {
	private Player tradingPlayer;

	protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
		super(type, level);
	}

	public Player getTradingPlayer() {
		return tradingPlayer;
	}

	public void setTradingPlayer(Player player) {
		this.tradingPlayer = player;
	}

	/** A right-click opens trading with the player. */
	@Override
	public InteractionResult interact(Player player, InteractionHand hand) {
		// Always succeeds; real villagers can refuse, like babies.
		setTradingPlayer(player);
		return InteractionResult.SUCCESS;
	}
}
