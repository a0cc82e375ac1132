// Stand-in for Forge's ServerChatEvent (a player's chat line reaches the server; canceling stops the broadcast)
package net.minecraftforge.event;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class ServerChatEvent extends Event {
	private final ServerPlayer player;
	private final String rawText;

	/**
	 * message is dropped, unlike Forge's getMessage.
	 */
	public ServerChatEvent(ServerPlayer player, String rawText, Component message) {
		this.player = player;
		this.rawText = rawText;
	}

	public ServerPlayer getPlayer() {
		return player;
	}

	/** The text as typed. */
	public String getRawText() {
		return rawText;
	}
}
