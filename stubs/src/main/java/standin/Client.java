// Stand-in host: the client half (key mappings, model layers, keys, client ticks, HUD, screens, name tags, armor models)
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;

/** The game client driven by calls instead of a window and input. Nothing is drawn: drawing returns the recorded GuiGraphics. */
public final class Client {
	private static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
	private static final Map<Item, IClientItemExtensions> EXTENSIONS = new HashMap<>();
	private static boolean setUp;

	/** Once, after ModLoader.load(): posts RegisterKeyMappingsEvent and RegisterLayerDefinitions on the mod bus, bakes the layers. */
	public static void setup() {
		if (setUp)
			return;
		setUp = true;
		ModLoader.modBus().post(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
		Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>();
		ModLoader.modBus().post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
		layers.forEach((location, supplier) -> Minecraft.m_91087_().getEntityModels().roots.put(location, supplier.get()));
	}

	/** The key mappings registered through RegisterKeyMappingsEvent, in order. */
	public static List<KeyMapping> keyMappings() {
		return List.copyOf(KEY_MAPPINGS);
	}

	/** Presses the mapping's key: down (a click counted), one client tick, then up. */
	public static void pressKey(KeyMapping mapping) {
		pressKey(mapping.getKey(), false);
	}

	/** Presses a key by GLFW code (256 = Esc): the open screen gets it, else the mapping bound to it; a tick follows. */
	public static void pressKey(int keyCode) {
		pressKey(keyCode, screen() != null);
	}

	private static void pressKey(int key, boolean toScreen) {
		if (toScreen) {
			screen().m_7933_(key, 0, 0);
			tick();
			return;
		}
		KeyMapping.set(key, true);
		KeyMapping.click(key);
		tick();
		KeyMapping.set(key, false);
	}

	/** One client tick: ClientTickEvent START then END on the Forge bus. */
	public static void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/** Draws the HUD: RenderGuiEvent.Pre, then (unless cancelled) Post, on the Forge bus. */
	public static GuiGraphics renderGui() {
		GuiGraphics graphics = new GuiGraphics();
		if (!MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(Minecraft.m_91087_().getWindow(), graphics)))
			MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(Minecraft.m_91087_().getWindow(), graphics));
		return graphics;
	}

	/** The open screen, or null. */
	public static Screen screen() {
		return Minecraft.m_91087_().f_91080_;
	}

	/** Draws the open screen (if any) with the mouse at (mouseX, mouseY). */
	public static GuiGraphics render(int mouseX, int mouseY) {
		GuiGraphics graphics = new GuiGraphics();
		if (screen() != null)
			screen().m_88315_(graphics, mouseX, mouseY, 0.0F);
		return graphics;
	}

	/** A left click on the open screen; true if a widget took it. */
	public static boolean click(double mouseX, double mouseY) {
		return screen() != null && screen().mouseClicked(mouseX, mouseY, 0);
	}

	/** The name tag text after RenderNameTagEvent (from the display name); null if a listener DENYs it. */
	public static Component renderNameTag(Entity entity) {
		RenderNameTagEvent event = new RenderNameTagEvent(entity, entity.getDisplayName());
		MinecraftForge.EVENT_BUS.post(event);
		return event.getResult() == Event.Result.DENY ? null : event.getContent();
	}

	/**
	 * The model the armor layer would draw for the slot (null without armor there): the item's
	 * IClientItemExtensions model (initializeClient asked once per item), given the default (inflated 0.5 for the legs, 1.0 otherwise).
	 */
	public static HumanoidModel<?> armorModel(LivingEntity entity, EquipmentSlot slot) {
		ItemStack stack = entity.getItemBySlot(slot);
		if (!(stack.m_41720_() instanceof ArmorItem))
			return null;
		CubeDeformation inflate = new CubeDeformation(slot == EquipmentSlot.LEGS ? 0.5F : 1.0F);
		HumanoidModel<LivingEntity> original = new HumanoidModel<>(LayerDefinition.m_171565_(HumanoidModel.createMesh(inflate, 0.0F), 64, 32).bakeRoot());
		IClientItemExtensions extensions = EXTENSIONS.computeIfAbsent(stack.m_41720_(), item -> {
			IClientItemExtensions[] given = { IClientItemExtensions.DEFAULT };
			item.initializeClient(e -> given[0] = e);
			return given[0];
		});
		return extensions.getHumanoidArmorModel(entity, stack, slot, original);
	}
}
