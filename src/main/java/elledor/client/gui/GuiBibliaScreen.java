/*
 * Shows a fixed page for the GuiBibliaMenu container with two background pictures and four image
 * buttons, but no text labels and no custom tooltips. Each button sends its own id, 0 to 3, with
 * the menu's block position to the server. It also runs that id locally through
 * GuiBibliaButtonMessage.handleButtonAction. Escape is intercepted and handled directly instead of
 * going to the superclass.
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
import elledor.network.GuiBibliaButtonMessage;
import elledor.world.inventory.GuiBibliaMenu;

public class GuiBibliaScreen extends AbstractContainerScreen<GuiBibliaMenu> implements ElleDorModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Copied from the menu and forwarded unchanged with every button id.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_healing;
	ImageButton imagebutton_power;
	ImageButton imagebutton_blessing;
	ImageButton imagebutton_zombie_heal;

	public GuiBibliaScreen(GuiBibliaMenu container, Inventory inventory, Component text) {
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
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// With no custom hover boxes here, the default m_280072_ tooltip always runs after the
		// content.
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/_3_-edited-free_carve.photos.png"), this.f_97735_ - 60,
				this.f_97736_ - 11, 0, 0, 300, 190, 300, 190);
		// This 365 by 464 picture is drawn at full size from -54, +3, far larger than the 176 by
		// 166 panel, so it extends well beyond the panel's right and bottom edges.
		guiGraphics.m_280163_(ResourceLocation.parse("the_faith:textures/screens/bibliatecstgui.png"), this.f_97735_ - 54, this.f_97736_ + 3, 0, 0, 365,
				464, 365, 464);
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
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Buttons are stacked down the left side at y +4, +46, +87 and +130. Each is 70 by 25 and
		// reads the upper and lower halves of its own 70 by 50 texture.
		imagebutton_healing = new ImageButton(this.f_97735_ - 29, this.f_97736_ + 4, 70, 25, 0, 0, 25,
				ResourceLocation.parse("the_faith:textures/screens/atlas/imagebutton_knopkaw.png"), 70, 50, e -> {
					// Id 0 here, and 1, 2 and 3 for the following buttons, identifies which button
					// was pressed; the server message and the local call always carry the same id.
					ElleDorMod.PACKET_HANDLER.sendToServer(new GuiBibliaButtonMessage(0, x, y, z));
					GuiBibliaButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		this.m_142416_(imagebutton_healing);
		imagebutton_power = new ImageButton(this.f_97735_ - 25, this.f_97736_ + 46, 70, 25, 0, 0, 25,
				ResourceLocation.parse("the_faith:textures/screens/atlas/imagebutton_knopkaw1.png"), 70, 50, e -> {
					ElleDorMod.PACKET_HANDLER.sendToServer(new GuiBibliaButtonMessage(1, x, y, z));
					GuiBibliaButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		this.m_142416_(imagebutton_power);
		imagebutton_blessing = new ImageButton(this.f_97735_ - 33, this.f_97736_ + 87, 70, 25, 0, 0, 25,
				ResourceLocation.parse("the_faith:textures/screens/atlas/imagebutton_knopkaw2.png"), 70, 50, e -> {
					ElleDorMod.PACKET_HANDLER.sendToServer(new GuiBibliaButtonMessage(2, x, y, z));
					GuiBibliaButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		this.m_142416_(imagebutton_blessing);
		imagebutton_zombie_heal = new ImageButton(this.f_97735_ - 14, this.f_97736_ + 130, 70, 25, 0, 0, 25,
				ResourceLocation.parse("the_faith:textures/screens/atlas/imagebutton_knopkaw3.png"), 70, 50, e -> {
					ElleDorMod.PACKET_HANDLER.sendToServer(new GuiBibliaButtonMessage(3, x, y, z));
					GuiBibliaButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		this.m_142416_(imagebutton_zombie_heal);
	}
}
