/*
 * Tracks, per player UUID, a wall-clock expiry time in milliseconds, saved with the world.
 * setPending opens a 30-second window. isPending expires entries lazily when it is checked, not on
 * a timer. Because system time is used, stored windows keep running while the server is stopped.
 */
package elledor.block;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class WishPendingData extends SavedData {

	private static final String DATA_NAME = "wish_pending";

	private final Map<String, Long> expiryMap = new HashMap<>();

	public static WishPendingData load(CompoundTag tag) {
		WishPendingData data = new WishPendingData();
		CompoundTag map = tag.m_128469_("Expiry");
		for (String key : map.m_128431_()) {
			data.expiryMap.put(key, map.m_128454_(key));
		}
		return data;
	}

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		CompoundTag map = new CompoundTag();
		expiryMap.forEach((k, v) -> map.m_128356_(k, v));
		tag.m_128365_("Expiry", map);
		return tag;
	}

	public static WishPendingData get(ServerLevel level) {
		return level.m_8895_().m_164861_(WishPendingData::load, WishPendingData::new, DATA_NAME);
	}

	public void setPending(UUID uuid, BlockPos pos) {
		// 30 * 1000 = 30000 ms, so a call at time 1000000 expires at 1030000.
		expiryMap.put(uuid.toString(), System.currentTimeMillis() + 30 * 1000);
		m_77762_();
	}

	public boolean isPending(UUID uuid) {
		Long expiry = expiryMap.get(uuid.toString());
		if (expiry == null)
			return false;
		// The comparison is strict, so at exactly the expiry millisecond the player still counts
		// as pending; after that the entry is dropped and the change marked for saving.
		if (System.currentTimeMillis() > expiry) {
			expiryMap.remove(uuid.toString());
			m_77762_();
			return false;
		}
		return true;
	}

	public void removePending(UUID uuid) {
		expiryMap.remove(uuid.toString());
		m_77762_();
	}
}
