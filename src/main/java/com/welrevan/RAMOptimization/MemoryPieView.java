/*
 * Paints a pie chart of items over a solid background color. Callers set the geometry, the
 * background color and the data through the three setters, and onDraw then reads all of the stored
 * fields. The pie's bounds are the width and height with the four gaps taken off. The same bounds
 * place the overlay drawable, which is drawn last, on top of the slices.
 */
package com.welrevan.RAMOptimization;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

/**
 * Draws the background, one slice per item (count/maxCount of the circle, each starting where the
 * last ended) inside the size less the gaps, and the overlay drawable over the pie.
 */
public class MemoryPieView extends View {
	
	private int width;
	private int height;
	private int gapLeft;
	private int gapRight;
	private int gapTop;
	private int gapBottom;
	private int overlayId;
	private int backgroundColor;
	private List<PieChartItem> data;
	private int maxCount;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	public MemoryPieView(Context context) {
		super(context);
	}
	
	public void setGeometry(int width, int height, int gapLeft, int gapRight, int gapTop, int gapBottom, int overlayId) {
		this.width = width;
		this.height = height;
		this.gapLeft = gapLeft;
		this.gapRight = gapRight;
		this.gapTop = gapTop;
		this.gapBottom = gapBottom;
		this.overlayId = overlayId;
	}
	
	public void setSkinParams(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
	
	public void setData(List<PieChartItem> data, int maxCount) {
		this.data = data;
		this.maxCount = maxCount;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(backgroundColor);
		// Example: width 200, height 100 and gaps 10, 20, 5 and 15 give a rect from (10, 5) to
		// (180, 85).
		Rect pie = new Rect(gapLeft, gapTop, width - gapRight, height - gapBottom);
		RectF oval = new RectF(pie);
		// Angles are in degrees, with 0 at three o'clock and sweeping clockwise, as Canvas.drawArc
		// uses them.
		float start = 0;
		for (PieChartItem item : data) {
			// A count of 250 with a maxCount of 1000 sweeps 90 degrees. The next slice then starts
			// at 90.
			float sweep = 360f * item.count / maxCount;
			paint.setColor(item.color);
			// useCenter is true, so each arc is closed to the center as a wedge.
			canvas.drawArc(oval, start, sweep, true, paint);
			start += sweep;
		}
		Drawable overlay = getContext().getDrawable(overlayId);
		overlay.setBounds(pie);
		overlay.draw(canvas);
	}
}
