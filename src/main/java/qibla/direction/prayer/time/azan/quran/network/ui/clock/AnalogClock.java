package qibla.direction.prayer.time.azan.quran.network.ui.clock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import qibla.direction.prayer.time.azan.quran.databinding.AnalogClockBinding;

/**
 * Clock face (analog_clock) whose three hands are rotated to a given time.
 */
public class AnalogClock extends RelativeLayout {

    private final AnalogClockBinding binding;

    public AnalogClock(Context context) {
        this(context, null);
    }

    public AnalogClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalogClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = AnalogClockBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * The hour hand turns 30 degrees an hour plus half a degree a minute, the minute hand 6 degrees
     * a minute plus a tenth of a degree a second, the second hand 6 degrees a second.
     */
    public void setTime(int hour, int minute, int second) {
        binding.hourHand.setRotation((hour % 12) * 30f + minute * 0.5f);
        binding.minuteHand.setRotation(minute * 6f + second * 0.1f);
        binding.secondHand.setRotation(second * 6f);
    }
}
