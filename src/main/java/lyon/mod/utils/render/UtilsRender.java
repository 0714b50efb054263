package lyon.mod.utils.render;

import java.util.ArrayList;
import java.util.List;

import lyon.mod.utils.Utils;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec2f;
import net.minecraft.util.math.Vec3d;

import org.lwjgl.opengl.GL11;

/**
 * Some util methods for rendering.
 */
public class UtilsRender {

	/**
	 * Renders a cuboid.
	 * 
	 * @param tes
	 *            The tesselator.
	 * @param centerX
	 *            The middle point's x coordinate of the cuboid.
	 * @param centerY
	 *            The middle point's y coordinate of the cuboid.
	 * @param centerZ
	 *            The middle point's z coordinate of the cuboid.
	 * @param width
	 *            The width.
	 * @param depth
	 *            The depth.
	 * @param height
	 *            The height.
	 * @param xRot
	 *            The rotation on the x axis.
	 * @param yRot
	 *            The rotation on the y axis.
	 * @param zRot
	 *            The rotation on the z axis.
	 * @param lightmap
	 *            The lightmap.
	 * @param tex
	 *            The texture.
	 */
	public static void renderCuboid(Tessellator tes, double centerX, double centerY, double centerZ, 
			double width, double depth, double height, float xRot, float yRot, float zRot, int lightmap, ResourceLocation tex) {
		
		// Each face gets the same rotation applied to its normal and both axis vectors, so the six
		// faces stay a closed box after rotation. Faces sit half the size on their normal's axis
		// away from the centre: the top and bottom at height / 2, and so on.
		renderFace(tes, new FaceQuad((float)width, (float)depth, false), new Vec3d(0, 0, 0), 
				centerX, centerY, centerZ, Utils.rotateVector(Orientations.DOWN.getNormVec(), xRot, yRot, zRot), 
				Utils.rotateVector(Orientations.DOWN.getXVec(), xRot, yRot, zRot),
				Utils.rotateVector(Orientations.DOWN.getYVec(), xRot, yRot, zRot), height / 2, lightmap, tex);
		renderFace(tes, new FaceQuad((float)width, (float)depth, false), new Vec3d(0, 0, 0), 
				centerX, centerY, centerZ, Utils.rotateVector(Orientations.UP.getNormVec(), xRot, yRot, zRot), 
				Utils.rotateVector(Orientations.UP.getXVec(), xRot, yRot, zRot),
				Utils.rotateVector(Orientations.UP.getYVec(), xRot, yRot, zRot), height / 2, lightmap, tex);
		
		// The north and south faces span width by height and sit at depth / 2, as width is
		// measured along x and depth along z, like the top and bottom.
		renderFace(tes, new FaceQuad((float)width, (float)height, false), new Vec3d(0, 0, 0), 
				centerX, centerY, centerZ, Utils.rotateVector(Orientations.NORTH.getNormVec(), xRot, yRot, zRot), 
				Utils.rotateVector(Orientations.NORTH.getXVec(), xRot, yRot, zRot),
				Utils.rotateVector(Orientations.NORTH.getYVec(), xRot, yRot, zRot), depth / 2, lightmap, tex);
		renderFace(tes, new FaceQuad((float)width, (float)height, false), new Vec3d(0, 0, 0), 
				centerX, centerY, centerZ, Utils.rotateVector(Orientations.SOUTH.getNormVec(), xRot, yRot, zRot), 
				Utils.rotateVector(Orientations.SOUTH.getXVec(), xRot, yRot, zRot),
				Utils.rotateVector(Orientations.SOUTH.getYVec(), xRot, yRot, zRot), depth / 2, lightmap, tex);
		
		// The east and west faces span depth by height at width / 2.
		renderFace(tes, new FaceQuad((float)depth, (float)height, false), new Vec3d(0, 0, 0), 
				centerX, centerY, centerZ, Utils.rotateVector(Orientations.EAST.getNormVec(), xRot, yRot, zRot), 
				Utils.rotateVector(Orientations.EAST.getXVec(), xRot, yRot, zRot),
				Utils.rotateVector(Orientations.EAST.getYVec(), xRot, yRot, zRot), width / 2, lightmap, tex);
		renderFace(tes, new FaceQuad((float)depth, (float)height, false), new Vec3d(0, 0, 0), 
				centerX, centerY, centerZ, Utils.rotateVector(Orientations.WEST.getNormVec(), xRot, yRot, zRot), 
				Utils.rotateVector(Orientations.WEST.getXVec(), xRot, yRot, zRot),
				Utils.rotateVector(Orientations.WEST.getYVec(), xRot, yRot, zRot), width / 2, lightmap, tex);
	}
	
	/**
	 * Renders a quad.
	 * 
	 * @param tes
	 *            The tesselator.
	 * @param facing
	 *            The facing. Every quad is a side of a planned cuboid. The
	 *            facing says where this side is. The side will be rendered on
	 *            this position.
	 * @param centerX
	 *            The middle point's x coordinate of the cuboid.
	 * @param centerY
	 *            The middle point's y coordinate of the cuboid.
	 * @param centerZ
	 *            The middle point's z coordinate of the cuboid.
	 * @param width
	 *            The side's width.
	 * @param height
	 *            The side's height.
	 * @param xRot
	 *            The rotation of the x axis.
	 * @param yRot
	 *            The rotation of the y axis.
	 * @param zRot
	 *            The rotation of the z axis.
	 * @param lihgtmap
	 *            The lightmap.
	 * @param dist
	 *            The distance from the middle point to this side.
	 * @param scale
	 *            Passed on to the quad as its scale flag.
	 * @param tex
	 *            The texture.
	 */
	public static void renderQuad(Tessellator tes, EnumFacing facing, double centerX, double centerY, double centerZ,
			double width, double height, float xRot, float yRot, float zRot, int lihgtmap, double dist, boolean scale, ResourceLocation tex) {
		
		// The facing is looked up by its name, so the returned orientation must not be null for
		// any facing passed in; every EnumFacing name matches one of the six names below.
		renderFace(tes, new FaceQuad((float)width, (float)height, scale), new Vec3d(0, 0, 0),
				centerX, centerY, centerZ, Utils.rotateVector(Orientations.getOrientationForFacing(facing).getNormVec(), xRot, yRot, zRot), 
				Utils.rotateVector(Orientations.getOrientationForFacing(facing).getXVec(), xRot, yRot, zRot), 
				Utils.rotateVector(Orientations.getOrientationForFacing(facing).getYVec(), xRot, yRot, zRot),
				dist, lihgtmap, tex);
	}
	
	/**
	 * Renders a quad.
	 * 
	 * @param tes
	 *            The tesselator.
	 * @param facing
	 *            The facing. Every quad is a side of a planned cuboid. The
	 *            facing says where this side is. The side will be rendered on
	 *            this position.
	 * @param offset
	 *            The position's offset.
	 * @param centerX
	 *            The middle point's x coordinate of the cuboid.
	 * @param centerY
	 *            The middle point's y coordinate of the cuboid.
	 * @param centerZ
	 *            The middle point's z coordinate of the cuboid.
	 * @param width
	 *            The side's width.
	 * @param height
	 *            The side's height.
	 * @param xRot
	 *            The rotation of the x axis.
	 * @param yRot
	 *            The rotation of the y axis.
	 * @param zRot
	 *            The rotation of the z axis.
	 * @param lihgtmap
	 *            The lightmap.
	 * @param dist
	 *            The distance from the middle point to this side.
	 * @param scale
	 *            Passed on to the quad as its scale flag.
	 * @param tex
	 *            The texture.
	 */
	public static void renderQuad(Tessellator tes, EnumFacing facing, Vec3d offset, double centerX, double centerY, double centerZ,
			double width, double height, float xRot, float yRot, float zRot, int lihgtmap, double dist, boolean scale, ResourceLocation tex) {
		
		// The offset is rotated with the face so it moves within the rotated frame, not along
		// world axes.
		renderFace(tes, new FaceQuad((float)width, (float)height, scale), Utils.rotateVector(offset, xRot, yRot, zRot),
				centerX, centerY, centerZ, Utils.rotateVector(Orientations.getOrientationForFacing(facing).getNormVec(), xRot, yRot, zRot), 
				Utils.rotateVector(Orientations.getOrientationForFacing(facing).getXVec(), xRot, yRot, zRot), 
				Utils.rotateVector(Orientations.getOrientationForFacing(facing).getYVec(), xRot, yRot, zRot),
				dist, lihgtmap, tex);
	}
	
	/**
	 * Renders one side of a planned cuboid.
	 * 
	 * @param tes
	 *            The tesselator.
	 * @param face
	 *            The planned side of a planned cuboid.
	 * @param offset
	 *            The position's offset.
	 * @param centerX
	 *            The middle point's x coordinate of the cuboid.
	 * @param centerY
	 *            The middle point's y coordinate of the cuboid.
	 * @param centerZ
	 *            The middle point's z coordinate of the cuboid.
	 * @param normVec
	 *            The vector from the middle point to the side.
	 * @param vecX
	 *            The vector for the x axis.
	 * @param vecY
	 *            The vector for the y axis.
	 * @param dist
	 *            The distance from the middle point to the side.
	 * @param lightmap
	 *            The lightmap.
	 * @param tex
	 *            The texture.
	 */
	public static void renderFace(Tessellator tes, Face face, Vec3d offset, double centerX, double centerY, double centerZ, 
			Vec3d normVec, Vec3d vecX, Vec3d vecY, double dist, int lightmap, ResourceLocation tex) {
		
		// The axis vectors are normalised so face vertex coordinates are in world units whatever
		// the length of the rotated vectors passed in.
		vecX = vecX.func_72432_b();
		vecY = vecY.func_72432_b();
		List<Vec3d> vertexes = new ArrayList<Vec3d>();
		// The face centre is the cuboid centre moved dist along the unit normal, then shifted by
		// offset. The normal is normalised here, so its length never scales dist.
		Vec3d faceMiddle = new Vec3d(centerX, centerY, centerZ).func_178787_e(normVec.func_72432_b().func_186678_a(dist)).func_178787_e(offset);
		
		// A face with null or empty vertexes still reaches renderVertexes with an empty list,
		// which then draws nothing.
		if (face.getVertexes() != null && !face.getVertexes().isEmpty()) {
			
			for (Vec2f vec : face.getVertexes()) {
				// Each 2D face vertex (a, b) becomes faceMiddle + a * vecX + b * vecY, so the face
				// lies in the plane spanned by the two axis vectors.
				vertexes.add(faceMiddle.func_178787_e(vecX.func_186678_a(vec.field_189982_i)).func_178787_e(vecY.func_186678_a(vec.field_189983_j)));
			}
		}
		
		renderVertexes(tes, face, vertexes, normVec, lightmap, tex);
	}
	
	/**
	 * Renders the side of a planned cuboid with vertexes in world coords.
	 * 
	 * @param tes
	 *            The tesselator.
	 * @param face
	 *            The planned side of a planned cuboid.
	 * @param vertexes
	 *            The vertexes in world coordinates of the planned side of a
	 *            planned cuboid.
	 * @param normVec
	 *            The normal vector of the side.
	 * @param lightmap
	 *            The lightmap.
	 * @param tex
	 *            The texture.
	 */
	public static void renderVertexes(Tessellator tes, Face face, List<Vec3d> vertexes, Vec3d normVec, int lightmap, ResourceLocation tex) {
		
		if (vertexes != null && !vertexes.isEmpty()) {
			
			// The packed lightmap holds two 16-bit halves; for example 0x00F000A0 gives high 240
			// and low 160, passed on in that order as the vertex's lightmap pair.
			final int lightmapHigh = lightmap >> 16 & 65535;
			final int lightmapLow = lightmap & 65535;
			int i = 0;
			BufferBuilder buf = tes.func_178180_c();
			// The draw mode is GL_QUADS, so every four vertices in the list form one quad; a vertex
			// count that is not a multiple of four leaves a partial quad at the end.
			buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181711_k);
			
			for (Vec3d vec : vertexes) {
				
				buf.func_181662_b(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
				// Texture coordinates are paired with vertices by index, so the face's texture
				// list must hold at least as many entries as its vertex list, or get(i) throws.
				buf.func_187315_a(face.getTexVertexes().get(i).field_189982_i, face.getTexVertexes().get(i).field_189983_j);
				buf.func_187314_a(lightmapHigh, lightmapLow);
				// Colour is always opaque white, so the texture and lightmap alone decide the
				// look.
				buf.func_181666_a(1.0F, 1.0F, 1.0F, 1.0F);
				buf.func_181675_d();
				i++;
			}
			
			// Draws the buffer begun above; begin and draw must stay paired in this call, because
			// a second begin before a draw fails in the buffer builder.
			tes.func_78381_a();
		}
	}
	
	/**
	 * The orientations of the planned sides of a planned cuboid.
	 */
	public static enum Orientations {
		
		/**
		 * For each orientation the x and y vectors lie in the face plane and are at right angles
		 * to the normal. Their order decides the handedness of the face's corners, and so its
		 * winding and which way the texture runs.
		 */
		DOWN("down", new Vec3d(0, -1, 0), new Vec3d(1, 0, 0), new Vec3d(0, 0, 1)), 
		UP("up", new Vec3d(0, 1, 0), new Vec3d(-1, 0, 0), new Vec3d(0, 0, 1)), 
		NORTH("north", new Vec3d(0, 0, -1), new Vec3d(-1, 0, 0), new Vec3d(0, 1, 0)), 
		SOUTH("south", new Vec3d(0, 0, 1), new Vec3d(1, 0, 0), new Vec3d(0, 1, 0)), 
		WEST("west", new Vec3d(-1, 0, 0), new Vec3d(0, 0, 1), new Vec3d(0, 1, 0)), 
		EAST("east", new Vec3d(1, 0, 0), new Vec3d(0, 0, -1), new Vec3d(0, 1, 0));
		
		private String name;
		private Vec3d normVec;
		private Vec3d xVec;
		private Vec3d yVec;
		
		private Orientations(String name, Vec3d normVec, Vec3d xVec, Vec3d yVec) {
			
			this.name = name;
			this.normVec = normVec;
			this.xVec = xVec;
			this.yVec = yVec;
		}
		
		/**
		 * Returns the normal vector of this orientation.
		 * 
		 * @return The normal vector.
		 */
		public Vec3d getNormVec() {
			
			return this.normVec;
		}
		
		/**
		 * Returns the vector of this orientation for non-rotated x coordinates.
		 * 
		 * @return The non-rotated x coordinate vector.
		 */
		public Vec3d getXVec() {
			
			return this.xVec;
		}
		
		/**
		 * Returns the vector of this orientation for non-rotated y coordinates.
		 * 
		 * @return The non-rotated y coordinate vector.
		 */
		public Vec3d getYVec() {
			
			return this.yVec;
		}
		
		public String getName() {
			
			return this.name;
		}
		
		/**
		 * Returns null when no orientation has the given name; the match is exact and
		 * case-sensitive.
		 */
		public static Orientations getOrientationByName(String name) {

			for (int i = 0; i < Orientations.values().length; i++) {
				
				if (Orientations.values()[i].getName().equals(name)) {
					
					return Orientations.values()[i];
				}
			}

			return null;
		}
		
		/**
		 * Relies on the facing's name matching one of the lowercase names above.
		 */
		public static Orientations getOrientationForFacing(EnumFacing facing) {
			
			return getOrientationByName(facing.func_176742_j());
		}
	}
}
