// Stand-in for com.jgabrielfreitas:blurimageview (not served on Maven Central): an ImageView that shows its image and can blur it.
package com.jgabrielfreitas.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * setBlur(n) replaces the shown image by a blurred copy: the image is shrunk by a factor that
 * grows with n and drawn back at full size with filtering.
 */
public class BlurImageView extends AppCompatImageView {

    public BlurImageView(Context context) {
        super(context);
    }

    public BlurImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBlur(int radius) {
        Drawable drawable = getDrawable();
        if (drawable == null || radius <= 0) {
            return;
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(source);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        int factor = 1 << Math.min(radius + 1, 5);
        Bitmap small = Bitmap.createScaledBitmap(source,
                Math.max(1, width / factor), Math.max(1, height / factor), true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, width, height, true);
        setImageDrawable(new BitmapDrawable(getResources(), blurred));
    }
}
