/*
 * Lists bookmarked hadiths by resolving each stored bookmark key against the text of its book.
 * loadBookmarks reads the keys from HadithBookmarks and gets each book at most once from its Play
 * asset pack through HadithReader. It reads in the language saved in SharedPreferencesHelper and
 * keeps the hadiths whose key matches. The list is built only in onCreateView, so bookmark changes
 * made elsewhere appear the next time the view is created.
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

import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qibla.direction.prayer.time.azan.quran.adapters.HadithAdapter;
import qibla.direction.prayer.time.azan.quran.databinding.FragmentBookmarkBinding;
import qibla.direction.prayer.time.azan.quran.helper.HadithBookmarks;
import qibla.direction.prayer.time.azan.quran.helper.HadithReader;
import qibla.direction.prayer.time.azan.quran.helper.SharedPreferencesHelper;
import qibla.direction.prayer.time.azan.quran.models.HadithModel;

/**
 * The bookmarked hadiths, read from their installed books in the chosen translation. Taking a
 * bookmark off removes the card.
 */
public class BookmarksScreenFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBookmarkBinding binding = FragmentBookmarkBinding.inflate(inflater, container, false);
        binding.bookmarkRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.bookmarkRecyclerView.setAdapter(new HadithAdapter(requireContext(), loadBookmarks(), true));
        return binding.getRoot();
    }

    private List<HadithModel> loadBookmarks() {
        List<HadithModel> bookmarks = new ArrayList<>();
        // Falls back to "urd" when no language is saved; the code becomes the file-name prefix
        // HadithReader opens.
        String language = SharedPreferencesHelper.getValue(requireContext(), "language", "urd");
        AssetPackManager assetPackManager = AssetPackManagerFactory.getInstance(requireContext().getApplicationContext());
        Map<String, List<HadithModel>> books = new HashMap<>();
        for (String key : HadithBookmarks.keys(requireContext())) {
            // Each key must contain a colon; the book id is the text before the first one, e.g.
            // "b:12" gives "b".
            String bookId = key.substring(0, key.indexOf(':'));
            try {
                if (!books.containsKey(bookId)) {
                    // getPackLocation returns null for a pack that is not installed; that book
                    // counts as empty, so its bookmarks are skipped.
                    AssetPackLocation location = assetPackManager.getPackLocation("book_" + bookId);
                    books.put(bookId, location == null ? new ArrayList<>()
                            : HadithReader.read(location.assetsPath(), bookId, language));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A read or parse failure also maps to an empty list, so a broken book is not
                // retried for later keys and only its bookmarks drop out.
                books.put(bookId, new ArrayList<>());
            }
            // Scans the whole book for each key. The output follows the stored key order, and a
            // key whose hadith number is not in the book adds nothing.
            for (HadithModel hadith : books.get(bookId)) {
                if (HadithBookmarks.key(hadith).equals(key)) {
                    bookmarks.add(hadith);
                }
            }
        }
        return bookmarks;
    }
}
