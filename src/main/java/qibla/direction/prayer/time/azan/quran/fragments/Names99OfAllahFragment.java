/*
 * Shows a numbered list built from three parallel string resource arrays. onCreateView inflates a
 * layout whose root must itself be a RecyclerView. NamesAdapter binds row i to entry i of each
 * array and shows i + 1 as the number.
 */
package qibla.direction.prayer.time.azan.quran.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.databinding.ItemNames99Binding;

/**
 * The 99 names of Allah from the app's arrays: number, Arabic name, transliteration and meaning.
 */
public class Names99OfAllahFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast throws ClassCastException if the root of fragment_names99 is anything other
        // than a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_names99, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(new NamesAdapter(
                getResources().getStringArray(R.array.names99_arabic),
                getResources().getStringArray(R.array.names99_transliteration),
                getResources().getStringArray(R.array.names99_meaning)));
        return recyclerView;
    }

    /**
     * Static nested, so it holds no reference to the fragment. It keeps the arrays as given and
     * never changes them.
     */
    static class NamesAdapter extends RecyclerView.Adapter<NamesAdapter.ViewHolder> {
        private final String[] arabic;
        private final String[] transliteration;
        private final String[] meaning;

        NamesAdapter(String[] arabic, String[] transliteration, String[] meaning) {
            this.arabic = arabic;
            this.transliteration = transliteration;
            this.meaning = meaning;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final ItemNames99Binding binding;

            ViewHolder(ItemNames99Binding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemNames99Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Positions start at 0, so the first row reads 1 and the row at position 98 reads 99.
            holder.binding.tvSurahNo.setText(String.valueOf(position + 1));
            holder.binding.arabicName.setText(arabic[position]);
            holder.binding.tvEnglishName.setText(transliteration[position]);
            holder.binding.makiMadni.setText(meaning[position]);
        }

        @Override
        public int getItemCount() {
            // Only the arabic array sets the row count. A shorter transliteration or meaning array
            // makes binding a later row throw ArrayIndexOutOfBoundsException.
            return arabic.length;
        }
    }
}
