// Stand-in for Minecraft's ComponentContents (what a component says)
package net.minecraft.network.chat.contents;

public interface ComponentContents {
	/** Stand-in: the plain text (translated, arguments filled in). */
	String resolve();
}
