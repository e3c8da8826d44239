/*
 * Gathers ad consent through Google's User Messaging Platform and then starts ads through
 * App.initAds. init builds request parameters with debug settings, asks for a consent status
 * update, shows the form if one is required, and then tells the caller to go on through
 * onWontShowDialog. The caller is told on a failed status request, on a form error, or when ads
 * may be requested. It is not told when the form finishes without error but ads still may not be
 * requested. App.onCreate must have run first, because the callback dereferences App.get().
 */
package qibla.direction.prayer.time.azan.quran

import android.app.Activity
import android.util.Log

import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

object GDPRHelper {
    private val TAG = "GDPRHelper"
    /**
     * Assigned at the start of each init call; the callbacks read it later, so nothing may use it
     * before init has run.
     */
    private lateinit var consentInformation: ConsentInformation
    private val isMobileAdsInitializeCalled = false

    fun init(activity: Activity, onWontShowDialog: () -> Unit) {
        // The UMP debug settings force the EEA geography only on devices registered as test
        // devices.
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .addTestDeviceHashedId("427B230C45D8595973551C2733BB9C2A")
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .build()

        val params = ConsentRequestParameters
            .Builder()
            .setConsentDebugSettings(debugSettings)
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity
                ) { loadAndShowError ->
                    if (loadAndShowError != null) {
                        // Consent gathering failed.
                        Log.w(
                            TAG,
                            String.format(
                                "%s: %s",
                                loadAndShowError.errorCode,
                                loadAndShowError.message
                            )
                        )

                        // On a form error the caller is still told to go on without a dialog, here
                        // unless earlier consent allows ads, when the check below tells it once.
                        if (!consentInformation.canRequestAds()) onWontShowDialog()
                    }
                    // Ads start only when consent allows it; App.get() is set in App.onCreate,
                    // which runs before any activity can call init.
                    if (consentInformation.canRequestAds()) {
                        App.get()!!.initAds()
                        onWontShowDialog()
                    }
                }
            },
            { requestConsentError ->
                Log.w(
                    TAG,
                    String.format("%s: %s", requestConsentError.errorCode, requestConsentError.message)
                )
                // When the status request fails, the caller goes on without ads being started
                // here.
                onWontShowDialog()
            })
    }

}
