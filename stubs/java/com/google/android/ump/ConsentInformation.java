// Stand-in for UMP user-messaging-platform (not served on Maven Central): consent state of the app; the stand-in's updates always find consent not required.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    /** Answers on the main looper, as the real update does. */
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    /** True once an update found consent not required (or obtained). */
    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
