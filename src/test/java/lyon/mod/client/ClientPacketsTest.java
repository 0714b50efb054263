/*
 * Checks that state changed on the server, or requests sent from it, reach the client world only
 * after a client tick. The two kinds covered are a vaporator tile entity's field and tank, and
 * sound and particle requests. Before each test a fresh server player and a fresh client player of
 * the same name are built. The particle list lives on the shared Minecraft instance, so it is
 * cleared as well.
 */
package lyon.mod.client;

import lyon.mod.Players;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lyon.mod.blocks.vaporator.TileEntityVaporator;
import lyon.mod.init.FluidInit;
import lyon.mod.init.SoundInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.client.play_sound_req.PacketPlaySoundReq;
import lyon.mod.packets.client.spawn_particle_req.PacketSpawnParticleReq;
import lyon.mod.particles.ParticleGas;
import lyon.mod.utils.enums.EnumParticles;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** What the server sends to the client acts on the client world and player. */
class ClientPacketsTest {

	Minecraft mc = Minecraft.func_71410_x();
	WorldServer server;
	WorldClient world;
	EntityPlayerSP player;
	EntityPlayerMP serverPlayer;

	@BeforeAll
	static void load() throws Exception {
		// Runs once before any test in the class, so the mod is loaded for the client side before
		// the per-test worlds are built.
		Loader.load(Side.CLIENT);
	}

	@BeforeEach
	void worlds() {
		serverPlayer = Players.server("Packets");
		server = (WorldServer) serverPlayer.field_70170_p;
		player = Players.client("Packets");
		world = (WorldClient) player.field_70170_p;
		// The particle manager's list belongs to the shared Minecraft instance, not to the new
		// world. Without this clear, particles left by an earlier test would break the emptiness
		// check in the sound and particle test.
		mc.field_71452_i.particles.clear();
	}

	@Test
	void tileEntityFieldAndTankAtNextClientTick() {
		BlockPos pos = new BlockPos(4, 5, 6);
		TileEntityVaporator serverTile = new TileEntityVaporator();
		// Each world gets its own tile at the same position. The client tile starts with field 0
		// at zero and an empty tank, which the assertions after the server tick depend on.
		server.func_175690_a(pos, serverTile);
		TileEntityVaporator clientTile = new TileEntityVaporator();
		world.func_175690_a(pos, clientTile);
		serverTile.setField(0, 57);
		serverTile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP).fill(new FluidStack(FluidInit.GAS, 300), true);

		// A server tick alone must leave the client tile unchanged. The change only shows after
		// the following client tick, and the assertions between the two calls pin down that order.
		Loader.tickServer(server);
		assertEquals(0, clientTile.getField(0));
		assertNull(clientTile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP).getTankProperties()[0].getContents());
		Loader.tickClient();
		assertEquals(57, clientTile.getField(0));
		FluidStack synced = clientTile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP).getTankProperties()[0].getContents();
		assertEquals(300, synced.amount);
		assertEquals(FluidInit.GAS, synced.getFluid());
	}

	@Test
	void soundAndParticleRequestsActOnClientWorld() {
		// sendToAll only queues the request, so the client world's sound list stays empty until
		// tickClient handles it.
		PacketHandler.INSTANCE.sendToAll(new PacketPlaySoundReq(SoundInit.BLADE_EQUIP, 1, 2, 3, SoundCategory.PLAYERS, 1F, 1F, false));
		assertTrue(world.sounds.isEmpty());
		Loader.tickClient();
		assertEquals(SoundInit.BLADE_EQUIP, world.sounds.get(0));

		PacketHandler.INSTANCE.sendToAll(new PacketSpawnParticleReq(EnumParticleTypes.SMOKE_NORMAL, 1, 2, 3, 0, 0, 0));
		// The vanilla smoke type ends up in the client world's list, while the mod's gas type ends
		// up in the particle manager's list. For that reason, after one tick each list is checked
		// separately.
		PacketHandler.INSTANCE.sendToAll(new PacketSpawnParticleReq(EnumParticles.EnumAOMParticleTypes.GAS, 1, 2, 3, 0, 0.1, 0));
		assertTrue(world.particles.isEmpty() && mc.field_71452_i.particles.isEmpty());
		Loader.tickClient();
		assertEquals(EnumParticleTypes.SMOKE_NORMAL, world.particles.get(0));
		assertTrue(mc.field_71452_i.particles.get(0) instanceof ParticleGas);
	}
}
