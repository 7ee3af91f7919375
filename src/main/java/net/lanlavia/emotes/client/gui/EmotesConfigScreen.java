/*
 * Draws a 176 by 166 container panel with a background texture and twelve buttons, and turns
 * clicks into EmotesConfigButtonMessage ids 1 to 11. The world, block position and player are read
 * from the menu once, in the constructor. A click first sends the id and position to the server,
 * then calls handleButtonAction on the client with the same values, so both the server and the
 * local player run the action. No text labels are drawn, and Escape closes the container.
 */
package net.lanlavia.emotes.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanlavia.emotes.init.SkalEmotesModScreens;
import net.lanlavia.emotes.network.EmotesConfigButtonMessage;
import net.lanlavia.emotes.world.inventory.EmotesConfigMenu;

public class EmotesConfigScreen extends AbstractContainerScreen<EmotesConfigMenu> implements SkalEmotesModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * The block position comes from the menu; the screen never changes it and only passes it on in
	 * messages.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Stays false except inside the body of updateMenuState.
	 */
	private boolean menuStateUpdateActive = false;
	private Button button_1;
	private Button button_empty;
	private Button button_ppppppi;
	private Button button_ppppppi1;
	private Button button_ppppppi2;
	private Button button_ppppppi3;
	private Button button_ppppppi4;
	private Button button_ppppppi5;
	private Button button_ppppppi6;
	private Button button_ppppppi7;
	private Button button_ppppppi8;
	private Button button_ppppppi9;
	/**
	 * Resolved in the skal_emotes namespace; renderBg draws the whole texture as the panel.
	 */
	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("skal_emotes:textures/screens/emotes_config.png");

	public EmotesConfigScreen(EmotesConfigMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// super.init centres the panel from these sizes: leftPos = (width - 176) / 2 and topPos =
		// (height - 166) / 2, so a 427 by 240 window gives 125 and 37.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// Sets and then clears the flag with no step between; the element arguments are not read.
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The tooltip comes after super.render so it is drawn over widgets and slots.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The shader colour is reset to opaque white before drawing, so an earlier tint cannot
		// darken or colour the background.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// u and v start at 0 and the texture size equals the region size, so the texture is drawn
		// once, unscaled, from the panel's top-left corner.
		guiGraphics.blit(BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Blending is turned off again so later drawing starts from the default state.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key 256 is GLFW Escape. It closes the container through the player, which also notifies
		// the server, and returning true marks the key as consumed; other keys go to the default
		// handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	/**
	 * The override is empty, so the default container title and player-inventory label are not
	 * drawn.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void init() {
		// Runs first because it computes leftPos and topPos, which every bounds call below uses.
		super.init();
		button_1 = Button.builder(Component.translatable("gui.skal_emotes.emotes_config.button_1"), e -> {
		}).bounds(this.leftPos + 5, this.topPos + 141, 30, 20).build();
		this.addRenderableWidget(button_1);
		// The bottom-right button at (141, 141) sends id 1, the lowest id this screen sends.
		button_empty = Button.builder(Component.translatable("gui.skal_emotes.emotes_config.button_empty"), e -> {
			{
				// These locals shadow the fields with equal values; z comes straight from the
				// field.
				int x = EmotesConfigScreen.this.x;
				int y = EmotesConfigScreen.this.y;
				// Because the packet is sent before the local call, it has already gone out even
				// if the client-side action throws.
				PacketDistributor.sendToServer(new EmotesConfigButtonMessage(1, x, y, z));
				EmotesConfigButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).bounds(this.leftPos + 141, this.topPos + 141, 30, 20).build();
		this.addRenderableWidget(button_empty);
		// Ids 2 to 11 follow in pairs: even ids in the left column at x 15, odd ids in the right
		// column at x 96, with each pair forming one row of 61 by 20 buttons.
		button_ppppppi = Button.builder(Component.translatable("gui.skal_emotes.emotes_config.button_ppppppi"), e -> {
			{
				int x = EmotesConfigScreen.this.x;
				int y = EmotesConfigScreen.this.y;
				PacketDistributor.sendToServer(new EmotesConfigButtonMessage(2, x, y, z));
				EmotesConfigButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).bounds(this.leftPos + 15, this.topPos + 7, 61, 20).build();
		this.addRenderableWidget(button_ppppppi);
		button_ppppppi1 = Button.builder(Component.translatable("gui.skal_emotes.emotes_config.button_ppppppi1"), e -> {
			{
				int x = EmotesConfigScreen.this.x;
				int y = EmotesConfigScreen.this.y;
				PacketDistributor.sendToServer(new EmotesConfigButtonMessage(3, x, y, z));
				EmotesConfigButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).bounds(this.leftPos + 96, this.topPos + 7, 61, 20).build();
		this.addRenderableWidget(button_ppppppi1);
		button_ppppppi2 = Button.builder(Component.translatable("gui.skal_emotes.emotes_config.button_ppppppi2"), e -> {
			{
				int x = EmotesConfigScreen.this.x;
				int y = EmotesConfigScreen.this.y;
				PacketDistributor.sendToServer(new EmotesConfigButtonMessage(4, x, y, z));
				EmotesConfigButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).bounds(this.leftPos + 15, this.topPos + 34, 61, 20).build();
		this.addRenderableWidget(button_ppppppi2);
		button_ppppppi3 = Button.builder(Component.translatable("gui.skal_emotes.emotes_config.button_ppppppi3"), e -> {
			{
				int x = EmotesConfigScreen.this.x;
				int y = EmotesConfigScreen.this.y;
				PacketDistributor.sendToServer(new EmotesConfigButtonMessage(5, x, y, z));
				EmotesConfigButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}).bounds(this.leftPos + 96, this.topPos + 34, 61, 20).build();
		this.addRenderableWidget(button_ppppppi3);
		button_ppppppi4 = Button.builder(Component.translatable("gui.skal_emotes.emotes_config.button_ppppppi4"), e -> {
			{
				int x = EmotesConfigScreen.this.x;
				int y = EmotesConfigScreen.this.y;
				PacketDistributor.sendToServer(new EmotesConfigButtonMessage(6, x, y, z));
				EmotesConfigButtonMessage.handleButtonAction(entity, 6, x, y, z);
			}
		}).bounds(this.leftPos + 15, this.topPos + 61, 61, 20).build();
		this.addRenderableWidget(button_ppppppi4);
		button_ppppppi5 = Button.builder(Component.translatable("gui.skal_emotes.emotes_config.button_ppppppi5"), e -> {
			{
				int x = EmotesConfigScreen.this.x;
				int y = EmotesConfigScreen.this.y;
				PacketDistributor.sendToServer(new EmotesConfigButtonMessage(7, x, y, z));
				EmotesConfigButtonMessage.handleButtonAction(entity, 7, x, y, z);
			}
		}).bounds(this.leftPos + 96, this.topPos + 61, 61, 20).build();
		this.addRenderableWidget(button_ppppppi5);
		// Fourth row at y 88, 27 pixels below the row before, the same step as every row here.
		button_ppppppi6 = Button.builder(Component.translatable("gui.skal_emotes.emotes_config.button_ppppppi6"), e -> {
			{
				int x = EmotesConfigScreen.this.x;
				int y = EmotesConfigScreen.this.y;
				PacketDistributor.sendToServer(new EmotesConfigButtonMessage(8, x, y, z));
				EmotesConfigButtonMessage.handleButtonAction(entity, 8, x, y, z);
			}
		}).bounds(this.leftPos + 15, this.topPos + 88, 61, 20).build();
		this.addRenderableWidget(button_ppppppi6);
		button_ppppppi7 = Button.builder(Component.translatable("gui.skal_emotes.emotes_config.button_ppppppi7"), e -> {
			{
				int x = EmotesConfigScreen.this.x;
				int y = EmotesConfigScreen.this.y;
				PacketDistributor.sendToServer(new EmotesConfigButtonMessage(9, x, y, z));
				EmotesConfigButtonMessage.handleButtonAction(entity, 9, x, y, z);
			}
		}).bounds(this.leftPos + 96, this.topPos + 88, 61, 20).build();
		this.addRenderableWidget(button_ppppppi7);
		button_ppppppi8 = Button.builder(Component.translatable("gui.skal_emotes.emotes_config.button_ppppppi8"), e -> {
			{
				int x = EmotesConfigScreen.this.x;
				int y = EmotesConfigScreen.this.y;
				PacketDistributor.sendToServer(new EmotesConfigButtonMessage(10, x, y, z));
				EmotesConfigButtonMessage.handleButtonAction(entity, 10, x, y, z);
			}
		}).bounds(this.leftPos + 15, this.topPos + 115, 61, 20).build();
		this.addRenderableWidget(button_ppppppi8);
		// The last button, id 11, sits at (96, 115). The bottom row at y 141 holds only the two 30
		// by 20 buttons.
		button_ppppppi9 = Button.builder(Component.translatable("gui.skal_emotes.emotes_config.button_ppppppi9"), e -> {
			{
				int x = EmotesConfigScreen.this.x;
				int y = EmotesConfigScreen.this.y;
				PacketDistributor.sendToServer(new EmotesConfigButtonMessage(11, x, y, z));
				EmotesConfigButtonMessage.handleButtonAction(entity, 11, x, y, z);
			}
		}).bounds(this.leftPos + 96, this.topPos + 115, 61, 20).build();
		this.addRenderableWidget(button_ppppppi9);
	}
}
