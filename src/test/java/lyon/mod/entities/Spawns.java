package lyon.mod.entities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.both.spawn_projectile_reply.PacketSpawnProjectileReply;
import lyon.mod.packets.both.spawn_projectile_reply.PacketSpawnProjectileReplyHandler;
import lyon.mod.packets.client.spawn_projectile_req.PacketSpawnProjectileReq;
import lyon.mod.utils.enums.EnumEntitys;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistries;

/** How the tests bring entities into a world: through the spawn packet or the registered entry. */
final class Spawns {

	private Spawns() {
	}

	/** As /summon does: the entry's class built with the world, placed, then spawned. */
	@SuppressWarnings("unchecked")
	static <T extends Entity> T summon(String name, World world, double x, double y, double z) {
		try {
			Class<? extends Entity> cls = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("aom", name)).getEntityClass();
			T e = (T) cls.getConstructor(World.class).newInstance(world);
			e.func_70012_b(x, y, z, 0F, 0F);
			world.func_72838_d(e);
			return e;
		} catch (ReflectiveOperationException ex) {
			throw new AssertionError(ex);
		}
	}

	/** The server's request for a shot and the reply its client sends, handled on the server (encoded and decoded on the way) at its next tick; returns what it spawned. */
	static List<Entity> shoot(EntityPlayerMP shooter, EnumEntitys.Projectiles id, Vec3d pos, double speed, float yaw, float pitch, Integer... params) {
		List<Entity> before = new ArrayList<Entity>(shooter.field_70170_p.field_72996_f);
		PacketSpawnProjectileReplyHandler.sendRequest(new PacketSpawnProjectileReq(id, shooter.func_110124_au(), pos, speed, Arrays.asList(params)), shooter);
		PacketSpawnProjectileReply msg = (PacketSpawnProjectileReply) PacketHandler.INSTANCE.decode(PacketHandler.INSTANCE.encode(new PacketSpawnProjectileReply(id, shooter.func_110124_au(), pos, speed, Arrays.asList(params), new Vec3d(0, 0, 0), yaw, pitch)));
		new PacketSpawnProjectileReplyHandler().onMessage(msg, new MessageContext(shooter.field_71135_a, Side.SERVER));
		Loader.runTasks(Side.SERVER);
		List<Entity> spawned = new ArrayList<Entity>(shooter.field_70170_p.field_72996_f);
		spawned.removeAll(before);
		return spawned;
	}

	/** A cannon at 0.5, 64, 0.5 on an obsidian floor, loaded by the sneaking gunner with one round and left 100 ticks to get ready. */
	static EntityCannon loadedCannon(WorldServer world, EntityPlayerMP gunner, Item ammo) {
		for (int x = -2; x <= 2; x++)
			for (int z = -2; z <= 2; z++)
				solid(world, x, 63, z);
		EntityCannon cannon = summon("cannon", world, 0.5, 64, 0.5);
		gunner.func_70095_a(true);
		gunner.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ammo, 1));
		cannon.func_184230_a(gunner, EnumHand.MAIN_HAND);
		for (int i = 0; i < 100; i++)
			Loader.tickServer(world);
		return cannon;
	}

	static void solid(World world, int x, int y, int z) {
		IBlockState obsidian = Blocks.field_150343_Z.func_176223_P();
		world.func_175656_a(new BlockPos(x, y, z), obsidian);
	}

	static <T extends Entity> List<T> all(World world, Class<T> cls) {
		List<T> list = new ArrayList<T>();
		for (Entity e : world.field_72996_f)
			if (cls.isInstance(e))
				list.add(cls.cast(e));
		return list;
	}

	/** A living target 0.6 wide and 1.8 tall with 20 health that remembers every hit it takes. */
	static class Target extends EntityLiving {
		final List<DamageSource> sources = new ArrayList<DamageSource>();
		final List<Float> amounts = new ArrayList<Float>();

		Target(World world, double x, double y, double z) {
			super(world);
			func_70107_b(x, y, z);
			world.func_72838_d(this);
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			sources.add(source);
			amounts.add(amount);
			return super.func_70097_a(source, amount);
		}
	}
}
