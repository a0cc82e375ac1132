// Stand-in for Forge's PlayerInteractEvent (EntityInteract: right-click on an entity; canceling skips the entity's interaction)
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
	private PlayerInteractEvent(Player player) {
		super(player);
	}

	@Cancelable
	public static class EntityInteract extends PlayerInteractEvent {
		private final Entity target;

		/**
		 * The hand is dropped here; Forge keeps it for getHand().
		 */
		public EntityInteract(Player player, InteractionHand hand, Entity target) {
			super(player);
			this.target = target;
		}

		public Entity getTarget() {
			return target;
		}
	}
}
