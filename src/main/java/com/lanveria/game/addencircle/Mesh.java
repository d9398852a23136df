/*
 * Keeps vertex, texture-coordinate and index data in direct native-order buffers and draws them as
 * GL triangles. Subclasses give the geometry through the protected setters. Callers place each
 * draw with drawPos, drawScal, drawRotet or drawRotetScal, which write the placement into the
 * shared fields and then call draw. The bitmap given to loadBitmap is only held until draw runs on
 * the GL thread, where it is uploaded as a texture.
 */
package com.lanveria.game.addencircle;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured triangle mesh drawn with OpenGL ES 1. The texture is made from the bitmap on the GL
 * thread at the first draw after loadBitmap.
 */
public class Mesh {
	private FloatBuffer mVerticesBuffer = null;
	private FloatBuffer mTextureBuffer = null;
	private ShortBuffer mIndicesBuffer = null;
	private int mNumOfIndices = 0;
	/**
	 * -1 means no texture yet, and draw skips texturing until loadGLTexture replaces it.
	 */
	private int mTextureId = -1;
	private Bitmap mBitmap = null;
	private boolean mShouldLoadTexture = false;

	// Placement for the next draw: centre, rotation around z in degrees and scale.
	float x = 0, y = 0, rz = 0, sx = 1, sy = 1;

	public void draw(GL10 gl) {
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVerticesBuffer);
		// Uploading here instead of in loadBitmap keeps the GL call on the thread that owns the
		// context; clearing the flag makes each loadBitmap upload only once.
		if (mShouldLoadTexture) {
			loadGLTexture(gl);
			mShouldLoadTexture = false;
		}
		if (mTextureId != -1 && mTextureBuffer != null) {
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureBuffer);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
		}
		// Push and pop keep this mesh's translate, rotate and scale out of the matrix for the next
		// draw. Vertices are scaled first, then rotated, then moved: a quad of half width 0.1 with
		// sx 2 and angle 90 ends up reaching 0.2 above and below y.
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glRotatef(rz, 0, 0, 1);
		gl.glScalef(sx, sy, 1);
		// The count comes from setIndices, and UNSIGNED_SHORT matches the ShortBuffer that holds
		// the indices.
		gl.glDrawElements(GL10.GL_TRIANGLES, mNumOfIndices, GL10.GL_UNSIGNED_SHORT, mIndicesBuffer);
		gl.glPopMatrix();
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		if (mTextureId != -1 && mTextureBuffer != null) {
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glDisable(GL10.GL_TEXTURE_2D);
		}
	}

	public void drawPos(GL10 gl, float x, float y) {
		drawRotetScal(gl, 1, 1, 0, x, y);
	}

	public void drawScal(GL10 gl, float sx, float sy, float x, float y) {
		drawRotetScal(gl, sx, sy, 0, x, y);
	}

	public void drawRotet(GL10 gl, float angle, float x, float y) {
		drawRotetScal(gl, 1, 1, angle, x, y);
	}

	/**
	 * The placement is stored before drawing because draw reads it from the fields, and it stays
	 * there after the call.
	 */
	public void drawRotetScal(GL10 gl, float sx, float sy, float angle, float x, float y) {
		this.x = x;
		this.y = y;
		this.rz = angle;
		this.sx = sx;
		this.sy = sy;
		draw(gl);
	}

	protected void setVertices(float[] vertices) {
		mVerticesBuffer = floatBuffer(vertices);
	}

	protected void setIndices(short[] indices) {
		// Two bytes per short, in native order as GL reads a direct buffer.
		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		mIndicesBuffer = ibb.asShortBuffer();
		mIndicesBuffer.put(indices);
		// Rewinds after put so that GL reads from the first index.
		mIndicesBuffer.position(0);
		mNumOfIndices = indices.length;
	}

	protected void setTextureCoordinates(float[] textureCoords) {
		mTextureBuffer = floatBuffer(textureCoords);
	}

	public void loadBitmap(Bitmap bitmap) {
		this.mBitmap = bitmap;
		mShouldLoadTexture = true;
	}

	private void loadGLTexture(GL10 gl) {
		int[] textures = new int[1];
		gl.glGenTextures(1, textures, 0);
		mTextureId = textures[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		// Clamping keeps linear filtering at the quad's border from sampling the opposite edge of
		// the bitmap.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
	}

	private static FloatBuffer floatBuffer(float[] values) {
		// Four bytes per float: SimplePlane's 12 vertex values take 48 bytes.
		ByteBuffer bb = ByteBuffer.allocateDirect(values.length * 4);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer buffer = bb.asFloatBuffer();
		buffer.put(values);
		buffer.position(0);
		return buffer;
	}
}
