/*
 * Holds the shared premium state as LiveData. Premium status starts from the last value kept in
 * SharedPreferences. Trial days and prices start at 3, 5 and "..." until other code sets them.
 * Premium status also drives AdsConfig.isAdEnabled.
 */
package qibla.direction.prayer.time.azan.quran.premium

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import qibla.direction.prayer.time.azan.quran.AdsConfig
import qibla.direction.prayer.time.azan.quran.App

object PremiumUtils {
    
    /**
     * Each get or set goes straight to SharedPreferences and requires App.get() to be non-null.
     */
    var lastPremiumValue: Boolean
        get() {
            val prefs = App.get()!!.getSharedPreferences("premium_utils", Context.MODE_PRIVATE)
            return prefs.getBoolean("last_premium_value", false)
        }
        set(value) {
            val prefs = App.get()!!.getSharedPreferences("premium_utils", Context.MODE_PRIVATE)
            prefs.edit {
                putBoolean("last_premium_value", value)
            }
        }
    
    @JvmStatic
    val isUserPremium: MutableLiveData<Boolean> = MutableLiveData(lastPremiumValue)

    init {
        // Ads are shown only while the user is not premium
        Handler(Looper.getMainLooper()).post {
            isUserPremium.observeForever { isPremium ->
                AdsConfig.isAdEnabled.value = !isPremium
            }
        }
    }
    val monthlyTrialDays: MutableLiveData<Int> = MutableLiveData(3)
    val yearlyTrialDays: MutableLiveData<Int> = MutableLiveData(5)
    val monthlyPrice = MutableLiveData("...")
    val yearlyPrice = MutableLiveData("...")
}
