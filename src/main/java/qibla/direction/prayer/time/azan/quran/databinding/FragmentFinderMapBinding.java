/*
 * Binds the views of the fragment_finder_map layout to typed final fields, including a WebView and
 * the AdSwitch and AdText views from this app's views package. inflate inflates that layout,
 * attaches it to parent when asked, and hands it to bind. bind looks up the six IDs in order and
 * throws, naming the first one that is missing. Otherwise it calls the private constructor with a
 * LinearLayout root.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.views.AdSwitch;
import qibla.direction.prayer.time.azan.quran.views.AdText;

public final class FragmentFinderMapBinding implements ViewBinding {
    /**
     * Top view: bind casts it to LinearLayout, and only getRoot exposes it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView actionbarLeft;

    @NonNull
    public final TextView actionbarTitle;

    @NonNull
    public final LinearLayout customToolbar;

    /**
     * AdSwitch and AdText are this app's own view classes; bind stores them as found and does not
     * configure them.
     */
    @NonNull
    public final AdSwitch switchLine;

    @NonNull
    public final AdText textView2;

    /**
     * The WebView is only stored; nothing here loads content into it or sets it up.
     */
    @NonNull
    public final WebView webView;

    private FragmentFinderMapBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView actionbarLeft, @NonNull TextView actionbarTitle,
            @NonNull LinearLayout customToolbar, @NonNull AdSwitch switchLine,
            @NonNull AdText textView2, @NonNull WebView webView) {
        this.rootView = rootView;
        this.actionbarLeft = actionbarLeft;
        this.actionbarTitle = actionbarTitle;
        this.customToolbar = customToolbar;
        this.switchLine = switchLine;
        this.textView2 = textView2;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFinderMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Shared by both overloads; the single-argument one passes a null parent and false.
     */
    @NonNull
    public static FragmentFinderMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without attaching the
        // view; any attachment is done by addView below.
        View root = inflater.inflate(R.layout.fragment_finder_map, parent, false);
        // Requires a non-null parent; if parent is null, this line throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs rootView to hold all six IDs and to be a LinearLayout itself; a root of another type
     * fails the final cast.
     */
    @NonNull
    public static FragmentFinderMapBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.actionbar_left;
            ImageView actionbarLeft = ViewBindings.findChildViewById(rootView, id);
            if (actionbarLeft == null) {
                break missingId;
            }

            id = R.id.actionbar_title;
            TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (actionbarTitle == null) {
                break missingId;
            }

            id = R.id.custom_toolbar;
            LinearLayout customToolbar = ViewBindings.findChildViewById(rootView, id);
            if (customToolbar == null) {
                break missingId;
            }

            // Lookup order decides which ID is reported: if switchLine and webView are both
            // absent, switchLine, fourth in order, is the one named.
            id = R.id.switchLine;
            AdSwitch switchLine = ViewBindings.findChildViewById(rootView, id);
            if (switchLine == null) {
                break missingId;
            }

            id = R.id.textView2;
            AdText textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed.
            return new FragmentFinderMapBinding((LinearLayout) rootView, actionbarLeft,
                    actionbarTitle, customToolbar, switchLine, textView2, webView);
        }
        // Turns the failing int ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
