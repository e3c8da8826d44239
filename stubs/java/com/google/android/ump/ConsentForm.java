// Stand-in for UMP user-messaging-platform (not served on Maven Central): the consent form (never shown by the stand-in, consent is not required).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
