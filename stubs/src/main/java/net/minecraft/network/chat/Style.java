// Stand-in for Minecraft's Style (text formatting; the stand-in keeps only the italic flag, null = inherit)
package net.minecraft.network.chat;

public final class Style {
	public static final Style EMPTY = new Style(null);
	private final Boolean italic;

	private Style(Boolean italic) {
		this.italic = italic;
	}

	/** withItalic(Boolean) */
	public Style m_131155_(Boolean italic) {
		return new Style(italic);
	}
}
