/*
 * Holds typed references to the two TextViews and one CardView of the recylerview_hadith_grades
 * layout, so callers reach them through fields instead of repeated lookups. Both inflate overloads
 * end in bind, which checks the children in a fixed order and either builds the binding or throws
 * naming the first id it could not find.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class RecylerviewHadithGradesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gradesAuthenticitiy;

  @NonNull
  public final CardView gradesAuthenticitiyCardView;

  @NonNull
  public final TextView gradesScholar;

  private RecylerviewHadithGradesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gradesAuthenticitiy, @NonNull CardView gradesAuthenticitiyCardView,
      @NonNull TextView gradesScholar) {
    this.rootView = rootView;
    this.gradesAuthenticitiy = gradesAuthenticitiy;
    this.gradesAuthenticitiyCardView = gradesAuthenticitiyCardView;
    this.gradesScholar = gradesScholar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecylerviewHadithGradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecylerviewHadithGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, so
    // inflation itself never adds the view to parent.
    View root = inflater.inflate(R.layout.recylerview_hadith_grades, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecylerviewHadithGradesBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id at the missing child: if
    // gradesAuthenticitiyCardView is absent, id holds R.id.gradesAuthenticitiyCardView and
    // gradesScholar is never looked up.
    missingId: {
      id = R.id.gradesAuthenticitiy;
      TextView gradesAuthenticitiy = ViewBindings.findChildViewById(rootView, id);
      if (gradesAuthenticitiy == null) {
        break missingId;
      }

      id = R.id.gradesAuthenticitiyCardView;
      CardView gradesAuthenticitiyCardView = ViewBindings.findChildViewById(rootView, id);
      if (gradesAuthenticitiyCardView == null) {
        break missingId;
      }

      id = R.id.gradesScholar;
      TextView gradesScholar = ViewBindings.findChildViewById(rootView, id);
      if (gradesScholar == null) {
        break missingId;
      }

      // The cast happens only after all three children were found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new RecylerviewHadithGradesBinding((LinearLayout) rootView, gradesAuthenticitiy,
          gradesAuthenticitiyCardView, gradesScholar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
