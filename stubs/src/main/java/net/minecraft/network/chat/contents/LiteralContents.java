// Stand-in for Minecraft's LiteralContents (plain text)
package net.minecraft.network.chat.contents;

public record LiteralContents(String text) implements ComponentContents {
	@Override
	public String resolve() {
		return text;
	}
}
