// Stand-in for Minecraft's text renderer (net.minecraft.client.gui.Font)
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Measures text with the default ASCII font's advances (others 6); "§" codes take no width. */
public class Font {
	public int width(Component text) {
		String s = text.getString();
		int width = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\u00a7')
				i++;
			else
				width += "!',.:;i|".indexOf(c) >= 0 ? 2 : "`l".indexOf(c) >= 0 ? 3 : " \"()*I[]t{}".indexOf(c) >= 0 ? 4
						: "<>fk".indexOf(c) >= 0 ? 5 : "@~".indexOf(c) >= 0 ? 7 : 6;
		}
		return width;
	}
}
