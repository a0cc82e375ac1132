// Stand-in for Minecraft's GUI drawing context (net.minecraft.client.gui.GuiGraphics)
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Nothing is drawn: every call is recorded, in order, in {@link #draws}. A blit of a texture that is not a
 * classpath resource ("ns:path" → "assets/ns/path") is recorded with found == false and warned about once.
 */
public class GuiGraphics {
	public interface Draw {
	}

	public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth,
			int textureHeight, boolean found) implements Draw {
	}

	public record Text(Component text, int x, int y, int color, boolean shadow) implements Draw {
	}

	public record Tooltip(Component text, int x, int y) implements Draw {
	}

	public record Fill(int minX, int minY, int maxX, int maxY, int color) implements Draw {
	}

	/** pose().translate(x, y, 0); later draws keep the coordinates they were given. */
	public record Translate(int x, int y) implements Draw {
	}

	private static final Set<ResourceLocation> WARNED = new HashSet<>();

	public final List<Draw> draws = new ArrayList<>();

	/** blit(texture, x, y, u, v, width, height, textureWidth, textureHeight) */
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth,
			int textureHeight) {
		String path = "assets/" + texture.getNamespace() + "/" + texture.m_135815_();
		boolean found = GuiGraphics.class.getClassLoader().getResource(path) != null;
		if (!found && WARNED.add(texture))
			System.err.println("[GuiGraphics] warning: texture " + texture + " is not a resource (" + path + ")");
		draws.add(new Blit(texture, x, y, u, v, width, height, textureWidth, textureHeight, found));
	}

	/** drawString(font, text, x, y, color, dropShadow); returns the x where the text ends. */
	public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		draws.add(new Text(text, x, y, color, dropShadow));
		return x + font.width(text) + (dropShadow ? 1 : 0);
	}

	/** renderTooltip(font, text, mouseX, mouseY) */
	public void m_280557_(Font font, Component text, int mouseX, int mouseY) {
		draws.add(new Tooltip(text, mouseX, mouseY));
	}

	/** The corners are put in order first, as in the game. */
	public void fill(int minX, int minY, int maxX, int maxY, int color) {
		draws.add(new Fill(Math.min(minX, maxX), Math.min(minY, maxY), Math.max(minX, maxX), Math.max(minY, maxY), color));
	}

	public void translate(int x, int y) {
		draws.add(new Translate(x, y));
	}
}
