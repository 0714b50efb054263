package lyon.mod.utils.render;

import net.minecraft.util.math.Vec2f;

/**
 * A centred rectangle whose texture coordinates come from its vertex positions.
 */
public class FaceQuad extends Face {

	private boolean scale; // Should the vertex point be scaled to the texture
										// (Normally used for 3D models who aren't
										// placed at the absolute center of the
										// texutre)
	private float width;		// The actual width of the vertex point
	private float height;		// The actual height of the vertex point

	/**
	 * Creates a FaceQuad with the given image width and height as a
	 * representation for the vertex points in a model.
	 *
	 * @param width
	 *            The width of the texture
	 * @param height
	 *            The height of the texture
	 * @param scale
	 *            If the vertex should scaled to the size of the image or just
	 *            the image width. (If the size of a vertex is lesser then the
	 *            size of the texture, like a 3D model)
	 */
	public FaceQuad(float width, float height, boolean scale) {
		super();
		this.scale = scale;
		this.width = width;
		this.height = height;
		// Corners are added clockwise starting at the top right, with the size split around the
		// origin.
		addVertex(new Vec2f(width / 2, height / 2));
		addVertex(new Vec2f(width / 2, -height / 2));
		addVertex(new Vec2f(-width / 2, -height / 2));
		addVertex(new Vec2f(-width / 2, height / 2));
	}

	/**
	 * Add a texture vertex point to the face
	 *
	 * Will automatically be calculated from the vertex point
	 *
	 * @param point
	 *            the vertex point to calculate the texture vertex point from
	 */
	@Override
	public void addTexVertex(Vec2f point) {
		// Both branches divide by width, so x is the same whether scale is set or not. For
		// example, with width 4 the point x = 2 maps to 0.5 + 0.5 = 1.
		float x = 0.50F + (point.field_189982_i / (scale ? width : width)); // The "+ 0.5" moves the
																// texture from
																// the top-left
																// rather then
																// the center
		float y = 0.50F - (point.field_189983_j / (scale ? height: width)); // The "- 0.5" moves the
																// texture from
																// the top-left
																// rather then
																// the bottom
																// left
		super.addTexVertex(new Vec2f(x, y));
	}
}
