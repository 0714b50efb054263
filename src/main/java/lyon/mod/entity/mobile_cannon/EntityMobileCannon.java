/*
 * A rideable cannon entity that a player drives, loads with grapeshot or high-explosive shells,
 * and fires. When nobody rides it, a non-sneaking player mounts it. A sneaking player either loads
 * one round from the held stack, which starts a 100-unit Timer whose callback plays a sound and
 * sets READY, or, once READY, fires that round from the muzzle and clears the load. Each tick
 * func_70636_d advances the timer, copies the rider's yaw and pitch, sets motion from the rider's
 * field_191988_bg, applies its own gravity and ground test, clips the move in moveRel and sends
 * velocity packets. READY and LOADED_STACK live in the data manager, and NBT keeps them together
 * with the remaining timer delay.
 */
package lyon.mod.entity.mobile_cannon;

import java.util.List;

import javax.vecmath.Vector2d;

import lyon.mod.entity.cannon.EntityCannon;
import lyon.mod.entity.grapeshot.EntityGrapeshot;
import lyon.mod.entity.high_explosive_shell.EntityHighExplosiveShell;
import lyon.mod.init.ItemInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.client.entity_velocity_req.PacketEntityVelocityReq;
import lyon.mod.packets.client.play_sound_req.PacketPlaySoundReq;
import lyon.mod.utils.Timer;
import lyon.mod.utils.Utils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityMobileCannon extends EntityLiving
{
	/**
	 * Only the size of this box is used: the constructor passes its X extent (1.7) and Y extent
	 * (1.5625) to func_70105_a.
	 */
	private static final AxisAlignedBB MOBILE_CANNON_AXIS_ALINGNED_BB = new AxisAlignedBB(0, 0, 0, 1.7, 1.5625f, 1.7);
	/**
	 * Registered as false in func_70088_a. Only the load timer's callback sets it, and firing
	 * clears it. Interaction on both sides reads it to choose between loading and firing.
	 */
	private static DataParameter<Boolean> READY = EntityDataManager.func_187226_a(EntityMobileCannon.class, DataSerializers.field_187198_h); //Boolean
	/**
	 * Holds a single shell or grapeshot, or ItemStack.field_190927_a when empty. The loading
	 * branch tests for exactly that empty stack with equals.
	 */
	private static DataParameter<ItemStack> LOADED_STACK = EntityDataManager.func_187226_a(EntityMobileCannon.class, DataSerializers.field_187196_f); //ItemStack
	
	/**
	 * Wheel angles in degrees, advanced by updateWheels and wrapped with Utils.modulo to 360. The
	 * prev_ fields keep the values from the previous call.
	 */
	public float tire_left_angle;
	public float prev_tire_left_angle;
	public float tire_right_angle;
	public float prev_tire_right_angle;
	/**
	 * Loading countdown, advanced only where field_72995_K is false. It stays null until the first
	 * load or an NBT restore, and it is not cleared after firing.
	 */
	private Timer timer;
	/**
	 * Smoothed animation factor, changed only by updateVelFactor where field_72995_K is true.
	 * prevVelFactor keeps the previous value.
	 */
	public float velFactor = 0F;
	public float prevVelFactor = 0F;
	/**
	 * Records whether the rider was pressing field_191988_bg on the last call, so velFactor
	 * restarts from zero whenever driving starts or stops.
	 */
	public boolean isMoving;
	
	public EntityMobileCannon(World worldIn) {
		super(worldIn);
		this.func_70105_a((float)(EntityMobileCannon.MOBILE_CANNON_AXIS_ALINGNED_BB.field_72336_d - EntityMobileCannon.MOBILE_CANNON_AXIS_ALINGNED_BB.field_72340_a), (float)(EntityMobileCannon.MOBILE_CANNON_AXIS_ALINGNED_BB.field_72337_e - EntityMobileCannon.MOBILE_CANNON_AXIS_ALINGNED_BB.field_72338_b));
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
		this.func_184174_b(true);
		// moveRel reads field_70138_W as the most the cannon may climb in one move, so at 0.5 an
		// obstacle up to 0.5 higher can be stepped onto.
		field_70138_W = 0.5f;
		prev_tire_left_angle = 0f;
		prev_tire_right_angle = 0f;
		tire_left_angle = 0f;
		tire_right_angle = 0f;
	}
	
	public EntityMobileCannon(World worldIn, double x, double y, double z)
    {
        this(worldIn);
        // Fills the fields that moveRel later uses for the position before each move with the
        // spawn point.
        field_70169_q = x;
        field_70167_r = y;
        field_70166_s = z;
        this.func_70107_b(x, y, z);
    }
	
	public EntityMobileCannon(World worldIn, double x, double y, double z, float rotationYaw, float rotationPitch)
    {
        this(worldIn, x, y, z);
        // Sets the current yaw and pitch and, to the same values, field_70126_B and field_70127_C,
        // which updateEntityRotation treats as the previous yaw and pitch.
        field_70126_B = (float) Utils.modulo(rotationYaw, 360.0);
		field_70127_C = (float) Utils.modulo(rotationPitch, 360.0);
		field_70177_z = (float) Utils.modulo(rotationYaw, 360.0);
		field_70125_A = (float) Utils.modulo(rotationPitch, 360.0);
    }
	
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		
		// Both entries must be registered here before setReady, isReady, setLoadedStack or
		// getLoadedStack are called.
		this.field_70180_af.func_187214_a(EntityMobileCannon.LOADED_STACK, ItemStack.field_190927_a);
		this.field_70180_af.func_187214_a(EntityMobileCannon.READY, false);
	}

	
	//Both
	@Override
	public boolean func_184645_a(EntityPlayer player, EnumHand hand) 
	{
		// Where field_72995_K is false there are three exclusive cases, and every one requires
		// that nobody is riding: mount, fire, or load.
		if (!this.field_70170_p.field_72995_K) 
		{
			if (this.func_184188_bt().size() == 0 && !player.func_70093_af()) 
			{
				player.func_184220_m(this);
			} else if (this.func_184188_bt().size() == 0 && player.func_70093_af() && this.getLoadedStack() != null && this.isReady()) {
				if (this.getLoadedStack().func_77973_b().equals(ItemInit.HIGH_EXPLOSIVE_SHELL)) {
					// The muzzle point is 1.19 along the yaw and pitch direction and 0.85 above
					// the base: x − sin(yaw)·cos(pitch)·1.19, y − sin(pitch)·1.19, z +
					// cos(yaw)·cos(pitch)·1.19. For example, yaw 0 and pitch 0 give (x, y+0.85,
					// z+1.19). The shell is created with speed 1.3.
					EntityHighExplosiveShell e = new EntityHighExplosiveShell(this.field_70170_p, this.field_70165_t-(Math.sin(Math.toRadians(this.field_70177_z))*1.19f)*Math.cos(Math.toRadians(this.field_70125_A)), this.field_70163_u+0.85f-Math.sin(Math.toRadians(this.field_70125_A))*1.19f, this.field_70161_v+(Math.cos(Math.toRadians(this.field_70177_z))*1.19f)*Math.cos(Math.toRadians(this.field_70125_A)), 1.3f, this.field_70177_z, this.field_70125_A, player);
					// The cannon's current motion is passed to the projectile's func_70024_g, so a
					// moving cannon adds its own speed to the shot.
					e.func_70024_g(this.field_70159_w, this.field_70181_x, this.field_70179_y);
					this.field_70170_p.func_72838_d(e);
				} else if (this.getLoadedStack().func_77973_b().equals(ItemInit.GRAPESHOT)) {
					for (int i = 0; i< 12; i++) {
						// Twelve pellets, each with yaw and pitch shifted by a random offset in
						// [−5, 5) degrees. For example, yaw 90 with Math.random() 0.75 gives 90 −
						// 5 + 7.5 = 92.5.
						EntityGrapeshot e = new EntityGrapeshot(this.field_70170_p, this.field_70165_t-(Math.sin(Math.toRadians(this.field_70177_z))*1.19f)*Math.cos(Math.toRadians(this.field_70125_A)), this.field_70163_u+0.85f-Math.sin(Math.toRadians(this.field_70125_A))*1.19f, this.field_70161_v+(Math.cos(Math.toRadians(this.field_70177_z))*1.19f)*Math.cos(Math.toRadians(this.field_70125_A)), 1.3f, (this.field_70177_z-5+(float)Math.random()*10)%360, (this.field_70125_A-5+(float)Math.random()*10)%360, player);
						e.func_70024_g(this.field_70159_w, this.field_70181_x, this.field_70179_y);
						this.field_70170_p.func_72838_d(e);
					}
				}
				// Clearing both values sends the next sneaking interaction to the loading branch.
				this.setLoadedStack(ItemStack.field_190927_a);
				this.setReady(false);
			} else if (this.func_184188_bt().size() == 0 && player.func_70093_af() && this.getLoadedStack().equals(ItemStack.field_190927_a) && !this.isReady()) {
				final ItemStack stack = player.func_184586_b(hand);
				if (stack.func_77973_b().equals(ItemInit.GRAPESHOT) || stack.func_77973_b().equals(ItemInit.HIGH_EXPLOSIVE_SHELL)) {
					// The held stack is replaced by a copy that is one smaller and keeps the same
					// damage value and NBT, so 5 shells become 4 and a single shell leaves a stack
					// of count 0.
					ItemStack s = new ItemStack(stack.func_77973_b(), stack.func_190916_E()-1, stack.func_77952_i());
					s.func_77982_d(stack.func_77978_p());
					player.func_184611_a(hand, s);
					this.setLoadedStack(new ItemStack(stack.func_77973_b(), 1));
					// The callback runs when timer.update() calls in func_70636_d reach 100. It
					// reads the cannon's position at that moment, sends the sound to players
					// within 40 in dimension field_71093_bK, and then sets READY.
					this.timer = new Timer(Timer.UpdateTypes.CUSTOM, 100, false, new Runnable() {
						@Override
						public void run() {
							PacketHandler.INSTANCE.sendToAllAround(new PacketPlaySoundReq(
									SoundEvents.field_187909_gi, field_70165_t, field_70163_u, field_70161_v, 
									SoundCategory.MASTER, 
									2.5f, 
									(float) (0.3f+Math.random()*0.1f), 
									false), 
									new NetworkRegistry.TargetPoint(field_71093_bK, field_70165_t, field_70163_u, field_70161_v, 40.0));
							setReady(true);
						}
					});
					timer.startTimer();
				}
			}
		}
		else if (this.field_70170_p.field_72995_K) 
		{
			// Where field_72995_K is true, the same conditions only give feedback: a shot sound
			// and ten puffs at the muzzle point when READY, or a loading sound when the player
			// holds ammo.
			if (this.func_184188_bt().size() == 0 && player.func_70093_af() && this.isReady()) {
				this.field_70170_p.func_184134_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvents.field_187539_bB, SoundCategory.MASTER, 0.8f, (float) (0.6f+Math.random()*0.2f), false);
				
				for (int i = 0 ; i < 10 ; i++) 
				{
					this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, 
							this.field_70165_t-(Math.sin(Math.toRadians(this.field_70177_z))*1.19f)*Math.cos(Math.toRadians(this.field_70125_A)), 
							this.field_70163_u+0.85f-Math.sin(Math.toRadians(this.field_70125_A))*1.19f, 
							this.field_70161_v+(Math.cos(Math.toRadians(this.field_70177_z))*1.19f)*Math.cos(Math.toRadians(this.field_70125_A)), 
							0.0D, 0.1D, 0.0D, new int[] {0});
				}
				
			} else if (this.func_184188_bt().size() == 0 && player.func_70093_af() && !this.isReady()) {
				final ItemStack stack = player.func_184586_b(hand);
				if (stack.func_77973_b().equals(ItemInit.GRAPESHOT) || stack.func_77973_b().equals(ItemInit.HIGH_EXPLOSIVE_SHELL)) {
					this.field_70170_p.func_184134_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvents.field_187608_cH, SoundCategory.MASTER, 2.5f, (float) (0.3f+Math.random()*0.1f), false);
					
				}
			}
		}
		// Returns true for every player and hand, including cases where nothing happened.
		return true;
	}
	
	@Override
	public void func_70636_d() 
	{
        List<Entity> passengers = this.func_184188_bt();
		
		// The countdown advances once per call here and only where field_72995_K is false, which
		// is why READY reaches the other side only through the data manager.
		if (!this.field_70170_p.field_72995_K && this.timer != null) {
			timer.update();
		}
		
		if (!passengers.isEmpty()) this.updateEntityRotation(passengers.get(0));
		if (!this.field_70170_p.field_72995_K && !passengers.isEmpty() && passengers.get(0) instanceof EntityPlayer) this.updateMovment((EntityPlayer)passengers.get(0));
		else if (!this.field_70170_p.field_72995_K) {
			// With no player riding, horizontal speed drops by 1 toward zero and is clamped at 0,
			// so 0.3 stops at once and 1.4 becomes 0.4.
			this.field_70159_w = Math.signum(this.field_70159_w) * Math.max(Math.abs(this.field_70159_w)-1D, 0D);
			this.field_70179_y = Math.signum(this.field_70179_y) * Math.max(Math.abs(this.field_70179_y)-1D, 0D);
			this.field_70133_I = true;
		}
		
		if (!field_70170_p.field_72995_K && !passengers.isEmpty()) 
		{
			for (Entity e : this.func_184188_bt()) 
			{
				// A passenger farther than 4 from the cannon is dismounted.
				if (this.func_70032_d(e) > 4.0f) e.func_184210_p();
			}
		}
		
		if (this.isInAir()) 
		{
			if (!field_70170_p.field_72995_K) {
				// The cannon applies its own gravity: 0.07 per tick, never below −4.
				this.field_70181_x = Math.max(this.field_70181_x-0.07D, -4D);
				this.field_70133_I = true;
			}
			
			// Fall distance grows by |vertical motion| on each airborne tick, so motion of 0.07,
			// 0.14 and 0.21 adds up to 0.42.
			this.field_70143_R = (float) (Math.abs(this.field_70143_R)+Math.abs(this.field_70181_x));
			// While airborne the multiplier is 0, so func_180430_e only checks whether riders are
			// thrown off at 2.5.
			func_180430_e(field_70143_R, 0);
		} else {
			if (!field_70170_p.field_72995_K) {
				this.field_70181_x = 0D;
				this.field_70133_I = true;
			}
			
			// On landing, damage is int((distance − 3) / 0.5). A distance of 5.2 gives int(4.4) =
			// 4, and 3.4 gives 0. Distances below 3 give a negative value, which func_180430_e
			// skips.
			func_180430_e(field_70143_R, (int) ((field_70143_R-3f)/0.5f));
			field_70143_R = 0;
		}
		
		// On contact with another cannon, all motion is zeroed before moveRel runs.
		if (!field_70170_p.field_72995_K && checkForEntityCollision()) 
		{
			this.field_70159_w = 0D;
			this.field_70181_x = 0D;
			this.field_70179_y = 0D;
			this.field_70133_I = true;
		}
		
		if (!field_70170_p.field_72995_K)
		{
			// moveRel may shorten the motion against blocks. The air and ground step always sets
			// field_70133_I on this side, so the velocity packet is sent every tick.
			this.moveRel(this.field_70159_w, this.field_70181_x, this.field_70179_y);
			if (this.field_70133_I) PacketHandler.INSTANCE.sendToAllTracking(new PacketEntityVelocityReq(this), this);
		}
		
		// Both sides then apply the final motion through func_70091_d.
		func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		
		this.updateWheels();
		if (!passengers.isEmpty() && passengers.get(0) instanceof EntityPlayer) this.updateVelFactor((EntityPlayer) passengers.get(0));
		
	}

	@Override
	public Entity func_184179_bs() 
	{
		// The first passenger, or null when nobody rides.
		if (func_184188_bt() == null || this.func_184188_bt().size() < 1) return null;
		return this.func_184188_bt().get(0);
	}

	/**
	 * Each call moves velFactor 30% of the way toward a target. While driving, the target is
	 * field_191988_bg·4, so from 0 toward 4 the values run 1.2, 2.04 and so on. When idle, the
	 * target is the yaw change times 4, capped at 1, and the result never drops below 0.
	 */
	public void updateVelFactor(EntityPlayer passenger) {
		if (this.field_70170_p.field_72995_K)
		{
			this.prevVelFactor = velFactor;
			
			if (passenger.field_191988_bg != 0f)
			{
				if (!isMoving)
				{
					this.prevVelFactor = 0f;
					this.velFactor = 0f;
					isMoving = true;
				}
				float vel = passenger.field_191988_bg*4f;
				this.velFactor += (vel-this.velFactor)*0.3f;
			} else {
				if (this.isMoving)
				{
					this.prevVelFactor = 0f;
					this.velFactor = 0f;
					isMoving = false;
				}
				// The yaw change uses the previous yaw that updateEntityRotation stored, taken the
				// short way round, so a turn from 359 to 0 counts as 1 degree.
				float vel = Math.min(Math.abs(MathHelper.func_76142_g(this.field_70177_z-this.field_70126_B))*4f, 1f);
				this.velFactor += (vel-this.velFactor)*0.3f;
				this.velFactor = Math.max(this.velFactor, 0f);
			}
		}
	}
	
	public void updateWheels()
	{
		// u is the forward direction for this yaw, the same one updateMovment drives along. If the
		// motion points more than 90° away from u, the speed is negative and the wheels turn
		// backward.
		Vector2d u = new Vector2d(-Math.sin(Math.toRadians(this.field_70177_z)), Math.cos(Math.toRadians(this.field_70177_z)));
		Vector2d n = new Vector2d(this.field_70159_w, this.field_70179_y);
		float velocity = (Math.abs(u.angle(n))>(1/2f*Math.PI)?-1f:1f)*(float)Math.sqrt(this.field_70159_w*this.field_70159_w+this.field_70179_y*this.field_70179_y);
		// The circumference of a wheel 1.5 across is about 4.712. Moving 0.08 per tick therefore
		// adds 0.08 / 4.712 · 360 ≈ 6.1 degrees.
		float circumference = (float) (2*Math.PI)*(1.5f/2f);
		
		this.prev_tire_left_angle = tire_left_angle;
		this.prev_tire_right_angle = tire_right_angle;
		this.tire_left_angle = (float) Utils.modulo(tire_left_angle+velocity/circumference*360f, 360.0);
		this.tire_right_angle = (float) Utils.modulo(tire_right_angle+velocity/circumference*360f, 360.0);
	}
	
	public boolean checkForEntityCollision()
	{
		// The search area is the box shifted by the motion, but the test below needs the other box
		// to overlap the current box.
		List<Entity> entities = field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72317_d(field_70159_w, field_70181_x, field_70179_y));
		for (Entity e : entities)
		{
			if (e.func_174813_aQ().func_72326_a(this.func_174813_aQ()) && (e instanceof EntityCannon || e instanceof EntityMobileCannon)) return true;
		}
		return false;
	}
	
	/**
	 * Returns true if it is in air
	 */
	public boolean isInAir()
	{
		// Gathers block boxes from this box stretched downward by |vertical motion| + 1 and along
		// the horizontal motion, then adds boxes of nearby entities.
		List<AxisAlignedBB> list = this.field_70170_p.func_184144_a(this, this.func_174813_aQ().func_72321_a(field_70159_w, -Math.abs(field_70181_x)-1, field_70179_y));
		// When vertical motion is 0 its signum is 0, so the entity search box gets no vertical
		// extension.
		List<Entity> entities = field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(field_70159_w, field_70181_x+1*Math.signum(field_70181_x), field_70179_y));
		for (Entity e : entities)
		{
			if (e.func_174813_aQ() != null) list.add(e.func_174813_aQ());
		}
		
		if (!list.isEmpty())
		{
			for (AxisAlignedBB box : list)
			{
				// The cannon counts as grounded only when some box's field_72337_e lies within
				// 0.0001 of this box's field_72338_b. As the constructor's height calculation
				// shows, these are the top and bottom Y values.
				if ((Math.abs(func_70046_E().field_72338_b-box.field_72337_e) <= 0.0001f)) return false;
			}
		}
		
		return true;
	}
	
	public void updateMovment(EntityPlayer player)
	{
		float yaw = this.field_70177_z;
		// Motion is set again on every call rather than added to: 0.08·field_191988_bg along the
		// forward direction. Yaw 90 with input 1 gives field_70159_w = −0.08 and field_70179_y ≈
		// 0.
		this.field_70159_w = -Math.sin(Math.toRadians(yaw))*0.08f*player.field_191988_bg;
		this.field_70179_y = Math.cos(Math.toRadians(yaw))*0.08f*player.field_191988_bg;
		this.field_70133_I = true;
	}
	
	public void updateEntityRotation(Entity passenger) 
	{
		if (passenger instanceof EntityLivingBase) 
		{
			// The old yaw and pitch are saved first for updateVelFactor. Any EntityLivingBase
			// rider steers the cannon, not only players.
			this.field_70126_B = (float) Utils.modulo(this.field_70177_z, 360.0);
			this.field_70127_C = (float) Utils.modulo(this.field_70125_A, 360.0);

			this.field_70177_z = (float) Utils.modulo(passenger.field_70177_z, 360.0);
			this.field_70125_A = (float) Utils.modulo(passenger.field_70125_A, 360.0);
		}
    }
	
	@Override
    public void func_184232_k(Entity passenger)
    {
        if (passenger != null && this.func_184196_w(passenger))
        {
        	// Places the rider 2 behind the cannon's forward direction and 0.4 plus the rider's
        	// func_70033_W above it. The rider is moved by the difference through func_70091_d, so
        	// blocks can stop it. At yaw 0 the target is z − 2.
        	passenger.func_70091_d(MoverType.SELF, Math.sin(Math.toRadians(this.field_70177_z))*2+field_70165_t+field_70159_w-passenger.field_70165_t, field_70163_u+this.func_70042_X()+passenger.func_70033_W()-passenger.field_70163_u, -Math.cos(Math.toRadians(this.field_70177_z))*2+field_70161_v+field_70179_y-passenger.field_70161_v);
        }
    }
	
	/**
	 * Moves the entity
	 * By the given relative coordinates
	 * 
	 * @param x
	 * @param y
	 * @param z
	 */
	public void moveRel(double x, double y, double z)
    {
    	// Stores the position from before the move in the previous-position fields.
    	this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;

        double xf = x;
        double yf = y;
        double zf = z;
        
        // If the box already overlaps blocks, func_145771_j is called and the current motion
        // fields are kept, ignoring x, y and z. If nothing is near the path, x, y and z pass
        // through unchanged.
        List<AxisAlignedBB> list1 = this.field_70170_p.func_184144_a(this, this.func_174813_aQ());
        if (!list1.isEmpty())
        {
        	this.func_145771_j(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    		
    		xf = this.field_70159_w;
        	yf = this.field_70181_x;
        	zf = this.field_70179_y;
        } else {
        	double x1 = x;
        	double y1 = y;
        	double z1 = z;
        	double x2 = x;
        	double y2 = y;
        	double z2 = z;
        	AxisAlignedBB entityBox = this.func_174813_aQ();
        	// Two candidate moves are built. The first clips x, y and z against the boxes along
        	// the plain path. The second uses a box shifted down by field_70138_W and widened by y
        	// plus field_70138_W, to test stepping up.
        	List<AxisAlignedBB> list2 = this.field_70170_p.func_184144_a(this, entityBox.func_72321_a(x1, y1, z1));
        	List<AxisAlignedBB> list3 = this.field_70170_p.func_184144_a(this, entityBox.func_191195_a(0.0D, -this.field_70138_W, 0.0D).func_72321_a(x2, y2+this.field_70138_W, z2));
        	if (!list2.isEmpty()) {
        		for (AxisAlignedBB i : list2)
            	{
            		x1 = i.func_72316_a(entityBox, x1);
            		y1 = i.func_72323_b(entityBox, y1);
            		z1 = i.func_72322_c(entityBox, z1);
            	}
            	List<AxisAlignedBB> list4 = this.field_70170_p.func_184144_a(this, entityBox.func_72321_a(x, y+this.field_70138_W, z));
            	// d is the rise used for the step-up candidate. It must not exceed field_70138_W.
            	double d = Utils.getHighestPointOffset(list4, this.field_70163_u);
            	
            	for (AxisAlignedBB i : list3)
            	{
            		x2 = i.func_72316_a(entityBox, x2);
            		y2 = i.func_72323_b(entityBox, y2);
            		z2 = i.func_72322_c(entityBox, z2);
            	}
            	
            	// Step up only if that gets further horizontally, fits in step height and the raised box is free
            	if ((Math.abs(x2)>Math.abs(x1)||Math.abs(z2)>Math.abs(z1)) && d <= this.field_70138_W && this.field_70170_p.func_184144_a(this, entityBox.func_72317_d(x2, y2+d, z2)).isEmpty())
            	{
            		xf = x2;
            		yf = y2+d;
            		zf = z2;
            	} else {
            		xf = x1;
            		yf = y1;
            		zf = z1;
            	}
        	}
        }
        
        // Writing the result into the motion fields is what lets func_70091_d in func_70636_d
        // apply the clipped move.
        this.field_70159_w = xf;
        this.field_70181_x = yf;
        this.field_70179_y = zf;
        
        this.field_70133_I = true;
    }
	
	@Override
	public void func_180430_e(float distance, float damageMultiplier) 
	{
		// The multiplier itself is the damage dealt, using DamageSource.field_76379_h.
		if (damageMultiplier > 0.0D)
        {
            this.func_70097_a(DamageSource.field_76379_h, damageMultiplier);
        }

        // Called both in the air and on landing, so where field_72995_K is false all riders leave
        // once the fall reaches 2.5.
        if (!this.field_70170_p.field_72995_K && !this.func_184188_bt().isEmpty() && Math.abs(distance) >= 2.5f)
        {
        	for (Entity e : this.func_184188_bt()) e.func_184210_p();
        }
	}
	
	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
	{
		return SoundEvents.field_187770_dm;
	}
	
	@Override
	protected SoundEvent func_184615_bR()
	{
		return SoundEvents.field_187766_dk;
	}

	@Override
	protected void func_70609_aI()
	{
		if (!this.field_70128_L) this.func_70106_y();
	}

	@Override
	protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source)
    {
        if (!this.field_70170_p.field_72995_K)
        {
        	// The loaded stack is dropped, followed by one ITEM_MOBILE_CANNON item.
        	if (this.getLoadedStack() != null)
        	{
        		this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, this.getLoadedStack()));
        	}
        	
        	this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, new ItemStack(ItemInit.ITEM_MOBILE_CANNON, 1)));
        }
    }
	
	@Override
	protected float func_70599_aP() 
	{
		return 2.0f;
	}
	
	@Override
	public boolean func_70112_a(double distance)
	{
		// func_145770_h passes the straight-line distance from the given point, so the result is
		// true within 100 of the cannon.
		if (distance <= 100.0D)
        {
            return true;
        }
		return false;
	}

	@Override
	public boolean func_145770_h(double x, double y, double z)
	{
		double x1 = this.field_70165_t-x;
		double y1 = this.field_70163_u-y;
		double z1 = this.field_70161_v-z;
		return this.func_70112_a(Math.sqrt(x1*x1+y1*y1+z1*z1));
	}
	
	@Override
	public boolean func_70104_M()
	{
		return true;
	}

	@Override
	protected boolean func_70692_ba()
	{
		return false;
	}

	@Override
	public boolean func_184603_cC()
	{
		return false;
	}
	
	@Override
    protected boolean func_184228_n(Entity entityIn)
    {
        return true;
    }
	
	@Override
    public boolean func_70648_aU()
    {
        return true;
    }
	
	
	@Override
	public boolean shouldRiderSit()
	{
		return false;
	}
	
	public float getWidth()
	{
		return this.field_70130_N;
	}
	
	@Override
	public double func_70042_X()
	{
		return 0.4D;
	}
	
	@Override
	public AxisAlignedBB func_70114_g(Entity entityIn)
	{
		return this.func_174813_aQ();
	}

	@Override
	public AxisAlignedBB func_70046_E()
	{
		return this.func_174813_aQ();
	}
	
	@Override
	public boolean func_70601_bi()
	{
		// True only when no entity and no block box overlaps this box.
		List<Entity> list1 = this.field_70170_p.func_72839_b(this, this.func_174813_aQ());
        List<AxisAlignedBB> list2 = this.field_70170_p.func_184144_a(this, this.func_174813_aQ());

        if (list1.isEmpty() && list2.isEmpty()) return true;
        return false;
	}
	
	public void setReady(boolean r)
	{
		// Writes go through the data manager so both sides see the value.
		this.field_70180_af.func_187227_b(EntityMobileCannon.READY, r);
	}
	
	public boolean isReady()
	{
		return this.field_70180_af.func_187225_a(EntityMobileCannon.READY);
	}
	
	public void setLoadedStack(ItemStack s)
	{
		// A null stack is ignored and the old value stays.
		if (s != null) this.field_70180_af.func_187227_b(EntityMobileCannon.LOADED_STACK, s);
	}
	
	public ItemStack getLoadedStack()
	{
		return this.field_70180_af.func_187225_a(EntityMobileCannon.LOADED_STACK);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound compound) 
	{
		super.func_70037_a(compound);
		field_70177_z = (float) Utils.modulo(compound.func_74760_g("rotationYaw"), 360.0);
		field_70125_A = (float) Utils.modulo(compound.func_74760_g("rotationPitch"), 360.0);
		
		if (compound.func_74764_b("loadedStack"))
		{
			// The load is stored as an item registry id. Only the two ammo items are restored, and
			// any other id leaves the load empty.
			Item i = Item.field_150901_e.func_148754_a(compound.func_74762_e("loadedStack"));
			if (i.equals(ItemInit.HIGH_EXPLOSIVE_SHELL)
					|| i.equals(ItemInit.GRAPESHOT)) this.setLoadedStack(new ItemStack(i, 1));
		}
		
		if (compound.func_74764_b("isReady")) this.setReady(compound.func_74767_n("isReady"));
		
		// The countdown is rebuilt only for a loaded cannon that is not READY, using the saved
		// remaining time. A save at 30 of 100 stores 70, and a 70-unit timer restarts here.
		if (!this.isReady() && !this.getLoadedStack().equals(ItemStack.field_190927_a) && compound.func_74764_b("timer"))
		{
			this.timer = new Timer(Timer.UpdateTypes.CUSTOM, compound.func_74762_e("timer"), false, new Runnable() {
				@Override
				public void run() {
					PacketHandler.INSTANCE.sendToAllAround(new PacketPlaySoundReq(
							SoundEvents.field_187909_gi, field_70165_t, field_70163_u, field_70161_v, 
							SoundCategory.MASTER, 
							2.5f, 
							(float) (0.3f+Math.random()*0.1f), 
							false), 
							new NetworkRegistry.TargetPoint(field_71093_bK, field_70165_t, field_70163_u, field_70161_v, 40.0));
					setReady(true);
				}
			});
			timer.startTimer();
		}
	}

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		
		compound.func_74776_a("rotationYaw", (float) Utils.modulo(field_70177_z, 360.0));
		compound.func_74776_a("rotationPitch", (float) Utils.modulo(field_70125_A, 360.0));
		// The id is written even for the empty stack, and func_70037_a ignores it on reading.
		compound.func_74768_a("loadedStack", Item.field_150901_e.func_148757_b(this.getLoadedStack().func_77973_b()));
		
		compound.func_74757_a("isReady", this.isReady());
		if (!this.isReady() && !this.getLoadedStack().equals(ItemStack.field_190927_a) && timer != null)
		{
			// Stores delay minus elapsed time, the remainder that func_70037_a restarts the timer
			// with.
			compound.func_74768_a("timer", timer.getDelay() - timer.getTime());
		}
	}
}
