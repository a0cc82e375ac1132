/*
 * Keeps a per-level set of player UUID strings that is saved with the world. get fetches the
 * instance from the level's data storage under one name, or creates an empty one. load and the
 * save override convert between the set and a nested tag. addBlessing and removeBlessing mark the
 * data dirty so each change gets written.
 */
package elledor.block;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class BlessingData extends SavedData {

	private static final String DATA_NAME = "satan_blessings";

	private final Set<String> blessedPlayers = new HashSet<>();

	public static BlessingData load(CompoundTag tag) {
		BlessingData data = new BlessingData();
		CompoundTag list = tag.m_128469_("Blessed");
		for (String key : list.m_128431_()) {
			// Only the stored strings are read back and the keys are ignored, so the index-based
			// key names need not match between saves.
			data.blessedPlayers.add(list.m_128461_(key));
		}
		return data;
	}

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		CompoundTag list = new CompoundTag();
		int i = 0;
		for (String uuid : blessedPlayers) {
			// Keys run p0, p1, … in the HashSet's iteration order, which is not fixed; this is
			// harmless because load reads only the values.
			list.m_128359_("p" + i++, uuid);
		}
		tag.m_128365_("Blessed", list);
		return tag;
	}

	public static BlessingData get(ServerLevel level) {
		return level.m_8895_().m_164861_(BlessingData::load, BlessingData::new, DATA_NAME);
	}

	public boolean isBlessed(UUID uuid) {
		return blessedPlayers.contains(uuid.toString());
	}

	public void addBlessing(UUID uuid) {
		blessedPlayers.add(uuid.toString());
		m_77762_();
	}

	public void removeBlessing(UUID uuid) {
		blessedPlayers.remove(uuid.toString());
		m_77762_();
	}
}
