/*
 * Renders the mod's entities, tile entities, items and the equipped player on the client, then
 * checks the results. It looks at the last texture bound, the vertex count and corner positions in
 * the tessellator's buffer, and the stacks the item renderer drew. Reflection reads non-public
 * fields where a checked value is not exposed. Each test starts from a fresh client world with no
 * texture bound. Later tests cover the armour model reuse, the replaced item renderer and how
 * other players' ticks affect the dual-wielder's swing.
 */
package lyon.mod.client;

import lyon.mod.Players;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lyon.mod.blocks.gas_tank.TileEntityGasTank;
import lyon.mod.blocks.vaporator.TileEntityVaporator;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.lightning_bolt_orange.EntityLightningBoltOrange;
import lyon.mod.init.BlockInit;
import lyon.mod.init.EntityInit;
import lyon.mod.init.FluidInit;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.enums.EnumEntitys;
import lyon.mod.utils.render.CustomItemRenderer;
import lyon.mod.utils.render.CustomTileEntityItemStackRenderer;
import lyon.mod.utils.render.RenderReflectionHandler;
import lyon.mod.utils.render.UtilsRender;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.relauncher.Side;

/** Entity, tile-entity, item and player renderers run through the mod's client code. */
class RenderersTest {

	Minecraft mc = Minecraft.func_71410_x();
	WorldClient world;
	EntityPlayerSP player;

	@BeforeAll
	static void load() throws Exception {
		Loader.load(Side.CLIENT);
	}

	@BeforeEach
	void world() {
		player = Players.client("Render");
		world = (WorldClient) player.field_70170_p;
		// bound records only the latest texture, and clearing it lets a test tell a bind it caused
		// from one left over.
		mc.field_71446_o.bound = null;
	}

	/**
	 * getDeclaredField does not search superclasses, so owner must be the class that declares the
	 * field, not just a class of the instance.
	 */
	static Object get(Class<?> owner, Object of, String name) throws Exception {
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(of);
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	@Test
	void everyEntityRendererDrawsItsEntity() throws Exception {
		BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
		List<String> bound = new ArrayList<String>();
		for(EntityEntry entry : EntityInit.ENTITY_ENTRYS) {
			// Every registered entity class needs a constructor taking only a World; otherwise
			// getConstructor throws and the test fails.
			Entity entity = entry.getEntityClass().getConstructor(World.class).newInstance(world);
			NBTTagCompound tag = new NBTTagCompound();
			// Meta 3 is read into the entity before it joins the world, so a renderer that picks
			// its texture from this value draws that variant.
			tag.func_74768_a("Meta", 3);
			entity.func_70020_e(tag);
			world.func_72838_d(entity);
			// Both the bound texture and the vertex counter are reset for each entity, so each
			// entry records only its own render call.
			mc.field_71446_o.bound = null;
			buffer.vertices = 0;
			((Render) mc.func_175598_ae().func_78713_a(entity)).func_76986_a(entity, 0, 0, 0, 0F, 0.5F);
			// A renderer that binds no texture records null, which is how the lightning bolt
			// appears in the expected list.
			bound.add(entry.getName() + " " + mc.field_71446_o.bound);
			// 2 × 16 × 8 gives 256 vertices, that is, four vertices for each of the two quads in a
			// segment.
			if(entity instanceof EntityLightningBoltOrange)
				// Two untextured layers of 16 segments, each segment two crossed quads.
				assertEquals(2 * 16 * 8, buffer.vertices);
		}
		// The expected order follows ENTITY_ENTRYS, so reordering registrations breaks this check
		// even when every texture is right.
		assertEquals(Arrays.asList("bullet aom:textures/entity/bullet.png", "lightning_bolt_orange null", "cannon aom:textures/entity/cannon.png",
				"mobile_cannon aom:textures/entity/mobile_cannon.png", "flare aom:textures/entity/flares/entity_flare_green.png",
				"high_explosive_shell aom:textures/entity/high_explosive_shell.png", "grapeshot aom:textures/entity/grapeshot.png",
				"armored_titan aom:textures/entity/titans/armored_titan.png", "colossal_titan aom:textures/entity/titans/colossal_titan.png",
				"attack_titan aom:textures/entity/titans/attack_titan.png"), bound);
	}

	@Test
	void tileEntityAndGasTankItemRenderersDraw() throws Exception {
		BlockPos pos = new BlockPos(2, 3, 4);
		// The block state is placed before its tile entity, and after the fill func_73660_a is
		// called once before rendering. The renderer is then expected to bind the gas fluid's
		// still texture.
		world.func_175656_a(pos, BlockInit.VAPORATOR.func_176223_P());
		TileEntityVaporator vaporator = new TileEntityVaporator();
		world.func_175690_a(pos, vaporator);
		vaporator.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP).fill(new FluidStack(FluidInit.GAS, 300), true);
		vaporator.func_73660_a();
		TileEntityRendererDispatcher.field_147556_a.func_147549_a(vaporator, 0, 0, 0, 0.5F);
		assertEquals(FluidInit.GAS.getStill(), mc.field_71446_o.bound);

		mc.field_71446_o.bound = null;
		TileEntityRendererDispatcher.field_147556_a.func_147549_a(new TileEntityGasTank(), 0, 0, 0, 0.5F);
		// String.valueOf turns a null bound texture into the text null, so binding nothing shows
		// as a value mismatch rather than a null pointer exception.
		assertEquals("aom:textures/blocks/pointer.png", String.valueOf(mc.field_71446_o.bound));

		Item tank = Item.func_150898_a(BlockInit.GAS_TANK);
		// Reads the item's non-public teisr field to confirm that the gas tank item holds the
		// shared custom renderer instance.
		assertSame(CustomTileEntityItemStackRenderer.instance, get(Item.class, tank, "teisr"));
		mc.field_71446_o.bound = null;
		CustomTileEntityItemStackRenderer.instance.func_192838_a(new ItemStack(tank), 0.5F);
		assertEquals("aom:textures/blocks/pointer.png", String.valueOf(mc.field_71446_o.bound));
	}

	@Test
	void aCuboidWiderThanDeepIsDrawnAsAClosedBox() {
		BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
		buffer.positions.clear();
		// The box is centred on the origin, so each corner sits at half the size on each axis:
		// ±0.5, ±0.5 and ±0.25. That gives 6 faces × 4 corners = 24 positions.
		UtilsRender.renderCuboid(Tessellator.func_178181_a(), 0, 0, 0, 1.0, 0.5, 1.0, 0, 0, 0, 0, null);
		// Every corner of the six faces is a corner of the box, 1 wide (x), 1 high (y) and 0.5 deep (z).
		assertEquals(24, buffer.positions.size());
		for(double[] p : buffer.positions) {
			assertEquals(0.5, Math.abs(p[0]), 1e-6);
			assertEquals(0.5, Math.abs(p[1]), 1e-6);
			assertEquals(0.25, Math.abs(p[2]), 1e-6);
		}
	}

	@Test
	void playerWithEquipmentHandlesAndCannonIsDrawnWithSpecialLayers() {
		player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null).setEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR, new ItemStack(ItemInit.ODM_GEAR));
		ItemStack handle = new ItemStack(ItemInit.HANDLE);
		player.func_184611_a(EnumHand.MAIN_HAND, handle);
		player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(ItemInit.HANDLE));
		// One renderer is reused for both renders, so the model read at the end carries the pose
		// from the render made while riding.
		RenderPlayer render = (RenderPlayer) (Render<?>) mc.func_175598_ae().func_78713_a(player);

		render.func_76986_a(player, 0, 0, 0, 0F, 0.5F);
		// After one render the special held-item layer exists for the player, the main-hand handle
		// stack itself is among the drawn items, and the ODM gear texture is the last one bound.
		assertNotNull(RenderReflectionHandler.getSpecialLayerHeldItem(player));
		assertTrue(mc.func_175599_af().drawn.contains(handle));
		assertEquals("aom:textures/models/odm_gear/odm_gear.png", String.valueOf(mc.field_71446_o.bound));

		EntityCannon cannon = new EntityCannon(world, 0, 0, 0);
		world.func_72838_d(cannon);
		// Riding the cannon is what changes the arm pose checked after the next render.
		player.func_184220_m(cannon);
		render.func_76986_a(player, 0, 0, 0, 0F, 0.5F);
		ModelPlayer model = render.func_177087_b();
		// Both arms reach forward to the cannon, swaying by at most 0.05.
		assertEquals(Math.toRadians(-45), model.field_178723_h.field_78795_f, 0.051);
		assertEquals(Math.toRadians(-45), model.field_178724_i.field_78795_f, 0.051);
	}

	@Test
	void eachArmourPieceIsDrawnWithOneModelFrameAfterFrame() {
		ModelBiped worn = new ModelBiped(1.0F);
		for(Item item : new Item[] {ItemInit.ARMY_BOOTS, ItemInit.ARMY_LEGGINS, ItemInit.SCOUTS_CHESTPLATE, ItemInit.GARRISON_CHESTPLATE, ItemInit.MILITARY_POLICE_CHESTPLATE, ItemInit.CADETS_CHESTPLATE}) {
			// Each item is an ItemArmor, and its own armour slot is passed when asking for the
			// model.
			EntityEquipmentSlot slot = ((ItemArmor) item).field_77881_a;
			ItemStack stack = new ItemStack(item);
			ModelBiped first = item.getArmorModel(player, stack, slot, worn);
			assertNotNull(first, item.toString());
			// Asking twice with the same arguments must give back the same model object, so
			// repeated frames reuse one model for each item.
			assertSame(first, item.getArmorModel(player, stack, slot, worn), item.toString());
		}
	}

	@Test
	void postInitSwappedItemRendererForBothHolders() throws Exception {
		assertTrue(mc.func_175597_ag() instanceof CustomItemRenderer);
		// The entity renderer keeps its own reference to the item renderer in a non-public field,
		// and this checks that the swap reached that reference too.
		assertSame(mc.func_175597_ag(), get(EntityRenderer.class, mc.field_71460_t, "field_78516_c"));
	}

	@Test
	void otherPlayersTicksDoNotRaiseTheDualWieldersSwungHand() throws Exception {
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemInit.HANDLE));
		player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(ItemInit.HANDLE));
		ItemRenderer renderer = mc.func_175597_ag();
		// func_78441_a runs once before the swing and once at the end, so the swing progress read
		// afterwards reflects a single update of the renderer's own.
		renderer.func_78441_a();
		player.func_184609_a(EnumHand.MAIN_HAND);
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		// field_82175_bq is cleared after the player's own tick, so the ten ticks below start from
		// that state.
		player.field_82175_bq = false;
		EntityPlayerMP onServer = Players.server("Render");
		// Ten end-of-tick events for a server player with the same name must not advance the
		// client renderer's main-hand swing.
		for(int i = 0; i < 10; i++)
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, onServer));
		renderer.func_78441_a();
		// One own tick after the swing the main hand is still almost fully lowered.
		assertTrue((float) get(ItemRenderer.class, renderer, "field_187469_f") < 0.1F);
	}
}
