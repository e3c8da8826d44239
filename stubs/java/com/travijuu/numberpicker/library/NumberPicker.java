// Stand-in for travijuu numberpicker (not served on Maven Central): a value between min and max with minus/plus buttons.
package com.travijuu.numberpicker.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberPicker extends LinearLayout {
    private int min = 0;
    private int max = 999999;
    private int unit = 1;
    private int value = 0;
    private final TextView display;

    /**
     * Only the parent LinearLayout sees attrs: the min, max, value and unit XML attributes that
     * the travijuu widget reads from its layout are ignored here, so those values can only be set
     * through the setters.
     */
    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button decrement = new Button(context);
        decrement.setText("-");
        display = new TextView(context);
        display.setGravity(Gravity.CENTER);
        display.setMinEms(3);
        Button increment = new Button(context);
        increment.setText("+");
        decrement.setOnClickListener(v -> setValue(value - unit));
        increment.setOnClickListener(v -> setValue(value + unit));
        addView(decrement);
        addView(display);
        addView(increment);
        setValue(value);
    }

    public void setMin(int min) {
        this.min = min;
        setValue(value);
    }

    public void setMax(int max) {
        this.max = max;
        setValue(value);
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    /** Values outside the bounds are brought to the nearest bound. */
    public void setValue(int value) {
        this.value = Math.max(min, Math.min(max, value));
        display.setText(String.valueOf(this.value));
    }

    public int getValue() {
        return value;
    }
}
