// Stand-in for Minecraft's key binding (net.minecraft.client.KeyMapping)
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A named binding of a key (GLFW code). A press sets it down and counts a click; consumeClick takes one. */
public class KeyMapping {
	private static final List<KeyMapping> ALL = new ArrayList<>();
	private static final Map<Integer, KeyMapping> MAP = new HashMap<>();

	private final String name;
	private final int key;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		this.key = keyCode;
		ALL.add(this);
		MAP.put(keyCode, this);
	}

	/** A press of the key: one more click for the mapping bound to it. */
	public static void click(int keyCode) {
		KeyMapping mapping = MAP.get(keyCode);
		if (mapping != null)
			mapping.clickCount++;
	}

	/** The key went down or up. */
	public static void set(int keyCode, boolean down) {
		KeyMapping mapping = MAP.get(keyCode);
		if (mapping != null)
			mapping.m_7249_(down);
	}

	/** Every mapping up and its clicks dropped (a screen opened). */
	public static void releaseAll() {
		for (KeyMapping mapping : List.copyOf(ALL)) {
			mapping.clickCount = 0;
			mapping.m_7249_(false);
		}
	}

	public boolean isDown() {
		return isDown;
	}

	/** consumeClick */
	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	/** setDown */
	public void m_7249_(boolean down) {
		this.isDown = down;
	}

	public String getName() {
		return name;
	}

	public int getKey() {
		return key;
	}
}
