package qibla.direction.prayer.time.azan.quran

import androidx.lifecycle.MutableLiveData
import qibla.direction.prayer.time.azan.quran.premium.PremiumUtils

/**
 * fullRestartTimeout is 2 h = 7,200,000 ms, and splashScreenDuration is 15,000 ms.
 */
object AdsConfig {
    // config time duration ad show
    const val fullRestartTimeout = 2 * 60 * 60 * 1000L
    const val splashScreenDuration = 15 * 1000L

    /**
     * LiveData lets screens observe ads being switched off while running. It starts from the
     * persisted premium state, and reading it starts PremiumUtils' sync, so a premium user gets no
     * ad at start.
     */
    @JvmStatic
    val isAdEnabled = MutableLiveData(PremiumUtils.isUserPremium.value != true)

    /**
     * When true, every id getter returns its TEST_ id instead of the production one.
     */
    private val useTestAds = false


    @JvmStatic
    val toastStateInterAd = false
    val toastLoadingSuccessAd = false
    val toastLoadingOpenAd = false

    const val NATIVE_ADS_MAIN = false
    private const val MAIN_SCREEN_NATIVE_ADS_ID =
        "ca-app-pub-0000000000000000/0000000002"

    private const val TEST_OPEN_ADS_ID = "ca-app-pub-3940256099942544/9257395921"
    private const val OPEN_ADS_ID =
        "ca-app-pub-0000000000000000/0000000001"

    fun getOpenAdId(): String {
        return if (useTestAds) {
            TEST_OPEN_ADS_ID
        } else {
            OPEN_ADS_ID

        }
    }

    // The open ad id is fixed; the given value is ignored.
    fun setOpenAdId(value: String) {
    }

    private const val TEST_NATIVE_ADS_ID = "ca-app-pub-3940256099942544/2247696110"
    private const val ONBOARD_NATIVE_ADS_ID =
        "ca-app-pub-0000000000000000/0000000003"

    @JvmStatic
    fun getNativeAdId(): String {
        return if (useTestAds) {
            TEST_NATIVE_ADS_ID
        } else {
            ONBOARD_NATIVE_ADS_ID
        }
    }

    @JvmStatic
    fun getMainScreenNativeAdId(): String {
        return if (useTestAds) {
            // Onboarding and main-screen native ads share this test id.
            TEST_NATIVE_ADS_ID
        } else {
            MAIN_SCREEN_NATIVE_ADS_ID
        }
    }


    private const val TEST_INTERSTITIAL_ADS_ID = "ca-app-pub-3940256099942544/1033173712"
    private const val INTERSTITIAL_ADS_ID =
        "ca-app-pub-0000000000000000/0000000004"

    @JvmStatic
    fun getInterstitialAdId(): String {
        return if (useTestAds) {
            TEST_INTERSTITIAL_ADS_ID
        } else {
            INTERSTITIAL_ADS_ID
        }
    }

    @JvmStatic
    val connectReminderPrayerDisabling = MutableLiveData(true)
}
