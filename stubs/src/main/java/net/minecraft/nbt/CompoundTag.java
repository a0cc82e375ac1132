// Stand-in for Minecraft's NBT CompoundTag (a string-keyed map of values)
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in keeps plain values (numbers, strings, UUIDs, nested tags). Absent keys and keys of
 * another type read as 0 / "" / false / a new empty tag that is not stored, as in the game.
 */
public class CompoundTag implements Tag, Serializable {
	/**
	 * Keys keep insertion order here, unlike the game's hash map, where getAllKeys gives no fixed
	 * order.
	 */
	private final Map<String, Object> tags = new LinkedHashMap<>();

	/** getAllKeys() */
	public Set<String> m_128431_() {
		return tags.keySet();
	}

	public boolean isEmpty() {
		return tags.isEmpty();
	}

	/** put(String, Tag) */
	public Tag m_128365_(String key, Tag value) {
		return (Tag) tags.put(key, value);
	}

	/** putInt(String, int) */
	public void m_128405_(String key, int value) {
		tags.put(key, value);
	}

	public void putInt(String key, int value) {
		m_128405_(key, value);
	}

	/** putLong(String, long) */
	public void m_128356_(String key, long value) {
		tags.put(key, value);
	}

	public void putFloat(String key, float value) {
		tags.put(key, value);
	}

	public void putDouble(String key, double value) {
		tags.put(key, value);
	}

	/** putString(String, String) */
	public void m_128359_(String key, String value) {
		tags.put(key, value);
	}

	public void putBoolean(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	/** putUUID(String, UUID) */
	public void m_128362_(String key, UUID value) {
		tags.put(key, value);
	}

	public void remove(String key) {
		tags.remove(key);
	}

	/** The stand-in holds only nested compounds as tags; other values give null. */
	public Tag get(String key) {
		return tags.get(key) instanceof Tag t ? t : null;
	}

	/** contains(String) */
	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	private Number number(String key) {
		return tags.get(key) instanceof Number n ? n : 0;
	}

	public int getInt(String key) {
		return number(key).intValue();
	}

	/** getLong(String) */
	public long m_128454_(String key) {
		return number(key).longValue();
	}

	public float getFloat(String key) {
		return number(key).floatValue();
	}

	public double getDouble(String key) {
		return number(key).doubleValue();
	}

	public boolean getBoolean(String key) {
		return number(key).byteValue() != 0;
	}

	/** getString(String) */
	public String m_128461_(String key) {
		return tags.get(key) instanceof String s ? s : "";
	}

	public boolean hasUUID(String key) {
		return tags.get(key) instanceof UUID;
	}

	public UUID getUUID(String key) {
		// An absent key or one holding another type gives null or a ClassCastException here; the
		// game's getUUID throws in both cases.
		return (UUID) tags.get(key);
	}

	/** getCompound(String) */
	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.tags.put(k, v instanceof CompoundTag c ? c.copy() : v));
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag c && c.tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		return tags.toString();
	}
}
