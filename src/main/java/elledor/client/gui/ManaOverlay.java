/*
 * Draws a mana bar on the HUD before each GUI render on the client. eventHandler places a 104x12
 * bar from the scaled window size. For each of the two kinds whose global procedure is true,
 * drawBar paints the bar texture, then walks a list of ten predicates and draws the icon in slot i
 * when predicate i holds. Both kinds use the same position, so when both procedures are true the
 * satan bar is painted over the bible bar.
 */
package elledor.client.gui;

import java.util.List;
import java.util.function.Predicate;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import elledor.procedures.BiblemanaGlobalProcedure;
import elledor.procedures.Manabible10Procedure;
import elledor.procedures.Manabible1Procedure;
import elledor.procedures.Manabible2Procedure;
import elledor.procedures.Manabible3Procedure;
import elledor.procedures.Manabible4Procedure;
import elledor.procedures.Manabible5Procedure;
import elledor.procedures.Manabible6Procedure;
import elledor.procedures.Manabible7Procedure;
import elledor.procedures.Manabible8Procedure;
import elledor.procedures.Manabible9Procedure;
import elledor.procedures.Satanamana10Procedure;
import elledor.procedures.Satanamana1Procedure;
import elledor.procedures.Satanamana2Procedure;
import elledor.procedures.Satanamana3Procedure;
import elledor.procedures.Satanamana4Procedure;
import elledor.procedures.Satanamana5Procedure;
import elledor.procedures.Satanamana6Procedure;
import elledor.procedures.Satanamana7Procedure;
import elledor.procedures.Satanamana8Procedure;
import elledor.procedures.Satanamana9Procedure;
import elledor.procedures.SatanamanaGlobalProcedure;

/**
 * The mana bar above the hotbar: the bible mana for players without a pact, the satan mana for
 * pact holders, one icon per 10 mana (the procedures decide what shows).
 */
@Mod.EventBusSubscriber({Dist.CLIENT})
public class ManaOverlay {
	// The bars are 104x12 textures and the icons 8x8; drawBar draws each at its full size, with no
	// scaling.
	private static final ResourceLocation MANA_BAR = ResourceLocation.parse("the_faith:textures/screens/mana_bar.png");
	private static final ResourceLocation MANA_ICON = ResourceLocation.parse("the_faith:textures/screens/mana_icon.png");
	private static final ResourceLocation SATAN_MANA_BAR = ResourceLocation.parse("the_faith:textures/screens/satan_mana_bar.png");
	private static final ResourceLocation SATAN_MANA_ICON = ResourceLocation.parse("the_faith:textures/screens/satan_mana_icon.png");
	// Icon N shows when the N-th procedure is true (10, 20 ... 100 mana)
	private static final List<Predicate<Entity>> BIBLE_ICONS = List.of(Manabible1Procedure::execute, Manabible2Procedure::execute,
			Manabible3Procedure::execute, Manabible4Procedure::execute, Manabible5Procedure::execute, Manabible6Procedure::execute,
			Manabible7Procedure::execute, Manabible8Procedure::execute, Manabible9Procedure::execute, Manabible10Procedure::execute);
	// Same order as BIBLE_ICONS: the predicate at index i decides slot i.
	private static final List<Predicate<Entity>> SATAN_ICONS = List.of(Satanamana1Procedure::execute, Satanamana2Procedure::execute,
			Satanamana3Procedure::execute, Satanamana4Procedure::execute, Satanamana5Procedure::execute, Satanamana6Procedure::execute,
			Satanamana7Procedure::execute, Satanamana8Procedure::execute, Satanamana9Procedure::execute, Satanamana10Procedure::execute);

	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		Player entity = Minecraft.m_91087_().f_91074_;
		// There is no local player before a world is joined, for example on the title screen, and
		// the procedures need one.
		if (entity == null)
			return;
		// A 104x12 bar centred just above the armor row; 8x8 icons 10 pixels apart inside it
		int barX = event.getWindow().getGuiScaledWidth() / 2 - 52;
		// Example: a 480x270 scaled window gives barX = 240 - 52 = 188 and barY = 270 - 62 = 208.
		int barY = event.getWindow().getGuiScaledHeight() - 62;
		GuiGraphics guiGraphics = event.getGuiGraphics();
		// Clears any tint left by earlier rendering and enables blending so transparent texture
		// pixels let the HUD show through; blending is switched off again after both bars.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		if (BiblemanaGlobalProcedure.execute(entity))
			drawBar(guiGraphics, entity, barX, barY, MANA_BAR, MANA_ICON, BIBLE_ICONS);
		if (SatanamanaGlobalProcedure.execute(entity))
			drawBar(guiGraphics, entity, barX, barY, SATAN_MANA_BAR, SATAN_MANA_ICON, SATAN_ICONS);
		RenderSystem.disableBlend();
	}

	private static void drawBar(GuiGraphics guiGraphics, Player entity, int barX, int barY, ResourceLocation bar, ResourceLocation icon,
			List<Predicate<Entity>> icons) {
		guiGraphics.m_280163_(bar, barX, barY, 0, 0, 104, 12, 104, 12);
		// Icon i sits at x offset 3 + i*10: slot 0 at 3 and slot 9 at 93, ending at 101 inside the
		// 104-wide bar; the y offset of 2 centres the 8-pixel icon in the 12-pixel bar.
		for (int i = 0; i < icons.size(); i++) {
			if (icons.get(i).test(entity))
				guiGraphics.m_280163_(icon, barX + 3 + i * 10, barY + 2, 0, 0, 8, 8, 8, 8);
		}
	}
}
