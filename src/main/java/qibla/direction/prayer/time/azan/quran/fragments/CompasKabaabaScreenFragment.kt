/*
 * Shows a compass that points toward the Kaaba, with the distance to it and the current place
 * name. The position starts from the stored last known address and may be replaced by
 * fused-location fixes; each such change runs updateQiblaBearing, which sets the bearing and the
 * distance text. Rotation-vector events from the single Compass turn the dial by the device
 * azimuth and the arrow by azimuth minus bearing. The view model's dayPrayers and error streams
 * either rebuild the screen or freeze it behind an add-location prompt, and picking a premium skin
 * locks both images at 0 degrees behind a purchase overlay. The sensor runs between onResume and
 * onPause, and the location callback is removed in onDestroy.
 */
package qibla.direction.prayer.time.azan.quran.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.hardware.SensorEvent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.Surface.ROTATION_0
import android.view.Surface.ROTATION_180
import android.view.Surface.ROTATION_270
import android.view.Surface.ROTATION_90
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.button.MaterialButton

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone

import javax.inject.Inject

import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

import org.apache.commons.lang3.StringUtils

import qibla.direction.prayer.time.azan.quran.App
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.adapters.CompassAdapter
import qibla.direction.prayer.time.azan.quran.api.timings.DayPrayer
import qibla.direction.prayer.time.azan.quran.dialogs.CalibrateCompassDialog
import qibla.direction.prayer.time.azan.quran.helper.QiblaAddressHelper
import qibla.direction.prayer.time.azan.quran.helper.AnalyticsUtils
import qibla.direction.prayer.time.azan.quran.helper.Compass
import qibla.direction.prayer.time.azan.quran.helper.CompassManager
import qibla.direction.prayer.time.azan.quran.helper.DisplayRotation
import qibla.direction.prayer.time.azan.quran.helper.LocationSave
import qibla.direction.prayer.time.azan.quran.helper.MathUtils
import qibla.direction.prayer.time.azan.quran.helper.QiblaDirectionFragment
import qibla.direction.prayer.time.azan.quran.helper.RotationVector
import qibla.direction.prayer.time.azan.quran.helper.TimingUtils
import qibla.direction.prayer.time.azan.quran.helper.TypefaceSpanCompat
import qibla.direction.prayer.time.azan.quran.helper.UiLocationHelper
import qibla.direction.prayer.time.azan.quran.helper.UiUtils
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeViewModel
import qibla.direction.prayer.time.azan.quran.premium.BuyPremiumActivity
import qibla.direction.prayer.time.azan.quran.premium.PremiumUtils

class CompasKabaabaScreenFragment : QiblaDirectionFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Current position used for bearing and distance. initLocation replaces it with the stored
     * address on every rebuild, and a fused fix replaces it only when LocationSave.isAutoUpdate()
     * is true. Readers dereference it with !!, so initLocation must run before any of them.
     */
    var mLocation: Location? = null
    /**
     * Last value handed to adjustQiblaArrow, the arrow offset wrapped into the range [-180, 180).
     */
    private var currentAzimuth = 0f
    /**
     * While true, adjustDial and adjustQiblaArrow pin both images at 0 degrees instead of
     * following the sensor. The error observer and lockCompass set it; unlockCompass and the
     * dayPrayers observer may clear it.
     */
    private var isCompassLocked = false
    private var compass: Compass? = null
    private var tvDistance: TextView? = null
    /**
     * Initial great-circle bearing to the Kaaba in degrees clockwise from north, within [0, 360);
     * it stays 0 until updateQiblaBearing runs.
     */
    private var qiblaBearing = 0.0
    /** Kaaba coordinates. */
    val qiblaLocation: LatLng = LatLng(21.42251, 39.82616)
    private var qiblaLayout: ConstraintLayout? = null
    var imgCompass: ImageView? = null
    var imgCompassK: ImageView? = null
    private var mLocationRequest: LocationRequest? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    /** The one location request in force, removed before a new one and at destroy. */
    private var locationCallback: LocationCallback? = null


    @Inject
    lateinit var preferencesHelper: PreferencesHelper
    /**
     * Lets only the first error since creation open the location dialog on its own; later errors
     * only update the header text.
     */
    private var waitingInitialLocationRequest = true

    /**
     * Injection runs before super.onAttach so the lateinit fields are set before any later
     * lifecycle callback reads them.
     */
    override fun onAttach(context: Context) {
        (requireContext().applicationContext as App)
            .appComponent
            .homeComponent()
            .create()
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_compas, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On a failed load the compass is frozen and the header becomes an underlined add-location
        // prompt with a "-" distance. An open loading dialog is closed and the error shown as a
        // toast, and a pending GPS attempt is logged as failed once.
        homeViewModel.error.observe(viewLifecycleOwner) { error ->
            isCompassLocked = true
            if (locationDialog != null) {
                locationDialog!!.dismiss()
                locationDialog = null
                Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
            }

            if (waitingToLogLocationGps) {
                waitingToLogLocationGps = false
                AnalyticsUtils.logFailedGpsGeoSetting()
            }

            val locationTextSpan = SpannableStringBuilder(getString(R.string.add_location))
            locationTextSpan.setSpan(UnderlineSpan(), 0, getString(R.string.add_location).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // If the bold font cannot be loaded the failure is dropped and the prompt keeps only
            // its underline.
            try {
                locationTextSpan.setSpan(
                    TypefaceSpanCompat(
                        ResourcesCompat.getFont(
                            requireContext(),
                            R.font.jost_bold
                        )
                    ), 0,
                    getString(R.string.add_location).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {

            }
            view.findViewById<TextView>(R.id.location_text_view).text = locationTextSpan
            view.findViewById<TextView>(R.id.location_text_view).setAllCaps(true)
            view.findViewById<AppCompatTextView>(R.id.tv_distance)
                .text = getString(R.string.distance_to_kaaba_km, "-")

            // The first error opens the location dialog by simulating a tap on the location row,
            // which runs the listener set in initView.
            if (waitingInitialLocationRequest) {
                waitingInitialLocationRequest = false
                view.findViewById<LinearLayout>(R.id.location_clickable).performClick()
            }
        }
        // A loaded day puts the place name in the header and rebuilds the screen, which re-reads
        // the stored address. The compass is unlocked unless a premium skin is showing, any
        // loading dialog is closed, and pending manual or GPS attempts are logged as successes.
        homeViewModel.dayPrayers.observe(viewLifecycleOwner) { dayPrayer ->
            if (dayPrayer != null) {
                if (!lockedCompassSelected) {
                    isCompassLocked = false
                }
                updateDatesTextViews(dayPrayer)
                reinitEverything()

                if (locationDialog != null) {
                    locationDialog!!.dismiss()
                    locationDialog = null
                }

                if (waitingToLogLocationManual) {
                    waitingToLogLocationManual = false
                    AnalyticsUtils.logSuccessManualGeoSetting()
                }

                if (waitingToLogLocationGps) {
                    waitingToLogLocationGps = false
                    AnalyticsUtils.logSuccessGpsGeoSetting()
                }
            }
        }

        initView()
        reinitEverything()
    }

    /**
     * Order matters: initLocation must set mLocation before updateQiblaBearing dereferences it, and
     * initCompassSkinSelection needs the image views found in initView.
     */
    private fun reinitEverything() {
        initLocation()
        updateQiblaBearing()
        setupCompass()
        initCompassSkinSelection()
        myLocationClick(false)
    }

    private fun initLocation() {
        // The provider string is only a label; the coordinates come from the stored last known
        // address, so an earlier GPS fix held in mLocation is discarded on each rebuild.
        mLocation = Location("dummyprovider")
        mLocation!!.latitude = preferencesHelper.getLastKnownAddress().latitude
        mLocation!!.longitude = preferencesHelper.getLastKnownAddress().longitude
    }

    private fun setupCompass() {
        // One compass serves the fragment: a rebuild only gives it a new listener, so the sensor
        // registration that onResume made is the one onPause stops.
        compass = compass ?: Compass(activity)
        compass!!.setListener(object : Compass.CompassListener {
            override fun updateCompass(event: SensorEvent?) {
                // Events are dropped while the fragment is not visible, so a hidden screen does
                // not rotate its views.
                if (event == null || !isVisible) {
                    return
                }

                // Only the first three rotation-vector components are passed on; the display
                // rotation lets the azimuth follow a turned screen.
                val rotationVector = RotationVector(
                    event.values[0], event.values[1],
                    event.values[2]
                )
                val azimuth = MathUtils.calculateAzimuth(rotationVector, this@CompasKabaabaScreenFragment.getDisplayRotation())
                // The arrow angle is azimuth minus bearing wrapped into [-180, 180). With azimuth
                // 10 and bearing 350, (-340 % 360 + 540) % 360 - 180 = 200 - 180 = 20. Kotlin's %
                // keeps the sign of the dividend, which is why 540 is added before the second %.
                adjustQiblaArrow(((azimuth.getDegrees() - qiblaBearing.toFloat()) % 360 + 540) % 360 - 180)
                adjustDial(azimuth.getDegrees())
            }

            override fun onNewAzimuth(degrees: Float) {
                // no-op

            }

            // A new calibration dialog opens on each accuracy report that arrives while the
            // fragment is attached.
            override fun onAccuracyChanged(accuracy: String) {
                if (isAdded) {
                    CalibrateCompassDialog(requireContext(), accuracy).show()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener drops the fragment reference held by the compass before it stops;
        // the callback registered in listenLocationChange is removed as well so fixes stop with
        // the fragment.
        compass?.setListener(null)
        compass?.stop()
        compass = null
        locationCallback?.let { mFusedLocationClient?.removeLocationUpdates(it) }
    }


    private fun getDisplayRotation(): DisplayRotation {
        // A null display, as when the fragment is detached, or an unknown rotation code falls
        // through to ROTATION_0.
        val rotation = getDisplayCompat()?.getRotation()
        if (rotation == ROTATION_0) {
            return DisplayRotation.ROTATION_0
        } else if (rotation == ROTATION_90) {
            return DisplayRotation.ROTATION_90
        } else if (rotation == ROTATION_180) {
            return DisplayRotation.ROTATION_180
        } else if (rotation == ROTATION_270) {
            return DisplayRotation.ROTATION_270
        }
        return DisplayRotation.ROTATION_0
    }

    private fun getDisplayCompat(): Display? {
        // From API 30 the context's own display is used; older releases read the activity's
        // default display. Either path yields null once the fragment is detached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return getContext()?.getDisplay()
        }

        val windowManager = getActivity()?.getWindowManager()
        return windowManager?.getDefaultDisplay()
    }

    fun adjustDial(azimuth: Float) {
        // The dial turns opposite to the device azimuth so north on the image keeps pointing
        // north; when locked it stays at 0.
        imgCompass!!.rotation = if (isCompassLocked) 0f else -azimuth
    }

    fun adjustQiblaArrow(azimuth: Float) {
        imgCompassK!!.rotation = if (isCompassLocked) 0f else -azimuth
        currentAzimuth = azimuth

        // Within 15 degrees either side of the Qibla the indicator turns green and the phone
        // vibrates once. notified is cleared as soon as the arrow leaves that window, so each new
        // entry vibrates again: the values 14, 16, 14 give two vibrations.
        if (-15 <= azimuth && azimuth <= 15) {
            requireView().findViewById<ImageView>(R.id.indicator_direction).setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.thumb_green
                ), PorterDuff.Mode.SRC_IN
            )
            if (!notified) {
                // Vibrate the device for 150 milliseconds
                val vibrator = getActivity()?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        150,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
                notified = true
            }
        } else {
            requireView().findViewById<ImageView>(R.id.indicator_direction)
                .setColorFilter(ContextCompat.getColor(requireContext(), R.color.thumb_red), PorterDuff.Mode.SRC_IN)
            notified = false
        }

        // The Qibla arrow is made visible only after updateQiblaBearing has produced a bearing
        // greater than 0.
        if (qiblaBearing > 0) {
            imgCompassK!!.visibility = View.VISIBLE
        }
    }

    /**
     * Set when the user picks a premium skin; the dayPrayers observer then keeps the compass
     * locked, and turning premium clears it.
     */
    var lockedCompassSelected = false
    /**
     * Limits vibration to one per entry into the ±15 degree window.
     */
    private var notified = false
    private fun initCompassSkinSelection() {
        // Images start from the skins CompassManager has stored. Each call replaces the list
        // adapter and adds one more premium observer tied to the view's lifecycle.
        imgCompass!!.setImageResource(CompassManager.getCompass())
        imgCompassK!!.setImageResource(CompassManager.getCompassK())

        val rcvTheme = requireView().findViewById<RecyclerView>(R.id.rcv_compass)
        rcvTheme.layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.HORIZONTAL, false
        )
        val compassAdapter: CompassAdapter =
            object : CompassAdapter(
                getActivity()
            ) {
                // A locked skin is only previewed: it is shown and locks the compass but is not
                // stored, so the saved skin comes back on the next rebuild.
                override fun itemClick(compassRes: Int, compassKRes: Int, lockedCompass: Boolean) {
                    if (!lockedCompass) {
                        CompassManager.setCompass(compassRes)
                        CompassManager.setCompassK(compassKRes)
                    }

                    imgCompass!!.setImageResource(compassRes)
                    imgCompassK!!.setImageResource(compassKRes)

                    if (lockedCompass) {
                        lockCompass()
                    } else {
                        unlockCompass()
                    }

                    lockedCompassSelected = lockedCompass
                }
            }
        rcvTheme.adapter = compassAdapter

        // Once the premium flag is true the lock and its overlay are removed and the list is
        // rebound; a false value changes nothing.
        PremiumUtils.isUserPremium.observe(viewLifecycleOwner) {
            if (it) {
                unlockCompass()
                lockedCompassSelected = false
                rcvTheme.adapter?.notifyDataSetChanged()
            }
        }
    }

    fun lockCompass() {
        isCompassLocked = true
        requireView().findViewById<AppCompatImageView>(R.id.compass_locked_overlay).visibility = View.VISIBLE
        requireView().findViewById<MaterialButton>(R.id.material_button).visibility = View.VISIBLE

        // After locking, a tap on the dial, the overlay or the button opens the purchase screen.
        listOf(
            imgCompass,
            requireView().findViewById<AppCompatImageView>(R.id.compass_locked_overlay),
            requireView().findViewById<MaterialButton>(R.id.material_button)
        ).forEach {
            it?.setOnClickListener {
                startActivity(Intent(requireContext(), BuyPremiumActivity::class.java))
            }
        }
    }

    fun unlockCompass() {
        // Unlocking still leaves the compass frozen when the position is exactly latitude 0 and
        // longitude 0. A null mLocation compares unequal to 0.0, so it unlocks.
        isCompassLocked = mLocation?.longitude == 0.0 && mLocation?.latitude == 0.0
        requireView().findViewById<AppCompatImageView>(R.id.compass_locked_overlay).visibility = View.GONE
        requireView().findViewById<MaterialButton>(R.id.material_button).visibility = View.GONE

        // Only the dial and the overlay lose their purchase listeners; the button is hidden
        // instead.
        listOf(imgCompass, requireView().findViewById<AppCompatImageView>(R.id.compass_locked_overlay)).forEach {
            it?.setOnClickListener(null)
        }

    }

    private fun updateDatesTextViews(dayPrayer: DayPrayer) {
        val zonedSunset = TimingUtils.getZonedDateTimeFromTimestamps(
            dayPrayer.getTimestamp(), dayPrayer.getTimezone()
        )
        UiUtils.formatReadableTimezone(zonedSunset)

        // A missing city falls back to the offline label and a missing country drops the suffix.
        // City "cairo" and country "egypt" give "Cairo - Egypt", as StringUtils.capitalize changes
        // only the first letter.
        val cityName = if (dayPrayer.getCity() != null)
            StringUtils.capitalize(dayPrayer.getCity())
        else
            getString(R.string.common_offline)
        val subTitle =
            cityName +
                    (if (dayPrayer.getCountry() != null) " - " + StringUtils.capitalize(
                        dayPrayer.getCountry()
                    ) else "")

        val locationTextSpan = SpannableStringBuilder(subTitle)
        locationTextSpan.setSpan(UnderlineSpan(), 0, subTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.location_text_view).text = locationTextSpan
        // All-caps is turned off again because the error path turns it on for the prompt.
        requireView().findViewById<TextView>(R.id.location_text_view).setAllCaps(false)

    }

    private fun initView() {
        imgCompass = requireView().findViewById<ImageView>(R.id.compass)
        imgCompassK = requireView().findViewById<ImageView>(R.id.compass_k)
        tvDistance = requireView().findViewById<TextView>(R.id.tv_distance)
        // The root of the view hierarchy is kept so getDeviceLocation can request a new layout
        // after a fix.
        qiblaLayout = requireView().rootView as ConstraintLayout
        // The location row offers two paths. The GPS path records the choice and requests the
        // fine-location permission through locationContract; the manual path shows a loading
        // dialog and has the view model reload, and the dayPrayers or error observer closes that
        // dialog later.
        requireView().findViewById<LinearLayout>(R.id.location_clickable).setOnClickListener(View.OnClickListener {
            UiLocationHelper.showLocationDialog(this, null, {
                waitingToLogLocationGps = true
                preferencesHelper.setLocationSetManually(false)
                locationContract.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }, {
                waitingToLogLocationManual = true
                preferencesHelper.setLocationSetManually(true)
                locationDialog = UiLocationHelper.showLocationLoadingDialog(requireContext())
                HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = true
                homeViewModel.setLiveData(requireContext())
            })
        })
    }

    /**
     * The zoom argument is not read; this only (re)starts the periodic location updates.
     */
    fun myLocationClick(zoom: Boolean?) {

        listenLocationChange()

    }

    /**
     * One-shot read of the last cached fix. With auto-update on, the fix is stored with the
     * device's current UTC offset and passed to the address helper. Bearing and distance are
     * recomputed in every case, from the older mLocation when there was no fix or auto-update is
     * off.
     */
    fun getDeviceLocation(zoom: Boolean) {
        try {
            val fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(activity as Activity)
            val locationResult = fusedLocationProviderClient.lastLocation
            locationResult.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    // Set the mLocation object's latitude and longitude to the last known location
                    if (LocationSave.isAutoUpdate()) {
                        mLocation = task.result
                        LocationSave.putLocation(mLocation!!.latitude, mLocation!!.longitude)
                        // The timezone is stored in hours. For example, +5:30 is 19,800,000 ms,
                        // which becomes "5.5".
                        LocationSave.setTimeZone((TimeZone.getDefault().getOffset(Date().time) / 1000.0 / 60 / 60).toString())
                        QiblaAddressHelper.getAddress(mLocation!!.latitude, mLocation!!.longitude)
                    }
                }
                updateQiblaBearing()

                if (!zoom) {
                    zoomPoints(LatLng(mLocation!!.latitude, mLocation!!.longitude), qiblaLocation)
                }

                getAddress(mLocation!!.latitude, mLocation!!.longitude)
                // The whole view fades out over 300 ms, is laid out again with the skins
                // reapplied, then fades back in over 300 ms.
                view?.animate()
                    ?.alpha(0f)
                    ?.setDuration(300)
                    ?.withEndAction {
                        if (zoom) {
                            qiblaLayout!!.requestLayout()
                            initCompassSkinSelection()
                        } else {
                            qiblaLayout!!.requestLayout()
                            initCompassSkinSelection()
                        }
                        requireView().animate()
                            .alpha(1f)
                            .setDuration(300)
                            .start()
                    }
                    ?.start()
            }
        } catch (e: Exception) {
            // Only failures while setting up the request land here; the completion listener runs
            // later, outside this try.
            Log.e("Exception: %s", e.message!!)
        }
    }

    fun listenLocationChange() {
        // A manually set location turns GPS updates off entirely: nothing is requested and no
        // earlier callback is removed.
        if (preferencesHelper.isLocationSetManually()) return
        // Initialize the LocationRequest object
        mLocationRequest = LocationRequest()
        // A fix is requested every two minutes (2 * 60 * 1000 = 120,000 ms), never faster, at
        // balanced power accuracy.
        mLocationRequest!!.setInterval(2 * 60 * 1000L)
        mLocationRequest!!.setFastestInterval(2 * 60 * 1000L)
        mLocationRequest!!.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        mFusedLocationClient =
            LocationServices.getFusedLocationProviderClient(activity as Activity)
        // The previous callback is removed first so at most one update stream feeds this fragment.
        // The new one is saved through also for that removal and for onDestroy, and its results
        // arrive on the looper of the thread that calls this method.
        locationCallback?.let { mFusedLocationClient!!.removeLocationUpdates(it) }
        mFusedLocationClient!!.requestLocationUpdates(
            mLocationRequest!!,
            object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    // A result with no fix, or auto-update off, keeps the current mLocation, which
                    // is still written back to LocationSave with the current offset.
                    if (locationResult.lastLocation != null) {
                        // Set the mLocation object's latitude and longitude to the last known location
                        if (LocationSave.isAutoUpdate()) {
                            mLocation = locationResult.lastLocation
                            QiblaAddressHelper.getAddress(mLocation!!.latitude, mLocation!!.longitude)
                        }
                    }
                    LocationSave.putLocation(mLocation!!.latitude, mLocation!!.longitude)
                    LocationSave.setTimeZone((TimeZone.getDefault().getOffset(Date().time) / 1000.0 / 60 / 60).toString())
                    val latLng = LatLng(mLocation!!.latitude, mLocation!!.longitude)

                    // Each update recomputes the bearing and the distance text.
                    updateQiblaBearing()

                    zoomPoints(latLng, qiblaLocation)
                }
            }.also { locationCallback = it },
            Looper.myLooper()
        )
    }

    fun zoomPoints(latLng1: LatLng?, latLng2: LatLng?) {
        try {
            val builder = LatLngBounds.Builder()
            builder.include(latLng1!!)
            builder.include(latLng2!!)
            val bounds = builder.build()
            val padding =
                0.60 * min(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        } catch (e: Exception) {
            e.message
        }
    }

    fun getAddress(lat: Double, lng: Double) {
        // Returns without work when detached. The geocoder is built on the calling thread, and the
        // context is captured for the error toast.
        if (getActivity() == null) return
        val context = getContext() ?: return
        // getFromLocation blocks on network I/O, so it runs on an I/O thread. Its failures, such as
        // an unavailable geocoder service, end in the catch below as a toast.
        val geocoder = Geocoder(context, Locale.getDefault())

        Schedulers.io().scheduleDirect {
            try {
                val addresses: MutableList<Address>? = geocoder.getFromLocation(
                    lat,
                    lng, 1
                )
                var str = ""
                // Only the first match is read. A field holding the text "null" is skipped like a
                // real null, and the sub-area and area are joined as "sub-area, area".
                val address: Address? = addresses?.firstOrNull()
                if (address != null) {
                    address.getSubAdminArea()?.takeIf { it != "null" }?.let { addressSubAdminArea ->
                        str += addressSubAdminArea
                    }
                    address.getAdminArea()?.takeIf { it != "null" }?.let { addressAdminArea ->
                        str = "$str, $addressAdminArea"
                    }
                    address.getCountryName()?.takeIf { it != "null" }?.let {
                        Objects.toString(str)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The toast is posted to the main thread because the I/O thread has no looper to
                // show it from.
                AndroidSchedulers.mainThread().scheduleDirect {
                    Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Computes the initial great-circle bearing from mLocation to the Kaaba and the central-angle
     * distance, then writes the distance text. A point due south of the Kaaba on its longitude
     * gives dLon = 0, y = 0 and x > 0, so the bearing is 0 (north) and this bearing does not make
     * the arrow visible, since adjustQiblaArrow needs one above 0.
     */
    fun updateQiblaBearing() {
        // Convert latitude of Kaaba to radians
        val lat1: Double = Math.toRadians(qiblaLocation.latitude)

        // Convert given point's latitude and the longitude difference to radians
        val lat2: Double = Math.toRadians(mLocation!!.latitude)
        val dLon: Double = Math.toRadians(qiblaLocation.longitude - mLocation!!.longitude)

        // Calculate the direction
        val y = sin(dLon) * cos(lat1)
        val x = cos(lat2) * sin(lat1) - sin(lat2) * cos(lat1) * cos(dLon)
        var brng = atan2(y, x)

        // Convert from radians to degrees
        brng = Math.toDegrees(brng)
        // atan2 gives degrees in (-180, 180]; adding 360 and taking % 360 maps that into [0, 360),
        // so -90 becomes 270.
        brng = (brng + 360) % 360
        qiblaBearing = brng

        val pi = 4 * atan2(1.0, 1.0) //π=3.14159....
        //convert to radian
        val radphi1 = mLocation!!.latitude * (pi / 180)
        val radphi2 = qiblaLocation.latitude * (pi / 180)
        val radlam1 = mLocation!!.longitude * (pi / 180)
        val radlam2 = qiblaLocation.longitude * (pi / 180)
        // Spherical law of cosines: the expression equals sin φ1 sin φ2 + cos φ1 cos φ2 cos Δλ. It
        // is clamped to [-1, 1] because rounding can push it just outside, where acos returns NaN.
        val centralAngle = acos(
            (cos(radphi1 - radphi2) -
                    (1 - cos(radlam1 - radlam2)) * cos(radphi1) * cos(radphi2)).coerceIn(-1.0, 1.0)
        )
        // The angle in degrees times 60 gives arc minutes, each one nautical mile of 1.852 km, so
        // 1 degree is 111.12 km.
        val dist = centralAngle * 60 * 1.852 * (180 / pi)

        val distanceMeters = dist * 1000 //km to m

        val distanceParts =
            dist.toString().split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // The distance is cut, not rounded, to two decimals. For example, 1234.5678 becomes
        // "1234.56", and a single fraction digit is padded, so 0.0 becomes "0.00".
        val distanceString = distanceParts[0] + "." + distanceParts[1].padEnd(2, '0').substring(0, 2)
        // Under one kilometre the in-range message replaces the number, so the two-decimal string
        // is shown only from 1 km up. A failure while setting either text is ignored.
        if (distanceMeters < 1000) {
            if (isAdded) {
                try {
                    tvDistance!!.text = getString(R.string.you_are_within_the_range_of_qibla)
                } catch (ignore: Exception) {
                }
            }

        } else {
            if (isAdded) {
                try {
                    tvDistance!!.text = getString(R.string.distance_to_kaaba_km, distanceString)
                } catch (ignore: Exception) {
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The sensor is registered only while resumed; the null check covers the time before
        // setupCompass runs and after onDestroy.
        compass?.start(activity)
    }

    override fun onPause() {
        super.onPause()
        compass?.stop()
    }

    companion object {
        /**
         * The arguments are an empty bundle; no argument is read in this class.
         */
        fun newInstance(): CompasKabaabaScreenFragment {
            val args = Bundle()
            val fragment = CompasKabaabaScreenFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
