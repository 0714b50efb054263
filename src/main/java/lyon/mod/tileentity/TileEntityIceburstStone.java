/*
 * Ticking block entity that, on about one tick in four and only when the light value at its block
 * is above 10, releases gas particles from the block's centre through the proxy.
 */
package lyon.mod.tileentity;

import lyon.mod.Main;
import lyon.mod.util.handlers.EnumParticles;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

public class TileEntityIceburstStone extends TileEntity implements ITickable {

	@Override
	public void func_73660_a() {
		if(Math.random() > 0.75 && this.field_145850_b.func_175699_k(this.field_174879_c) > 10) {
			//The brighter the light at the stone, the more gas particles are spawned
			int num = (int) Math.round(Math.random() * this.field_145850_b.func_175699_k(this.field_174879_c) / 7.5 + (0.8F * this.field_145850_b.func_175699_k(this.field_174879_c) - 7));
			// At light 15 the count is round(r*2 + 5), giving 5 to 7 particles; at light 11 it
			// gives 2 or 3.
			for(int i = 0; i < num; i++) {
				// Each particle rises at 0.03 to 0.06 and drifts sideways by at most 1/32 per
				// axis.
				Main.proxy.spawnParticle(EnumParticles.EnumAOMParticleTypes.GAS, this.field_145850_b, this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D, (float) Math.random() * (1/16F) - 1/32F, (float) Math.random() * 0.03F + 0.03F, (float) Math.random() * (1/16F) - 1/32F, 0);
			}
		}
	}

}
