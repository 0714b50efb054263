// Stand-in for the host class net.minecraft.client.particle.Particle (Minecraft/Forge is not available here).
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class Particle {
	protected double field_187123_c;
	protected double field_187124_d;
	protected double field_187125_e;
	protected double field_187126_f;
	protected double field_187127_g;
	protected double field_187128_h;
	protected double field_187129_i;
	protected double field_187130_j;
	protected double field_187131_k;
	protected boolean field_187132_l;
	protected boolean field_187133_m;
	protected int field_70546_d;
	protected int field_70547_e;
	protected float field_70552_h = 1.0F;
	protected float field_70553_i = 1.0F;

	protected Particle(World worldIn, double posXIn, double posYIn, double posZIn) {
		this.func_187109_b(posXIn, posYIn, posZIn);
		this.field_187123_c = posXIn;
		this.field_187124_d = posYIn;
		this.field_187125_e = posZIn;
		this.field_70547_e = (int)(4.0F / (float)(Math.random() * 0.9D + 0.1D));
	}

	/**
	 * Uses the given speeds as they are, unlike Minecraft, which adds random spread and rescales
	 * them.
	 */
	public Particle(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn) {
		this(worldIn, xCoordIn, yCoordIn, zCoordIn);
		this.field_187129_i = xSpeedIn;
		this.field_187130_j = ySpeedIn;
		this.field_187131_k = zSpeedIn;
	}

	/**
	 * No gravity, collision or ground friction here, unlike Minecraft's particle tick.
	 */
	public void func_189213_a() {
		this.field_187123_c = this.field_187126_f;
		this.field_187124_d = this.field_187127_g;
		this.field_187125_e = this.field_187128_h;
		if(this.field_70546_d++ >= this.field_70547_e) {
			this.func_187112_i();
		}
		this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
		this.field_187129_i *= 0.98D;
		this.field_187130_j *= 0.98D;
		this.field_187131_k *= 0.98D;
	}

	public void func_187110_a(double x, double y, double z) {
		this.field_187126_f += x;
		this.field_187127_g += y;
		this.field_187128_h += z;
	}

	public void func_187109_b(double x, double y, double z) {
		this.field_187126_f = x;
		this.field_187127_g = y;
		this.field_187128_h = z;
	}

	public void func_187114_a(int particleLifeTime) {
		this.field_70547_e = particleLifeTime;
	}

	public void func_187112_i() {
		this.field_187133_m = true;
	}

	public boolean func_187113_k() {
		return !this.field_187133_m;
	}

	public void func_70536_a(int particleTextureIndex) {
	}

	/**
	 * Blue is dropped in this stub; Minecraft also keeps it.
	 */
	public void func_70538_b(float particleRedIn, float particleGreenIn, float particleBlueIn) {
		this.field_70552_h = particleRedIn;
		this.field_70553_i = particleGreenIn;
	}

	public void func_82338_g(float alpha) {
	}

	public Particle func_70541_f(float scale) {
		return this;
	}
}
