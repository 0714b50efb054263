// Stand-in for the host class net.minecraft.util.math.AxisAlignedBB (Minecraft/Forge is not available here).
package net.minecraft.util.math;

public class AxisAlignedBB {

	public final double field_72340_a;
	public final double field_72338_b;
	public final double field_72339_c;
	public final double field_72336_d;
	public final double field_72337_e;
	public final double field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		this.field_72340_a = Math.min(x1, x2);
		this.field_72338_b = Math.min(y1, y2);
		this.field_72339_c = Math.min(z1, z2);
		this.field_72336_d = Math.max(x1, x2);
		this.field_72337_e = Math.max(y1, y2);
		this.field_72334_f = Math.max(z1, z2);
	}

	public AxisAlignedBB func_72317_d(double x, double y, double z)
	{
		return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	public AxisAlignedBB func_186670_a(BlockPos pos)
	{
		return func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	/** Extends the box in the direction of each value's sign. */
	public AxisAlignedBB func_72321_a(double x, double y, double z)
	{
		double x1 = field_72340_a, y1 = field_72338_b, z1 = field_72339_c, x2 = field_72336_d, y2 = field_72337_e, z2 = field_72334_f;
		if (x < 0) x1 += x; else x2 += x;
		if (y < 0) y1 += y; else y2 += y;
		if (z < 0) z1 += z; else z2 += z;
		return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
	}

	/** Shrinks the box from the side each value's sign points to. */
	public AxisAlignedBB func_191195_a(double x, double y, double z)
	{
		double x1 = field_72340_a, y1 = field_72338_b, z1 = field_72339_c, x2 = field_72336_d, y2 = field_72337_e, z2 = field_72334_f;
		if (x < 0) x1 -= x; else x2 -= x;
		if (y < 0) y1 -= y; else y2 -= y;
		if (z < 0) z1 -= z; else z2 -= z;
		return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
	}

	public AxisAlignedBB func_72314_b(double x, double y, double z)
	{
		return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	public boolean func_72326_a(AxisAlignedBB o)
	{
		return field_72340_a < o.field_72336_d && field_72336_d > o.field_72340_a && field_72338_b < o.field_72337_e && field_72337_e > o.field_72338_b && field_72339_c < o.field_72334_f && field_72334_f > o.field_72339_c;
	}

	/** How far the other box may move by offset along X before touching this one. */
	public double func_72316_a(AxisAlignedBB o, double offset)
	{
		if (o.field_72337_e <= field_72338_b || o.field_72338_b >= field_72337_e || o.field_72334_f <= field_72339_c || o.field_72339_c >= field_72334_f) return offset;
		if (offset > 0 && o.field_72336_d <= field_72340_a) return Math.min(offset, field_72340_a - o.field_72336_d);
		if (offset < 0 && o.field_72340_a >= field_72336_d) return Math.max(offset, field_72336_d - o.field_72340_a);
		return offset;
	}

	public double func_72323_b(AxisAlignedBB o, double offset)
	{
		if (o.field_72336_d <= field_72340_a || o.field_72340_a >= field_72336_d || o.field_72334_f <= field_72339_c || o.field_72339_c >= field_72334_f) return offset;
		if (offset > 0 && o.field_72337_e <= field_72338_b) return Math.min(offset, field_72338_b - o.field_72337_e);
		if (offset < 0 && o.field_72338_b >= field_72337_e) return Math.max(offset, field_72337_e - o.field_72338_b);
		return offset;
	}

	public double func_72322_c(AxisAlignedBB o, double offset)
	{
		if (o.field_72336_d <= field_72340_a || o.field_72340_a >= field_72336_d || o.field_72337_e <= field_72338_b || o.field_72338_b >= field_72337_e) return offset;
		if (offset > 0 && o.field_72334_f <= field_72339_c) return Math.min(offset, field_72339_c - o.field_72334_f);
		if (offset < 0 && o.field_72339_c >= field_72334_f) return Math.max(offset, field_72334_f - o.field_72339_c);
		return offset;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof AxisAlignedBB)) return false;
		AxisAlignedBB b = (AxisAlignedBB) o;
		// This stub compares with ==, so 0.0 equals -0.0 and NaN never matches, while Minecraft
		// compares with Double.compare.
		return b.field_72340_a == field_72340_a && b.field_72338_b == field_72338_b && b.field_72339_c == field_72339_c && b.field_72336_d == field_72336_d && b.field_72337_e == field_72337_e && b.field_72334_f == field_72334_f;
	}

	@Override
	public int hashCode()
	{
		int h = Double.hashCode(field_72340_a);
		h = h * 31 + Double.hashCode(field_72338_b);
		h = h * 31 + Double.hashCode(field_72339_c);
		h = h * 31 + Double.hashCode(field_72336_d);
		h = h * 31 + Double.hashCode(field_72337_e);
		return h * 31 + Double.hashCode(field_72334_f);
	}

	@Override
	public String toString()
	{
		return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
	}
}
