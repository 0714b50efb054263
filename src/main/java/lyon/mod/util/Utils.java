package lyon.mod.util;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.WorldServer;

public class Utils {
	
	/**
	 * An atan measurement with quadrants offset as dy is the x value instead of y.
	 * @param dx The delta x location of 2 objects.
	 * @param dy The delta y location of 2 objects.
	 * @return the ATan in radians with the quadrants moved to increase the angle by pi/2 radians (90 degrees).
	 */
	public static final double getATanWithOffset(double dx, double dy) {
		if(dx >= 0 && dy >= 0) {
			return dy == 0 ? 0 : Math.PI/2 - Math.atan(dx / dy);
		} else if(dx < 0 && dy >= 0) {
			return dy == 0 ? Math.PI : Math.PI/2 + Math.atan(Math.abs(dx) / dy);
		} else if(dx <= 0 && dy < 0) {
			return Math.PI * 3F/2 - Math.atan(Math.abs(dx) / Math.abs(dy));
		} else if(dx > 0 && dy < 0) {
			return Math.PI * 3F/2 + Math.atan(dx / Math.abs(dy));
		}
		return 0;
	}
	
	/**
	 * Calculates the total magnitude of the X, Y, and Z velocity using Pythagorean Theorem.
	 * @param xVel The x velocity of a thing.
	 * @param yVel The y velocity of a thing.
	 * @param zVel The z velocity of a thing.
	 * @return The total velocity.
	 */
	public static final double calcVel(double xVel, double yVel, double zVel) {
		return Math.sqrt((xVel * xVel) + (yVel * yVel) + (zVel * zVel));
	}

	/**
	 * Since the server doesn't care about the rotation of an entity, this sets it one way or the other. For laterally moving entities, like arrows.
	 * @param deg The degree of rotation
	 * @return Return 1 or -1.
	 */
	public static final double getRotationSideWithRandom(double deg) {
		if(Math.abs(deg) > 0 && Math.abs(deg) < 180) return 1;
		else if(Math.abs(deg) > 180 && Math.abs(deg) < 359) return -1;
		else return Math.random() >= 0.5 ? 1 : -1;
	}

	/**
	 * Calculates the modulus of a double that is only positive, not what Java normally assumes which is what I like to call cow modulo.
	 * @param a A double expressing the amount before a modulus operation
	 * @param mod The modulus to repeat
	 * @return The modulus
	 */
	public static final double modulo(double a, double mod) {
		if (a >= 0) {
			return a % mod;
		} else {
			a %= mod;
			a = mod + a;
			return a;
		}
	}
	
	/**
	 * Interpolates the float.
	 * @param f The current float.
	 * @param pref The previous float.
	 * @param partial The partial ticks.
	 * @return The newly adjusted float.
	 */
	public static final float interpolate(float f, float pref, float partial) {
		return pref + (f - pref) * partial;
	}
	
	/**
	 * Interpolates the float with a modulo applied to the difference.
	 * @param f The current float.
	 * @param pref The previous float.
	 * @param mod The modulus.
	 * @param partial The partial ticks.
	 * @return The newly adjusted float.
	 */
	public static final float interpolateModulo(float f, float pref, float mod, float partial) {
		return Math.abs(pref - f) > mod/2 ? (float) modulo(pref + (f - pref > 0 ? -1 : 1) * getModDifference(f, pref, mod) * partial, mod) : pref + (f - pref) * partial;
	}
	
	/**
	 * Interpolates a float using modulo if the angle difference is more than 180 degrees. Generally used for yaw and pitch.
	 * @param angle The angle to interpolate.
	 * @param prevAngle The previous angle to interpolate between.
	 * @param partial The partial ticks for interpolation.
	 * @return The adjusted angle.
	 */
	public static float interpolateAngle(float angle, float prevAngle, float partial) {
		return interpolateModulo((float) modulo(angle, 360), (float) modulo(prevAngle, 360), 360, partial);
	}
	
	/**
	 * Gets the difference between 2 degrees, floats, or doubles using negative degrees to signify the making the smaller number higher to overflowing.
	 * @param f The float for the modulus difference.
	 * @param pref The other degrees.
	 * @param mod The modulus.
	 * @return The sum of both values' distances to the nearest end of the modulus range.
	 */
	public static final float getModDifference(float f, float pref, float mod) {		
		float fdiff = f > mod/2 ? Math.abs(mod - f) : Math.abs(f);
		float prefdiff = pref > mod/2 ? Math.abs(mod - pref) : Math.abs(pref);
		return fdiff + prefdiff;
	}
	
	/**
	 * Gets the shooter.
	 * @param name The name of the shooter.
	 * @param entity The Entity that is the shooter; needed to get its world though only the server world is used.
	 * @return The EntityLivingBase that is the shooter.
	 */
	public static final EntityLivingBase getShooter(String name, Entity entity) {
		EntityLivingBase thrower = null;
		if(name != null && !name.isEmpty()) {
			thrower = entity.field_70170_p.func_72924_a(name);
			if(thrower == null && entity.field_70170_p instanceof WorldServer) {
				try {
					Entity e = ((WorldServer)entity.field_70170_p).func_175733_a(UUID.fromString(name));
					if(e instanceof EntityLivingBase) {
						thrower = (EntityLivingBase)e;
					}
				} catch (Throwable throwable1) {
					thrower = null;
				}
			}
		}
		
		return thrower;
	}
	
	/**
	 * A method to determine whether or not an object array contains a certain object.
	 * @param array The array of objects to search through.
	 * @param obj The object to search for.
	 * @return Returns true if the array contains the object, and false otherwise.
	 */
	public static boolean contains(Object[] array, Object obj) {
		for(int i = 0; i < array.length; i++) {
			if(array[i].equals(obj)) return true;
		}
		return false;
	}
	
	/**
	 * Gets the highest point in a list of AxisAlignedBBs and subtracts the base height--offsetMinY--from that highest height using the already offset bounding box as the base. It is used, primarily, to determine whether an Entity with offsetY is going to intersect
	 * a slab or some similar half-block sized BB.
	 * @param boxes The List of AxisAlignedBBs that are collision boxes for a block.
	 * @param offsetMinY The original offsetMinY value. Always used as base.
	 * @return The highest maxY above offsetMinY minus offsetMinY, or 0 if no box reaches above it or the list is empty.
	 */
	public static double getHighestPointOffset(List<AxisAlignedBB> boxes, double offsetMinY) {
		double highestYOff = offsetMinY;
		for(AxisAlignedBB box : boxes) {
			if(box.field_72337_e > highestYOff) {
				highestYOff = box.field_72337_e;
			}
		}
		return highestYOff - offsetMinY;
	}
	
	/**
	 * Calculates the Entity's distance in blocks using Pythagorean Theorem for the sum of the 3 axis.
	 * @param e1 One entity.
	 * @param e2 The other entity.
	 * @return The distance in blocks.
	 */
	public static double getEntityDist(Entity e1, Entity e2) {
		double xDist = Math.abs(e2.field_70165_t - e1.field_70165_t);
		double yDist = Math.abs(e2.field_70163_u - e1.field_70163_u);
		double zDist = Math.abs(e2.field_70161_v - e1.field_70161_v);
		return Math.sqrt(xDist * xDist + yDist * yDist + zDist * zDist);
	}
	
	/**
	 * Takes the Motion and angular rotation of a projectile and overrides the vector with one that properly represents the rotation given.
	 * @param e The Entity to override the rotation.
	 * @param yaw The new yaw to represent.
	 * @param pitch The new pitch to represent.
	 */
	public static void overrideProjectileRotation(Entity e, float yaw, float pitch) {
		yaw = (float) Utils.modulo(yaw, 360);
		pitch = (float) Utils.modulo(pitch, 360);
		double vel = Math.sqrt(e.field_70159_w * e.field_70159_w + e.field_70181_x * e.field_70181_x + e.field_70179_y * e.field_70179_y);
		e.field_70159_w = (-MathHelper.func_76126_a((float) Math.toRadians(Utils.modulo(yaw, 360))) * (MathHelper.func_76134_b((float) Math.toRadians(Utils.modulo(pitch, 360))))) * vel;
		e.field_70181_x = (-MathHelper.func_76126_a((float) Math.toRadians(Utils.modulo(pitch, 360)))) * vel;
		e.field_70179_y = (MathHelper.func_76134_b((float) Math.toRadians(Utils.modulo(yaw, 360))) * (MathHelper.func_76134_b((float) Math.toRadians(Utils.modulo(pitch, 360))))) * vel;
		e.field_70177_z = yaw;
		e.field_70125_A = pitch;
	}
	
	/**
	 * Copies the rotation angles of 1 biped model onto another.
	 * @param src The source biped model.
	 * @param dest The destination biped model.
	 */
	public static void copyRotationAngles(ModelBiped src, ModelBiped dest) {
		copyRotationAngles(src.field_78115_e, dest.field_78115_e);
		copyRotationAngles(src.field_78116_c, dest.field_78116_c);
		copyRotationAngles(src.field_178724_i, dest.field_178724_i);
		copyRotationAngles(src.field_178722_k, dest.field_178722_k);
		copyRotationAngles(src.field_178723_h, dest.field_178723_h);
		copyRotationAngles(src.field_178721_j, dest.field_178721_j);
	}
	
	/**
	 * Copies the rotation, offset, and prerotation of a ModelRenderer onto another ModelRenderer.
	 * @param src The source rotated ModelRenderer.
	 * @param dest The destination ModelRenderer.
	 */
	public static void copyRotationAngles(ModelRenderer src, ModelRenderer dest) {
		dest.field_78800_c = src.field_78800_c;
		dest.field_78797_d = src.field_78797_d;  
		dest.field_78798_e = src.field_78798_e;
		dest.field_78795_f = src.field_78795_f;
		dest.field_78796_g = src.field_78796_g;
		dest.field_78808_h = src.field_78808_h;
	}
	
	/**
	 * Custom transferStackInSlot method.
	 * @param slots The list of Slots available.
	 * @param minIndex The minimum index to search.
	 * @param maxIndex The max index to search.
	 * @param stack The stack to move, not null!.
	 * @return Returns the index of the slot to move to.
	 */
	public static int getTransferSlot(List<Slot> slots, int minIndex, int maxIndex, ItemStack stack) {		
		
		if(stack != null) {
			
			for(int i = minIndex; i < maxIndex; i++) {
			
				if(slots.get(i).func_75214_a(stack) && (canBeStacked(slots.get(i).func_75211_c(), stack) || slots.get(i).func_75211_c().func_190926_b())) {
					return i;
				}
			}
			
		}
		
		return -1;
		
	}
	
	public static boolean canBeStacked(ItemStack stackSlot, ItemStack stack) {
		if((stackSlot != null && stack != null) && (!stackSlot.func_190926_b() && !stack.func_190926_b()) && (stackSlot.func_190926_b() || stack.func_190926_b() || (stackSlot.func_77973_b().equals(stack.func_77973_b())) && stackSlot.func_77952_i() == stack.func_77952_i() && stackSlot.func_190916_E() < stackSlot.func_77976_d())) {
			return true;
		}
		return false;
	}
	
	public static boolean mergeItemStack(List<Slot> slots, ItemStack stack, int startIndex, int endIndex, boolean reverseDirection)
    {
        boolean flag = false;
        int i = startIndex;

        if (reverseDirection)
        {
            i = endIndex - 1;
        }

        Slot slot;
        ItemStack itemstack;

        if (stack.func_77985_e())
        {
            while (!stack.func_190926_b() && (reverseDirection ? i >= startIndex : i < endIndex))
            {
                slot = slots.get(i);
                itemstack = slot.func_75211_c();

                if (!itemstack.func_190926_b() && itemstack.func_77973_b() == stack.func_77973_b() && (!stack.func_77981_g() || stack.func_77960_j() == itemstack.func_77960_j()) && ItemStack.func_77970_a(stack, itemstack))
                {
                    int j = itemstack.func_190916_E() + stack.func_190916_E();
                    int maxSize = Math.min(slot.func_75219_a(), stack.func_77976_d());

                    if (j <= maxSize)
                    {
                        stack.func_190920_e(0);
                        itemstack.func_190920_e(j);
                        slot.func_75218_e();
                        flag = true;
                    }
                    else if (itemstack.func_190916_E() < maxSize)
                    {
                        stack.func_190918_g(maxSize - itemstack.func_190916_E());
                        itemstack.func_190920_e(maxSize);
                        slot.func_75218_e();
                        flag = true;
                    }
                }

                if (reverseDirection)
                {
                    --i;
                }
                else
                {
                    ++i;
                }
            }
        }

        if (!stack.func_190926_b())
        {
            if (reverseDirection)
            {
                i = endIndex - 1;
            }
            else
            {
                i = startIndex;
            }

            while (reverseDirection ? i >= startIndex : i < endIndex)
            {
                slot = slots.get(i);
                itemstack = slot.func_75211_c();

                if (itemstack.func_190926_b() && slot.func_75214_a(stack))
                {
                	if(stack.func_190916_E() > slot.func_75219_a()) {
                		slot.func_75215_d(stack.func_77979_a(slot.func_75219_a()));
                	} else {
                		slot.func_75215_d(stack.func_77979_a(stack.func_190916_E()));
                	}               	
                    slot.func_75218_e();
                    flag = true;
                    break;
                }

                if (reverseDirection)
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

	
} //EOF
