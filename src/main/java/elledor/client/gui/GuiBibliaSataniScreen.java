/*
 * Draws a fixed reference panel for the GuiBibliaSataniMenu container. The panel has a large
 * background picture, two columns of four 16-pixel icons with translated labels, a hover tooltip
 * for each icon and one image button. Tooltips are drawn after the content, and the default
 * tooltip is the fallback when no icon box is under the mouse. The button sends id 0 and the
 * menu's block position to the server and runs the same action locally.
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
import elledor.network.GuiBibliaSataniButtonMessage;
import elledor.world.inventory.GuiBibliaSataniMenu;

public class GuiBibliaSataniScreen extends AbstractContainerScreen<GuiBibliaSataniMenu> implements ElleDorModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Copied from the menu and forwarded unchanged with each button press, so the server message
	 * and the local action see the same position.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_next;

	public GuiBibliaSataniScreen(GuiBibliaSataniMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Painted before super.m_88315_, so it sits beneath the container content and the tooltips
		// drawn afterwards.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// Each hover box has strict bounds 24 apart. With f_97735_ = 100 and f_97736_ = 50, this
		// one matches mouseX 43 to 65 and mouseY 53 to 75, which encloses the first left icon
		// drawn at 46, 57.
		if (mouseX > f_97735_ - 58 && mouseX < f_97735_ - 34 && mouseY > f_97736_ + 2 && mouseY < f_97736_ + 26) {
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237115_("gui.the_faith.gui_biblia_satani.tooltip_vozmi_priedmiet_nazhmi_pravuiu_kn"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Neighbouring boxes share an edge value, so with strict bounds a mouseY of exactly
		// f_97736_ + 26 falls in neither box.
		if (mouseX > f_97735_ - 58 && mouseX < f_97735_ - 34 && mouseY > f_97736_ + 26 && mouseY < f_97736_ + 50) {
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237115_("gui.the_faith.gui_biblia_satani.tooltip_ubivai_poluchai_tiomnuiu_manu_zhie"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > f_97735_ - 58 && mouseX < f_97735_ - 34 && mouseY > f_97736_ + 50 && mouseY < f_97736_ + 74) {
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237115_("gui.the_faith.gui_biblia_satani.tooltip_nachierti_mielom_pientaghrammu_na_ziem"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > f_97735_ + 81 && mouseX < f_97735_ + 105 && mouseY > f_97736_ + 1 && mouseY < f_97736_ + 25) {
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237115_("gui.the_faith.gui_biblia_satani.tooltip_dierzhi_pustuiu_butylku_v_lievoi_ruk"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > f_97735_ + 81 && mouseX < f_97735_ + 105 && mouseY > f_97736_ + 25 && mouseY < f_97736_ + 49) {
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237115_("gui.the_faith.gui_biblia_satani.tooltip_9_obychnoi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > f_97735_ + 81 && mouseX < f_97735_ + 105 && mouseY > f_97736_ + 49 && mouseY < f_97736_ + 73) {
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237115_("gui.the_faith.gui_biblia_satani.tooltip_81_obychnoi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// This box is shifted one pixel right and starts at +72, yet an integer mouse position
		// still cannot match both it and the box above, which needs mouseY below +73.
		if (mouseX > f_97735_ + 82 && mouseX < f_97735_ + 106 && mouseY > f_97736_ + 72 && mouseY < f_97736_ + 96) {
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237115_("gui.the_faith.gui_biblia_satani.tooltip_729_obychnoi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > f_97735_ - 58 && mouseX < f_97735_ - 34 && mouseY > f_97736_ + 74 && mouseY < f_97736_ + 98) {
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237115_("gui.the_faith.gui_biblia_satani.tooltip_nazovi_ieio_imieniem_topi_podzhighai"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The default m_280072_ tooltip runs only when no icon box matched, so it never appears
		// together with an icon tooltip.
		if (!customTooltipShown)
			this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Opaque white shader colour and default blending let PNG transparency show untinted;
		// blending is switched off again at the end so later drawing is unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The 300 by 190 picture starts 69 left of and 18 above the origin, so it frames the icon
		// columns on both sides of the 176-wide panel.
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/_3_-edited-free_carve.photos.png"), this.f_97735_ - 69,
				this.f_97736_ - 18, 0, 0, 300, 190, 300, 190);
		// The arrow at +186, +135 lies within the 70 by 25 button area created at +160, +133.
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/striela_niekst_3.png"), this.f_97735_ + 186, this.f_97736_ + 135,
				0, 0, 25, 16, 25, 16);
		// Left icons at -54, in rows +7, +29, +51 and +76, each fall inside one left hover box
		// spanning -58 to -34; right icons at +87 fall inside boxes starting at +81.
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/dorovor.png"), this.f_97735_ - 54, this.f_97736_ + 7, 0, 0, 16, 16,
				16, 16);
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/one.png"), this.f_97735_ + 87, this.f_97736_ + 8, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/two.png"), this.f_97735_ + 87, this.f_97736_ + 30, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/tyree.png"), this.f_97735_ + 87, this.f_97736_ + 52, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/kinj.png"), this.f_97735_ - 54, this.f_97736_ + 29, 0, 0, 16, 16, 16,
				16);
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/mell.png"), this.f_97735_ - 54, this.f_97736_ + 51, 0, 0, 16, 16, 16,
				16);
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/dfdfdf.png"), this.f_97735_ + 87, this.f_97736_ + 75, 0, 0, 16, 16, 16,
				16);
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/gfhgfh.png"), this.f_97735_ - 54, this.f_97736_ + 76, 0, 0, 16, 16, 16,
				16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// 256 is the Escape key
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Labels use bare coordinates without f_97735_ or f_97736_; x -35 and 104 place them just
		// right of the icon columns at -54 and +87. The colour -12829636 is the ARGB int
		// 0xFF3C3C3C, an opaque dark grey.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani.label_put_tmy"), -18, -5, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani.label_doghovor_satany"), -35, 10, -12829636,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani.label_butylka_krovi"), 104, 11, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani.label_kontsientrat_krovi"), 104, 33, -12829636,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani.label_kontsientrat_krovi_3"), 104, 55, -12829636,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani.label_kinzhal"), -35, 34, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani.label_miel"), -35, 56, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani.label_kontsientrat_krovi_iv"), 104, 78, -12829636,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_faith.gui_biblia_satani.label_kukla_vudu"), -35, 79, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The 70 by 25 button reads a 70 by 50 texture from the top with a 25-pixel vertical step,
		// so the lower half gives its hovered look.
		imagebutton_next = new ImageButton(this.f_97735_ + 160, this.f_97736_ + 133, 70, 25, 0, 0, 25,
				ResourceLocation.parse("the_faith:textures/screens/atlas/imagebutton_knopkaw.png"), 70, 50, e -> {
					// The server is told first, then handleButtonAction runs the same id 0 on this
					// client with the same player and position.
					ElleDorMod.PACKET_HANDLER.sendToServer(new GuiBibliaSataniButtonMessage(0, x, y, z));
					GuiBibliaSataniButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		this.m_142416_(imagebutton_next);
	}
}
