package elledor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import elledor.ElleDorMod;
import elledor.network.DogovorButtonMessage;
import elledor.world.inventory.DogovorMenu;

/**
 * Container screen for the contract with Satan: the plate, the contract text and one "Да" button
 * that reports id 0 to the server.
 */
public class DogovorScreen extends AbstractContainerScreen<DogovorMenu> {
	/**
	 * The menu's position is kept so each button message can carry it back to the server.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_da;

	public DogovorScreen(DogovorMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 176x166 is the panel size used for layout; the plate is drawn larger around it.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Later calls draw over earlier ones, so this order sets what lies on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The colour is reset so an earlier tint does not shade the plate.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The same 300x190 plate as the satanic bible, spilling past the panel on the left and top
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/_3_-edited-free_carve.photos.png"), this.f_97735_ - 69,
				this.f_97736_ - 18, 0, 0, 300, 190, 300, 190);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// 256 is the Escape key
		if (key == 256) {
			// The key is consumed by returning true, so the base handler does not also act on
			// Escape.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Opaque dark grey, as on the other pages
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_faith.dogovor.label_doghovor_s_satanoi"), 40, 10, -12829636, false);
		// x = -20 puts the text left of the panel edge, on the part of the plate that spills 69
		// pixels out.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_faith.dogovor.label_otdaiu_dushu_satanie"), -20, 45, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_faith.dogovor.label_poluchaiu_tiomnuiu_silu"), -20, 60, -12829636, false);
		// The button's own text, drawn over the image button below
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_faith.dogovor.button_da"), 82, 133, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The 70x25 button of the bible pages (two stacked states on a 70x50 atlas, hover at
		// v=25), centred under the text; the "Да" label is drawn over it.
		imagebutton_da = new ImageButton(this.f_97735_ + 53, this.f_97736_ + 125, 70, 25, 0, 0, 25,
				ResourceLocation.parse("the_faith:textures/screens/atlas/imagebutton_knopkaw.png"), 70, 50, e -> {
					// Sent to the server and run locally with the same id, as on the other screens
					ElleDorMod.PACKET_HANDLER.sendToServer(new DogovorButtonMessage(0, x, y, z));
					DogovorButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// This registers the button with the screen so it is drawn and takes clicks.
		this.m_142416_(imagebutton_da);
	}
}
