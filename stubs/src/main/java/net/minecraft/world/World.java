// Stand-in for the host class net.minecraft.world.World (Minecraft/Forge is not available here).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

/**
 * Keeps block states by position (air where nothing was set), the tile entities, the loaded
 * entities and players and light levels. Sounds and particles do nothing;
 * explosions are recorded in {@link #explosions}, and on the server blow up the blocks they reach.
 */
public abstract class World implements IBlockAccess, ICapabilityProvider {

	public final boolean field_72995_K;
	public final Random field_73012_v = new Random();
	public final WorldProvider field_73011_w = new WorldProvider();
	public final List<Entity> field_72996_f = new ArrayList<Entity>();
	public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
	/** Every explosion asked for, in order. */
	public final List<Explosion> explosions = new ArrayList<Explosion>();

	private final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();
	private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<BlockPos, TileEntity>();
	private final Map<EnumSkyBlock, Map<BlockPos, Integer>> light = new EnumMap<EnumSkyBlock, Map<BlockPos, Integer>>(EnumSkyBlock.class);
	private final WorldInfo worldInfo = new WorldInfo();
	private final GameRules gameRules = new GameRules();

	protected World(boolean client)
	{
		this.field_72995_K = client;
		for(EnumSkyBlock type : EnumSkyBlock.values()) light.put(type, new HashMap<BlockPos, Integer>());
	}

	private static boolean isOutsideBuildHeight(BlockPos pos)
	{
		return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256;
	}

	// ---- blocks ----

	@Override
	public IBlockState func_180495_p(BlockPos pos)
	{
		IBlockState state = isOutsideBuildHeight(pos) ? null : states.get(pos);
		return state != null ? state : Blocks.field_150350_a.func_176223_P();
	}

	public boolean func_175656_a(BlockPos pos, IBlockState state)
	{
		return func_180501_a(pos, state, 3);
	}

	/**
	 * Stores the state. When the block changes, the old tile entity goes and, on the server, the
	 * new block's onBlockAdded runs; a block whose hasTileEntity is true then gets one from
	 * createTileEntity. Flag 1 on the server tells the six neighbours through neighborChanged.
	 */
	public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags)
	{
		if(isOutsideBuildHeight(pos)) return false;
		IBlockState oldState = func_180495_p(pos);
		Block oldBlock = oldState.func_177230_c();
		Block newBlock = newState.func_177230_c();

		if(newBlock == Blocks.field_150350_a) states.remove(pos);
		else states.put(pos, newState);

		// Unlike Minecraft, where the server calls the old block's breakBlock when the block
		// changes, this stub never calls it.
		if(oldBlock != newBlock)
		{
			TileEntity old = tileEntities.remove(pos);
			if(old != null) old.func_145843_s();
			if(!field_72995_K) newBlock.func_176213_c(this, pos, newState);
		}

		if(newBlock.hasTileEntity(newState) && !tileEntities.containsKey(pos) && func_180495_p(pos) == newState)
		{
			TileEntity te = newBlock.createTileEntity(this, newState);
			if(te != null) func_175690_a(pos, te);
		}

		// Only bit 1 is read; bit 2, which in Minecraft sends the change to clients, does nothing
		// here.
		if(!field_72995_K && (flags & 1) != 0)
		{
			for(EnumFacing facing : EnumFacing.values())
			{
				BlockPos neighbour = pos.func_177967_a(facing, 1);
				IBlockState state = func_180495_p(neighbour);
				state.func_177230_c().func_189540_a(state, this, neighbour, newBlock, pos);
			}
		}
		return true;
	}

	public boolean func_175655_b(BlockPos pos, boolean dropBlock)
	{
		IBlockState state = func_180495_p(pos);
		if(state.func_177230_c() == Blocks.field_150350_a) return false;
		if(dropBlock) state.func_177230_c().func_176226_b(this, pos, state, 0);
		return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}

	public boolean func_175664_x(BlockPos pos)
	{
		// Always true without touching light; Minecraft's checkLight recomputes sky and block
		// light around the position.
		return true;
	}

	// ---- tile entities ----

	@Override
	public TileEntity func_175625_s(BlockPos pos)
	{
		return tileEntities.get(pos);
	}

	public void func_175690_a(BlockPos pos, TileEntity tileEntityIn)
	{
		if(tileEntityIn == null || isOutsideBuildHeight(pos)) return;
		tileEntityIn.func_145834_a(this);
		tileEntityIn.func_174878_a(pos);
		tileEntityIn.func_145829_t();
		TileEntity old = tileEntities.put(pos, tileEntityIn);
		if(old != null && old != tileEntityIn) old.func_145843_s();
	}

	// ---- entities ----

	public boolean func_72838_d(Entity entityIn)
	{
		boolean added = !field_72996_f.contains(entityIn);
		if(added) field_72996_f.add(entityIn);
		if(entityIn instanceof EntityPlayer && !field_73010_i.contains(entityIn)) field_73010_i.add((EntityPlayer) entityIn);
		if(added) entityIn.onAddedToWorld();
		// Always true, even for an entity already in the list; Minecraft returns false when the
		// entity's chunk is not loaded or a join event cancels it.
		return true;
	}

	public void func_72900_e(Entity entityIn)
	{
		entityIn.func_70106_y();
		// The entity leaves the lists at once here; in Minecraft removeEntity marks it dead, drops
		// only players from the player list and unloads the rest on the next updateEntities.
		if(field_72996_f.remove(entityIn))
		{
			field_73010_i.remove(entityIn);
			entityIn.onRemovedFromWorld();
		}
	}

	/**
	 * One tick: every live entity gets ++ticksExisted then onUpdate (updateRidden when riding), dead
	 * ones leave the lists (onRemovedFromWorld),
	 * then every valid ITickable tile entity is updated.
	 */
	public void func_72939_s()
	{
		for(Entity entity : new ArrayList<Entity>(field_72996_f))
		{
			if(!entity.field_70128_L)
			{
				++entity.field_70173_aa;
				if(entity.func_184218_aH()) entity.func_70098_U();
				else entity.func_70071_h_();
			}
			if(entity.field_70128_L && field_72996_f.remove(entity))
			{
				field_73010_i.remove(entity);
				entity.onRemovedFromWorld();
			}
		}
		for(TileEntity te : new ArrayList<TileEntity>(tileEntities.values()))
		{
			if(te instanceof ITickable && !te.func_145837_r() && te.func_145830_o()) ((ITickable) te).func_73660_a();
		}
	}

	public List<Entity> func_72839_b(Entity entityIn, AxisAlignedBB bb)
	{
		List<Entity> list = new ArrayList<Entity>();
		for(Entity entity : field_72996_f)
		{
			if(entity != entityIn && entity.func_174813_aQ() != null && entity.func_174813_aQ().func_72326_a(bb)) list.add(entity);
		}
		return list;
	}

	public EntityPlayer func_184136_b(Entity entityIn, double distance)
	{
		EntityPlayer closest = null;
		double best = -1.0D;
		// Spectators are candidates here, whereas Minecraft's closest-player search skips them.
		for(EntityPlayer player : field_73010_i)
		{
			double d = player.func_70092_e(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v);
			if((distance < 0.0D || d < distance * distance) && (best < 0.0D || d < best))
			{
				best = d;
				closest = player;
			}
		}
		return closest;
	}

	public EntityPlayer func_72924_a(String name)
	{
		for(EntityPlayer player : field_73010_i)
		{
			if(name.equals(player.func_70005_c_())) return player;
		}
		return null;
	}

	// ---- collisions and ray traces against the stored blocks ----

	public List<AxisAlignedBB> func_184144_a(Entity entityIn, AxisAlignedBB aabb)
	{
		// Only stored blocks give boxes; Minecraft's getCollisionBoxes also adds nearby entities'
		// collision boxes.
		List<AxisAlignedBB> list = new ArrayList<AxisAlignedBB>();
		int x0 = (int) Math.floor(aabb.field_72340_a) - 1, x1 = (int) Math.floor(aabb.field_72336_d) + 1;
		int y0 = (int) Math.floor(aabb.field_72338_b) - 1, y1 = (int) Math.floor(aabb.field_72337_e) + 1;
		int z0 = (int) Math.floor(aabb.field_72339_c) - 1, z1 = (int) Math.floor(aabb.field_72334_f) + 1;
		for(Map.Entry<BlockPos, IBlockState> e : new ArrayList<Map.Entry<BlockPos, IBlockState>>(states.entrySet()))
		{
			BlockPos p = e.getKey();
			if(p.func_177958_n() >= x0 && p.func_177958_n() <= x1 && p.func_177956_o() >= y0 && p.func_177956_o() <= y1 && p.func_177952_p() >= z0 && p.func_177952_p() <= z1)
			{
				e.getValue().func_177230_c().func_185477_a(e.getValue(), this, p, aabb, list, entityIn, false);
			}
		}
		return list;
	}

	/** First stored block whose bounding box the segment enters, or null. */
	public RayTraceResult func_72933_a(Vec3d start, Vec3d end)
	{
		double[] s = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
		double[] d = {end.field_72450_a - s[0], end.field_72448_b - s[1], end.field_72449_c - s[2]};
		RayTraceResult result = null;
		double bestT = Double.MAX_VALUE;
		for(Map.Entry<BlockPos, IBlockState> e : states.entrySet())
		{
			AxisAlignedBB box = e.getValue().func_177230_c().func_185496_a(e.getValue(), this, e.getKey());
			if(box == null) continue;
			box = box.func_186670_a(e.getKey());
			double[] lo = {box.field_72340_a, box.field_72338_b, box.field_72339_c};
			double[] hi = {box.field_72336_d, box.field_72337_e, box.field_72334_f};
			double tMin = 0.0D, tMax = 1.0D;
			boolean miss = false;
			for(int a = 0; a < 3 && !miss; a++)
			{
				if(Math.abs(d[a]) < 1.0E-12D)
				{
					miss = s[a] < lo[a] || s[a] > hi[a];
					continue;
				}
				double t1 = (lo[a] - s[a]) / d[a], t2 = (hi[a] - s[a]) / d[a];
				if(t1 > t2)
				{
					double t = t1; t1 = t2; t2 = t;
				}
				if(t1 > tMin)
				{
					tMin = t1;
				}
				tMax = Math.min(tMax, t2);
				miss = tMin > tMax;
			}
			if(!miss && tMin < bestT)
			{
				bestT = tMin;
				// The result holds only the block position, with no hit point or side, unlike
				// Minecraft's rayTraceBlocks.
				result = new RayTraceResult(e.getKey());
			}
		}
		return result;
	}

	// ---- light, time, rules ----

	public int func_175642_b(EnumSkyBlock type, BlockPos pos)
	{
		Integer value = light.get(type).get(pos);
		return value != null ? value : type.defaultLightValue;
	}

	public void func_175653_a(EnumSkyBlock type, BlockPos pos, int lightValue)
	{
		light.get(type).put(pos, lightValue);
	}

	public int func_175626_b(BlockPos pos, int lightValue)
	{
		int sky = func_175642_b(EnumSkyBlock.SKY, pos);
		int block = Math.max(func_175642_b(EnumSkyBlock.BLOCK, pos), lightValue);
		return sky << 20 | block << 4;
	}

	public long func_72820_D()
	{
		// Fixed at zero; Minecraft returns the world's total ticks, so anything timed by it never
		// advances here.
		return 0L;
	}

	public WorldInfo func_72912_H()
	{
		return worldInfo;
	}

	public GameRules func_82736_K()
	{
		return gameRules;
	}

	// ---- effects ----

	public Explosion func_72876_a(Entity entityIn, double x, double y, double z, float strength, boolean damagesTerrain)
	{
		Explosion explosion = new Explosion(entityIn, x, y, z, strength, damagesTerrain);
		explosions.add(explosion);
		// On the server a terrain-damaging blast hands each block within strength of the centre
		// that the exploder lets go, and that is still there, to its onBlockExploded.
		if(!field_72995_K && damagesTerrain)
		{
			for(Map.Entry<BlockPos, IBlockState> e : new ArrayList<Map.Entry<BlockPos, IBlockState>>(states.entrySet()))
			{
				BlockPos p = e.getKey();
				double dx = p.func_177958_n() + 0.5D - x, dy = p.func_177956_o() + 0.5D - y, dz = p.func_177952_p() + 0.5D - z;
				if(dx * dx + dy * dy + dz * dz <= strength * strength && (entityIn == null || entityIn.func_174816_a(explosion, this, p, e.getValue(), strength)) && states.containsKey(p))
					func_180495_p(p).func_177230_c().onBlockExploded(this, p, explosion);
			}
		}
		return explosion;
	}

	public void func_184134_a(double x, double y, double z, SoundEvent soundIn, SoundCategory category, float volume, float pitch, boolean distanceDelay)
	{
	}

	public void func_175688_a(EnumParticleTypes particleType, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, int... parameters)
	{
	}

	// ---- capabilities ----

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		// Always false; Forge's World answers from the capabilities attached to it.
		return false;
	}

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		return null;
	}
}
