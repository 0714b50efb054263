/*
 * Implements a rideable cannon. Right-clicking it while not sneaking mounts the player. Sneaking
 * while holding grapeshot or a high-explosive shell loads one round and starts a 100-tick reload
 * timer. When the timer fires it broadcasts a sound and marks the cannon ready, and sneaking on a
 * ready cannon fires it. The loaded stack and the ready flag live in synced entity data, so both
 * sides agree on them. The timer exists only on the server and advances through update() calls
 * from the living-update method, which also copies the first rider's yaw and pitch onto the
 * cannon. Saving and loading keep the remaining reload ticks, so a pending reload resumes.
 */
package lyon.mod.entity.cannon;

import java.util.List;

import lyon.mod.entity.grapeshot.EntityGrapeshot;
import lyon.mod.entity.high_explosive_shell.EntityHighExplosiveShell;
import lyon.mod.init.ItemInit;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.client.play_sound_req.PacketPlaySoundReq;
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

/**
 * Extends the living base, so it has health and a death-and-loot path; the overrides below turn
 * off pushing and despawning.
 */
public class EntityCannon extends EntityLiving {
    
    /**
     * This box is only used for its extents: a width of 2 and a height of 1.25 go into the size
     * set in the constructor.
     */
    private static final AxisAlignedBB CANNON_AXIS_ALINGNED_BB = new AxisAlignedBB(0D, 0D, 0D, 2D, 1.25D, 2D);
    
    /**
     * Synced flag; it is set when a reload finishes and cleared after firing.
     */
    private static DataParameter<Boolean> READY = EntityDataManager.func_187226_a(EntityCannon.class, DataSerializers.field_187198_h); 
    /**
     * Synced round in the barrel; the empty stack means the cannon is unloaded.
     */
    private static DataParameter<ItemStack> LOADED_STACK = EntityDataManager.func_187226_a(EntityCannon.class, DataSerializers.field_187196_f);
    
    /**
     * Server-side reload countdown; it is null until the first load or a restored save, and it is
     * replaced on each new load.
     */
    private lyon.mod.utils.Timer timer;
    /**
     * Smoothed turning speed, held within 0..1; prevVelFactor holds the previous tick's value.
     */
    public float velFactor = 0.0F;
    public float prevVelFactor = 0.0F;

    public EntityCannon(World worldIn) {
        super(worldIn);
        // Width is maxX minus minX (2) and height is maxY minus minY (1.25).
        this.func_70105_a((float) (this.CANNON_AXIS_ALINGNED_BB.field_72336_d - this.CANNON_AXIS_ALINGNED_BB.field_72340_a), (float) (this.CANNON_AXIS_ALINGNED_BB.field_72337_e - this.CANNON_AXIS_ALINGNED_BB.field_72338_b));
        // Base value of the max-health attribute is 10.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
        this.func_184174_b(true);
    }
    
    public EntityCannon(World worldIn, double x, double y, double z) {
        this(worldIn);
        // The previous position is set equal to the new one, so the first frame does not
        // interpolate from elsewhere.
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
        this.func_70107_b(x, y, z);
    }
    
    public EntityCannon(World worldIn, double x, double y, double z, float rotationYaw, float rotationPitch) {
        this(worldIn, x, y, z);
        // Angles are reduced modulo 360 with Utils.modulo, and the previous angles match the
        // current ones, so there is no initial turn.
        this.field_70126_B = (float) Utils.modulo(rotationYaw, 360D);
        this.field_70127_C = (float) Utils.modulo(rotationPitch, 360D);
        this.field_70177_z = (float) Utils.modulo(rotationYaw, 360D);
        this.field_70125_A = (float) Utils.modulo(rotationPitch, 360D);
    }
    
    @Override
    protected void func_70088_a() {
        // Both synced entries must be registered here before any get or set; the cannon starts
        // empty and not ready.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(LOADED_STACK, ItemStack.field_190927_a);
        this.field_70180_af.func_187214_a(READY, false);
    }
    
    @Override
    public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        // On the server the first matching case wins: no rider and not sneaking mounts; no rider,
        // sneaking and ready fires; no rider, sneaking, empty and not ready loads.
        if (!this.field_70170_p.field_72995_K) {
            if (this.func_184188_bt().size() == 0 && !player.func_70093_af()) {
                player.func_184220_m(this);
            } else if (this.func_184188_bt().size() == 0 && player.func_70093_af() && this.getLoadedStack() != null && this.isReady()) {
                // Projectiles start at the muzzle, 1.19 blocks along the barrel
                if (this.getLoadedStack().func_77973_b().equals(ItemInit.HIGH_EXPLOSIVE_SHELL)) {
                    // With yaw 0 and pitch 0 the muzzle point is (x, y+0.85, z+1.19); with yaw 90
                    // it is (x-1.19, y+0.85, z).
                    this.field_70170_p.func_72838_d(new EntityHighExplosiveShell(this.field_70170_p, this.field_70165_t - Math.sin(Math.toRadians(this.field_70177_z)) * 1.19F * Math.cos(Math.toRadians(this.field_70125_A)), this.field_70163_u + 0.85F - Math.sin(Math.toRadians(this.field_70125_A)) * 1.19F, this.field_70161_v + Math.cos(Math.toRadians(this.field_70177_z)) * 1.19F * Math.cos(Math.toRadians(this.field_70125_A)), 1.3F, this.field_70177_z, this.field_70125_A, player));
                } else if (this.getLoadedStack().func_77973_b().equals(ItemInit.GRAPESHOT)) {
                    // Twelve pellets, each with yaw and pitch jittered by up to 5 degrees either
                    // way; for example, a random 0.75 turns yaw 90 into 90-5+7.5 = 92.5.
                    for (int i = 0; i < 12; ++i) {
                        this.field_70170_p.func_72838_d(new EntityGrapeshot(this.field_70170_p, this.field_70165_t - Math.sin(Math.toRadians(this.field_70177_z)) * 1.19F * Math.cos(Math.toRadians(this.field_70125_A)), this.field_70163_u + 0.85F - Math.sin(Math.toRadians(this.field_70125_A)) * 1.19F, this.field_70161_v + Math.cos(Math.toRadians(this.field_70177_z)) * 1.19F * Math.cos(Math.toRadians(this.field_70125_A)), 1.3F, (this.field_70177_z - 5.0F + ((float) Math.random()) * 10.0F) % 360.0F, (this.field_70125_A - 5.0F + ((float) Math.random()) * 10.0F) % 360.0F, player));
                    }
                }
                // Emptying the barrel and clearing ready after a shot is what lets the load branch
                // match next time.
                this.setLoadedStack(ItemStack.field_190927_a);
                this.setReady(false);
            } else if (this.func_184188_bt().size() == 0 && player.func_70093_af() && this.getLoadedStack().equals(ItemStack.field_190927_a) && !this.isReady()) {
                // Only grapeshot or shell items load; anything else in the hand is ignored.
                ItemStack stack = player.func_184586_b(hand);
                if (stack.func_77973_b().equals(ItemInit.GRAPESHOT) || stack.func_77973_b().equals(ItemInit.HIGH_EXPLOSIVE_SHELL)) {
                    // The held stack is replaced by a copy one smaller with the same damage and
                    // tag; a count of 1 leaves a count-0 stack, which counts as empty.
                    ItemStack s = new ItemStack(stack.func_77973_b(), stack.func_190916_E() - 1, stack.func_77952_i());
                    s.func_77982_d(stack.func_77978_p());
                    player.func_184611_a(hand, s);
                    // Exactly one round goes into the barrel whatever the held count.
                    this.setLoadedStack(new ItemStack(stack.func_77973_b(), 1));
                    // Reloading takes 100 timer ticks before the cannon is ready
                    timer = new lyon.mod.utils.Timer(lyon.mod.utils.Timer.UpdateTypes.CUSTOM, 100, false, new Runnable() {
                        
                        @Override
                        public void run() {
                            // When the countdown ends, players within 40 blocks in this dimension
                            // are sent a sound packet, then ready is set, which syncs to clients.
                            PacketHandler.INSTANCE.sendToAllAround(new PacketPlaySoundReq(SoundEvents.field_187909_gi, field_70165_t, field_70163_u, field_70161_v, SoundCategory.MASTER, 2.5F, (float) (0.3F + (Math.random() * 0.1F)), false), new NetworkRegistry.TargetPoint(field_71093_bK, field_70165_t, field_70163_u, field_70161_v, 40.0D));
                            setReady(true);
                        }
                    });
                    // The countdown only advances through the update() calls made in the
                    // living-update method.
                    this.timer.startTimer();
                }
            }
        } else if (this.field_70170_p.field_72995_K) {
            // The client side plays local effects only, using the synced ready flag: a firing
            // sound and ten smoke puffs at the muzzle point.
            if (this.func_184188_bt().size() == 0 && player.func_70093_af() && this.isReady()) {
                this.field_70170_p.func_184134_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvents.field_187539_bB, SoundCategory.MASTER, 0.8F, (float) (0.6F + (Math.random() * 0.2F)), false);
                for (int i = 0; i < 10; ++i) {
                    this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.field_70165_t - Math.sin(Math.toRadians(this.field_70177_z)) * 1.19F * Math.cos(Math.toRadians(this.field_70125_A)), this.field_70163_u + 0.85F - Math.sin(Math.toRadians(this.field_70125_A)) * 1.19F, this.field_70161_v + Math.cos(Math.toRadians(this.field_70177_z)) * 1.19F * Math.cos(Math.toRadians(this.field_70125_A)), 0.0D, 0.1D, 0.0D, 0);
                }
            } else if (this.func_184188_bt().size() == 0 && player.func_70093_af() && !this.isReady()) {
                // Sneaking with ammo on a cannon that is not ready plays a loading sound locally,
                // even while a reload is already running.
                ItemStack stack = player.func_184586_b(hand);
                if (stack.func_77973_b().equals(ItemInit.GRAPESHOT) || stack.func_77973_b().equals(ItemInit.HIGH_EXPLOSIVE_SHELL)) {
                    this.field_70170_p.func_184134_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvents.field_187608_cH, SoundCategory.MASTER, 2.5F, (float) (0.3F + (Math.random() * 0.1F)), false);
                }
            }
        }
        // The interaction is reported as handled on both sides, whichever branch ran.
        return true;
    }
    
    @Override
    public void func_70636_d() {
        List<Entity> passengers = this.func_184188_bt();
        // The timer advances one update per living-update tick, and only on the server.
        if (!this.field_70170_p.field_72995_K && this.timer != null) {
            this.timer.update();
        }
        // A cannon with nothing under its base drops its loot and removes itself instead of
        // falling.
        if (this.isInAir()) {
            this.func_184610_a(false, 0, DamageSource.field_76377_j);
            this.func_70106_y();
        }
        // Only the first passenger steers the cannon.
        if (!passengers.isEmpty()) {
            this.updateEntityRotation(passengers.get(0));
        }
        // On the server, any passenger more than 4 blocks from the cannon is dismounted.
        if (!this.field_70170_p.field_72995_K && !passengers.isEmpty()) {
            for (Entity e : passengers) {
                if (this.func_70032_d(e) > 4.0F) {
                    e.func_184210_p();
                }
            }
        }
    }
    
    /**
     * Stores the current angles as the previous ones, then copies the passenger's yaw and pitch,
     * so rendering can interpolate between ticks.
     */
    public void updateEntityRotation(Entity passenger) {
        if (passenger instanceof EntityLivingBase) {
            this.field_70126_B = (float) Utils.modulo(this.field_70177_z, 360D);
            this.field_70127_C = (float) Utils.modulo(this.field_70125_A, 360D);
            this.field_70177_z = (float) Utils.modulo(passenger.field_70177_z, 360D);
            this.field_70125_A = (float) Utils.modulo(passenger.field_70125_A, 360D);
            this.prevVelFactor = this.velFactor;
            // The yaw change, taken the short way round 0/360, is scaled by 4 and capped at 1, then
            // eased in at 30% per tick; for example, a 0.1 degree turn gives 0.4, taking velFactor
            // from 0 to 0.12.
            float vel = Math.min(Math.abs(MathHelper.func_76142_g(this.field_70177_z - this.field_70126_B)) * 4.0F, 1.0F);
            this.velFactor += (vel - this.velFactor) * 0.3F;
            this.velFactor = Math.max(this.velFactor, 0.0F);
        }
    }
    
    /**
     * The search region is the cannon's box grown 0.5 downward and shrunk 0.5 from the top, so it
     * is the box moved down by 0.5.
     */
    public boolean isInAir() {
        List<AxisAlignedBB> list = this.field_70170_p.func_184144_a(this, this.func_70046_E().func_72321_a(0D, -0.5D, 0D).func_191195_a(0D, 0.5D, 0D));
        List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_70046_E().func_72321_a(0D, -0.5D, 0D).func_191195_a(0D, 0.5D, 0D));
        
        if (!entities.isEmpty()) {
            for (Entity e : entities) {
                if (e.func_70046_E() != null) {
                    // Entity boxes join the block boxes, so a cannon resting on another entity
                    // counts as supported.
                    list.add(e.func_70046_E());
                }
            }
        }
        
        // Supported when the bottom rests on top of any box below
        if (!list.isEmpty()) {
            for (AxisAlignedBB box : list) {
                // A cannon at y=64.0 on a block whose top is 64.0 gives a gap of 0 and is
                // supported; a gap of 0.01 counts as in the air.
                if (Math.abs(this.func_174813_aQ().field_72338_b - box.field_72337_e) <= 0.0001F) {
                    return false;
                }
            }
        }
        
        // When no box matches, including when none were found, the cannon counts as in the air.
        return true;
    }
    
    @Override
    public void func_184232_k(Entity passenger) {
        // The rider stands two blocks behind the barrel
        if (passenger != null && this.func_184196_w(passenger)) {
            // Moves the rider toward a point 2 blocks from the cannon, opposite the muzzle, at
            // cannon height plus 0.4 plus the rider's own offset; with yaw 0 the rider ends at z-2
            // while the muzzle is at z+1.19.
            passenger.func_70091_d(MoverType.SELF, Math.sin(Math.toRadians(this.field_70177_z)) * 2D + this.field_70165_t - passenger.field_70165_t, this.field_70163_u + this.func_70042_X() + passenger.func_70033_W() - passenger.field_70163_u, -Math.cos(Math.toRadians(this.field_70177_z)) * 2D + this.field_70161_v - passenger.field_70161_v);
        }
    }
    
    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_187770_dm;
    }
    
    @Override
    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187766_dk;
    }
    
    @Override
    protected void func_70609_aI() {
        // The dead flag check keeps removal to a single call.
        if (!this.field_70128_L) {
            this.func_70106_y();
        }
    }
    
    @Override
    protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source) {
        // Only on the server and while not yet removed, it drops the loaded stack and then one
        // cannon item.
        if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
            if (this.getLoadedStack() != null) {
                this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, this.getLoadedStack()));
            }
            this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, new ItemStack(ItemInit.ITEM_CANNON, 1)));
        }
    }
    
    @Override
    protected float func_70599_aP() {
        // Sound volume for this entity is 2.
        return 2.0F;
    }

    @Override
    public boolean func_70112_a(double distance) {
        // Renders within a distance of 100; for example, an offset of (60, 0, 80) is exactly 100
        // and still renders.
        if (distance <= 100.0D) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean func_145770_h(double x, double y, double z) {
        double x1 = this.field_70165_t - x;
        double y1 = this.field_70163_u - y;
        double z1 = this.field_70161_v - z;
        // Straight-line distance from the given point to the cannon, checked against the same 100
        // limit.
        return this.func_70112_a(Math.sqrt(x1 * x1 + y1 * y1 + z1 * z1));
    }
    
    @Override
    public boolean func_70104_M() {
        // Other entities cannot push it.
        return false;
    }

    @Override
    public boolean func_184603_cC() {
        return false;
    }

    @Override
    protected boolean func_70692_ba() {
        // Never despawns.
        return false;
    }

    @Override
    protected boolean func_184228_n(Entity entityIn) {
        // Any entity may ride it.
        return true;
    }

    @Override
    public boolean func_70648_aU() {
        return true;
    }

    @Override
    public boolean shouldRiderSit() {
        // The rider is not drawn seated.
        return false;
    }
    
    public float getWidth() {
        return this.field_70130_N;
    }
    
    @Override
    public double func_70042_X() {
        // Rider height above the cannon's position, used in the passenger placement.
        return 0.4D;
    }
    
    @Override
    public AxisAlignedBB func_70114_g(Entity entityIn) {
        // Both collision-box methods return the full bounding box, so the cannon is solid and
        // isInAir can find other cannons below it.
        return this.func_174813_aQ();
    }
    
    @Override
    public AxisAlignedBB func_70046_E() {
        return this.func_174813_aQ();
    }
    
    @Override
    public boolean func_70601_bi() {
        // Spawning is allowed only where no entity or block overlaps the box and the base is
        // supported.
        List<Entity> list1 = this.field_70170_p.func_72839_b(this, this.func_174813_aQ());
        List<AxisAlignedBB> list2 = this.field_70170_p.func_184144_a(this, this.func_174813_aQ());
        if (list1.isEmpty() && list2.isEmpty() && !this.isInAir()) {
            return true;
        }
        return false;
    }
    
    public void setReady(boolean r) {
        this.field_70180_af.func_187227_b(READY, r);
    }
    
    public boolean isReady() {
        return this.field_70180_af.func_187225_a(READY);
    }
    
    public void setLoadedStack(ItemStack s) {
        // A null argument is ignored; to clear the barrel, pass the empty stack.
        if (s != null) {
            this.field_70180_af.func_187227_b(LOADED_STACK, s);
        }
    }
    
    public ItemStack getLoadedStack() {
        return this.field_70180_af.func_187225_a(LOADED_STACK);
    }
    
    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // Angles are reduced modulo 360 with Utils.modulo, matching the write side.
        this.field_70177_z = (float) Utils.modulo(compound.func_74760_g("rotationYaw"), 360.0);
        this.field_70125_A = (float) Utils.modulo(compound.func_74760_g("rotationPitch"), 360.0);
        if (compound.func_74764_b("loadedStack")) {
            // The round is stored as an item id; only a shell or grapeshot id is restored, as a
            // single round.
            Item i = Item.field_150901_e.func_148754_a(compound.func_74762_e("loadedStack"));
            if (i.equals(ItemInit.HIGH_EXPLOSIVE_SHELL) || i.equals(ItemInit.GRAPESHOT)) {
                this.setLoadedStack(new ItemStack(i, 1));
            }
        }
        if (compound.func_74764_b("isReady")) {
            this.setReady(compound.func_74767_n("isReady"));
        }
        // A pending reload resumes with the saved remaining ticks only when the cannon is unready,
        // loaded and a timer value was saved.
        if (!this.isReady() && !this.getLoadedStack().equals(ItemStack.field_190927_a) && compound.func_74764_b("timer")) {
            this.timer = new lyon.mod.utils.Timer(lyon.mod.utils.Timer.UpdateTypes.CUSTOM, compound.func_74762_e("timer"), false, new Runnable() {
                
                @Override
                public void run() {
                    PacketHandler.INSTANCE.sendToAllAround(new PacketPlaySoundReq(SoundEvents.field_187909_gi, field_70165_t, field_70163_u, field_70161_v, SoundCategory.MASTER, 2.5F, (float) (0.3F + (Math.random() * 0.1F)), false), new NetworkRegistry.TargetPoint(field_71093_bK, field_70165_t, field_70163_u, field_70161_v, 40.0D));
                    setReady(true);
                }
            });
            this.timer.startTimer();
        }
    }
    
    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74776_a("rotationYaw", (float) Utils.modulo(this.field_70177_z, 360.0));
        compound.func_74776_a("rotationPitch", (float) Utils.modulo(this.field_70125_A, 360.0));
        // The id is written even when the barrel is empty; on reading, that id is neither ammo
        // type, so nothing is restored.
        compound.func_74768_a("loadedStack", Item.field_150901_e.func_148757_b(this.getLoadedStack().func_77973_b()));
        compound.func_74757_a("isReady", this.isReady());
        if (!this.isReady() && !this.getLoadedStack().equals(ItemStack.field_190927_a) && this.timer != null) {
            // Remaining ticks are the delay minus the elapsed time; for example, 100 - 30 saves
            // 70.
            compound.func_74768_a("timer", this.timer.getDelay() - this.timer.getTime());
        }
    }
    
}
