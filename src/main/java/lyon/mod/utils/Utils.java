/*
 * Stateless static helpers: angle and modular arithmetic for smooth rotation interpolation, vector
 * rotation and entity distance, copying values between model parts, finding a thrower by name or
 * UUID, and moving stacks into slot ranges. interpolateAngle relies on interpolateModulo, which in
 * turn relies on modulo and getModDifference. mergeItemStack first adds to existing matching
 * stacks, then fills an empty slot.
 */
package lyon.mod.utils;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;

public class Utils
{
    // Misc Tools
    public static final double getATanWithOffset(double dx, double dy)
    {
        // Returns the angle of (dx, dy) in radians, within [0, 2π), measured from +x toward +y.
        // Examples: (1, 1) gives π/4, (-1, 0) gives π, (0, -1) gives 3π/2 and (1, -1) gives 7π/4.
        // (0, 0) and NaN inputs fall through to 0.
        return dx >= 0.0D && dy >= 0.0D?(dy == 0.0D?0.0D:Math.PI / 2 - Math.atan(dx / dy)):(dx < 0.0D && dy >= 0.0D?(dy == 0.0D?Math.PI:Math.PI / 2 + Math.atan(Math.abs(dx) / dy)):(dx <= 0.0D && dy < 0.0D?Math.PI * 3 / 2 - Math.atan(Math.abs(dx) / Math.abs(dy)):(dx > 0.0D && dy < 0.0D?Math.PI * 3 / 2 + Math.atan(dx / Math.abs(dy)):0.0D)));
    }

    public static final double calcVel(double xVel, double yVel, double zVel)
    {
        return Math.sqrt(xVel * xVel + yVel * yVel + zVel * zVel);
    }

    public static final double getRotationSideWithRandom(double deg)
    {
        // Uses |deg|: strictly between 0 and 180 gives 1, and strictly between 180 and 359 gives
        // -1. So 90 and -90 both give 1 and 270 gives -1. Exactly 0, exactly 180, and anything
        // from 359 up get a random ±1.
        return Math.abs(deg) > 0.0D && Math.abs(deg) < 180.0D?1.0D:(Math.abs(deg) > 180.0D && Math.abs(deg) < 359.0D?-1.0D:(Math.random() >= 0.5D?1.0D:-1.0D));
    }

    public static final double modulo(double value, double mod)
    {
        // Java % keeps the sign of the dividend, so a negative value gets mod added once. For
        // example, modulo(-30, 360) = -30 + 360 = 330. An exact negative multiple such as -360
        // gives 360 rather than 0.
        if(value >= 0.0) { return value % mod; }
        value %= mod;
        value += mod;
        return value;
    }

    public static final float interpolate(float f, float pref, float partial)
    {
        // partial 0 returns pref and partial 1 returns f; values in between blend linearly.
        return pref + (f - pref) * partial;
    }

    public static final float interpolateModulo(float f, float pref, float mod, float partial)
    {
        // When the two values are more than half the range apart, the short path crosses the wrap
        // point. pref therefore moves away from f by the wrap distance and the result is wrapped.
        // Example, mod 360, pref 350, f 10, partial 0.5: the distance is 20, so 350 + 10 = 360,
        // which wraps to 0.
        if(Math.abs(pref - f) > mod / 2.0D)
        {
            return (float)modulo(pref + (f - pref > 0.0D?-1:1) * getModDifference(f, pref, mod) * partial, mod);
        }

        return pref + (f - pref) * partial;
    }

    public static float interpolateAngle(float angle, float prevAngle, float partial)
    {
        // Both angles are first brought into [0, 360), the range that getModDifference's split at
        // 180 assumes.
        return interpolateModulo((float)modulo(angle, 360.0), (float)modulo(prevAngle, 360.0), 360.0F, partial);
    }

    /**
     * Adds each value's distance to the nearer end of [0, mod], splitting at mod/2. This equals
     * the gap across the wrap point only when the two values lie in opposite halves, which holds
     * whenever interpolateModulo calls it. Example: 10 and 350 with mod 360 give 10 + 10 = 20.
     */
    public static final float getModDifference(float f, float pref, float mod)
    {
        float fdiff;
        if(f > mod / 2.0D)
        {
            fdiff = Math.abs(mod - f);
        }
        else
        {
            fdiff = Math.abs(f);
        }

        float prefdiff;
        if(pref > mod / 2.0D)
        {
            prefdiff = Math.abs(mod - pref);
        }
        else
        {
            prefdiff = Math.abs(pref);
        }

        return fdiff + prefdiff;
    }

    /**
     * First tries func_72924_a with the name. If that finds nothing and field_70170_p is a
     * WorldServer, it parses the name as a UUID for func_175733_a. A name that is not a valid UUID
     * throws inside the try and leaves null. A null or empty name, or a match that is not an
     * EntityLivingBase, also gives null.
     */
    public static final EntityLivingBase getShooter(String name, Entity entity)
    {
        EntityLivingBase thrower = null;

        if(name != null && !name.isEmpty())
        {
            thrower = entity.field_70170_p.func_72924_a(name);
            if(thrower == null && entity.field_70170_p instanceof WorldServer)
            {
                try
                {
                    Entity e = ((WorldServer)entity.field_70170_p).func_175733_a(UUID.fromString(name));
                    if(e instanceof EntityLivingBase)
                    {
                        thrower = (EntityLivingBase)e;
                    }
                }
                catch (Throwable ex)
                {
                    thrower = null;
                }
            }
        }

        return thrower;
    }

    public static boolean contains(Object[] array, Object obj)
    {
        // Calls equals on each element, so a null element throws, while a null obj simply never
        // matches.
        for(int i = 0; i < array.length; ++i)
        {
            if(array[i].equals(obj))
            {
                return true;
            }
        }

        return false;
    }

    public static double getHighestPointOffset(List<AxisAlignedBB> boxes, double y)
    {
        // Starting from y means tops at or below y are ignored and the result is never negative.
        // Example: tops 2.5 and 3.0 with y 2.0 give 1.0; an empty list gives 0.
        double highestYOff = y;

        for(AxisAlignedBB box : boxes)
        {
            if(box.field_72337_e > highestYOff)
            {
                highestYOff = box.field_72337_e;
            }
        }

        return highestYOff - y;
    }

    public static double getEntityDist(Entity e1, Entity e2)
    {
        double xDist = Math.abs(e2.field_70165_t - e1.field_70165_t);
        double yDist = Math.abs(e2.field_70163_u - e1.field_70163_u);
        double zDist = Math.abs(e2.field_70161_v - e1.field_70161_v);

        return Math.sqrt(xDist * xDist + yDist * yDist + zDist * zDist);
    }

    // Points the entity's motion along the given yaw and pitch while keeping its speed
    public static void overrideProjectileRotation(Entity e, float yaw, float pitch)
    {
        // vel must be read before the next lines overwrite the three components. The direction
        // built from yaw and pitch has length 1 (sin²yaw·cos²pitch + sin²pitch +
        // cos²yaw·cos²pitch), so scaling it by vel keeps the speed. Examples: yaw 0, pitch 0 gives
        // (0, 0, vel), and yaw 90 gives (-vel, 0, 0).
        yaw = (float)Utils.modulo(yaw, 360.0D);
        pitch = (float)Utils.modulo(pitch, 360.0D);
        double vel = Math.sqrt(e.field_70159_w * e.field_70159_w + e.field_70181_x * e.field_70181_x + e.field_70179_y * e.field_70179_y);
        e.field_70159_w = -MathHelper.func_76126_a((float)Math.toRadians(Utils.modulo(yaw, 360.0D))) * MathHelper.func_76134_b((float)Math.toRadians(Utils.modulo(pitch, 360.0D))) * vel;
        e.field_70181_x = -MathHelper.func_76126_a((float)Math.toRadians(Utils.modulo(pitch, 360.0D))) * vel;
        e.field_70179_y = MathHelper.func_76134_b((float)Math.toRadians(Utils.modulo(yaw, 360.0D))) * MathHelper.func_76134_b((float)Math.toRadians(Utils.modulo(pitch, 360.0D))) * vel;
        // The stored angles are the normalised values, so a pitch of -30 is saved as 330.
        e.field_70177_z = yaw;
        e.field_70125_A = pitch;
    }

    /**
     * Copies each of the six listed parts to the part of the same name in dest.
     */
    public static void copyRotationAngles(ModelBiped src, ModelBiped dest)
    {
        copyRotationAngles(src.field_78115_e, dest.field_78115_e);
        copyRotationAngles(src.field_78116_c, dest.field_78116_c);
        copyRotationAngles(src.field_178724_i, dest.field_178724_i);
        copyRotationAngles(src.field_178722_k, dest.field_178722_k);
        copyRotationAngles(src.field_178723_h, dest.field_178723_h);
        copyRotationAngles(src.field_178721_j, dest.field_178721_j);
    }

    public static void copyRotationAngles(ModelRenderer src, ModelRenderer dest)
    {
        dest.field_78800_c = src.field_78800_c;
        dest.field_78797_d = src.field_78797_d;
        dest.field_78798_e = src.field_78798_e;
        dest.field_78795_f = src.field_78795_f;
        dest.field_78796_g = src.field_78796_g;
        dest.field_78808_h = src.field_78808_h;
    }

    public static void copyRotationsToSecondLayer(ModelPlayer model)
    {
        // Copies each part onto a second part of the same model, such as field_78116_c onto
        // field_178720_f. The second set repeats whatever the first set holds at call time, so
        // calling this before the first set is updated copies old values.
        copyRotationAngles(model.field_78116_c, model.field_178720_f);
	    copyRotationAngles(model.field_78115_e, model.field_178730_v);
	    copyRotationAngles(model.field_178724_i, model.field_178734_a);
	    copyRotationAngles(model.field_178723_h, model.field_178732_b);
	    copyRotationAngles(model.field_178722_k, model.field_178733_c);
	    copyRotationAngles(model.field_178721_j, model.field_178731_d);
    }

    /**
     * The scan goes upward through [minIndex, maxIndex), so the lowest slot that accepts the stack
     * and either passes canBeStacked or holds a stack whose func_190926_b is true wins. Returns -1
     * when no slot qualifies or stack is null.
     */
    public static int getTransferSlot(List<Slot> slots, int minIndex, int maxIndex, ItemStack stack)
    {
        if(stack != null)
        {
            for(int i = minIndex; i < maxIndex; ++i)
            {
                if(slots.get(i).func_75214_a(stack) && (canBeStacked(slots.get(i).func_75211_c(), stack) || slots.get(i).func_75211_c().func_190926_b()))
                {
                    return i;
                }
            }
        }

        return -1;
    }

    public static boolean canBeStacked(ItemStack stackSlot, ItemStack stack)
    {
        // True only when both stacks are non-null, both have func_190926_b false, they share
        // func_77973_b and func_77952_i, and stackSlot's func_190916_E is below its func_77976_d.
        return stackSlot != null
                && stack != null
                && !stackSlot.func_190926_b()
                && !stack.func_190926_b()
                && (stackSlot.func_190926_b()
                    || stack.func_190926_b()
                    || stackSlot.func_77973_b().equals(stack.func_77973_b())
                    && stackSlot.func_77952_i() == stack.func_77952_i()
                    && stackSlot.func_190916_E() < stackSlot.func_77976_d());
    }

    /**
     * Changes the passed stack in place and returns true if any slot changed. Both passes scan
     * from endIndex - 1 downward when reverseDirection is set, and from startIndex upward
     * otherwise. The merge pass runs only when func_77985_e is true.
     */
    public static boolean mergeItemStack(List<Slot> slots, ItemStack stack, int startIndex, int endIndex, boolean reverseDirection)
    {
        boolean flag = false;
        int i = startIndex;
        if(reverseDirection)
        {
            i = endIndex - 1;
        }

        if(stack.func_77985_e())
        {
            while(!stack.func_190926_b() && (reverseDirection ? i >= startIndex : i < endIndex))
            {
                Slot slot = slots.get(i);
                ItemStack itemstack = slot.func_75211_c();
                if(!itemstack.func_190926_b() && itemstack.func_77973_b() == stack.func_77973_b()
                && (!stack.func_77981_g() || stack.func_77960_j() == itemstack.func_77960_j())
                && ItemStack.func_77970_a(stack, itemstack))
                {
                    int j = itemstack.func_190916_E() + stack.func_190916_E();
                    // The smaller limit wins, so a slot limit below the stack's own func_77976_d
                    // caps the merge.
                    int maxSize = Math.min(slot.func_75219_a(), stack.func_77976_d());
                    // Example with maxSize 64, slot count 40 and incoming count 30: j = 70 is over
                    // 64, so the else branch calls func_190918_g(24) and then func_190920_e(64) on
                    // the slot stack.
                    if(j <= maxSize)
                    {
                        stack.func_190920_e(0);
                        itemstack.func_190920_e(j);
                        slot.func_75218_e();
                        flag = true;
                    }
                    else if(itemstack.func_190916_E() < maxSize)
                    {
                        stack.func_190918_g(maxSize - itemstack.func_190916_E());
                        itemstack.func_190920_e(maxSize);
                        slot.func_75218_e();
                        flag = true;
                    }
                }

                if(reverseDirection)
                {
                    --i;
                }
                else
                {
                    ++i;
                }
            }
        }

        // Whatever is left starts again from the same end of the range, this time looking for an
        // empty slot that func_75214_a accepts.
        if(!stack.func_190926_b())
        {
            if(reverseDirection)
            {
                i = endIndex - 1;
            }
            else
            {
                i = startIndex;
            }

            while(reverseDirection ? i >= startIndex : i < endIndex)
            {
                Slot slot1 = slots.get(i);
                ItemStack itemstack1 = slot1.func_75211_c();
                if(itemstack1.func_190926_b() && slot1.func_75214_a(stack))
                {
                    // Splits off at most the slot's func_75219_a. For example, a count of 100 with
                    // a limit of 64 passes 64 to func_77979_a. The break means only one empty slot
                    // is filled, and any remainder stays in stack.
                    if(stack.func_190916_E() > slot1.func_75219_a())
                    {
                        slot1.func_75215_d(stack.func_77979_a(slot1.func_75219_a()));
                    }
                    else
                    {
                        slot1.func_75215_d(stack.func_77979_a(stack.func_190916_E()));
                    }

                    slot1.func_75218_e();
                    flag = true;
                    break;
                }

                if(reverseDirection)
                {
                    --i;
                }
                else
                {
                    ++i;
                }
            }
        }

        return flag;
    }

    //////////////////////////////////////// HELP FUNCTIONS ////////////////////////////////////////
    public static Vec3d rotateVector(Vec3d vec, float xRot, float yRot, float zRot)
    {
        // Rotates around Z, then X, then Y; the angles are radians passed straight to Math.sin and
        // Math.cos. The order matters because these rotations do not commute.
        return rotateVecY(rotateVecX(rotateVecZ(vec, zRot), xRot), yRot);
    }

    public static Vec3d rotateVecX(Vec3d vec, float xRot)
    {
        double sin = Math.sin(xRot);
        double cos = Math.cos(xRot);

        double x = vec.field_72450_a;
        // Rotates in the y–z plane and leaves x unchanged; xRot π/2 maps (0, 1, 0) to (0, 0, 1).
        double y = (-sin * vec.field_72449_c) + (cos * vec.field_72448_b);
        double z = (cos * vec.field_72449_c) + (sin * vec.field_72448_b);

        return new Vec3d(x, y, z);
    }

    public static Vec3d rotateVecY(Vec3d vec, float yRot)
    {
        double sin = Math.sin(yRot);
        double cos = Math.cos(yRot);

        // Rotates in the x–z plane and leaves y unchanged; yRot π/2 maps (1, 0, 0) to (0, 0, 1).
        double x = (-sin * vec.field_72449_c) + (cos * vec.field_72450_a);
        double y = vec.field_72448_b;
        double z = (cos * vec.field_72449_c) + (sin * vec.field_72450_a);

        return new Vec3d(x, y, z);
    }

    public static Vec3d rotateVecZ(Vec3d vec, float zRot)
    {
        double sin = Math.sin(zRot);
        double cos = Math.cos(zRot);

        // Rotates in the x–y plane and leaves z unchanged; zRot π/2 maps (1, 0, 0) to (0, -1, 0).
        double x = (cos * vec.field_72450_a) + (sin * vec.field_72448_b);
        double y = (-sin * vec.field_72450_a) + (cos * vec.field_72448_b);
        double z = vec.field_72449_c;

        return new Vec3d(x, y, z);
    }

    public static int getArraySum(int[] array)
    {
        // Uses int addition, so a total above Integer.MAX_VALUE wraps around; an empty array gives
        // 0.
        int sum = 0;

        for(int i = 0; i < array.length; ++i)
        {
            sum+= array[i];
        }

        return sum;
    }
}
