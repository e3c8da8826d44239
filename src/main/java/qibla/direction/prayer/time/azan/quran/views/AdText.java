/*
 * Shows or hides a text view from the shared ad-enabled LiveData, observing it only between
 * attaching to a window and detaching.
 */
package qibla.direction.prayer.time.azan.quran.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import qibla.direction.prayer.time.azan.quran.AdsConfig;

/**
 * Label next to AdSwitch: shown while ads are on (AdsConfig.isAdEnabled), hidden once they are off.
 */
public class AdText extends AppCompatTextView {

    /**
     * Null and false both hide the view, since only Boolean.TRUE counts as on.
     */
    private final Observer<Boolean> adObserver =
            enabled -> setVisibility(Boolean.TRUE.equals(enabled) ? VISIBLE : GONE);

    public AdText(Context context) {
        super(context);
    }

    public AdText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever has no lifecycle owner, so the removal on detach is what releases this
        // view from the shared LiveData; a value already set is delivered at once.
        AdsConfig.isAdEnabled().observeForever(adObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        AdsConfig.isAdEnabled().removeObserver(adObserver);
        super.onDetachedFromWindow();
    }
}
