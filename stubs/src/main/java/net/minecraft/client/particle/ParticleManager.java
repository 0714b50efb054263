// Stand-in for the host class net.minecraft.client.particle.ParticleManager (Minecraft/Forge is not available here).
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

public class ParticleManager {
	public final List<Particle> particles = new ArrayList<Particle>();

	public void func_78873_a(Particle effect) {
		if(effect != null) {
			this.particles.add(effect);
		}
	}

	public void func_78868_a() {
		for(Particle particle : new ArrayList<Particle>(this.particles)) {
			particle.func_189213_a();
		}
		for(Iterator<Particle> it = this.particles.iterator(); it.hasNext();) {
			if(!it.next().func_187113_k()) {
				it.remove();
			}
		}
	}

	/**
	 * Adds no particles here, unlike Minecraft, which spawns block-breaking particles.
	 */
	public void func_180533_a(BlockPos pos, IBlockState state) {
	}
}
