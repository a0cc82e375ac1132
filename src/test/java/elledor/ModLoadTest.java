/*
 * Starts the host with one player, then checks that the mod's registries, key mapping, model layer
 * and network channel are in place. Registry holder classes are counted by reflection through
 * entries, which also checks each entry's namespace and that it resolves. The channel is checked
 * by sending each client-to-server message and the two server-to-client syncs, and passes when
 * none of those sends throws.
 */
package elledor;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

import elledor.client.model.ModelGoatBohka;
import elledor.init.*;
import elledor.network.*;
import standin.Client;

public class ModLoadTest {
	/** The host start loads ElleDorMod: registries, key mapping, model layer and network messages. */
	@Test
	void hostLoadsTheMod() throws Exception {
		var player = TestSupport.world("Loader");
		// Each count is the number of public fields that hold a RegistryObject, so adding or
		// removing such a field in a holder class changes these numbers.
		assertEquals(19, entries(ElleDorModItems.class));
		assertEquals(5, entries(ElleDorModBlocks.class));
		assertEquals(4, entries(ElleDorModSounds.class));
		assertEquals(1, entries(ElleDorModTabs.class));
		assertEquals(5, entries(ElleDorModMenus.class));
		assertTrue(Client.keyMappings().contains(ElleDorModKeyMappings.MOLITVA));
		assertNotNull(Minecraft.m_91087_().getEntityModels().bakeLayer(ModelGoatBohka.LAYER_LOCATION));
		var channel = ElleDorMod.PACKET_HANDLER;
		// Each message is built with throwaway arguments, and its class name is the failure text,
		// so a send that throws names the message it came from.
		for (Object m : new Object[] { new MolitvaMessage(1, 0), new GuiBibliaButtonMessage(9, 0, 0, 0), new GuiBibliaSataniButtonMessage(9, 0, 0, 0),
				new GuiBibliaSatani2ButtonMessage(9, 0, 0, 0), new PentogramiButtonMessage(9, 0, 0, 0), new DogovorButtonMessage(9, 0, 0, 0) })
			assertDoesNotThrow(() -> channel.sendToServer(m), m.getClass().getName());
		var target = PacketDistributor.PLAYER.with(() -> player);
		assertDoesNotThrow(() -> channel.send(target, new FactionSyncMessage(UUID.randomUUID(), true)));
		assertDoesNotThrow(() -> channel.send(target, new ElleDorModVariables.PlayerVariablesSyncMessage(new ElleDorModVariables.PlayerVariables())));
	}

	/**
	 * Reads every public field of holder with a null receiver, which treats each field as static.
	 * Values that are not RegistryObjects are skipped and not counted, while each counted one must
	 * use the the_faith namespace and resolve to a non-null value.
	 */
	private static int entries(Class<?> holder) throws Exception {
		int n = 0;
		for (Field f : holder.getFields())
			if (f.get(null) instanceof RegistryObject<?> ro) {
				assertEquals("the_faith", ro.getId().getNamespace());
				assertNotNull(ro.get(), ro.getId().toString());
				n++;
			}
		return n;
	}
}
