// Stand-in for Minecraft's Component (chat text)
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
	/** The text as shown (translated from en_us), formatting dropped. */
	String getString();

	/** literal(String) */
	static MutableComponent m_237113_(String text) {
		return new MutableComponent(new LiteralContents(text));
	}

	static MutableComponent literal(String text) {
		return m_237113_(text);
	}

	/** translatable(String) */
	static MutableComponent m_237115_(String key) {
		return m_237110_(key);
	}

	static MutableComponent translatable(String key) {
		return m_237115_(key);
	}

	/** translatable(String, Object...) */
	static MutableComponent m_237110_(String key, Object... args) {
		return new MutableComponent(new TranslatableContents(key, args));
	}

	static MutableComponent translatable(String key, Object... args) {
		return m_237110_(key, args);
	}
}
