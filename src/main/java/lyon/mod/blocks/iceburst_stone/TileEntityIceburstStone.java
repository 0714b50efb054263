/*
 * Away from the side where field_72995_K is true, counts how many ticks in a row the block light
 * at the stone is 10 or more. Once that count reaches a random target of 10 to 59 ticks, an
 * explosion of strength 3 goes off at the block's horizontal centre. Every tick, on both sides,
 * gas particles may also be spawned, scaled by the light level.
 */
package lyon.mod.blocks.iceburst_stone;

import lyon.mod.Main;
import lyon.mod.utils.enums.EnumParticles;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.world.EnumSkyBlock;

public class TileEntityIceburstStone extends TileEntity implements ITickable{
	private int ticksExposedToLight = 0;
	private int ticksToExplosion;
	
	@Override
	public void func_73660_a(){
		if(!field_145850_b.field_72995_K){
			if(field_145850_b.func_175642_b(EnumSkyBlock.BLOCK, field_174879_c) >= 10){
				// The target is drawn only on the first tick of a lit run. Falling below light 10
				// clears both counters, so the next run draws a new target.
				if(ticksExposedToLight == 0){
					ticksToExplosion = 10 + (int)(Math.random() * 50);
				}
				
				ticksExposedToLight++;
			}
			
			else{
				ticksExposedToLight = 0;
				ticksToExplosion = 0;
			}
			
			// Equality rather than >= fires only once per lit run, while the counter keeps rising
			// past the target. ticksToExplosion > 0 stops the dark state, where both counters are
			// 0, from firing.
			if(ticksExposedToLight == ticksToExplosion && ticksToExplosion > 0){
				field_145850_b.func_72876_a(null, field_174879_c.func_177958_n() + 0.5F, field_174879_c.func_177956_o(), field_174879_c.func_177952_p() + 0.5F, 3.0F, true);
			}
		}

		spawnParticles();
	}
	
	public void spawnParticles(){
		if(Math.random() > 0.75 && 
			(((field_145850_b.func_175642_b(EnumSkyBlock.SKY,   field_174879_c) > 10 && (field_145850_b.func_72820_D() <= 13000 || field_145850_b.func_72820_D() >= 22900)) || 
			   field_145850_b.func_175642_b(EnumSkyBlock.BLOCK, field_174879_c) > 0))){

			 // Sky light counts only outside world times 13000 to 22900; the brighter of that and
			 // block light is used.
			 int lightLevel = Math.max((field_145850_b.func_72820_D() > 13000 && field_145850_b.func_72820_D() < 22900 ? 0 : field_145850_b.func_175642_b(EnumSkyBlock.SKY,   field_174879_c)), 
					 						  field_145850_b.func_175642_b(EnumSkyBlock.BLOCK, field_174879_c));					 							
			 // At light 15 this is 12 - 7 = 5 plus up to 2, so 5 to 7 particles. At light 8 it is
			 // -0.6 plus under 1.07, which rounds to -1 or 0, so the loop does not run.
			 int num = (int)Math.round(0.8F * lightLevel - 7.0F + (Math.random() * lightLevel / 7.5));
			 
			 for(int i = 0; i < num; i++){
				 // Particles start at the block centre with horizontal speed within plus or minus
				 // 1/32 and upward speed from 0.03 to just under 0.06.
				 Main.proxy.spawnParticle(EnumParticles.EnumAOMParticleTypes.GAS, field_145850_b, field_174879_c.func_177958_n() + 0.5, 
						 																		  field_174879_c.func_177956_o() + 0.5, 
						 																		  field_174879_c.func_177952_p() + 0.5, 
						 																		  (float)Math.random() * 0.0625F - (1.0F/32.0F), 
						 																		  (float)Math.random() * 0.03F + 0.03F, 
						 																		  (float)Math.random() * 0.0625F - (1.0F/32.0F), 0);		 
			 } 			
		 }
	}
}
