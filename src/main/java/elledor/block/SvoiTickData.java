/*
 * Stores one tag per block position, keyed by an "x_y_z" string and saved per level. getDataForPos
 * creates a tag with a 60-tick counter on first access and returns the stored tag itself, so the
 * caller edits the saved instance in place. setDataForPos replaces the whole tag for a position.
 */
package elledor.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class SvoiTickData extends SavedData {

	private static final String DATA_NAME = "svoi_pentagram_ticks";
	private static final int TOTAL_TICKS = 60;

	private final Map<String, CompoundTag> dataMap = new HashMap<>();

	public static SvoiTickData load(CompoundTag tag) {
		SvoiTickData data = new SvoiTickData();
		CompoundTag map = tag.m_128469_("PosData");
		for (String key : map.m_128431_()) {
			data.dataMap.put(key, map.m_128469_(key));
		}
		return data;
	}

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		CompoundTag map = new CompoundTag();
		dataMap.forEach((key, val) -> map.m_128365_(key, val));
		tag.m_128365_("PosData", map);
		return tag;
	}

	public static SvoiTickData get(ServerLevel level) {
		return level.m_8895_().m_164861_(SvoiTickData::load, SvoiTickData::new, DATA_NAME);
	}

	public CompoundTag getDataForPos(BlockPos pos) {
		String key = posKey(pos);
		if (!dataMap.containsKey(key)) {
			CompoundTag tag = new CompoundTag();
			tag.m_128405_("svoi_ticks", TOTAL_TICKS);
			dataMap.put(key, tag);
			// Marked dirty here because a new entry now exists, even if the caller never changes
			// it.
			m_77762_();
		}
		return dataMap.get(key);
	}

	public void setDataForPos(BlockPos pos, CompoundTag tag) {
		dataMap.put(posKey(pos), tag);
		m_77762_();
	}

	private static String posKey(BlockPos pos) {
		// The three coordinates are joined by underscores, so a position at 10, 64, -3 gets the
		// key "10_64_-3".
		return pos.m_123341_() + "_" + pos.m_123342_() + "_" + pos.m_123343_();
	}
}
