// Stand-in for com.willy.ratingbar (not served on Maven Central): a row of tappable stars holding a rating.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Five stars; tapping the n-th one sets the rating to n. Stars up to the rating are drawn filled.
 */
public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;
    private static final int FILLED = 0xFFFFC107;
    private static final int EMPTY = 0xFFE0E0E0;

    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    /**
     * The srb_ XML attributes of the library (star count, rating, step size, drawables) are not
     * read, so the bar always has five stars and starts at a rating of 0.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        for (int i = 1; i <= NUM_STARS; i++) {
            ImageView star = new ImageView(context);
            ShapeDrawable shape = new ShapeDrawable(new PathShape(starPath(), 100, 100));
            shape.setIntrinsicWidth(size);
            shape.setIntrinsicHeight(size);
            star.setImageDrawable(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 8, 0, size / 8, 0);
            addView(star, params);
            final int value = i;
            star.setOnClickListener(v -> changeRating(value, true));
        }
        drawStars();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        changeRating(rating, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void changeRating(float value, boolean fromUser) {
        rating = Math.max(0, Math.min(NUM_STARS, value));
        drawStars();
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    private void drawStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ShapeDrawable star = (ShapeDrawable) ((ImageView) getChildAt(i)).getDrawable();
            // Each star is either filled or empty, so a rating of 2.5 colours three whole stars,
            // whereas the library draws a fractional star partly filled.
            star.getPaint().setColor(i < rating ? FILLED : EMPTY);
            star.invalidateSelf();
        }
    }

    /** A five-pointed star in a 100 x 100 box. */
    private static Path starPath() {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            double radius = i % 2 == 0 ? 50 : 20;
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float x = (float) (50 + radius * Math.cos(angle));
            float y = (float) (52 + radius * Math.sin(angle));
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        path.close();
        return path;
    }
}
