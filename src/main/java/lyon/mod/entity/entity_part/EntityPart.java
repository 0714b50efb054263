/*
 * An entity that only has a size and belongs to an IEntityMultiPart parent; when drawn, it passes
 * the draw back to that parent if shouldRender is set. It has no data of its own and reads and
 * writes nothing to NBT. The xOff, yOff and zOff values are only stored here. Its drawing range is
 * a fixed distance given at construction.
 */
package lyon.mod.entity.entity_part;

import lyon.mod.utils.interfaces.IEntityMultiPart;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityPart extends Entity {
    
    /**
     * The render call goes to this parent, so parts with shouldRender false never trigger the
     * parent's draw.
     */
    private IEntityMultiPart parent;
    private double renderDistance;
    public boolean shouldRender;
    
    public float xOff;
    public float yOff;
    public float zOff;
    
    public EntityPart(World worldIn, IEntityMultiPart parent, float width, float height, float xOff, float yOff, float zOff, double renderDistance, boolean shouldRender) {
        super(worldIn);
        func_82142_c(true);
        this.parent = parent;
        this.renderDistance = renderDistance;
        this.shouldRender = shouldRender;
        
        this.xOff = xOff;
        this.yOff = yOff;
        this.zOff = zOff;
        
        func_70105_a(width, height);
    }
    
    public void render(float partialTicks) {
        if (shouldRender) {
            parent.render(partialTicks);
        }
    }
    
    @Override
    public float func_70047_e() {
        // The eye height is half of field_70131_O, which holds whatever func_70105_a in the
        // constructor set.
        return field_70131_O * 0.5f;
    }
    
    @Override
    protected void func_70088_a() {}
    
    @Override
    protected void func_70037_a(NBTTagCompound compound) {}
    
    @Override
    protected void func_70014_b(NBTTagCompound compound) {}
    
    /**
     * Both sets of previous-position fields are copied from the current position before it is
     * overwritten, so after the call they hold the position from just before it; func_70107_b then
     * gets the new coordinates.
     */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }
    
    @Override
    public boolean func_70112_a(double distance) {
        // The check is inclusive: with renderDistance 64, a distance of exactly 64 passes and
        // 64.01 fails.
        return distance <= renderDistance;
    }

    @Override
    public boolean func_145770_h(double x, double y,double z) {
       double x1 = this.field_70165_t - x;
       double y1 = this.field_70163_u - y;
       double z1 = this.field_70161_v - z;
       // This is the straight-line distance; e.g. offsets 3, 4 and 0 give 5, which func_70112_a
       // then tests against renderDistance.
       return this.func_70112_a(Math.sqrt(x1*x1 + y1*y1 + z1*z1));
    }
    
}
