/*
 * Client-only smoke particle. The constructor picks an optional tint, a random int for
 * func_187114_a, a jittered start point and a small random motion value. Each tick recomputes the
 * value for func_70536_a from two counters before the base update runs.
 */
package lyon.mod.particles;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.util.Color;

@SideOnly(value = Side.CLIENT)
public class ParticleFlareSmoke extends Particle {

	private Color[] COLORS = new Color[]{
		new Color(28, 28, 34), // schwarz
		new Color(10, 46, 175), // blau
		new Color(90, 154, 8), // grün
		new Color(130, 48, 178), // lila
		new Color(122, 7, 7), // rot
		new Color(181, 144, 26) //gelb
	};
	
	public ParticleFlareSmoke(World worldIn, double xCoordIn, double yCoordIn,
			double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int meta) {
		super(worldIn, xCoordIn, yCoordIn, zCoordIn);
		
		this.func_70536_a(7);
		// Meta 1 to 6 selects the six colors in order, each scaled from 0-255 to 0-1. Meta 0 keeps
		// the default color.
		if(meta >= 1)
			this.func_70538_b(COLORS[meta - 1].getRed() / 255.0F, COLORS[meta - 1].getGreen() / 255.0F, COLORS[meta - 1].getBlue() / 255.0F);
		this.func_70541_f(8.0F);
		// Yields an int from 600 to 799.
		func_187114_a((int) (600 + Math.random() * 200));
		// Each coordinate is shifted by a random amount in [-0.5, 0.5).
		func_187109_b(xCoordIn - 0.5 + Math.random(), yCoordIn - 0.5 + Math.random(), zCoordIn - 0.5 + Math.random());
		field_187129_i = 0.0;
		// The passed speeds are ignored: this field gets a value in (-0.055, -0.005] and the other
		// two are zeroed.
		field_187130_j = -0.005 - Math.random() * 0.05;
		field_187131_k = 0.0;
	}

	@Override
	public void func_189213_a(){
		// Example: with field_70547_e = 640 and field_70546_d = 320, 7 - 320 / 80.0 = 3. The int
		// cast truncates toward zero.
		this.func_70536_a((int) (7 - this.field_70546_d / (this.field_70547_e / 8.0)));
		super.func_189213_a();
	}
	
}
