/*
 * Shows a list of hadiths as cards and edits the list it was given in place. Each ViewHolder sets
 * its click listeners once and looks up its hadith by the current adapter position at click time,
 * while onBindViewHolder only fills views and resets per-card state. A bookmark tap goes through
 * HadithBookmarks and then either removes the row or rebinds it. A copy tap opens a bottom sheet
 * that builds clipboard text from the same reference helpers the card uses. Grades are listed by a
 * nested GradesAdapter, which colours each one by gradeKind.
 */
package qibla.direction.prayer.time.azan.quran.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;
import java.util.Locale;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.databinding.BottomsheetCopyBinding;
import qibla.direction.prayer.time.azan.quran.databinding.RecyclerviewHadithBinding;
import qibla.direction.prayer.time.azan.quran.databinding.RecylerviewHadithGradesBinding;
import qibla.direction.prayer.time.azan.quran.helper.HadithBookmarks;
import qibla.direction.prayer.time.azan.quran.models.GradeModel;
import qibla.direction.prayer.time.azan.quran.models.HadithModel;

/**
 * Hadith cards: number, Arabic text, translation, reference, the grades (expanded on a tap), a copy
 * sheet and the bookmark toggle. With removeUnbookmarked, a card leaves the list when its bookmark
 * is taken off (the bookmarks screen).
 */
public class HadithAdapter extends RecyclerView.Adapter<HadithAdapter.ViewHolder> {
    private final Context context;
    /**
     * The same list object the caller passed in, so removing a card here also removes it from the
     * caller's list.
     */
    private final List<HadithModel> hadiths;
    /**
     * True only where taking off a bookmark should drop the card; HadithFragment passes false.
     */
    private final boolean removeUnbookmarked;

    public HadithAdapter(Context context, List<HadithModel> hadiths, boolean removeUnbookmarked) {
        this.context = context;
        this.hadiths = hadiths;
        this.removeUnbookmarked = removeUnbookmarked;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final RecyclerviewHadithBinding binding;

        ViewHolder(RecyclerviewHadithBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each card gets its own vertical LayoutManager once, while the grades adapter is
            // replaced on every bind.
            binding.childRv.setLayoutManager(new LinearLayoutManager(context));
            binding.gradesLinearLayout.setOnClickListener(v -> {
                // Toggles on the current visibility rather than a stored flag, so the state that
                // onBindViewHolder resets is the only state there is; the arrow turns 180 degrees
                // when the panel is open.
                boolean expand = binding.expandableLayout.getVisibility() != View.VISIBLE;
                binding.expandableLayout.setVisibility(expand ? View.VISIBLE : View.GONE);
                binding.gradesImage.setRotation(expand ? 180f : 0f);
            });
            binding.bookmarkIcon.setOnClickListener(v -> {
                // Read at click time rather than captured at bind, because removals shift
                // positions. NO_POSITION means the card is being removed or is not laid out yet,
                // so the tap is dropped.
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The returned flag is read as whether the hadith is bookmarked after the toggle.
                boolean bookmarked = HadithBookmarks.toggle(context, hadiths.get(position));
                // On the bookmarks screen an unbookmarked card leaves the list: taking the
                // bookmark off the third card removes index 2, and the cards below move up one.
                // Everywhere else the card is only rebound, which redraws its icon.
                if (!bookmarked && removeUnbookmarked) {
                    hadiths.remove(position);
                    notifyItemRemoved(position);
                } else {
                    notifyItemChanged(position);
                }
            });
            binding.copyCardView.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    showCopySheet(hadiths.get(position));
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RecyclerviewHadithBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HadithModel hadith = hadiths.get(position);
        RecyclerviewHadithBinding binding = holder.binding;
        binding.hadithNumber.setText(context.getString(R.string.hadith_number, hadith.getHadithNumber()));
        binding.hadithNameArabic.setText(hadith.getArabicText());
        binding.hadithNameEnglish.setText(hadith.getText());
        binding.referenceBookText.setText(bookReference(hadith));
        binding.referenceText.setText(inBookReference(hadith));
        // The grade row and its divider show only for hadiths with at least one grade.
        boolean graded = !hadith.getGrades().isEmpty();
        binding.gradeDivider.setVisibility(graded ? View.VISIBLE : View.GONE);
        binding.gradesLinearLayout.setVisibility(graded ? View.VISIBLE : View.GONE);
        // Holders are reused, so a grades panel left open for another hadith is closed here and
        // its arrow turned back.
        binding.expandableLayout.setVisibility(View.GONE);
        binding.gradesImage.setRotation(0f);
        // A new GradesAdapter is made on each bind, so the nested list shows this hadith's grades.
        binding.childRv.setAdapter(new GradesAdapter(hadith.getGrades()));
        // The icon is looked up on every bind, so notifyItemChanged after a toggle, or
        // notifyDataSetChanged from HadithFragment.onResume, is enough to refresh it.
        binding.bookmarkIcon.setImageResource(HadithBookmarks.isBookmarked(context, hadith)
                ? R.drawable.hadith_ic_bookmark_on : R.drawable.hadith_ic_bookmark_off);
    }

    @Override
    public int getItemCount() {
        return hadiths.size();
    }

    /**
     * Book name and number joined by one space; used on the card, in the copied text and as the
     * clip label.
     */
    private String bookReference(HadithModel hadith) {
        return hadith.getBookName() + " " + hadith.getHadithNumber();
    }

    /**
     * Section number and number within the section, formatted by the in_book_reference_text
     * string.
     */
    private String inBookReference(HadithModel hadith) {
        return context.getString(R.string.in_book_reference_text, hadith.getSectionNumber(), hadith.getNumberInSection());
    }

    /**
     * A fresh sheet is built for each tap. The hadith is captured here, so the copied text matches
     * the card that was tapped.
     */
    private void showCopySheet(HadithModel hadith) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        BottomsheetCopyBinding sheet = BottomsheetCopyBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(sheet.getRoot());
        // The grades option cannot be chosen for a hadith that has no grades.
        sheet.copyGrades.setEnabled(!hadith.getGrades().isEmpty());
        sheet.closeBottomsheetButton.setOnClickListener(v -> dialog.dismiss());
        sheet.copyButton.setOnClickListener(v -> {
            // Parts are added in a fixed order: Arabic, translation, reference, grades. Each of
            // the first three ends with a blank line, while each grade line ends with a single
            // newline.
            StringBuilder text = new StringBuilder();
            if (sheet.copyArabic.isChecked()) {
                text.append(hadith.getArabicText()).append("\n\n");
            }
            if (sheet.copyTranslated.isChecked()) {
                text.append(hadith.getText()).append("\n\n");
            }
            if (sheet.copyReference.isChecked()) {
                text.append(bookReference(hadith)).append("\n").append(inBookReference(hadith)).append("\n\n");
            }
            if (sheet.copyGrades.isChecked()) {
                for (GradeModel grade : hadith.getGrades()) {
                    text.append(grade.getName()).append(": ").append(grade.getGrade()).append("\n");
                }
            }
            ClipboardManager clipboard = ContextCompat.getSystemService(context, ClipboardManager.class);
            // trim drops the trailing newlines. With Arabic and reference checked, the clip is the
            // Arabic text, a blank line, then the two reference lines. With nothing checked, the
            // clip text is empty.
            clipboard.setPrimaryClip(ClipData.newPlainText(bookReference(hadith), text.toString().trim()));
            Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
        dialog.show();
    }

    /** The grades of one hadith; Sahih in green, Daif in red, any other grade in orange. */
    static class GradesAdapter extends RecyclerView.Adapter<GradesAdapter.GradeHolder> {
        /**
         * The grades of one hadith, read at bind time.
         */
        private final List<GradeModel> grades;

        GradesAdapter(List<GradeModel> grades) {
            this.grades = grades;
        }

        static class GradeHolder extends RecyclerView.ViewHolder {
            final RecylerviewHadithGradesBinding binding;

            GradeHolder(RecylerviewHadithGradesBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public GradeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GradeHolder(RecylerviewHadithGradesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GradeHolder holder, int position) {
            GradeModel grade = grades.get(position);
            holder.binding.gradesScholar.setText(grade.getName());
            holder.binding.gradesAuthenticitiy.setText(grade.getGrade());
            String kind = gradeKind(grade.getGrade());
            // The checks run in order, so "Hasan Sahih", which gradeKind turns into "hasansahih",
            // is green because "sahih" is tested before "daif"; plain "Hasan" is orange.
            int color = kind.contains("sahih") ? R.color.thumb_green : kind.contains("daif") ? R.color.thumb_red : R.color.orange;
            holder.binding.gradesAuthenticitiyCardView.setCardBackgroundColor(
                    ContextCompat.getColor(holder.itemView.getContext(), color));
        }

        @Override
        public int getItemCount() {
            return grades.size();
        }
    }

    /** The grade in lower-case letters only, so "Da'if" and "Daif" both read "daif". */
    public static String gradeKind(String grade) {
        // Locale.ROOT keeps the lower-casing independent of the device language. Every character
        // outside a to z, including spaces, apostrophes and digits, is removed, so "Sahih
        // (Albani)" becomes "sahihalbani".
        return grade.toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "");
    }
}
