package lyon.mod.utils.render;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.Vec2f;

/**
 * A 2D face made of model vertices and matching texture vertices.
 */
public class Face {
	private List<Vec2f> vertexes; 	// Vertexes for the model
	private List<Vec2f> texVertexes; 	// Texture vertexes

	public Face() {
		// Both lists start empty and always get the same number of entries from addVertex.
		vertexes = new ArrayList();
		texVertexes = new ArrayList();
	}

	/**
	 * Add a vertex point to the face
	 *
	 * Also adds a texture point for the given vertex
	 *
	 * @param point
	 *            the vertex point to add
	 */
	public void addVertex(Vec2f point) {
		// Null points are ignored, so the two lists stay the same length.
		if (point != null) {
			vertexes.add(point);

			// Subclasses override this call to turn the model point into a texture point.
			addTexVertex(point);
		}
	}

	/**
	 * Add a texture vertex point to the face
	 *
	 * @param point
	 *            the texture vertex point to add
	 */
	public void addTexVertex(Vec2f point) {
		if (point != null) {
			this.texVertexes.add(point);
		}
	}

	/**
	 * Gets the vertex point list
	 *
	 * @return The vertex point list
	 */
	public List<Vec2f> getVertexes() {
		// The live list is returned, so changes made by the caller change the face.
		return vertexes;
	}

	/**
	 * Gets the texture vertex point list
	 *
	 * @return The texture vertex point list
	 */
	public List<Vec2f> getTexVertexes() {
		return texVertexes;
	}
}
