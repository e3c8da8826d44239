/*
 * Lists the sections of one hadith book and opens a chosen section. The path and book id arrive as
 * fragment arguments; onCreateView reads a JSON file named from the saved language and the book
 * id, sets the toolbar title from its metadata, and fills sectionModels, which the SectionAdapter
 * shows and filters as the user types in the search box. A click replaces this fragment with a
 * HadithFragment for that section, and onResume clears the search.
 */
package qibla.direction.prayer.time.azan.quran.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.activities.HadithBooksScreenActivity;
import qibla.direction.prayer.time.azan.quran.adapters.HadithFragment;
import qibla.direction.prayer.time.azan.quran.adapters.SectionAdapter;
import qibla.direction.prayer.time.azan.quran.adapters.SectionClickListener;
import qibla.direction.prayer.time.azan.quran.helper.SharedPreferencesHelper;
import qibla.direction.prayer.time.azan.quran.models.SectionModel;

public class SectionScreenFragment extends Fragment implements SectionClickListener {
    String bookId = "";
    String path = "";
    TextView actionBarTitle;
    EditText searchView;
    ArrayList<SectionModel> sectionModels;

    /**
     * The keys "Path" and "BookId" must match those read in onCreate; create the fragment through
     * this method so the arguments exist.
     */
    public static SectionScreenFragment newInstance(String path, String bookId) {
        SectionScreenFragment fragment = new SectionScreenFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Path", path);
        bundle.putString("BookId", bookId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookId = getArguments().getString("BookId");
        path = getArguments().getString("Path");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_section, container, false);

        // The back button and toolbar title live in the host activity's layout, so they are looked
        // up there; the button goes back through the activity's static instance.
        ImageView backBtn = requireActivity().findViewById(R.id.back_details_hadith);
        backBtn.setOnClickListener(v -> {
            HadithBooksScreenActivity.instance.onBackPressed();
        });

        actionBarTitle = requireActivity().findViewById(R.id.toolBarText);
        sectionModels = new ArrayList<>();
        RecyclerView recyclerView = rootView.findViewById(R.id.sectionRecyclerView);
        // setupSectionModels needs actionBarTitle and the empty list to exist first, and the
        // adapter is given the same list once it is filled.
        setupSectionModels();
        SectionAdapter adapter = new SectionAdapter(requireContext(), sectionModels, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        searchView = rootView.findViewById(R.id.searchView);
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return rootView;
    }

    private void setupSectionModels() {
        try {
            String language = SharedPreferencesHelper.getValue(requireContext(), "language", "urd");
            String jsonString;
            // The file is path/language-bookId.min.json; with language "urd" and bookId "b1" it
            // opens "urd-b1.min.json" under path.
            try (InputStream inputStream = new FileInputStream(new File(path, language + "-" + bookId + ".min.json"))) {
                jsonString = IOUtils.toString(inputStream);
            }
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject metaDataObj = jsonObject.getJSONObject("metadata");
            String bookTitle = metaDataObj.getString("name");
            actionBarTitle.setText(bookTitle);
            JSONObject sections = metaDataObj.getJSONObject("sections");
            String[] sectionNames = new String[sections.length()];
            // Section names are read under the keys "0" up to length minus one; a missing key
            // throws and ends the loop early.
            for (int i = 0; i < sections.length(); i++) {
                sectionNames[i] = sections.getString(String.valueOf(i));
                // Empty names are skipped, so list positions can differ from section numbers: if
                // section 0 is empty, position 0 holds section 1.
                if (!sectionNames[i].isEmpty()) {
                    sectionModels.add(new SectionModel(i, sectionNames[i]));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int position) {
        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
        // The section number stored in the model, not the list position, is passed on; the back
        // stack entry lets back return to this list.
        fragmentTransaction.replace(R.id.fragment, HadithFragment.newInstance(path, bookId, sectionModels.get(position).getSectionNumber(), sectionModels.get(position).getSectionName()));
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the text on return triggers onTextChanged, which runs the adapter filter with
        // an empty string.
        searchView.clearFocus();
        searchView.setText("");
    }
}
