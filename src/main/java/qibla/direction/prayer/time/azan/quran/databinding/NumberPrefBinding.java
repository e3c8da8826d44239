/*
 * Binds the number_pref layout to typed references for its ten required child views, five
 * NumberPicker and five TextView, under a ConstraintLayout root. Both inflate methods build the
 * view tree from that layout and pass its root to bind. bind can also be called alone on a tree
 * inflated elsewhere. bind looks up each child by id in a fixed order and passes the results to
 * the private constructor. The fields are final, so a binding stays tied to the one root its views
 * were found under, and a missing child makes bind throw rather than return a partial binding.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.travijuu.numberpicker.library.NumberPicker;

import qibla.direction.prayer.time.azan.quran.R;

public final class NumberPrefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker asrNumberPicker;

  @NonNull
  public final TextView asrTextView;

  @NonNull
  public final NumberPicker dohrNumberPicker;

  @NonNull
  public final TextView dohrTextView;

  @NonNull
  public final NumberPicker fajrNumberPicker;

  @NonNull
  public final NumberPicker ichaNumberPicker;

  @NonNull
  public final TextView ichaTextView;

  @NonNull
  public final NumberPicker maghrebNumberPicker;

  @NonNull
  public final TextView maghrebTextView;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, after each looked-up child has been checked against
   * null.
   */
  private NumberPrefBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker asrNumberPicker, @NonNull TextView asrTextView,
      @NonNull NumberPicker dohrNumberPicker, @NonNull TextView dohrTextView,
      @NonNull NumberPicker fajrNumberPicker, @NonNull NumberPicker ichaNumberPicker,
      @NonNull TextView ichaTextView, @NonNull NumberPicker maghrebNumberPicker,
      @NonNull TextView maghrebTextView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.asrNumberPicker = asrNumberPicker;
    this.asrTextView = asrTextView;
    this.dohrNumberPicker = dohrNumberPicker;
    this.dohrTextView = dohrTextView;
    this.fajrNumberPicker = fajrNumberPicker;
    this.ichaNumberPicker = ichaNumberPicker;
    this.ichaTextView = ichaTextView;
    this.maghrebNumberPicker = maghrebNumberPicker;
    this.maghrebTextView = maghrebTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPrefBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater gets no container to build layout params for the root
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind needs,
    // while a non-null parent still supplies layout params. Attaching is then done by addView,
    // which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.number_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPrefBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id being searched, so
    // the code after the block reports exactly that one. The checks run in the listed order, so if
    // both asr_number_picker and textView are missing, only asr_number_picker is named.
    missingId: {
      id = R.id.asr_number_picker;
      NumberPicker asrNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (asrNumberPicker == null) {
        break missingId;
      }

      id = R.id.asr_text_view;
      TextView asrTextView = ViewBindings.findChildViewById(rootView, id);
      if (asrTextView == null) {
        break missingId;
      }

      id = R.id.dohr_number_picker;
      NumberPicker dohrNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (dohrNumberPicker == null) {
        break missingId;
      }

      id = R.id.dohr_text_view;
      TextView dohrTextView = ViewBindings.findChildViewById(rootView, id);
      if (dohrTextView == null) {
        break missingId;
      }

      id = R.id.fajr_number_picker;
      NumberPicker fajrNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (fajrNumberPicker == null) {
        break missingId;
      }

      id = R.id.icha_number_picker;
      NumberPicker ichaNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (ichaNumberPicker == null) {
        break missingId;
      }

      id = R.id.icha_text_view;
      TextView ichaTextView = ViewBindings.findChildViewById(rootView, id);
      if (ichaTextView == null) {
        break missingId;
      }

      id = R.id.maghreb_number_picker;
      NumberPicker maghrebNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (maghrebNumberPicker == null) {
        break missingId;
      }

      id = R.id.maghreb_text_view;
      TextView maghrebTextView = ViewBindings.findChildViewById(rootView, id);
      if (maghrebTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all ten lookups have returned a view.
      return new NumberPrefBinding((ConstraintLayout) rootView, asrNumberPicker, asrTextView,
          dohrNumberPicker, dohrTextView, fajrNumberPicker, ichaNumberPicker, ichaTextView,
          maghrebNumberPicker, maghrebTextView, textView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
