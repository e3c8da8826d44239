/*
 * Onboarding screen that gets a location for the user, then opens MainActivity once the shared
 * HomeViewModel emits the day's prayer times, and marks the first launch as done. The button
 * requests fine location permission. Granting it turns on location services if they are off,
 * starts the view model's location-based load and arms a 10-second fallback timer. Refusing it
 * falls back to an IP-based load. onResume takes the same load-and-timer route on its own whenever
 * stored coordinates exist, and the manual link skips location entirely.
 */
package qibla.direction.prayer.time.azan.quran.activities

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

import java.util.Objects

import javax.inject.Inject

import qibla.direction.prayer.time.azan.quran.App
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.api.timings.TimingServiceFactory
import qibla.direction.prayer.time.azan.quran.databinding.FragmentLocationOnboardBinding
import qibla.direction.prayer.time.azan.quran.helper.AnalyticsUtils
import qibla.direction.prayer.time.azan.quran.helper.UserPreferencesUtils
import qibla.direction.prayer.time.azan.quran.network.location.address.AddressHelper
import qibla.direction.prayer.time.azan.quran.network.location.tracker.LocationHelper
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity
import qibla.direction.prayer.time.azan.quran.network.ui.MainActivity
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeFragment
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeViewModel

import timber.log.Timber

/**
 * Every injected field and viewModel is assigned in onCreate, so the permission callback, onResume
 * and the settings listeners all rely on onCreate having run first.
 */
class AllowAccessToLocationActivity : BaseActivity() {
    // Time after which the main screen is opened even if no prayer times arrived
    private val delay: Long = 10000
    /**
     * Assigned in onCreate; startProgress and the settings failure branches toggle the same four
     * controls through it.
     */
    lateinit var binding: FragmentLocationOnboardBinding
    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var addressHelper: AddressHelper

    @Inject
    lateinit var timingServiceFactory: TimingServiceFactory

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    /**
     * onCreate calls create on this factory directly to obtain the HomeViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: HomeViewModel

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. Progress is shown whatever the answer, so the controls also
     * stay disabled while the IP path runs after a refusal.
     */
    private val geoPermissionContract = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        startProgress()
        if (isGranted){
            AnalyticsUtils.permissionGeoGranted()
            val context = this
            // The load below starts at once and does not wait for the user to enable location in
            // the dialog or settings flow.
            if (!isLocationServiceEnabled(context)){
                turnLoc(context)
            }
            HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = true
            viewModel.setLiveData(context)
            // A rerun of this branch replaces the observer, so one emission opens MainActivity once.
            viewModel.dayPrayers.removeObservers(this)
            // LiveData also delivers a value it already holds as soon as the observer is active,
            // so cached prayer times can open MainActivity immediately.
            viewModel.dayPrayers.observe(this) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
                preferencesHelper.setFirstTimeLaunch(false)
                AnalyticsUtils.logSuccessGpsGeoSetting()
            }
            // The timer is armed only if services are already on at this moment, so when turnLoc
            // was needed no fallback is scheduled on this pass.
            if (isLocationServiceEnabled(context)) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    // Example: prayer times arrive at 3 s, finish moves the activity past RESUMED,
                    // and the 10 s callback does nothing. A paused screen, such as one behind a
                    // settings dialog, is also skipped.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                        preferencesHelper.setFirstTimeLaunch(false)
                        // Reaching here means no prayer times arrived within delay, which is why
                        // this is logged as a failure.
                        AnalyticsUtils.logFailedGpsGeoSetting()
                    }
                }, delay)
            }
        } else {
            geoIp()
        }
    }

     override fun onResume() {
        super.onResume()
         // Either coordinate being exactly 0.0 (the default) counts as no stored location.
         val sharedPreferences = getSharedPreferences("LOCATION", MODE_PRIVATE)
         val latitude = UserPreferencesUtils.getDouble(sharedPreferences, "LAST_KNOWN_LATITUDE", 0.0)
         val longitude = UserPreferencesUtils.getDouble(sharedPreferences, "LAST_KNOWN_LONGITUDE", 0.0)

         // This also runs on the first resume after onCreate, so a device with stored coordinates
         // starts loading without the button being pressed.
         if (latitude != 0.0 && longitude != 0.0){
             startProgress()
             HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = true
             viewModel.setLiveData(this)
             // This runs on every resume that finds stored coordinates. Each pass replaces the
             // observer and schedules another timer.
             viewModel.dayPrayers.removeObservers(this)
             viewModel.dayPrayers.observe(this) {
                 startActivity(Intent(this, MainActivity::class.java))
                 finish()
                 preferencesHelper.setFirstTimeLaunch(false)
                 AnalyticsUtils.logSuccessGpsGeoSetting()
             }
             val handler = Handler(Looper.getMainLooper())
             handler.postDelayed({
                 if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                     startActivity(Intent(this, MainActivity::class.java))
                     finish()
                     preferencesHelper.setFirstTimeLaunch(false)
                     AnalyticsUtils.logFailedGpsGeoSetting()
                 }
             }, delay)
         }

     }
    /**
     * Unlike the other paths, this one neither removes earlier observers nor arms a timer, so
     * MainActivity opens only when the IP-based load emits.
     */
    private val geoIp = { ->
        HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = true
        viewModel.setLiveDataIp(this)
        viewModel.dayPrayers.observe(this) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            preferencesHelper.setFirstTimeLaunch(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the content is laid out behind the system bars, which
        // hideSystemBars then hides.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = FragmentLocationOnboardBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        hideSystemBars()
        (applicationContext as App).appComponent.homeComponent().create()
            .inject(this)
        viewModel = viewModelFactory.create(HomeViewModel::class.java)
        binding.materialButton.setOnClickListener {
            AnalyticsUtils.logGpsGeoClick()
            geoPermissionContract.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        // This path sets static flags that MainActivity and HomeFragment read, and it does not
        // finish this activity, unlike the other paths.
        binding.manualyText.setOnClickListener {
            AnalyticsUtils.logManualGeoClick()
            HomeFragment.instantGeoDialog = true
            PreferencesHelper.firstLaunchCache = true
            preferencesHelper.setFirstTimeLaunch(false)
            startActivity(Intent(this, MainActivity::class.java))
        }

    }


    /**
     * The failure branches in checkSettingLocation undo exactly these four changes to make the
     * screen usable again.
     */
    private fun startProgress(){
        binding.imageView5Img.visibility = View.INVISIBLE
        binding.imageView5Progress.visibility = View.VISIBLE
        binding.materialButton.isClickable = false
        findViewById<TextView>(R.id.manualyText).isClickable = false
    }


    /**
     * Returns true if either the GPS or the network provider is enabled, so network-only location
     * counts as on.
     */
    private  fun isLocationServiceEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Asks Play services whether the current settings satisfy both a balanced and a high-accuracy
     * request at 5000 ms. setAlwaysShow(true) marks location as required for the app to continue.
     */
    private  fun checkSettingLocation(context: Context) {
        val mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        val builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder()
                .addLocationRequest(
                    LocationRequest.Builder(
                        Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                        5000
                    ).build()
                )
                .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000).build())
                .setAlwaysShow(true)
        val mSettingsClient = LocationServices.getSettingsClient(context)
        val task =
            mSettingsClient.checkLocationSettings(builder.build())
        // The listener is tied to the current activity, so it is dropped once that activity stops.
        // Throws if App.get() or its currentActivity is null.
        task.addOnSuccessListener(
            App.get()!!.currentActivity!!
        ) {
            Timber.tag("my LocationHelper.TAG").d("Location services enabled, waiting for an update")
            // On the first result, the callback removes itself and relaunches the permission
            // request. Since permission is already granted, that re-enters the grant branch, now
            // with services on, so the fallback timer gets armed.
            val locationCallback: LocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    // One update is enough to go on, so no more are asked for.
                    mFusedLocationClient.removeLocationUpdates(this)
                    val location = locationResult.locations[0]
                    geoPermissionContract.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }

                // Only logs availability; it has no effect on the flow.
                override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                    Timber.tag("my LocationHelper.TAG").e("QQQ%s", locationAvailability.isLocationAvailable)
                }
            }
            // requestLocationUpdates needs fine or coarse permission, so the listener returns
            // quietly without either. After a grant this check normally passes.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return@addOnSuccessListener
            }
            // Balanced accuracy every 5000 ms, as in the settings check above
            mFusedLocationClient.requestLocationUpdates(
                LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 5000)
                    .build(),
                locationCallback,
                Looper.myLooper()
            )
        }

        // This listener has no activity scope, so it still runs after the activity stops.
        task.addOnFailureListener { e ->
            Timber.tag("LocationHelper.TAG").e(e, "Cannot get location settings")
            // The system dialog's result is delivered to the current activity, so a one-time
            // interceptor is set on that same activity for request code 1. The cast throws if that
            // activity is not a BaseActivity.
            if (e is ResolvableApiException) {
                try {
                    e.startResolutionForResult(
                        App.get()!!.currentActivity!! , 1
                    )
                    (App.get()!!.currentActivity as BaseActivity).setOneTimeActivityResultInterceptor { requestCode, resultCode, intent ->
                        if (requestCode == 1) {
                            // Because permission is already held, relaunching returns a grant
                            // straight away and re-enters the grant branch with services on.
                            if (resultCode == RESULT_OK) {
                                geoPermissionContract.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                            } else {
                                // The user declined to enable location, so a toast is shown and
                                // the controls are restored for another try.
                                Toast.makeText(
                                    this,
                                    getString(R.string.location_alert_settings_button_title),
                                    Toast.LENGTH_SHORT
                                ).show()
                                binding.imageView5Img.visibility = View.VISIBLE
                                binding.imageView5Progress.visibility = View.INVISIBLE
                                binding.materialButton.isClickable = true
                                findViewById<TextView>(R.id.manualyText).isClickable = true
                            }
                        }
                    }
                } catch (sendIntentException: IntentSender.SendIntentException) {
                    sendIntentException.printStackTrace()
                    Toast.makeText(
                        this,
                        getString(R.string.location_alert_settings_button_title),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.imageView5Img.visibility = View.VISIBLE
                    binding.imageView5Progress.visibility = View.INVISIBLE
                    binding.materialButton.isClickable = true
                    findViewById<TextView>(R.id.manualyText).isClickable = true
                }
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.location_alert_settings_button_title),
                    Toast.LENGTH_SHORT
                ).show()
                binding.imageView5Img.visibility = View.VISIBLE
                binding.imageView5Progress.visibility = View.INVISIBLE
                binding.materialButton.isClickable = true
                findViewById<TextView>(R.id.manualyText).isClickable = true
            }
        }
    }

    private fun turnLoc(context: Context){
        // Android 9 (P) and earlier get the confirmation dialog first. Newer versions go straight
        // to the Play services settings check.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            buildAlertMessageNoGps(context)
        } else {
            checkSettingLocation(context)
        }
    }
    /**
     * The dialog cannot be cancelled, so the user must choose. Ok runs the settings check and also
     * opens the system location settings screen, while No falls back to the IP-based load.
     */
    private fun buildAlertMessageNoGps(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
            .setCancelable(false)
            .setPositiveButton(
                "Ok"
            ) { dialog, which ->
                checkSettingLocation(context)
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(
                "No"
            ) { dialog, id ->
                dialog.cancel()
                geoIp()
            }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Returns early when the decor view has no insets controller. A swipe shows the bars
     * temporarily, and the legacy systemUiVisibility flags below request the same immersive
     * full-screen state.
     */
    private fun hideSystemBars() {
        val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView) ?: return
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())

        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)

    }


}
