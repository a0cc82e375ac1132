/*
 * Shows the PentogramiMenu container as five 64-pixel image buttons and nothing else: the
 * background pass only resets and toggles render state, and no labels are drawn. Each button sends
 * its id, 0 to 4, plus the menu's block position to the server. It also runs that id locally
 * through PentogramiButtonMessage.handleButtonAction. Escape is caught and handled directly.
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
import elledor.network.PentogramiButtonMessage;
import elledor.world.inventory.PentogramiMenu;

public class PentogramiScreen extends AbstractContainerScreen<PentogramiMenu> implements ElleDorModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position and player from the menu, passed unchanged with each button id.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_noch;
	ImageButton imagebutton_svoi;
	ImageButton imagebutton_satana;
	ImageButton imagebutton_zhelaniya;
	ImageButton imagebutton_blagosloveniya;

	public PentogramiScreen(PentogramiMenu container, Inventory inventory, Component text) {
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
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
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
		// Each button is 64 by 64 and reads a 64 by 128 texture from the top with a 64-pixel step,
		// giving a normal and a hovered look.
		imagebutton_noch = new ImageButton(this.f_97735_ - 9, this.f_97736_ + 0, 64, 64, 0, 0, 64,
				ResourceLocation.parse("the_faith:textures/screens/atlas/imagebutton_noch.png"), 64, 128, e -> {
					// The server message goes first, then the same id runs on this client, so both
					// sides act on one press.
					ElleDorMod.PACKET_HANDLER.sendToServer(new PentogramiButtonMessage(0, x, y, z));
					PentogramiButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		this.m_142416_(imagebutton_noch);
		// The top row sits at x -9, +71 and +154 at y 0, 80 to 83 pixels apart, so the 64-wide
		// buttons leave gaps of 16 to 19 pixels.
		imagebutton_svoi = new ImageButton(this.f_97735_ + 71, this.f_97736_ + 0, 64, 64, 0, 0, 64,
				ResourceLocation.parse("the_faith:textures/screens/atlas/imagebutton_svoi.png"), 64, 128, e -> {
					ElleDorMod.PACKET_HANDLER.sendToServer(new PentogramiButtonMessage(1, x, y, z));
					PentogramiButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		this.m_142416_(imagebutton_svoi);
		imagebutton_satana = new ImageButton(this.f_97735_ + 154, this.f_97736_ + 0, 64, 64, 0, 0, 64,
				ResourceLocation.parse("the_faith:textures/screens/atlas/imagebutton_satana.png"), 64, 128, e -> {
					ElleDorMod.PACKET_HANDLER.sendToServer(new PentogramiButtonMessage(2, x, y, z));
					PentogramiButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		this.m_142416_(imagebutton_satana);
		// The bottom row sits at y +70 and +69 with x +110 and +19, so id 3 is the right button
		// and id 4 the left one.
		imagebutton_zhelaniya = new ImageButton(this.f_97735_ + 110, this.f_97736_ + 70, 64, 64, 0, 0, 64,
				ResourceLocation.parse("the_faith:textures/screens/atlas/imagebutton_dfdf.png"), 64, 128, e -> {
					ElleDorMod.PACKET_HANDLER.sendToServer(new PentogramiButtonMessage(3, x, y, z));
					PentogramiButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		this.m_142416_(imagebutton_zhelaniya);
		imagebutton_blagosloveniya = new ImageButton(this.f_97735_ + 19, this.f_97736_ + 69, 64, 64, 0, 0, 64,
				ResourceLocation.parse("the_faith:textures/screens/atlas/imagebutton_fde.png"), 64, 128, e -> {
					ElleDorMod.PACKET_HANDLER.sendToServer(new PentogramiButtonMessage(4, x, y, z));
					PentogramiButtonMessage.handleButtonAction(entity, 4, x, y, z);
				});
		this.m_142416_(imagebutton_blagosloveniya);
	}
}
