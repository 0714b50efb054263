// Stand-in for the host class net.minecraft.client.renderer.block.model.ModelResourceLocation (Minecraft/Forge is not available here).
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
	private final String variant;

	/**
	 * Keeps the variant as given, while Minecraft lowercases it.
	 */
	public ModelResourceLocation(String location, String variantIn) {
		super(location);
		this.variant = variantIn;
	}

	public ModelResourceLocation(ResourceLocation location, String variantIn) {
		this(location.toString(), variantIn);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ModelResourceLocation && super.equals(o) && this.variant.equals(((ModelResourceLocation)o).variant);
	}

	@Override
	public int hashCode() {
		return 31 * super.hashCode() + this.variant.hashCode();
	}

	@Override
	public String toString() {
		return super.toString() + "#" + this.variant;
	}
}
