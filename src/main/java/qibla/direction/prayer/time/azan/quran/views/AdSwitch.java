package qibla.direction.prayer.time.azan.quran.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import qibla.direction.prayer.time.azan.quran.AdsConfig;

/**
 * Toolbar switch showing whether ads are on (AdsConfig.isAdEnabled). It is checked while ads are
 * on and hidden once they are off (premium). It only follows that state: ads go off through a
 * purchase, not through the switch.
 */
public class AdSwitch extends SwitchCompat {

    private final Observer<Boolean> adObserver = enabled -> {
        setChecked(Boolean.TRUE.equals(enabled));
        setVisibility(Boolean.TRUE.equals(enabled) ? VISIBLE : GONE);
    };

    public AdSwitch(Context context) {
        super(context);
    }

    public AdSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdsConfig.isAdEnabled().observeForever(adObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        AdsConfig.isAdEnabled().removeObserver(adObserver);
        super.onDetachedFromWindow();
    }

    @Override
    public void setChecked(boolean checked) {
        // Taps and drags of the thumb end here too, so the switch always shows the ad setting.
        super.setChecked(Boolean.TRUE.equals(AdsConfig.isAdEnabled().getValue()));
    }
}
