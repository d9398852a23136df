package com.lanveria.game.addencircle;

/**
 * A flat textured quad centred on its position. The sizes given are half the drawn width and
 * height in the -1..1 world.
 */
public class SimplePlane extends Mesh {
	private final float mWidth, mHieght;

	/**
	 * scaleX and scaleY multiply the half sizes w and h; the game passes 1 for both.
	 */
	public SimplePlane(float scaleX, float scaleY, float w, float h) {
		w *= scaleX;
		h *= scaleY;
		// Sizes are stored as full sizes: a half width of 0.05 gives width() 0.1.
		mWidth = w * 2;
		mHieght = h * 2;
		setVertices(new float[] { -w, -h, 0, w, -h, 0, -w, h, 0, w, h, 0 });
		// Two triangles, 0-1-2 and 1-3-2, both wound counter-clockwise over the four corners.
		setIndices(new short[] { 0, 1, 2, 1, 3, 2 });
		// Bitmap rows run top down, so the top of the quad takes texture row 0.
		setTextureCoordinates(new float[] { 0, 1, 1, 1, 0, 0, 1, 0 });
	}

	public float width() {
		return mWidth;
	}

	public float Hieght() {
		return mHieght;
	}
}
