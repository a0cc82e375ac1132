package elledor.network;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

/**
 * What the new screens' button messages share: the button and the menu's position go to the server, where the
 * button's action runs for the sender.
 */
public abstract class ButtonMessage {
	/**
	 * The wire order is buttonID, x, y, z; the reading constructor and buffer must keep it.
	 */
	protected final int buttonID, x, y, z;

	protected ButtonMessage(FriendlyByteBuf buffer) {
		// Java evaluates arguments left to right, so the ints are read in the order buffer writes
		// them.
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	protected ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork runs the action on the main thread, not the network thread, so it may touch
		// the world.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			// A message that arrives at a client has no sender.
			if (entity == null)
				return;
			message.handle(entity);
		});
		// The message is marked handled at once; the queued work runs later.
		context.setPacketHandled(true);
	}

	/**
	 * Runs the button's action for the sender.
	 */
	protected abstract void handle(Player entity);

	/**
	 * A button acts only on the server, and only while the menu's position is loaded.
	 */
	protected static boolean acts(Level world, int x, int y, int z) {
		// Besides the server-side check, the position must be loaded. The client-side call made
		// from a screen therefore never acts.
		return world.m_46805_(new BlockPos(x, y, z)) && !world.m_5776_();
	}
}
