/*
 * Boots the mod once as the client, then checks what the client side adds. It checks that the
 * client proxy was chosen and that the mod's category holds bindings on exactly the three expected
 * key codes. It also checks that every registered entity and both tile entity types have a
 * renderer.
 */
package lyon.mod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lyon.mod.blocks.gas_tank.TileEntityGasTank;
import lyon.mod.blocks.vaporator.TileEntityVaporator;
import lyon.mod.init.EntityInit;
import lyon.mod.proxy.ClientProxy;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.relauncher.Side;

/** The start on the client side: key bindings and renderers come on top of the common registrations. */
class LoaderClientTest {

	@BeforeAll
	static void load() throws Exception {
		// Runs once before any test, so every assertion sees a finished client start.
		Loader.load(Side.CLIENT);
	}

	@Test
	void registersKeysAndRenderers() {
		assertTrue(Main.proxy instanceof ClientProxy);
		Set<Integer> keys = new HashSet<Integer>();
		// Only bindings in the mod's category count; the set ignores their order and any repeated
		// code.
		for(KeyBinding key : Minecraft.func_71410_x().field_71474_y.field_74324_K)
			if(key.func_151464_g().startsWith("key.") && key.func_151466_e().equals("key.aom.category"))
				keys.add(key.func_151463_i());
		assertEquals(new HashSet<Integer>(java.util.Arrays.asList(37, 35, 19)), keys);
		// Each entity class must map to a renderer; the entry's name labels a failing assertion.
		for(EntityEntry entry : EntityInit.ENTITY_ENTRYS)
			assertNotNull(Minecraft.func_71410_x().func_175598_ae().field_78729_o.get(entry.getEntityClass()), entry.getName());
		assertNotNull(TileEntityRendererDispatcher.field_147556_a.field_147559_m.get(TileEntityVaporator.class));
		assertNotNull(TileEntityRendererDispatcher.field_147556_a.field_147559_m.get(TileEntityGasTank.class));
	}
}
