/*
 * Serves as the process-wide Application: it builds the Dagger components, starts WorkManager with
 * an injected worker factory, Firebase, per-process WebView storage and billing, and starts ads
 * once the first launch is past. It tracks the started activity in currentActivity and hands it to
 * AppOpenAdsManager, which loads and shows app-open ads and releases SplashScreenActivity through
 * cancelTimer and finishSplashRunnable. Process-level onStart either forces a fresh restart from
 * the splash screen after AdsConfig.fullRestartTimeout or shows a cached ad, and process-level
 * onStop starts MyService when it is not running. GDPRHelper calls initAds after consent when the
 * first-launch flag is still set.
 */
package qibla.direction.prayer.time.azan.quran

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import android.widget.Toast

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import androidx.work.WorkManager

import cat.ereza.customactivityoncrash.config.CaocConfig

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.FirebaseApp

import java.time.LocalDateTime

import qibla.direction.prayer.time.azan.quran.activities.SplashScreenActivity
import qibla.direction.prayer.time.azan.quran.di.component.AdapterComponent
import qibla.direction.prayer.time.azan.quran.di.component.ApplicationComponent
import qibla.direction.prayer.time.azan.quran.di.component.DaggerAdapterComponent
import qibla.direction.prayer.time.azan.quran.di.component.DaggerApplicationComponent
import qibla.direction.prayer.time.azan.quran.di.component.DaggerDefaultComponent
import qibla.direction.prayer.time.azan.quran.di.component.DaggerReceiverComponent
import qibla.direction.prayer.time.azan.quran.di.component.DefaultComponent
import qibla.direction.prayer.time.azan.quran.di.component.ReceiverComponent
import qibla.direction.prayer.time.azan.quran.di.factory.worker.WorkerProviderFactory
import qibla.direction.prayer.time.azan.quran.di.module.AppModule
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum
import qibla.direction.prayer.time.azan.quran.network.ui.MainActivity
import qibla.direction.prayer.time.azan.quran.premium.BillingWrapper
import qibla.direction.prayer.time.azan.quran.services.MyService

/**
 * Epoch milliseconds that onStart compares with AdsConfig.fullRestartTimeout; onStart resets it
 * after each forced restart.
 */
internal var appStartedTime = System.currentTimeMillis()

class App : MultiDexApplication(),
    Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {
    companion object {
        /**
         * Assigned in onCreate, so get() returns null until the Application has been created.
         */
        private var app: App? = null

        @JvmStatic
        fun get(): App? {
            return app
        }

        @JvmStatic
        var timing: Map<PrayerEnum, LocalDateTime>? = null

        @JvmField
        var globalLocationName: String? = null

        /**
         * Nothing in this file sets it back to false; setIsChangePlace only raises it.
         */
        @JvmStatic
        var isChangePlace = false

        @JvmStatic
        fun setIsChangePlace() {
            isChangePlace = true
        }
    }

    // These four components are built while the object is constructed, before onCreate runs, and
    // each one gets its own AppModule(this) instance.
    @JvmField
    val appComponent: ApplicationComponent = DaggerApplicationComponent.builder()
        .appModule(AppModule(this)).build()

    @JvmField
    val receiverComponent: ReceiverComponent = DaggerReceiverComponent.builder()
        .appModule(AppModule(this)).build()

    @JvmField
    val adapterComponent: AdapterComponent = DaggerAdapterComponent.builder()
        .appModule(AppModule(this)).build()

    @JvmField
    val defaultComponent: DefaultComponent = DaggerDefaultComponent.builder()
        .appModule(AppModule(this)).build()

    // Keeps one cached ad and three flags; isResettedAd is true only when no ad is cached, loading
    // or showing.
    inner class AppOpenAdsManager {
        private var appOpenAd: AppOpenAd? = null
        private var isLoadingAd: Boolean = false
        var isShowingAd: Boolean = false

        fun load() {
            // Stops overlapping loads, since the flag stays set until one of the load callbacks
            // clears it.
            if (isLoadingAd) return
            if (currentActivity == null) return
            // A null value counts as disabled, the same as false, and the splash is released at
            // once so it does not wait for an ad.
            if (AdsConfig.isAdEnabled.value != true) {
                val splashScreenActivity = currentActivity as? SplashScreenActivity
                splashScreenActivity?.cancelTimer()
                splashScreenActivity?.finishSplashRunnable?.run()
                return
            }
            isLoadingAd = true

            if (AdsConfig.toastLoadingOpenAd)
                Toast.makeText(applicationContext, "Loading app open ad", Toast.LENGTH_SHORT)
                    .show()
            currentActivity?.let {
                AppOpenAd.load(
                    it,
                    AdsConfig.getOpenAdId(),
                    AdRequest.Builder().build(),
                    object : AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdLoaded(ad: AppOpenAd) {
                            appOpenAd = ad
                            isLoadingAd = false
                            // The ad is shown at once only while the splash is still in front;
                            // otherwise it stays cached until onStart calls show.
                            if (currentActivity is SplashScreenActivity) {
                                val splashScreenActivity = currentActivity as? SplashScreenActivity
                                splashScreenActivity?.cancelTimer()
                                show {
                                    (currentActivity as? SplashScreenActivity)?.finishSplashRunnable?.run()
                                }
                            }
                            if (AdsConfig.toastLoadingSuccessAd)
                                Toast.makeText(
                                    applicationContext,
                                    "App open ad loaded, waiting to show",
                                    Toast.LENGTH_SHORT
                                ).show()
                        }

                        // No retry happens here; the splash is released so a failed load cannot
                        // hold it open.
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            isLoadingAd = false
                            val splashScreenActivity = currentActivity as? SplashScreenActivity
                            splashScreenActivity?.cancelTimer()
                            splashScreenActivity?.finishSplashRunnable?.run()
                        }
                    })
            }
        }

        // If nothing is cached, this starts a load instead, and onFinish is not called on that
        // path.
        fun show(onFinish: (() -> Unit) = {}) {
            if (isShowingAd) return
            if (currentActivity == null) return
            if (AdsConfig.isAdEnabled.value != true) return
            appOpenAd?.let {
                // Both outcomes clear the state, run onFinish and preload the next ad, so one ad
                // stays ready for the next foreground start.
                it.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        isShowingAd = false
                        appOpenAd = null
                        onFinish()
                        load()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        isShowingAd = false
                        appOpenAd = null
                        onFinish()
                        load()
                    }
                }
                // Set before showing so that onActivityStarted for the ad's own activity leaves
                // currentActivity alone.
                isShowingAd = true
                it.show(currentActivity!!)
            } ?: run { load() }
        }

        // A load that is still in flight can still store its ad afterwards through onAdLoaded.
        fun resetAd() {
            appOpenAd = null
            isShowingAd = false
            isLoadingAd = false
        }

        fun isResettedAd() = appOpenAd == null && !isShowingAd && !isLoadingAd
    }

    val appOpenAdsManager = AppOpenAdsManager()

    // Changed only in onActivityStarted and never cleared here, so it can still point to a stopped
    // or destroyed activity.
    var currentActivity: Activity? = null

    override fun onCreate() {
        super<MultiDexApplication>.onCreate()
        // Assigned first so that App.get() works for everything that runs after this line.
        app = this
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        CaocConfig.Builder.create().apply()

        configureWorkManager()

        FirebaseApp.initializeApp(this)

        // From API 28, WebView cannot share one data directory between processes, so any process
        // other than the main package gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if (packageName != processName) WebView.setDataDirectorySuffix(processName)
        }

        // The flag defaults to true, so ads start here only after it has been stored as false;
        // until then GDPRHelper calls initAds after consent.
        if (!getSharedPreferences("firstLaunch", MODE_PRIVATE).getBoolean(
                "firstLaunch",
                true
            )
        ) {
            initAds()
        }


        BillingWrapper.init()
    }

    // Runs on the main thread after 1000 ms, and load() does not wait for the MobileAds
    // initialization callback.
    fun initAds() {
        Handler(Looper.getMainLooper()).postDelayed({
            MobileAds.initialize(this@App) {
                Log.d("Ads", "MobileAds initialized")
            }
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder().setTestDeviceIds(
                    listOf(
                        "4783A9F1AF503AE71B60FAF8E1EA5E7A",
                        "FD0B8BEC84A1039D32EEC7263C56BA6C",
                        "B3EEABB8EE11C2BE770B684D95219ECB"
                    )
                ).build()
            )

            appOpenAdsManager.load()
        }, 1000)
    }

    private fun configureWorkManager() {
        // The factory comes from appComponent, so WorkManager builds workers with their injected
        // dependencies.
        val workerProviderFactory: WorkerProviderFactory = appComponent.workerProviderFactory()
        val workConfiguration = Configuration.Builder()
            .setWorkerFactory(workerProviderFactory)
            .build()
        WorkManager.initialize(this, workConfiguration)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // do nothing
    }

    override fun onActivityStarted(activity: Activity) {
        // Not updated while an ad is showing, so the ad's own activity never becomes
        // currentActivity.
        if (!appOpenAdsManager.isShowingAd) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        // do nothing
    }

    override fun onActivityPaused(activity: Activity) {
        // do nothing
    }

    override fun onActivityStopped(activity: Activity) {
        // do nothing
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // do nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is MainActivity) {
            timing = null
        }
    }

    // Process-level stop means every activity has left the foreground.
    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        if (MyService.instance == null) {
            MyService.tryStartService()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        // Once AdsConfig.fullRestartTimeout (two hours) has passed since appStartedTime,
        // returning to the foreground restarts from the splash screen in a cleared task. The timer
        // is reset first, so the next check counts from this restart.
        if (System.currentTimeMillis() - appStartedTime >= AdsConfig.fullRestartTimeout) {
            appStartedTime = System.currentTimeMillis()

            val intent = Intent(this, SplashScreenActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)

            // Closes the old activity's task as well, so the restart leaves only the new splash
            // task.
            currentActivity?.finishAndRemoveTask()
        } else if (!getSharedPreferences("firstLaunch", MODE_PRIVATE).getBoolean(
                "firstLaunch",
                true
            ) && currentActivity !is SplashScreenActivity
        ) {
            // The splash screen is skipped because it shows its ad through load(); for example,
            // returning from background on MainActivity after the first launch shows the cached
            // ad, or starts a load if none is cached.
            appOpenAdsManager.show()
        }


    }

}
