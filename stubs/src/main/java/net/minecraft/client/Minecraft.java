// Stand-in for the host class net.minecraft.client.Minecraft (Minecraft/Forge is not available here).
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.FutureTask;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft implements IThreadListener {

	/** Work handed to the client's thread; Loader.tickClient runs it before the client tick. */
	public static final Queue<FutureTask<Object>> TASKS = new ConcurrentLinkedQueue<FutureTask<Object>>();
	private static Minecraft instance;
	private static final int GUI_WIDTH = 427;
	private static final int GUI_HEIGHT = 240;

	public WorldClient field_71441_e;
	public EntityPlayerSP field_71439_g;
	public GuiScreen field_71462_r;
	public GameSettings field_71474_y = new GameSettings();
	public RayTraceResult field_71476_x;
	public TextureManager field_71446_o = new TextureManager();
	public FontRenderer field_71466_p = new FontRenderer();
	public ParticleManager field_71452_i;
	public GuiIngame field_71456_v;
	public EntityRenderer field_71460_t;
	private final RenderManager renderManager = new RenderManager();
	private final RenderItem renderItem = new RenderItem();
	private ItemRenderer field_175620_Y;

	private Minecraft() {
		this.field_175620_Y = new ItemRenderer(this);
		this.field_71460_t = new EntityRenderer(this);
		this.field_71452_i = new ParticleManager();
		this.field_71456_v = new GuiIngame();
	}

	public static Minecraft func_71410_x() {
		if(instance == null) {
			instance = new Minecraft();
		}
		return instance;
	}

	/**
	 * Shows the screen even if the GuiOpenEvent is cancelled, where Forge returns early. A null
	 * screen stays null instead of becoming the main menu when no world is loaded, and the size is
	 * always 427 by 240.
	 */
	public void func_147108_a(GuiScreen guiScreenIn) {
		GuiOpenEvent event = new GuiOpenEvent(guiScreenIn);
		MinecraftForge.EVENT_BUS.post(event);
		guiScreenIn = event.getGui();
		GuiScreen old = this.field_71462_r;
		if(old != null && guiScreenIn != old) {
			old.func_146281_b();
		}
		this.field_71462_r = guiScreenIn;
		if(guiScreenIn != null) {
			guiScreenIn.func_146280_a(this, GUI_WIDTH, GUI_HEIGHT);
		}
	}

	@Override
	public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule) {
		ListenableFutureTask<Object> task = ListenableFutureTask.create(runnableToSchedule, null);
		TASKS.add(task);
		return task;
	}

	public TextureManager func_110434_K() {
		return this.field_71446_o;
	}

	public RenderManager func_175598_ae() {
		return this.renderManager;
	}

	public RenderItem func_175599_af() {
		return this.renderItem;
	}

	public ItemRenderer func_175597_ag() {
		return this.field_175620_Y;
	}
}
