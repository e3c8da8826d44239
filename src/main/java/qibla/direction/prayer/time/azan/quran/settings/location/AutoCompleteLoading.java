/*
 * AutoCompleteTextView that makes a given ProgressBar visible when filtering starts and hides it
 * when filtering completes.
 */
package qibla.direction.prayer.time.azan.quran.settings.location;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Autocomplete field that shows a progress indicator while its adapter is filtering.
 */
public class AutoCompleteLoading extends AppCompatAutoCompleteTextView {

    /**
     * Optional; while it is null, filtering runs with no indicator.
     */
    private ProgressBar loadingIndicator;

    public AutoCompleteLoading(Context context) {
        super(context);
    }

    public AutoCompleteLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Can be set at any time; it takes effect from the next filtering pass.
     */
    public void setLoadingIndicator(ProgressBar progressBar) {
        loadingIndicator = progressBar;
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // The indicator is shown before super starts filtering, so it appears for the whole pass.
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.VISIBLE);
        }
        super.performFiltering(text, keyCode);
    }

    @Override
    public void onFilterComplete(int count) {
        // Runs for every completed pass, including one with zero results, so the indicator is
        // hidden either way.
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
        }
        super.onFilterComplete(count);
    }
}
