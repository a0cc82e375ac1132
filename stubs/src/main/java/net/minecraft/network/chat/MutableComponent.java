// Stand-in for Minecraft's MutableComponent (a component whose style can change)
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

import net.minecraft.network.chat.contents.ComponentContents;

/**
 * No siblings or append here, unlike the game's MutableComponent.
 */
public class MutableComponent implements Component {
	private final ComponentContents contents;
	private Style style = Style.EMPTY;

	MutableComponent(ComponentContents contents) {
		this.contents = contents;
	}

	@Override
	public String getString() {
		return contents.resolve();
	}

	/** withStyle(UnaryOperator&lt;Style&gt;) */
	public MutableComponent m_130938_(UnaryOperator<Style> op) {
		style = op.apply(style);
		return this;
	}
}
