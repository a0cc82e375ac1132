// Stand-in for Minecraft's ResourceLocation (namespace:path id)
package net.minecraft.resources;

/**
 * Not Comparable here, unlike the game's ResourceLocation.
 */
public class ResourceLocation {
	private final String namespace;
	private final String path;

	public ResourceLocation(String namespace, String path) {
		// Throws IllegalArgumentException, unlike the game, which throws its own
		// ResourceLocationException for a bad character.
		if (!valid(namespace, "_-.") || !valid(path, "_-./"))
			throw new IllegalArgumentException("Non [a-z0-9_.-] character in location: " + namespace + ":" + path);
		this.namespace = namespace;
		this.path = path;
	}

	private static boolean valid(String s, String extra) {
		return s.chars().allMatch(c -> c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || extra.indexOf(c) >= 0);
	}

	/** Later-API factory ("ns:path" or "path" → minecraft); throws on an invalid id. */
	public static ResourceLocation parse(String location) {
		int i = location.indexOf(':');
		return new ResourceLocation(i < 1 ? "minecraft" : location.substring(0, i), location.substring(i + 1));
	}

	/** Later-API factory. */
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
		return new ResourceLocation(namespace, path);
	}

	/** tryParse(String): null when the text is not a valid id */
	public static ResourceLocation m_135820_(String location) {
		try {
			return parse(location);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public String getNamespace() {
		return namespace;
	}

	/** getPath() */
	public String m_135815_() {
		return path;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation r && namespace.equals(r.namespace) && path.equals(r.path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
