/*
 * Lists sections and narrows them with a text filter. The full list is never edited, and shown
 * points either to it or to the latest filter result; getItemCount and onBindViewHolder read
 * shown. A click maps its row back to the full list through indexOf before calling the
 * SectionClickListener.
 */
package qibla.direction.prayer.time.azan.quran.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import qibla.direction.prayer.time.azan.quran.databinding.RecyclerviewSectionBinding;
import qibla.direction.prayer.time.azan.quran.models.SectionModel;

/**
 * Rows of a book's sections. The filter keeps the sections whose name contains the typed text or
 * whose number is the typed text. A tap hands back the section's index in the full list, so the
 * caller opens the section the row shows.
 */
public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.ViewHolder> implements Filterable {
    private final Context context;
    private final ArrayList<SectionModel> sectionModels;
    private final SectionClickListener listener;
    /**
     * Starts as the full list itself. publishResults replaces it with a new list and never edits
     * the full one.
     */
    private List<SectionModel> shown;

    public SectionAdapter(Context context, ArrayList<SectionModel> sectionModels, SectionClickListener listener) {
        this.context = context;
        this.sectionModels = sectionModels;
        this.listener = listener;
        this.shown = sectionModels;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final RecyclerviewSectionBinding binding;

        ViewHolder(RecyclerviewSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // indexOf finds the shown section in the full list. Without a search this is
                    // the row's own position; with a search showing sections 3 and 5, a tap on the
                    // second row reports section 5's index in the full list.
                    listener.onItemClick(sectionModels.indexOf(shown.get(position)));
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RecyclerviewSectionBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SectionModel section = shown.get(position);
        holder.binding.sectionNumber.setText(String.valueOf(section.getSectionNumber()));
        holder.binding.sectionName.setText(section.getSectionName());
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /** One filter for all searches, so a later search's result is never published before an earlier one. */
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Null and blank queries both become empty, and an empty query keeps every section.
            // Lower-casing both sides with Locale.ROOT makes the name match ignore case.
            String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
            List<SectionModel> found = new ArrayList<>();
            for (SectionModel section : sectionModels) {
                // Names match as substrings, but numbers must match whole: "1" keeps section 1 and
                // any section whose name contains "1", but not section 10 or 12 by number.
                if (query.isEmpty()
                        || section.getSectionName().toLowerCase(Locale.ROOT).contains(query)
                        || String.valueOf(section.getSectionNumber()).equals(query)) {
                    found.add(section);
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread, which is where the list is swapped and every row redrawn.
            shown = (List<SectionModel>) results.values;
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }
}
