package com.arellomobile.android.libs.ui.transformgalery;

import android.graphics.Matrix;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Presents a grid of getCountX() by getCountY() cells as flat adapter positions. Both counts must
 * be nonzero, or the position mapping divides by zero.
 */
public abstract class Base2DAdapter extends BaseAdapter implements TransformMap {
	// ============================================================
	// Self semantic methods
	// ============================================================
	protected abstract int getCountX();

	protected abstract int getCountY();

	/**
	 * Get transform matrix along the X axis
	 * @param x x coordinate in transform space 
	 * @param y second value passed by the caller
	 * @return transform matrix
	 */
	public abstract Matrix getXTransformForView(int x, int y);

	/**
	 * Get transform matrix along the Y axis
	 * @param x x coordinate in transform space 
	 * @param y y coordinate in transform space 
	 * @return transform matrix
	 */
	public abstract Matrix getYTransformForView(int x, int y);

	protected abstract Object getItem(int x, int y);

	protected abstract long getItemId(int x, int y);

	protected abstract View getView(int x, int y, View convertView, ViewGroup parent);

	// ============================================================
	// Adapter methods
	// ============================================================

	public int getCount() {
		// If either axis is empty, the adapter is empty.
		return getCountX() * getCountY();
	}

	public Object getItem(int position) {
		// A position is split as position % getCountX() and position / getCountX(). With 3 and 4,
		// position 7 gives x 1 and y 2.
		return getItem(position % getCountX(), position / getCountX());
	}

	public long getItemId(int position) {
		return getItemId(position % getCountX(), position / getCountX());
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return getView(position % getCountX(), position / getCountX(), convertView, parent);
	}

	// ============================================================
	// TransformMap methods
	// ============================================================

	/*
	 * (non-Javadoc)
	 * @see com.arellomobile.android.libs.ui.transformgalery.TransformMap#getTransformForView(int, int, int)
	 */
	public Matrix getTransformForView(int position, int width, int height) {
		// Uses the same position split as the adapter methods, so a cell gets the same x and y
		// here as in getView.
		return getTransformForView(position % getCountX(), position / getCountX(), width, height);
	}

	/**
	 * Get transform matrix for the view at the given cell; only the X transform is applied
	 * @param x x coordinate in transform space 
	 * @param y y coordinate in transform space 
	 * @param height height in screen pixels
	 * @param width width in screen pixels
	 * @return transform matrix
	 */
	public Matrix getTransformForView(int x, int y, int width, int height) {
		// The y and height arguments are not used, and width is passed as the second argument of
		// the X transform.
		return getXTransformForView(x, width);
	}

	/*
	 * (non-Javadoc)
	 * @see com.arellomobile.android.libs.ui.transformgalery.TransformMap#getAlphaForView(int, int, int)
	 */
	public float getAlphaForView(int position, int width, int height) {
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * @see com.arellomobile.android.libs.ui.transformgalery.TransformMap#getVisibleViews(int[], int, int)
	 */
	public int[] getVisibleViews(int[] offset, int width, int height) {
		return new int[0];
	}

	/*
	 * (non-Javadoc)
	 * @see com.arellomobile.android.libs.ui.transformgalery.TransformMap#getIndexNear(int, int)
	 */
	@Override
	public int getIndexNear(int x, int y) {
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * @see com.arellomobile.android.libs.ui.transformgalery.TransformMap#getPosition(int)
	 */
	@Override
	public Point getPosition(int index) {
		// Always null here, so callers must allow a null point.
		return null;
	}

}
