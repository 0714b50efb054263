/*
 * Client-only particle with a white tint and constant alpha. It moves by the given speeds, slows
 * each tick and is removed once its counter reaches its limit.
 */
package lyon.mod.particles;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(value = Side.CLIENT)
public class ParticleGas extends Particle {

	public ParticleGas(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn,
			double xSpeedIn, double ySpeedIn, double zSpeedIn) {
		super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
		
		// Overwrites whatever the super constructor stored, so the three fields hold exactly the
		// given speeds.
		this.field_187129_i = xSpeedIn;
		this.field_187130_j = ySpeedIn;
		this.field_187131_k = zSpeedIn;
		
		this.func_70538_b(1, 1, 1);
		this.func_82338_g(0.68235294117647058823529411764706f);
		
		// Yields an int from 40 to 59.
		this.func_187114_a((int)(40 + Math.random() * 20));
		
	}
	
	@Override
	public void func_189213_a(){
		// Copied before this tick's update, so c, d and e keep the values f, g and h had before
		// it.
		this.field_187123_c = this.field_187126_f;
		this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
		
		// Age is incremented before the frame is computed, so on the last tick 7 - 8 = -1 is held
		// at frame 0.
		if (this.field_70546_d++ >= this.field_70547_e){
			this.func_187112_i();
		}
        
        // Uses integer division. Example: with field_70547_e = 48 and field_70546_d = 24, 24 * 8 /
        // 48 = 4, giving 3.
        this.func_70536_a(Math.max(0, 7 - this.field_70546_d * 8 / this.field_70547_e));
        
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        this.field_187129_i *= 0.98F;
        this.field_187130_j *= 0.98F;
        this.field_187131_k *= 0.98F;
        
        // When field_187132_l is set, the first and third fields shrink further, to 0.98 * 0.7 =
        // 0.686 of their value for that tick.
        if (this.field_187132_l){
            this.field_187129_i *= 0.7F;
            this.field_187131_k *= 0.7F;
        }
	}
	
}
