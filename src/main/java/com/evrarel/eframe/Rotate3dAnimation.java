/*
 * Turns a view about its vertical axis around a given pivot, from fromDegrees to toDegrees. The
 * Camera is created in initialize, which the animation framework calls before it applies any
 * frame.
 */
package com.evrarel.eframe;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {

	private float centerX;
	private float centerY;
	private Camera camera;
	private float fromDegrees;
	private float toDegrees;
	private float translateX;
	private float translateY;

	public Rotate3dAnimation(float fromDegrees, float toDegrees, float translateX, float translateY, float centerX, float centerY) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.translateX = translateX;
		this.translateY = translateY;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// Linear interpolation; for example, 0 to -90 at time 0.5 gives -45.
		float degrees = fromDegrees + (toDegrees - fromDegrees)
				* interpolatedTime;
		float centerX = this.centerX;
		float centerY = this.centerY;
		Matrix matrix = t.getMatrix();
		// Beyond 76 degrees either way, the view is drawn exactly edge-on at 90, without the depth
		// shift used below.
		if (degrees <= -76F) {
			camera.save();
			camera.rotateY(-90F);
			camera.getMatrix(matrix);
			camera.restore();
		} else if (degrees >= 76F) {
			camera.save();
			camera.rotateY(90F);
			camera.getMatrix(matrix);
			camera.restore();
		} else {
			camera.save();
			// Pushes the view back by centerX along z before rotating, and pulls it forward again
			// afterwards.
			camera.translate(0F, 0.0F, centerX);
			camera.rotateY(degrees);
			camera.translate(0F, 0.0F, -centerX);
			camera.getMatrix(matrix);
			camera.restore();
		}
		// Moves the pivot to (centerX, centerY) so the rotation turns about that point rather than
		// the view's top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}
}
