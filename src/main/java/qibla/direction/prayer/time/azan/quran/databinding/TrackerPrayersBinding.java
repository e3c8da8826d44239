/*
 * Gives typed access to the views of the tracker_prayers layout: the root ConstraintLayout, card,
 * label and call containers named after prayers, five TextViews pray0 to pray4 and five ImageViews
 * prayBox0 to prayBox4. Both inflate overloads create the view tree and pass it to bind, which can
 * also be called on a root inflated elsewhere. bind looks up each id in a fixed order. It either
 * builds the holder with every view present or throws a NullPointerException naming the first
 * missing id. Fields are final and set only through the private constructor, so an instance holds
 * no changing state of its own.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class TrackerPrayersBinding implements ViewBinding {
  /**
   * The view given to bind, kept as a ConstraintLayout; getRoot returns this same object, and it
   * is the view callers attach to a screen or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is a view found below rootView by id in bind, and none is null in a built
   * instance. Call containers exist only for asr, dohr and maghreb, while cards and label
   * containers exist for five names. Code that walks every prayer must not expect a call container
   * for fajr or icha.
   */
  @NonNull
  public final ConstraintLayout asrCallConstraintLayout;

  @NonNull
  public final LinearLayout asrCard;

  /**
   * Spellings differ between groups, dohr and icha in the container names against dhuhrCard and
   * ishaaCard for the cards, and maghreb against maghrib, so a search for one prayer's views must
   * try each form.
   */
  @NonNull
  public final ConstraintLayout asrLabelMainLayout;

  @NonNull
  public final LinearLayout dhuhrCard;

  @NonNull
  public final ConstraintLayout dohrCallConstraintLayout;

  @NonNull
  public final ConstraintLayout dohrLabelMainLayout;

  @NonNull
  public final LinearLayout fajrCard;

  @NonNull
  public final ConstraintLayout fajrLabelMainLayout;

  @NonNull
  public final ConstraintLayout ichaLabelMainLayout;

  @NonNull
  public final LinearLayout ishaaCard;

  @NonNull
  public final ConstraintLayout maghrebCallConstraintLayout;

  @NonNull
  public final LinearLayout maghribCard;

  @NonNull
  public final ConstraintLayout maghribLabelMainLayout;

  @NonNull
  public final ConstraintLayout praters365TimingsBox;

  /**
   * pray0 to pray4 and prayBox0 to prayBox4 are two sets of five indexed from 0, the same count as
   * the cards, so index 4 is the last valid one in each.
   */
  @NonNull
  public final TextView pray0;

  @NonNull
  public final TextView pray1;

  @NonNull
  public final TextView pray2;

  @NonNull
  public final TextView pray3;

  @NonNull
  public final TextView pray4;

  @NonNull
  public final ImageView prayBox0;

  @NonNull
  public final ImageView prayBox1;

  @NonNull
  public final ImageView prayBox2;

  @NonNull
  public final ImageView prayBox3;

  @NonNull
  public final ImageView prayBox4;

  /**
   * Private, so bind is the only way to build an instance; the argument list is positional and has
   * many parameters of the same type, so its order must match the call at the end of bind exactly
   * or views would be stored in the wrong fields without a compile error.
   */
  private TrackerPrayersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout asrCallConstraintLayout, @NonNull LinearLayout asrCard,
      @NonNull ConstraintLayout asrLabelMainLayout, @NonNull LinearLayout dhuhrCard,
      @NonNull ConstraintLayout dohrCallConstraintLayout,
      @NonNull ConstraintLayout dohrLabelMainLayout, @NonNull LinearLayout fajrCard,
      @NonNull ConstraintLayout fajrLabelMainLayout,
      @NonNull ConstraintLayout ichaLabelMainLayout, @NonNull LinearLayout ishaaCard,
      @NonNull ConstraintLayout maghrebCallConstraintLayout, @NonNull LinearLayout maghribCard,
      @NonNull ConstraintLayout maghribLabelMainLayout,
      @NonNull ConstraintLayout praters365TimingsBox, @NonNull TextView pray0, @NonNull TextView pray1,
      @NonNull TextView pray2, @NonNull TextView pray3, @NonNull TextView pray4,
      @NonNull ImageView prayBox0, @NonNull ImageView prayBox1, @NonNull ImageView prayBox2,
      @NonNull ImageView prayBox3, @NonNull ImageView prayBox4) {
    this.rootView = rootView;
    this.asrCallConstraintLayout = asrCallConstraintLayout;
    this.asrCard = asrCard;
    this.asrLabelMainLayout = asrLabelMainLayout;
    this.dhuhrCard = dhuhrCard;
    this.dohrCallConstraintLayout = dohrCallConstraintLayout;
    this.dohrLabelMainLayout = dohrLabelMainLayout;
    this.fajrCard = fajrCard;
    this.fajrLabelMainLayout = fajrLabelMainLayout;
    this.ichaLabelMainLayout = ichaLabelMainLayout;
    this.ishaaCard = ishaaCard;
    this.maghrebCallConstraintLayout = maghrebCallConstraintLayout;
    this.maghribCard = maghribCard;
    this.maghribLabelMainLayout = maghribLabelMainLayout;
    this.praters365TimingsBox = praters365TimingsBox;
    this.pray0 = pray0;
    this.pray1 = pray1;
    this.pray2 = pray2;
    this.pray3 = pray3;
    this.pray4 = pray4;
    this.prayBox0 = prayBox0;
    this.prayBox1 = prayBox1;
    this.prayBox2 = prayBox2;
    this.prayBox3 = prayBox3;
    this.prayBox4 = prayBox4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackerPrayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters from the root's layout_ attributes are not
    // created until a caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackerPrayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the inflated root instead of
    // parent, which bind needs; parent is still given so that matching layout parameters are
    // created.
    View root = inflater.inflate(R.layout.tracker_prayers, parent, false);
    // Requires a non-null parent when attachToParent is true; addView then places the root after
    // any children parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackerPrayersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id, which is then reported in the exception.
    int id;
    // For example, if both fajrCard and pray2 are absent, fajrCard is checked earlier and is the
    // id named in the message; pray2 is never looked up.
    missingId: {
      id = R.id.asr_call_constraint_layout;
      ConstraintLayout asrCallConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (asrCallConstraintLayout == null) {
        break missingId;
      }

      id = R.id.asrCard;
      LinearLayout asrCard = ViewBindings.findChildViewById(rootView, id);
      if (asrCard == null) {
        break missingId;
      }

      id = R.id.asr_label_main_layout;
      ConstraintLayout asrLabelMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (asrLabelMainLayout == null) {
        break missingId;
      }

      id = R.id.dhuhrCard;
      LinearLayout dhuhrCard = ViewBindings.findChildViewById(rootView, id);
      if (dhuhrCard == null) {
        break missingId;
      }

      id = R.id.dohr_call_constraint_layout;
      ConstraintLayout dohrCallConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dohrCallConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dohr_label_main_layout;
      ConstraintLayout dohrLabelMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (dohrLabelMainLayout == null) {
        break missingId;
      }

      id = R.id.fajrCard;
      LinearLayout fajrCard = ViewBindings.findChildViewById(rootView, id);
      if (fajrCard == null) {
        break missingId;
      }

      id = R.id.fajr_label_main_layout;
      ConstraintLayout fajrLabelMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (fajrLabelMainLayout == null) {
        break missingId;
      }

      id = R.id.icha_label_main_layout;
      ConstraintLayout ichaLabelMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (ichaLabelMainLayout == null) {
        break missingId;
      }

      id = R.id.ishaaCard;
      LinearLayout ishaaCard = ViewBindings.findChildViewById(rootView, id);
      if (ishaaCard == null) {
        break missingId;
      }

      id = R.id.maghreb_call_constraint_layout;
      ConstraintLayout maghrebCallConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (maghrebCallConstraintLayout == null) {
        break missingId;
      }

      id = R.id.maghribCard;
      LinearLayout maghribCard = ViewBindings.findChildViewById(rootView, id);
      if (maghribCard == null) {
        break missingId;
      }

      id = R.id.maghrib_label_main_layout;
      ConstraintLayout maghribLabelMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (maghribLabelMainLayout == null) {
        break missingId;
      }

      id = R.id.praters365_timings_box;
      ConstraintLayout praters365TimingsBox = ViewBindings.findChildViewById(rootView, id);
      if (praters365TimingsBox == null) {
        break missingId;
      }

      id = R.id.pray0;
      TextView pray0 = ViewBindings.findChildViewById(rootView, id);
      if (pray0 == null) {
        break missingId;
      }

      id = R.id.pray1;
      TextView pray1 = ViewBindings.findChildViewById(rootView, id);
      if (pray1 == null) {
        break missingId;
      }

      id = R.id.pray2;
      TextView pray2 = ViewBindings.findChildViewById(rootView, id);
      if (pray2 == null) {
        break missingId;
      }

      id = R.id.pray3;
      TextView pray3 = ViewBindings.findChildViewById(rootView, id);
      if (pray3 == null) {
        break missingId;
      }

      id = R.id.pray4;
      TextView pray4 = ViewBindings.findChildViewById(rootView, id);
      if (pray4 == null) {
        break missingId;
      }

      id = R.id.pray_box0;
      ImageView prayBox0 = ViewBindings.findChildViewById(rootView, id);
      if (prayBox0 == null) {
        break missingId;
      }

      id = R.id.pray_box1;
      ImageView prayBox1 = ViewBindings.findChildViewById(rootView, id);
      if (prayBox1 == null) {
        break missingId;
      }

      id = R.id.pray_box2;
      ImageView prayBox2 = ViewBindings.findChildViewById(rootView, id);
      if (prayBox2 == null) {
        break missingId;
      }

      id = R.id.pray_box3;
      ImageView prayBox3 = ViewBindings.findChildViewById(rootView, id);
      if (prayBox3 == null) {
        break missingId;
      }

      id = R.id.pray_box4;
      ImageView prayBox4 = ViewBindings.findChildViewById(rootView, id);
      if (prayBox4 == null) {
        break missingId;
      }

      // The cast assumes the root handed to bind is a ConstraintLayout; it runs only after all 24
      // child lookups succeed, so a wrong root type fails as a ClassCastException rather than with
      // the missing-view message.
      return new TrackerPrayersBinding((ConstraintLayout) rootView, asrCallConstraintLayout, asrCard,
          asrLabelMainLayout, dhuhrCard, dohrCallConstraintLayout, dohrLabelMainLayout, fajrCard,
          fajrLabelMainLayout, ichaLabelMainLayout, ishaaCard, maghrebCallConstraintLayout,
          maghribCard, maghribLabelMainLayout, praters365TimingsBox, pray0, pray1, pray2, pray3,
          pray4, prayBox0, prayBox1, prayBox2, prayBox3, prayBox4);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message reads as a
    // layout id; the exception is a NullPointerException, which callers that catch by type must
    // expect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
