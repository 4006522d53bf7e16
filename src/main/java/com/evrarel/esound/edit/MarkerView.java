/*
 * Lets a marker image be dragged: a press takes focus, and both press and move pass the raw screen
 * x to the hosting EditActivity, whose context this view must have.
 */
package com.evrarel.esound.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The start or end marker. A touch takes focus and drags the marker through its EditActivity; a
 * click (centre key on the focused marker) reaches its OnClickListener.
 */
public class MarkerView extends ImageView {
    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        EditActivity activity = (EditActivity) getContext();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            activity.markerTouchStart(this, event.getRawX());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            activity.markerTouchMove(this, event.getRawX());
        }
        // Consuming every event without calling super means touch never produces a click; up and
        // cancel are ignored.
        return true;
    }
}
