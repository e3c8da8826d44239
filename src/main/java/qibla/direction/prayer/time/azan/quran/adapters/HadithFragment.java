/*
 * Reads a whole hadith book through HadithReader, keeps the hadiths of one section and lists them
 * with HadithAdapter. newInstance stores the book path, book id, section number and section name
 * in the arguments. onCreateView reads them back each time the view is created, so the list is
 * rebuilt with the view. The first hadith also sets the activity's toolbar text, and together with
 * the last one it gives the range shown above the list.
 */
package qibla.direction.prayer.time.azan.quran.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.databinding.FragmentHadithBinding;
import qibla.direction.prayer.time.azan.quran.helper.HadithReader;
import qibla.direction.prayer.time.azan.quran.helper.SharedPreferencesHelper;
import qibla.direction.prayer.time.azan.quran.models.HadithModel;

/**
 * The hadiths of one section of a book, in the chosen translation ("language", as the section
 * list reads it) with their Arabic text. The activity's title shows the book.
 */
public class HadithFragment extends Fragment {
    /**
     * This list outlives the view, so onCreateView clears it first; otherwise a recreated view
     * would show the section twice.
     */
    private final List<HadithModel> hadiths = new ArrayList<>();
    private HadithAdapter adapter;

    public static Fragment newInstance(String path, String bookId, int sectionNumber, String sectionName) {
        HadithFragment fragment = new HadithFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Path", path);
        bundle.putString("BookId", bookId);
        bundle.putInt("SectionNumber", sectionNumber);
        bundle.putString("SectionName", sectionName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentHadithBinding binding = FragmentHadithBinding.inflate(inflater, container, false);
        Bundle args = requireArguments();
        int sectionNumber = args.getInt("SectionNumber");
        binding.sectionNumber.setText(String.valueOf(sectionNumber));
        binding.sectionName.setText(args.getString("SectionName"));

        hadiths.clear();
        try {
            // Falls back to "urd" when no language is saved.
            String language = SharedPreferencesHelper.getValue(requireContext(), "language", "urd");
            for (HadithModel hadith : HadithReader.read(args.getString("Path"), args.getString("BookId"), language)) {
                // Only hadiths with exactly this section number are kept, in the order the reader
                // returns them.
                if (hadith.getSectionNumber() == sectionNumber) {
                    hadiths.add(hadith);
                }
            }
            if (!hadiths.isEmpty()) {
                ((TextView) requireActivity().findViewById(R.id.toolBarText)).setText(hadiths.get(0).getBookName());
                // The range comes from the first and last kept hadith numbers: a section holding
                // hadiths 7 to 12 shows 7 and 12.
                binding.sectionText.setText(getString(R.string.hadith_range,
                        hadiths.get(0).getHadithNumber(), hadiths.get(hadiths.size() - 1).getHadithNumber()));
            }
        } catch (Exception e) {
            // A read failure is only logged. The screen still gets an adapter over whatever was
            // collected before the failure.
            e.printStackTrace();
        }

        // false keeps a card in place when its bookmark is taken off on this screen.
        adapter = new HadithAdapter(requireContext(), hadiths, false);
        binding.hadithRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.hadithRecyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bookmarks may have been taken off in the bookmarks screen meanwhile.
        adapter.notifyDataSetChanged();
    }
}
