// Stand-in for Minecraft's client-side player (net.minecraft.client.player.LocalPlayer)
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import standin.Host;

public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, GameProfile profile) {
		super(level, BlockPos.ZERO, 0.0F, profile);
	}

	/** closeContainer: the server player closes its menu (the close packet), then the client's menu and screen. */
	@Override
	public void m_6915_() {
		ServerPlayer server = Host.clientServerPlayer();
		// The game always sends the close packet; this stub skips the server player while only its
		// inventory menu is open.
		if (server != null && server.containerMenu != server.inventoryMenu)
			server.m_6915_();
		super.m_6915_();
		Minecraft.m_91087_().setScreen(null);
	}
}
