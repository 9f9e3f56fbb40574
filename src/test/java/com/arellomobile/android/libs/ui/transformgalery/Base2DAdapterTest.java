/*
 * Checks how Base2DAdapter flattens a 4 by 3 grid into 12 list positions. The test expects
 * position p to be cell x = p % 4, y = p / 4, and the position-based getItem, getItemId, getView
 * and getTransformForView to each reach that cell's method.
 */
package com.arellomobile.android.libs.ui.transformgalery;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Base2DAdapterTest {
	/** A grid 4 wide and 3 high whose cells name themselves "x,y". */
	private static class Grid extends Base2DAdapter {
		protected int getCountX() { return 4; }
		protected int getCountY() { return 3; }
		/**
		 * Translating by x * width makes MTRANS_X show which column and width came through.
		 */
		public Matrix getXTransformForView(int x, int width) {
			Matrix matrix = new Matrix();
			matrix.setTranslate(x * width, 0);
			return matrix;
		}
		public Matrix getYTransformForView(int x, int y) { return null; }
		protected Object getItem(int x, int y) { return x + "," + y; }
		/**
		 * y * 100 + x gives each cell its own id, e.g. cell (3, 2) gives 203.
		 */
		protected long getItemId(int x, int y) { return y * 100 + x; }
		protected View getView(int x, int y, View convertView, ViewGroup parent) {
			TextView view = new TextView(RuntimeEnvironment.getApplication());
			view.setText(x + "," + y);
			return view;
		}
		public int getXSize() { return 0; }
		public int getYSize() { return 0; }
		public int getRowCount() { return 0; }
		public int getColumnCount() { return 0; }
		public Point getPointNear(int x, int y) { return null; }
	}

	@Test
	public void everyCellOfTheGridIsOnePosition() {
		Grid grid = new Grid();
		// 4 columns times 3 rows.
		assertEquals(12, grid.getCount());
		for (int position = 0; position < 12; position++) {
			// Row-major order: position 6 is "2,1" with id 102.
			String cell = (position % 4) + "," + (position / 4);
			assertEquals(cell, grid.getItem(position));
			assertEquals((position / 4) * 100 + position % 4, grid.getItemId(position));
			assertEquals(cell, ((TextView) grid.getView(position, null, null)).getText().toString());
			float[] values = new float[9];
			grid.getTransformForView(position, 10, 20).getValues(values);
			// Position 6 with width 10 has its X translation at 20; the delta is 0 because the
			// value must be exact.
			assertEquals(position % 4 * 10, values[Matrix.MTRANS_X], 0);
		}
	}
}
