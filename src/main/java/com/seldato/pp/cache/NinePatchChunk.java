/*
 * Decodes the serialized nine-patch chunk of a bitmap into its stretch divisions, colour entries
 * and padding, reading in native byte order.
 */
package com.seldato.pp.cache;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NinePatchChunk {
	public static NinePatchChunk parse(byte[] chunk) {
		ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());
		
		// A zero first byte gives null, and callers must check for it.
		if (buffer.get() == 0) {
			//not 9patch
			return null;
		}
		
		NinePatchChunk result = new NinePatchChunk();
		
		result.xDivisions = new int[buffer.get()];
		result.yDivisions = new int[buffer.get()];
		result.colors = new int[buffer.get()];
		
		// Division counts must be even and nonzero, since they come in start/end pairs; otherwise
		// parsing throws.
		checkDivisionSize(result.xDivisions.length);
		checkDivisionSize(result.yDivisions.length);
		
		//skip 8 byte
		buffer.getInt();
		buffer.getInt();
		
		// Padding follows in left, right, top, bottom order, before the three arrays.
		result.padding.left = buffer.getInt();
		result.padding.right = buffer.getInt();
		result.padding.top = buffer.getInt();
		result.padding.bottom = buffer.getInt();
		
		//skip 4 byte
		buffer.getInt();
		
		readInts(result.xDivisions, buffer);
		readInts(result.yDivisions, buffer);
		readInts(result.colors, buffer);
		
		return result;
	}
	
	private static void checkDivisionSize(int size) {
		if (size == 0 || ((size & 1) != 0)) {
			throw new RuntimeException("invalid nine-patch: " + size);
		}
	}
	
	private static void readInts(int[] array, ByteBuffer source) {
		for (int i = 0, n = array.length; i < n; ++i) {
			array[i] = source.getInt();
		}
	}
	
	public int[] xDivisions;
	public int[] yDivisions;
	public int[] colors;
	public Rect padding = new Rect();
}
