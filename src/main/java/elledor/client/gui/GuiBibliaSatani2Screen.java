/*
 * A container screen that draws a large background, a back arrow and five 64-pixel icons in two
 * columns, each with a translated label beside it. Hovering a 24-pixel area on an icon shows that
 * icon's translated tooltip. The back button sends button id 0 with the menu's block position to
 * the server and also runs the same handler on the client.
 */
package elledor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import elledor.ElleDorMod;
import elledor.init.ElleDorModScreens;
import elledor.network.GuiBibliaSatani2ButtonMessage;
import elledor.world.inventory.GuiBibliaSatani2Menu;

public class GuiBibliaSatani2Screen extends AbstractContainerScreen<GuiBibliaSatani2Menu> implements ElleDorModScreens.ScreenAccessor {

	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	ImageButton imagebutton_back;

	public GuiBibliaSatani2Screen(GuiBibliaSatani2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Sets the panel size to 176 by 166. The base screen centres the panel from this size,
		// which sets the left and top origin that all offsets below are measured from.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Drawn first so the panel and widgets render on top of the background layer.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// Explicit cost tooltips — gated before the generic fallback.
		boolean customTooltipShown = false;
		// Each hover box uses exclusive bounds; this one spans left−52 to left−28 and top+12 to
		// top+36. None of the five boxes overlap, so at most one custom tooltip is drawn per
		// frame.
		if (mouseX > f_97735_ - 52 && mouseX < f_97735_ - 28 && mouseY > f_97736_ + 12 && mouseY < f_97736_ + 36) {
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani_2.tooltip_zhiertva_chiornaia_shierst_stoimost"), mouseX, mouseY); customTooltipShown = true;
		}
		if (mouseX > f_97735_ - 52 && mouseX < f_97735_ - 28 && mouseY > f_97736_ + 48 && mouseY < f_97736_ + 72) {
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani_2.tooltip_zhiertva_gnilaia_plot_stoimost"), mouseX, mouseY); customTooltipShown = true;
		}
		if (mouseX > f_97735_ - 52 && mouseX < f_97735_ - 28 && mouseY > f_97736_ + 82 && mouseY < f_97736_ + 106) {
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani_2.tooltip_zhiertva_golova_zombi_stoimost"), mouseX, mouseY); customTooltipShown = true;
		}
		if (mouseX > f_97735_ + 87 && mouseX < f_97735_ + 111 && mouseY > f_97736_ + 47 && mouseY < f_97736_ + 71) {
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani_2.tooltip_zhiertva_butylka_krovi_iii_stoi"), mouseX, mouseY); customTooltipShown = true;
		}
		if (mouseX > f_97735_ + 86 && mouseX < f_97735_ + 110 && mouseY > f_97736_ + 12 && mouseY < f_97736_ + 36) {
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani_2.tooltip_zhiertva_4x_butylka_krovi_ii_st"), mouseX, mouseY); customTooltipShown = true;
		}
		// The generic tooltip is drawn only when no custom one matched, so two tooltips never
		// stack.
		if (!customTooltipShown) {
			this.m_280072_(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint and enables blending so transparent texture pixels blend. Blending is
		// turned off at the end so later rendering is unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The 300×190 background starts 69 pixels left of and 18 pixels above the panel origin, so
		// it extends past the 176×166 panel.
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/_3_-edited-free_carve.photos.png"), this.f_97735_ - 69, this.f_97736_ - 18, 0, 0, 300, 190, 300, 190);
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/strielka_bek-edited-free_carve.photos_3.png"), this.f_97735_ - 55, this.f_97736_ + 135, 0, 0, 25, 16, 25, 16);
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/noch.png"), this.f_97735_ - 53, this.f_97736_ + 11, 0, 0, 64, 64, 64, 64);
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/svoi.png"), this.f_97735_ - 53, this.f_97736_ + 46, 0, 0, 64, 64, 64, 64);
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/satana.png"), this.f_97735_ - 53, this.f_97736_ + 81, 0, 0, 64, 64, 64, 64);
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/dfdf.png"), this.f_97735_ + 86, this.f_97736_ + 46, 0, 0, 64, 64, 64, 64);
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/fde.png"), this.f_97735_ + 86, this.f_97736_ + 11, 0, 0, 64, 64, 64, 64);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Key 256 is the GLFW Escape code. It closes the container through the player, and
		// returning true stops the base class from handling the key again.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions are relative to the panel origin, so negative x places text left of the
		// panel over the wider background. The colour -12829636 is opaque dark grey (0xFF3C3C3C),
		// drawn without a shadow.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani_2.label_pientaghrammy"), -25, -3, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani_2.label_pientaghramma_nochi"), -22, 19, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani_2.label_pientaghramma_svoikh"), -22, 55, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani_2.label_pientaghramma_satany"), -22, 90, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani_2.label_pientaghramma_zhielaniia"), 114, 56, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani_2.label_pientaghramma_blagha"), 114, 20, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Created after super.m_7856_ so the panel origin is already computed. The button is
		// rebuilt on every init, such as a resize, with fresh positions. It is 70×25 and uses a
		// 70×50 texture whose lower half, offset 25, is the hover state.
		imagebutton_back = new ImageButton(this.f_97735_ - 66, this.f_97736_ + 136, 70, 25, 0, 0, 25, ResourceLocation.parse("the_faith:textures/screens/atlas/imagebutton_knopkaw.png"), 70, 50, e -> {
			ElleDorMod.PACKET_HANDLER.sendToServer(new GuiBibliaSatani2ButtonMessage(0, x, y, z));
			// The handler also runs locally, so the client acts at once rather than waiting for
			// the server.
			GuiBibliaSatani2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		this.m_142416_(imagebutton_back);
	}
}
