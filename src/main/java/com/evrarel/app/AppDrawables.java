/*
 * Builds a fade-in drawable for image swaps and holds a shared int table; extending AppUtils makes
 * its static helpers reachable here.
 */
package com.evrarel.app;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class AppDrawables extends AppUtils {
    public static int[] sequence = {2, 3, 4, 5, 6, 7, 1};

    public static TransitionDrawable crossfade(Drawable newDrawable) {
        ColorDrawable transparent = new ColorDrawable(Color.TRANSPARENT);
        Drawable[] layers = new Drawable[2];
        // The transparent layer comes first and the new drawable second, so the transition fades
        // newDrawable in over 350 ms.
        layers[0] = transparent;
        layers[1] = newDrawable;
        TransitionDrawable transition = new TransitionDrawable(layers);
        transition.startTransition(350);
        return transition;
    }

}
