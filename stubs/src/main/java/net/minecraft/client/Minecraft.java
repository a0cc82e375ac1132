// Stand-in for Minecraft's client (net.minecraft.client.Minecraft)
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

/** The one client: player and level (set by the host), open screen, font, window and baked entity models. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	/** player */
	public LocalPlayer f_91074_;
	/** screen */
	public Screen f_91080_;
	public ClientLevel level;
	public final Font font = new Font();
	private final Window window = new Window(854, 480, 2);
	private final EntityModelSet entityModels = new EntityModelSet();

	/** getInstance */
	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	/** The old screen's removed() runs; a new one is sized and initialised (keys are released); null just closes. */
	public void setScreen(Screen screen) {
		Screen old = f_91080_;
		f_91080_ = screen;
		if (old != null && old != screen)
			old.removed();
		if (screen != null) {
			KeyMapping.releaseAll();
			screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
		}
	}

	public Window getWindow() {
		return window;
	}

	public EntityModelSet getEntityModels() {
		return entityModels;
	}
}
