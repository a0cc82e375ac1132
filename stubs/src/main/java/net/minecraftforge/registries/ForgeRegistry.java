// Stand-in for Forge's ForgeRegistry (one registry: ids to values, both ways)
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceLocation defaultKey;
	private final String holder;
	private final Map<ResourceLocation, V> byId = new HashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
	private boolean booted;

	/** holder: vanilla class (e.g. net.minecraft.world.item.Items) whose static init registers the vanilla entries; run on first lookup. */
	ForgeRegistry(ResourceLocation defaultKey, String holder) {
		this.defaultKey = defaultKey;
		this.holder = holder;
	}

	@Override
	public void register(ResourceLocation id, V value) {
		V old = byId.putIfAbsent(id, value);
		ResourceLocation oldId = byValue.putIfAbsent(value, id);
		if (old != null && old != value || oldId != null && !oldId.equals(id))
			throw new IllegalStateException("Duplicate registration " + id + " / " + oldId);
	}

	@Override
	public V getValue(ResourceLocation id) {
		boot();
		V v = byId.get(id);
		return v == null ? byId.get(defaultKey) : v;
	}

	@Override
	public ResourceLocation getKey(V value) {
		boot();
		ResourceLocation id = byValue.get(value);
		return id == null ? defaultKey : id;
	}

	/**
	 * Vanilla entries appear only when the first lookup loads the holder class; in Forge, the
	 * game's bootstrap fills them before mods load.
	 */
	private void boot() {
		if (booted || holder == null)
			return;
		booted = true;
		try {
			Class.forName(holder);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
