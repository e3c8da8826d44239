/*
 * Binds the bottomsheet_filter layout, whose ScrollView root holds eleven MaterialButtons, to
 * public final fields named after their IDs: Abudawud, Bukhari, Ibnmajah, Muslim, Nasai and
 * Tirmidhi, Sahih and Daif, and Number, ArabicText and TranslatedText. Both inflate overloads end
 * in bind. bind resolves all eleven buttons by ID in alphabetical order of ID and throws a
 * NullPointerException naming the first one missing. A partly bound object is therefore never
 * returned.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import qibla.direction.prayer.time.azan.quran.R;

public final class BottomsheetFilterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the ScrollView that bind cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonAbudawud;

  @NonNull
  public final MaterialButton buttonArabicText;

  @NonNull
  public final MaterialButton buttonBukhari;

  @NonNull
  public final MaterialButton buttonDaif;

  @NonNull
  public final MaterialButton buttonIbnmajah;

  @NonNull
  public final MaterialButton buttonMuslim;

  @NonNull
  public final MaterialButton buttonNasai;

  @NonNull
  public final MaterialButton buttonNumber;

  @NonNull
  public final MaterialButton buttonSahih;

  @NonNull
  public final MaterialButton buttonTirmidhi;

  @NonNull
  public final MaterialButton buttonTranslatedText;

  /**
   * All twelve references are fixed at construction and none is reassigned, so a binding stays
   * tied to one view tree.
   */
  private BottomsheetFilterBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonAbudawud, @NonNull MaterialButton buttonArabicText,
      @NonNull MaterialButton buttonBukhari, @NonNull MaterialButton buttonDaif,
      @NonNull MaterialButton buttonIbnmajah, @NonNull MaterialButton buttonMuslim,
      @NonNull MaterialButton buttonNasai, @NonNull MaterialButton buttonNumber,
      @NonNull MaterialButton buttonSahih, @NonNull MaterialButton buttonTirmidhi,
      @NonNull MaterialButton buttonTranslatedText) {
    this.rootView = rootView;
    this.buttonAbudawud = buttonAbudawud;
    this.buttonArabicText = buttonArabicText;
    this.buttonBukhari = buttonBukhari;
    this.buttonDaif = buttonDaif;
    this.buttonIbnmajah = buttonIbnmajah;
    this.buttonMuslim = buttonMuslim;
    this.buttonNasai = buttonNasai;
    this.buttonNumber = buttonNumber;
    this.buttonSahih = buttonSahih;
    this.buttonTirmidhi = buttonTirmidhi;
    this.buttonTranslatedText = buttonTranslatedText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add the result to
    // a container for it to appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because attaching during inflate
    // would make the inflater return the parent rather than the ScrollView that bind expects.
    View root = inflater.inflate(R.layout.bottomsheet_filter, parent, false);
    if (attachToParent) {
      // Adding afterwards gives the same attachment as inflating attached, but keeps root pointing
      // at the inflated layout.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFilterBinding bind(@NonNull View rootView) {
    // Written before each lookup so the code after the labelled block knows which ID failed; if
    // only buttonSahih is absent, the first eight lookups succeed and id still holds
    // R.id.buttonSahih at the break.
    int id;
    missingId: {
      id = R.id.buttonAbudawud;
      MaterialButton buttonAbudawud = ViewBindings.findChildViewById(rootView, id);
      if (buttonAbudawud == null) {
        break missingId;
      }

      id = R.id.buttonArabicText;
      MaterialButton buttonArabicText = ViewBindings.findChildViewById(rootView, id);
      if (buttonArabicText == null) {
        break missingId;
      }

      id = R.id.buttonBukhari;
      MaterialButton buttonBukhari = ViewBindings.findChildViewById(rootView, id);
      if (buttonBukhari == null) {
        break missingId;
      }

      id = R.id.buttonDaif;
      MaterialButton buttonDaif = ViewBindings.findChildViewById(rootView, id);
      if (buttonDaif == null) {
        break missingId;
      }

      id = R.id.buttonIbnmajah;
      MaterialButton buttonIbnmajah = ViewBindings.findChildViewById(rootView, id);
      if (buttonIbnmajah == null) {
        break missingId;
      }

      id = R.id.buttonMuslim;
      MaterialButton buttonMuslim = ViewBindings.findChildViewById(rootView, id);
      if (buttonMuslim == null) {
        break missingId;
      }

      id = R.id.buttonNasai;
      MaterialButton buttonNasai = ViewBindings.findChildViewById(rootView, id);
      if (buttonNasai == null) {
        break missingId;
      }

      id = R.id.buttonNumber;
      MaterialButton buttonNumber = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber == null) {
        break missingId;
      }

      id = R.id.buttonSahih;
      MaterialButton buttonSahih = ViewBindings.findChildViewById(rootView, id);
      if (buttonSahih == null) {
        break missingId;
      }

      id = R.id.buttonTirmidhi;
      MaterialButton buttonTirmidhi = ViewBindings.findChildViewById(rootView, id);
      if (buttonTirmidhi == null) {
        break missingId;
      }

      id = R.id.buttonTranslatedText;
      MaterialButton buttonTranslatedText = ViewBindings.findChildViewById(rootView, id);
      if (buttonTranslatedText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast assumes the layout root
      // is a ScrollView.
      return new BottomsheetFilterBinding((ScrollView) rootView, buttonAbudawud, buttonArabicText,
          buttonBukhari, buttonDaif, buttonIbnmajah, buttonMuslim, buttonNasai, buttonNumber,
          buttonSahih, buttonTirmidhi, buttonTranslatedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with a missing button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
