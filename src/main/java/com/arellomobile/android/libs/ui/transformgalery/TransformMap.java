package com.arellomobile.android.libs.ui.transformgalery;

import android.graphics.Matrix;
import android.graphics.Point;

/**
 * Maps flat view positions to the matrix, alpha and visible set used to lay out the transform
 * gallery.
 */
public interface TransformMap {

	/**
	 * Get transform matrix for getXSize() * getYSize() transform map
	 * @param position position to view
	 * @param height height in pixels
	 * @param width width in pixels
	 * @return transform matrix
	 */
	public Matrix getTransformForView(int position, int width, int height);

	/**
	 * Get alpha value for the view at the given position
	 * @param position position to view
	 * @param height height in pixels
	 * @param width width in pixels
	 * @return alpha value
	 */
	public float getAlphaForView(int position, int width, int height);

	/**
	 * @param offset offset in real pixels 
	 * @param height height in pixels
	 * @param width width in pixels
	 * @return array of visible views ids
	 */
	public int[] getVisibleViews(int[] offset, int width, int height);

	public int getXSize();

	public int getYSize();

	public int getRowCount();

	public int getColumnCount();

	public int getIndexNear(int x, int y);
	public Point getPointNear(int x, int y);
	
	public Point getPosition(int index);

}
