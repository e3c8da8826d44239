// Stand-in for com.willy.ratingbar (not served on Maven Central): a row of tappable stars holding a rating.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        for (int i = 1; i <= NUM_STARS; i++) {
            ImageView star = new ImageView(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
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
            ((GradientDrawable) ((ImageView) getChildAt(i)).getDrawable()).setColor(i < rating ? FILLED : EMPTY);
        }
    }
}
