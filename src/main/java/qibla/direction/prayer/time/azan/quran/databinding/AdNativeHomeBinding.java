/*
 * Binds the home native ad layout, whose root is itself a NativeAdView, to fields for the icon,
 * headline, body, call-to-action button, media view and two linear containers. inflate creates the
 * tree from ad_native_home and hands it to bind. bind checks seven ids in declaration order and
 * throws NullPointerException naming the first one absent. The root appears twice, through getRoot
 * and through the public root field, so callers needing the NativeAdView can use either.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import qibla.direction.prayer.time.azan.quran.R;

public final class AdNativeHomeBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon2;

  @NonNull
  public final TextView adBody2;

  @NonNull
  public final MaterialButton adCallToAction2;

  @NonNull
  public final TextView adHeadline2;

  @NonNull
  public final MediaView adMedia2;

  @NonNull
  public final LinearLayout llAdIcon;

  @NonNull
  public final LinearLayout llAdNative;

  /**
   * The same instance as rootView, exposed publicly because rootView is private.
   */
  @NonNull
  public final NativeAdView root;

  private AdNativeHomeBinding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon2,
      @NonNull TextView adBody2, @NonNull MaterialButton adCallToAction2,
      @NonNull TextView adHeadline2, @NonNull MediaView adMedia2,
      @NonNull LinearLayout llAdIcon, @NonNull LinearLayout llAdNative,
      @NonNull NativeAdView root) {
    this.rootView = rootView;
    this.adAppIcon2 = adAppIcon2;
    this.adBody2 = adBody2;
    this.adCallToAction2 = adCallToAction2;
    this.adHeadline2 = adHeadline2;
    this.adMedia2 = adMedia2;
    this.llAdIcon = llAdIcon;
    this.llAdNative = llAdNative;
    this.root = root;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNativeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the NativeAdView root itself, which bind then casts. Attaching
    // with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.ad_native_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The order of checks decides which id is reported. For example, with ad_app_icon2 and
      // ad_body2 present but ad_call_to_action2 missing, id holds ad_call_to_action2 when the
      // block is left.
      id = R.id.ad_app_icon2;
      ImageView adAppIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon2 == null) {
        break missingId;
      }

      id = R.id.ad_body2;
      TextView adBody2 = ViewBindings.findChildViewById(rootView, id);
      if (adBody2 == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action2;
      // The declared type fixes the generic lookup's result type. A view with this id that is not
      // a MaterialButton throws ClassCastException instead of reaching the missing-view path.
      MaterialButton adCallToAction2 = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction2 == null) {
        break missingId;
      }

      id = R.id.ad_headline2;
      TextView adHeadline2 = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline2 == null) {
        break missingId;
      }

      id = R.id.ad_media2;
      MediaView adMedia2 = ViewBindings.findChildViewById(rootView, id);
      if (adMedia2 == null) {
        break missingId;
      }

      id = R.id.ll_ad_icon;
      LinearLayout llAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (llAdIcon == null) {
        break missingId;
      }

      id = R.id.ll_ad_native;
      LinearLayout llAdNative = ViewBindings.findChildViewById(rootView, id);
      if (llAdNative == null) {
        break missingId;
      }

      // Not looked up: the layout root is the NativeAdView, so it is cast rather than searched
      // for. A root of any other type throws ClassCastException.
      NativeAdView root = (NativeAdView) rootView;

      return new AdNativeHomeBinding((NativeAdView) rootView, adAppIcon2, adBody2, adCallToAction2,
          adHeadline2, adMedia2, llAdIcon, llAdNative, root);
    }
    // Reached only by a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
