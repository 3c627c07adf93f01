/*
 * Checks that a CircleBackgroundImageView built in code, without XML attributes, paints a circle
 * in the color given to setBackgroundColor, read from the first circle Robolectric's canvas shadow
 * recorded.
 */
package com.dortatra.yanglao.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircleBackgroundImageViewTest {

    @Test
    public void viewBuiltInCodeDrawsTheColorItIsGiven() {
        CircleBackgroundImageView view = new CircleBackgroundImageView(RuntimeEnvironment.getApplication());
        view.setBackgroundColor(Color.RED);
        // Laid out by hand, as the view is never attached to a window, so it has a size to draw
        // in.
        view.layout(0, 0, 100, 100);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        assertEquals(Color.RED, shadowOf(canvas).getDrawnCircle(0).paint.getColor());
    }
}
