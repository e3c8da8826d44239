/*
 * Binds the views of the fragment_date_converter layout to typed final fields: six ValuePickerView
 * fields and two AppCompatTextView fields under a LinearLayout root. Both inflate overloads
 * inflate that layout and finish in bind, and bind can also be called on a view that is already
 * inflated. bind checks the eight IDs in field order and throws on the first one that is absent.
 * Otherwise it builds the instance.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvefen.valuepicker.ValuePickerView;

import qibla.direction.prayer.time.azan.quran.R;

public final class FragmentDateConverterBinding implements ViewBinding {
    /**
     * Top view of the layout; bind casts it to LinearLayout, so a root of another type fails there
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ValuePickerView gregorianDayPicker;

    @NonNull
    public final ValuePickerView gregorianMonthPicker;

    @NonNull
    public final AppCompatTextView gregorianPreview;

    @NonNull
    public final ValuePickerView gregorianYearPicker;

    @NonNull
    public final ValuePickerView hijriDayPicker;

    @NonNull
    public final ValuePickerView hijriMonthPicker;

    @NonNull
    public final AppCompatTextView hijriPreview;

    @NonNull
    public final ValuePickerView hijriYearPicker;

    /**
     * Parameter order matches the field order and the lookup order in bind; the constructor only
     * stores references and does no checks of its own.
     */
    private FragmentDateConverterBinding(@NonNull LinearLayout rootView,
            @NonNull ValuePickerView gregorianDayPicker,
            @NonNull ValuePickerView gregorianMonthPicker,
            @NonNull AppCompatTextView gregorianPreview,
            @NonNull ValuePickerView gregorianYearPicker, @NonNull ValuePickerView hijriDayPicker,
            @NonNull ValuePickerView hijriMonthPicker, @NonNull AppCompatTextView hijriPreview,
            @NonNull ValuePickerView hijriYearPicker) {
        this.rootView = rootView;
        this.gregorianDayPicker = gregorianDayPicker;
        this.gregorianMonthPicker = gregorianMonthPicker;
        this.gregorianPreview = gregorianPreview;
        this.gregorianYearPicker = gregorianYearPicker;
        this.hijriDayPicker = hijriDayPicker;
        this.hijriMonthPicker = hijriMonthPicker;
        this.hijriPreview = hijriPreview;
        this.hijriYearPicker = hijriYearPicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root that bind received; after inflate, this is the new layout's top view.
        return rootView;
    }

    @NonNull
    public static FragmentDateConverterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDateConverterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, so the view is attached
        // once, by the addView below.
        View root = inflater.inflate(R.layout.fragment_date_converter, parent, false);
        // If attachToParent is true and parent is null, parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The Gregorian and Hijri pickers are all required, so a layout that lacks any of the eight
     * IDs cannot be bound at all.
     */
    @NonNull
    public static FragmentDateConverterBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each lookup that returns null leaves the block by break, skipping the constructor call
        // and falling through to the throw.
        missingId: {
            id = R.id.gregorianDayPicker;
            ValuePickerView gregorianDayPicker = ViewBindings.findChildViewById(rootView, id);
            if (gregorianDayPicker == null) {
                break missingId;
            }

            id = R.id.gregorianMonthPicker;
            ValuePickerView gregorianMonthPicker = ViewBindings.findChildViewById(rootView, id);
            if (gregorianMonthPicker == null) {
                break missingId;
            }

            id = R.id.gregorianPreview;
            AppCompatTextView gregorianPreview = ViewBindings.findChildViewById(rootView, id);
            if (gregorianPreview == null) {
                break missingId;
            }

            id = R.id.gregorianYearPicker;
            ValuePickerView gregorianYearPicker = ViewBindings.findChildViewById(rootView, id);
            if (gregorianYearPicker == null) {
                break missingId;
            }

            // Example: a layout with all four gregorian IDs but no hijriDayPicker passes the first
            // four checks and breaks here, with id set to R.id.hijriDayPicker.
            id = R.id.hijriDayPicker;
            ValuePickerView hijriDayPicker = ViewBindings.findChildViewById(rootView, id);
            if (hijriDayPicker == null) {
                break missingId;
            }

            id = R.id.hijriMonthPicker;
            ValuePickerView hijriMonthPicker = ViewBindings.findChildViewById(rootView, id);
            if (hijriMonthPicker == null) {
                break missingId;
            }

            id = R.id.hijriPreview;
            AppCompatTextView hijriPreview = ViewBindings.findChildViewById(rootView, id);
            if (hijriPreview == null) {
                break missingId;
            }

            id = R.id.hijriYearPicker;
            ValuePickerView hijriYearPicker = ViewBindings.findChildViewById(rootView, id);
            if (hijriYearPicker == null) {
                break missingId;
            }

            // Reachable only after all eight checks pass.
            return new FragmentDateConverterBinding((LinearLayout) rootView, gregorianDayPicker,
                    gregorianMonthPicker, gregorianPreview, gregorianYearPicker, hijriDayPicker,
                    hijriMonthPicker, hijriPreview, hijriYearPicker);
        }
        // Resolves the int ID to its resource name, so the message names the view rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException; nothing in this class catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
