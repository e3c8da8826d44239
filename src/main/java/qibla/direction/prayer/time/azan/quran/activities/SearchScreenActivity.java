/*
 * Every change to the search text or to any filter toggle re-runs search, which rebuilds the
 * shared results list from scratch and notifies the HadithAdapter that wraps that same list.
 * book() loads each book from its asset pack in the current translation the first time it is
 * needed and caches it in books. matches applies the grade toggles first, then one of three text
 * tests chosen by the mode toggles. BOOK_IDS and bookButtons are parallel arrays: the button at
 * index i selects the book at index i.
 */
package qibla.direction.prayer.time.azan.quran.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.adapters.HadithAdapter;
import qibla.direction.prayer.time.azan.quran.databinding.BottomsheetFilterBinding;
import qibla.direction.prayer.time.azan.quran.helper.HadithReader;
import qibla.direction.prayer.time.azan.quran.helper.SharedPreferencesHelper;
import qibla.direction.prayer.time.azan.quran.models.GradeModel;
import qibla.direction.prayer.time.azan.quran.models.HadithModel;
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity;

/**
 * Searches the hadiths of the installed books, in the chosen translation, as the text is typed.
 * The filter sheet picks what is searched (translation, Arabic text or hadith number), a grade
 * (Sahih or Daif) and the books (none picked means every installed book).
 */
public class SearchScreenActivity extends BaseActivity {
    /**
     * Each id also names its asset pack, as book_ followed by the id.
     */
    private static final String[] BOOK_IDS = {"bukhari", "muslim", "nasai", "abudawud", "tirmidhi", "ibnmajah"};

    /**
     * The adapter holds this very list, so search changes it in place instead of replacing it.
     */
    private final List<HadithModel> results = new ArrayList<>();
    /**
     * Keyed as language-bookId, for example urd-bukhari, so each translation of a book is read
     * once and a change of language loads fresh lists.
     */
    private final Map<String, List<HadithModel>> books = new HashMap<>();
    private BottomsheetFilterBinding filter;
    private MaterialButton[] bookButtons;
    private EditText searchEdit;
    private TextView emptyText;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(R.string.search_hadith);
        if (prefs.isForceRTL()) {
            back.setImageResource(R.drawable.ic_back_rtl);
        }

        recyclerView = findViewById(R.id.searchRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new HadithAdapter(this, results, false));
        emptyText = findViewById(R.id.emptyText);
        searchEdit = findViewById(R.id.searchEdit);

        filter = BottomsheetFilterBinding.inflate(getLayoutInflater());
        BottomSheetDialog filterDialog = new BottomSheetDialog(this);
        filterDialog.setContentView(filter.getRoot());
        bookButtons = new MaterialButton[]{filter.buttonBukhari, filter.buttonMuslim, filter.buttonNasai,
                filter.buttonAbudawud, filter.buttonTirmidhi, filter.buttonIbnmajah};
        for (MaterialButton button : new MaterialButton[]{filter.buttonArabicText, filter.buttonTranslatedText,
                filter.buttonNumber, filter.buttonSahih, filter.buttonDaif}) {
            // Any toggle, whether checked or unchecked, re-runs the search with the current text.
            button.addOnCheckedChangeListener((b, checked) -> search());
        }
        for (MaterialButton button : bookButtons) {
            button.addOnCheckedChangeListener((b, checked) -> search());
        }
        findViewById(R.id.filterButton).setOnClickListener(v -> filterDialog.show());

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
    }

    private void search() {
        // Trimmed, so a query of only spaces counts as empty: the results are cleared and the
        // empty text stays hidden.
        String query = searchEdit.getText().toString().trim();
        results.clear();
        if (!query.isEmpty()) {
            // anyBook stays true only while no book button is checked, and then every book in
            // BOOK_IDS is searched.
            boolean anyBook = true;
            for (MaterialButton button : bookButtons) {
                anyBook &= !button.isChecked();
            }
            for (int i = 0; i < BOOK_IDS.length; i++) {
                if (anyBook || bookButtons[i].isChecked()) {
                    for (HadithModel hadith : book(BOOK_IDS[i])) {
                        if (matches(hadith, query)) {
                            results.add(hadith);
                        }
                    }
                }
            }
        }
        // The whole list is notified because it was cleared and refilled.
        recyclerView.getAdapter().notifyDataSetChanged();
        // The empty text shows only for a non-empty query with no hits.
        emptyText.setVisibility(!query.isEmpty() && results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private boolean matches(HadithModel hadith, String query) {
        // With both Sahih and Daif checked, a hadith needs a grade of each kind; a grade button
        // that is not checked does not filter.
        if (filter.buttonSahih.isChecked() && !hasGrade(hadith, "sahih")
                || filter.buttonDaif.isChecked() && !hasGrade(hadith, "daif")) {
            return false;
        }
        // The number mode wins over the Arabic mode, and the translated text is the fallback
        // whether or not its button is checked. Numbers must match exactly, so 12 does not match
        // 120.
        if (filter.buttonNumber.isChecked()) {
            return hadith.getHadithNumber().equals(query);
        }
        if (filter.buttonArabicText.isChecked()) {
            // Arabic text is matched as typed, with no case folding.
            return hadith.getArabicText().contains(query);
        }
        // Both sides are lowercased with Locale.ROOT, so the match ignores case and does not
        // depend on the device locale.
        return hadith.getText().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    private static boolean hasGrade(HadithModel hadith, String kind) {
        for (GradeModel grade : hadith.getGrades()) {
            // Tests whether the kind that HadithAdapter.gradeKind returns contains the wanted
            // word, rather than comparing for equality.
            if (HadithAdapter.gradeKind(grade.getGrade()).contains(kind)) {
                return true;
            }
        }
        return false;
    }

    /** The book's hadiths in the chosen translation; none while the book is not installed. */
    private List<HadithModel> book(String bookId) {
        // Read on every call, so the cache key follows the translation chosen in the settings
        // screen; urd is used when none has been stored.
        String language = SharedPreferencesHelper.getValue(this, "language", "urd");
        String key = language + "-" + bookId;
        if (!books.containsKey(key)) {
            List<HadithModel> hadiths = new ArrayList<>();
            AssetPackManager assetPackManager = AssetPackManagerFactory.getInstance(getApplicationContext());
            AssetPackLocation location = assetPackManager.getPackLocation("book_" + bookId);
            // A pack that is not installed returns an empty list without caching it, so it is
            // looked up again on the next search.
            if (location == null) {
                return hadiths;
            }
            try {
                hadiths = HadithReader.read(location.assetsPath(), bookId, language);
            } catch (Exception e) {
                e.printStackTrace();
            }
            books.put(key, hadiths);
        }
        return books.get(key);
    }
}
