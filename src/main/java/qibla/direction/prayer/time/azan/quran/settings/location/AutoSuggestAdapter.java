/*
 * ArrayAdapter that serves its own parallel lists of labels and Address objects instead of
 * ArrayAdapter's internal list. Its filter only reports the current count, so the dropdown shows
 * whatever the last search supplied.
 */
package qibla.direction.prayer.time.azan.quran.settings.location;

import android.content.Context;
import android.location.Address;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestion list of place labels, each backed by the Address at the same position. The search
 * already matched the typed text, so the filter passes the current labels through unchanged.
 */
public class AutoSuggestAdapter extends ArrayAdapter<String> implements Filterable {

    /**
     * Kept in step with addresses: index i of each list describes the same place.
     */
    private final List<String> labels = new ArrayList<>();
    private final List<Address> addresses = new ArrayList<>();

    public AutoSuggestAdapter(@NonNull Context context, int resource) {
        super(context, resource);
    }

    /**
     * Copies both lists into the adapter's own lists; the caller must then call
     * notifyDataSetChanged, as the dialog does. Lists of unequal length would break the pairing by
     * index.
     */
    public void setData(List<String> labels, List<Address> addresses) {
        this.labels.clear();
        this.labels.addAll(labels);
        this.addresses.clear();
        this.addresses.addAll(addresses);
    }

    /**
     * Overridden so that the count and items come from labels and not from ArrayAdapter's storage.
     */
    @Override
    public int getCount() {
        return labels.size();
    }

    @Nullable
    @Override
    public String getItem(int position) {
        return labels.get(position);
    }

    /**
     * The position must be inside the list, or ArrayList throws IndexOutOfBoundsException.
     */
    public Address getAddress(int position) {
        return addresses.get(position);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // A new Filter is created on each call; it keeps no state of its own.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Only the count is set; values stay null because publishResults reads only the
                // count.
                results.count = labels.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    // With zero labels, the data set is invalidated instead of changed.
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
