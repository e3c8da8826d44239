/*
 * Points an arrow at the Kaaba as the phone turns, and shows the distance and a place label. The
 * location starts from the last address saved in preferences. Fused location updates, which are
 * skipped when the location was set manually, and one-shot last-location fetches replace it; every
 * new location goes through updateQiblaBearing, which recomputes qiblaBearing and the distance.
 * Each compass sensor event gives a device azimuth, and its signed difference from qiblaBearing
 * drives adjustQiblaArrow. The HomeViewModel error and dayPrayers observers lock or unlock the
 * arrow and rebuild state through reinitEverything; the compass runs from onResume to onPause.
 */
package qibla.direction.prayer.time.azan.quran.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.hardware.SensorEvent
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

import org.apache.commons.lang3.StringUtils

import qibla.direction.prayer.time.azan.quran.App
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.api.timings.DayPrayer
import qibla.direction.prayer.time.azan.quran.dialogs.CalibrateCompassDialog
import qibla.direction.prayer.time.azan.quran.helper.QiblaAddressHelper
import qibla.direction.prayer.time.azan.quran.helper.AnalyticsUtils
import qibla.direction.prayer.time.azan.quran.helper.Compass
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

/**
 * Half-width in degrees of the band around the Qibla in which adjustQiblaArrow shows the positive
 * indicator, so 15 gives a 30° band.
 */
const val MAX_DEGREE = 15

class ArrowKabaabaScreenFragment : QiblaDirectionFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Supplies the last known address and the manual-location flag; it is injected in onAttach, so
     * it is ready before onViewCreated reads it.
     */
    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    /**
     * Bearing in degrees from the current location to the Kaaba, clockwise from north, in [0,
     * 360). It is written by updateQiblaBearing and stays 0 until the first computation.
     */
    private var qiblaBearing = 0.0

    /**
     * While true, adjustQiblaArrow pins the arrow at 0° and shows the negative indicator whatever
     * the sensors say; the error observer sets it and a non-null dayPrayers value clears it.
     */
    private var isArrowLocked = false

    companion object {
        fun newInstance(): ArrowKabaabaScreenFragment {
            val args = Bundle()
            val fragment = ArrowKabaabaScreenFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Rebuilt on every listenLocationChange call that passes the manual-location check.
     */
    private lateinit var mLocationRequest: LocationRequest
    /**
     * Assigned only in listenLocationChange; onDestroy touches it only when locationCallback is
     * non-null, and that callback is set later in the same call, so the client is then
     * initialized.
     */
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    /** The one location request in force, removed before a new one and at destroy. */
    private var locationCallback: LocationCallback? = null
    private var tvDistance: TextView? = null
    /** The Kaaba's coordinates. */
    val qiblaLocation = LatLng(21.42251, 39.82616)

    /**
     * The position that all bearing and distance math uses: initLocation fills it from the saved
     * address, and device fixes overwrite it only when LocationSave.isAutoUpdate() is true; it is
     * null until initLocation runs.
     */
    var mLocation: Location? = null

    private var compass: Compass? = null
    private var qiblaLayout: ConstraintLayout? = null
    /**
     * Makes the vibration fire once per entry into the ±MAX_DEGREE band; leaving the band resets
     * it.
     */
    private var notified = false
    private var currentAzimuth = 0f

    /**
     * Injection runs before super.onAttach, so the injected fields are set before any later
     * lifecycle callback reads them.
     */
    override fun onAttach(context: Context) {
        (requireContext().applicationContext as App).appComponent.homeComponent().create().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_arrow, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On an error, the arrow is locked, a pending loading dialog is closed, and a pending GPS
        // setup is logged as failed; the label becomes a bold, underlined, all-caps prompt to add
        // a location, and the distance shows "-".
        homeViewModel.error.observe(viewLifecycleOwner) {
            lockArrow()
            locationDialog?.apply {
                dismiss()
                locationDialog = null
                // The toast sits inside apply, so it shows only when a loading dialog was open.
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
            if (waitingToLogLocationGps) {
                waitingToLogLocationGps = false
                AnalyticsUtils.logFailedGpsGeoSetting()
            }
            val addLocationText = SpannableStringBuilder(getString(R.string.add_location))
            addLocationText.setSpan(
                UnderlineSpan(),
                0,
                getString(R.string.add_location).length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            addLocationText.setSpan(
                TypefaceSpanCompat(
                    ResourcesCompat.getFont(requireContext(), R.font.jost_bold)
                ), 0, getString(R.string.add_location).length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            requireView().findViewById<TextView>(R.id.locationTextView)
                .setText(addLocationText)
            requireView().findViewById<TextView>(R.id.locationTextView).isAllCaps = true
            requireView().findViewById<TextView>(R.id.tvDistance)
                .setText(getString(R.string.distance_to_kaaba_km, "-"))
        }

        // A null day is ignored; a non-null one unlocks the arrow, writes the place label,
        // rebuilds location, bearing and compass, closes the dialog, and logs success for
        // whichever setup method was pending.
        homeViewModel.dayPrayers.observe(viewLifecycleOwner) { day ->
            day?.let {
                unlockArrow()
                updateDatesTextViews(it)
                // This reloads mLocation from the saved address, so a newly stored location
                // reaches the bearing and distance.
                reinitEverything()
                locationDialog?.apply {
                    dismiss()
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

        // initView has to run before reinitEverything, because updateQiblaBearing writes into
        // tvDistance, which initView looks up.
        initView()
        reinitEverything()
    }

    /**
     * initLocation must come first, because updateQiblaBearing dereferences mLocation.
     */
    private fun reinitEverything() {
        initLocation()
        updateQiblaBearing()
        // The listener is attached after the bearing is computed, so the first sensor event
        // compares against the fresh qiblaBearing.
        setupCompass()
        // Starts periodic fused updates unless the location was set manually.
        myLocationClick(false)
    }


    /**
     * Because the flag is set first, the adjustQiblaArrow call resets the arrow to 0° and shows
     * the red, negative indicator at once.
     */
    fun lockArrow() {
        isArrowLocked = true
        adjustQiblaArrow(0f)
    }

    fun unlockArrow() {
        isArrowLocked = false
    }

    private fun initLocation() {
        // This Location carries only the latitude and longitude of the saved address under a
        // placeholder provider name, enough for updateQiblaBearing and getAddress.
        mLocation = Location("dummyprovider").apply {
            latitude = preferencesHelper.getLastKnownAddress().latitude
            longitude = preferencesHelper.getLastKnownAddress().longitude
        }
    }

    private fun setupCompass() {
        // One compass serves the fragment: a rebuild only gives it a new listener, so the sensor
        // registration that onResume made is the one onPause stops.
        compass = (compass ?: Compass(activity)).apply {
            setListener(object : Compass.CompassListener {
                override fun onNewAzimuth(azimuth: Float) {

                }

                override fun updateCompass(event: SensorEvent?) {
                    // isVisible is false once the view is gone, so late sensor events never reach
                    // the requireView calls in adjustQiblaArrow.
                    if (event != null && isVisible) {
                        val azimuth = MathUtils.calculateAzimuth(
                            RotationVector(event.values[0], event.values[1], event.values[2]),
                            getDisplayRotation()
                        )
                        // This gives the signed difference in [-180, 180). Example: azimuth 10 and
                        // bearing 350 give (10 − 350) % 360 = −340, then +540 = 200, % 360 = 200,
                        // −180 = 20. Adding 540 keeps the operand positive, because Kotlin's %
                        // keeps the dividend's sign.
                        adjustQiblaArrow(((azimuth.degrees - qiblaBearing.toFloat()) % 360 + 540) % 360 - 180)
                    }
                }

                override fun onAccuracyChanged(accuracy: String) {
                    // A new dialog is shown on every accuracy change reported by the compass.
                    CalibrateCompassDialog(requireContext(), accuracy).show()
                }
            })
        }
    }

    private fun getDisplayRotation(): DisplayRotation {
        // A null display falls back to ROTATION_0.
        return when (getDisplayCompat()?.rotation) {
            Surface.ROTATION_90 -> DisplayRotation.ROTATION_90
            Surface.ROTATION_180 -> DisplayRotation.ROTATION_180
            Surface.ROTATION_270 -> DisplayRotation.ROTATION_270
            else -> DisplayRotation.ROTATION_0
        }
    }

    /**
     * API 30 and above read the display from the context; older versions use the window manager's
     * default display.
     */
    private fun getDisplayCompat(): Display? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireContext().display
        } else {
            @Suppress("DEPRECATION")
            requireActivity().windowManager.defaultDisplay
        }
    }

    /**
     * Detaching the listener and nulling compass stops sensor callbacks, and removing the callback
     * ends the fused location updates.
     */
    override fun onDestroy() {
        super.onDestroy()
        compass?.setListener(null)
        compass?.stop()
        compass = null
        locationCallback?.let { mFusedLocationClient.removeLocationUpdates(it) }
    }

    private fun updateDatesTextViews(timings: DayPrayer) {
        UiUtils.formatReadableTimezone(
            TimingUtils.getZonedDateTimeFromTimestamps(
                timings.timestamp, timings.timezone
            ),
        )
        // The city or the offline label, plus " - Country" when a country is present;
        // StringUtils.capitalize changes only the first character, so "mecca" and "saudi arabia"
        // become "Mecca - Saudi arabia".
        val placeName = timings.city.let {
            (if (it != null) StringUtils.capitalize(it) else getString(R.string.common_offline)) + (
                    timings.country?.let {
                        " - " + StringUtils.capitalize(it)
                    } ?: "")
        }
        val underlinedPlaceName = SpannableStringBuilder(placeName)
        underlinedPlaceName.setSpan(
            UnderlineSpan(), 0, placeName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.locationTextView).setText(underlinedPlaceName)
        requireView().findViewById<TextView>(R.id.locationTextView).isAllCaps = false


    }

    /**
     * degree is the signed angle from the Qibla to the device heading; the arrow is rotated by its
     * negative, so it turns back toward the Qibla as the phone turns.
     */
    fun adjustQiblaArrow(degree: Float) {
        println("rotation $degree")
        val rotatedDegree = if (!isArrowLocked) {
            -degree
        } else {
            0f
        }
        requireView().apply {
            findViewById<ImageView>(R.id.navigationImage)!!.rotation = rotatedDegree
            currentAzimuth = degree

            // The bounds are inclusive, so 15 turns the indicator green and 15.1 leaves it red.
            if (!isArrowLocked && (-MAX_DEGREE <= degree && degree <= MAX_DEGREE)) {
                findViewById<ImageView>(R.id.indicator_direction)
                    .setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.thumb_green),
                        PorterDuff.Mode.SRC_IN
                    )
                findViewById<ImageView>(R.id.indicator)
                    .setImageResource(R.drawable.img_positive_indicator)
                if (!notified) {
                    val v = activity?.getSystemService(Context.VIBRATOR_SERVICE)
                    (v as Vibrator).vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE))
                    notified = true
                }
            } else {
                findViewById<ImageView>(R.id.indicator_direction)
                    .setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.thumb_red),
                        PorterDuff.Mode.SRC_IN
                    )
                findViewById<ImageView>(R.id.indicator)
                    .setImageResource(R.drawable.img_negative_indicator)
                // Clearing this lets the next entry into the band vibrate again.
                notified = false
            }
            // The arrow is made visible only once a positive bearing is held in qiblaBearing.
            if (qiblaBearing > 0) {
                findViewById<ImageView>(R.id.navigationImage)!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The GPS choice clears the manual flag and requests fine-location permission. The manual
     * choice sets the flag, shows a loading dialog and reloads HomeViewModel; the dayPrayers and
     * error observers then close that dialog.
     */
    private fun initView() {
        tvDistance = requireView().findViewById(R.id.tvDistance)
        qiblaLayout = requireView().rootView as ConstraintLayout
        requireView().findViewById<LinearLayout>(R.id.location_clickable).setOnClickListener {
            UiLocationHelper.showLocationDialog(this, null, {
                waitingToLogLocationGps = true
                preferencesHelper.setLocationSetManually(false)
                locationContract.launch(android.Manifest.permission.ACCESS_FINE_LOCATION)
            }, {
                waitingToLogLocationManual = true
                preferencesHelper.setLocationSetManually(true)
                locationDialog = UiLocationHelper.showLocationLoadingDialog(requireContext())
                HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = true
                homeViewModel.setLiveData(requireContext())

            })
        }
    }

    fun myLocationClick(isGpsPermission: Boolean?) {
        listenLocationChange()

    }

    @SuppressLint("MissingPermission")
    fun getDeviceLocation(isGpsPermission: Boolean) {
        try {
            val mFusedLocationProviderClient: FusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(activity as Activity)
            mFusedLocationProviderClient.lastLocation.addOnCompleteListener {
                // When the task fails or yields null, mLocation keeps its earlier value, and the
                // steps below still run on it.
                if (it.isSuccessful && it.result != null) {
                    LocationSave.isAutoUpdate().let { isAutoUpdate ->
                        if (isAutoUpdate) {
                            mLocation = it.result
                            LocationSave.putLocation(mLocation!!.latitude, mLocation!!.longitude)

                            // Hours east of UTC, with DST included for now, so +5:30
                            // (19,800,000 ms) is stored as "5.5".
                            LocationSave.setTimeZone(
                                (TimeZone.getDefault()
                                    .getOffset(Date().time) / 1000.0 / 60 / 60).toString()
                            )
                            QiblaAddressHelper.getAddress(mLocation!!.latitude, mLocation!!.longitude)
                        }
                    }

                }
                updateQiblaBearing()
                if (isGpsPermission.not()) {
                    zoomPoints(LatLng(mLocation!!.latitude, mLocation!!.longitude), qiblaLocation)
                }
                // Updates the place label from a reverse geocode of whichever location is now
                // current.
                getAddress(mLocation!!.latitude, mLocation!!.longitude)
                // Fades the view out over 300 ms, requests a layout, then fades back in over 300
                // ms.
                // Skipped when the fix arrives after the view is gone.
                view?.animate()
                    ?.alpha(0.0f)
                    ?.setDuration(300)
                    ?.withEndAction {

                        if (isGpsPermission) {

                            qiblaLayout!!.requestLayout()
                        } else {

                            qiblaLayout!!.requestLayout()
                        }
                        view?.animate()
                            ?.alpha(1.0f)
                            ?.setDuration(300)
                            ?.start()
                    }
                    ?.start()


            }
        } catch (e: Exception) {
            Log.e("Exception: %s", e.message!!)
        }
    }

    @SuppressLint("MissingPermission")
    fun listenLocationChange() {
        if (preferencesHelper.isLocationSetManually()) {
            return
        }

        mLocationRequest = LocationRequest()
        mLocationRequest.apply {
            interval = 120000
            fastestInterval = 120000
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity as Activity)

        }
        // Removing the earlier callback first keeps a single registration, since reinitEverything
        // calls this again on each dayPrayers value.
        locationCallback?.let { mFusedLocationClient.removeLocationUpdates(it) }
        mFusedLocationClient.requestLocationUpdates(mLocationRequest,object : LocationCallback() {
                    override fun onLocationResult( locationResult: LocationResult)
                    {
                        super.onLocationResult(locationResult)

                        // With no fix, or with auto-update off, mLocation stays as it was, yet the
                        // lines below still save it and recompute the bearing.
                        if (locationResult.lastLocation != null) {
                            LocationSave.isAutoUpdate().let { isAutoUpdate ->
                                if (isAutoUpdate) {
                                    mLocation = locationResult.lastLocation
                                    QiblaAddressHelper.getAddress(mLocation!!.latitude, mLocation!!.longitude)
                                }
                            }

                        }


                        // The location and the UTC offset are saved on every result, whether or
                        // not mLocation changed.
                        LocationSave.putLocation(mLocation!!.latitude, mLocation!!.longitude)
                        LocationSave.setTimeZone(
                            (TimeZone.getDefault().getOffset(Date().time) / 1000.0 / 60 / 60).toString()
                        )

                        val latLng = LatLng(mLocation!!.latitude, mLocation!!.longitude)
                        updateQiblaBearing()
                        zoomPoints(latLng, qiblaLocation)


                    }
                }.also { locationCallback = it }, Looper.myLooper()
            )


    }




    fun zoomPoints(markerPoint: LatLng?, googlePoint: LatLng?) {
        try {
            val bc = LatLngBounds.Builder()
            bc.include(markerPoint!!)
            bc.include(googlePoint!!)
            val bounds: LatLngBounds = bc.build()
            val padding = Math.min(resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels).toDouble()
        } catch (ex: java.lang.Exception) {
            ex.message
        }
    }

    /**
     * Skipped when the fragment is detached or has no context; the context is captured once, so
     * the error toast can still use it after the fragment goes.
     */
    fun getAddress(lat: Double, lng: Double) {
        if (!isDetached && context != null) {
            val geocoderContext = requireContext()
            val geocoder = Geocoder(geocoderContext, Locale.getDefault())
            // The lookup blocks on network I/O, so it runs on an I/O thread.
            Schedulers.io().scheduleDirect {
                try {
                    val address = geocoder.getFromLocation(lat, lng, 1)?.firstOrNull()
                    // The text is built as "subAdminArea, adminArea, countryName", and any part
                    // equal to the string "null" is left out; with all three present, A, B and C
                    // give "A, B, C".
                    var addressText = ""
                    address?.subAdminArea?.let {
                        addressText = if (it != "null") "$addressText$it" else addressText
                    }
                    address?.adminArea?.let {
                        addressText = if (it != "null") "$addressText, $it" else addressText
                    }
                    address?.countryName?.let {
                        addressText = if (it != "null") "$addressText, $it" else addressText
                    }
                    Log.d("mylog", addressText)
                    // App.globalLocationName, when set, takes precedence over the geocoded text. The
                    // label is set back on the main thread, while the view still exists.
                    AndroidSchedulers.mainThread().scheduleDirect {
                        view?.findViewById<TextView>(R.id.locationTextView)?.text =
                            App.globalLocationName ?: addressText
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    AndroidSchedulers.mainThread().scheduleDirect {
                        Toast.makeText(geocoderContext, e.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }


    @SuppressLint("StringFormatMatches")
    fun updateQiblaBearing() {

        // Initial bearing from the current location to the Kaaba, in degrees
        val latitude1 = Math.toRadians(qiblaLocation.latitude)
        // Initial bearing formula: y = sin Δλ · cos φk and x = cos φ · sin φk − sin φ · cos φk ·
        // cos Δλ, where φk is the Kaaba's latitude; at the Kaaba's longitude Δλ = 0 and y = 0, so
        // the bearing is 0°, due north.
        val latitude2 = Math.toRadians(mLocation!!.latitude)
        val longDiff = Math.toRadians(qiblaLocation.longitude - mLocation!!.longitude)
        val y = sin(longDiff) * cos(latitude1)
        val x = cos(latitude2) * sin(latitude1) - sin(latitude2) * cos(latitude1) * cos(
            longDiff
        )
        // atan2 returns values in (−180, 180]; adding 360 and taking % 360 maps them to [0, 360),
        // so −90 becomes 270.
        qiblaBearing = (Math.toDegrees(atan2(y, x)) + 360) % 360
        val pi = 4 * atan2(1.0, 1.0)
        val deg2rad = pi / 180

        // Great-circle distance in km (nautical miles * 1.852)
        val dlat1 = mLocation!!.latitude * deg2rad
        val dlat2 = qiblaLocation.latitude * deg2rad

        // This equals sin a · sin b + cos a · cos b · cos Δλ, the spherical law of cosines.
        val x1 = cos(dlat1 - dlat2) -
                (1 - cos(mLocation!!.longitude * deg2rad - deg2rad * qiblaLocation.longitude)) * cos(dlat1) * cos(dlat2)
        // Rounding can push x1 just outside [−1, 1], where acos gives NaN, so it is clamped first.
        // The arc in degrees times 60 gives nautical miles, and times 1.852 gives km, so 1° of arc
        // is 111.12 km.
        val distanceKm = acos(x1.coerceIn(-1.0, 1.0)) * 60 * 1.852 * (180 / pi)

        val distanceMeters = distanceKm * 1000
        val distanceParts = distanceKm.toString().split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        // Truncates to two decimals without rounding. For example, 1234.5678 becomes "1234.56",
        // and a single fraction digit is padded, so 0.0 becomes "0.00".
        val distanceText = distanceParts[0] + "." + distanceParts[1].padEnd(2, '0').substring(0, 2)
        // Within 1 km of the Kaaba, the range message replaces the number.
        if (distanceMeters < 1000) {
            // getString needs the fragment to be attached, so the text is written only while
            // isAdded holds.
            if (!isAdded) return
            try {
                tvDistance!!.text = getString(R.string.you_are_within_the_range_of_qibla)
            } catch (ignored: Exception) {
            }
        } else {
            if (!isAdded) return
            try {
                tvDistance?.text = getString(R.string.distance_to_kaaba_km, distanceText)
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The compass is started on resume and stopped on pause, so the sensors run only while the
        // fragment is in the foreground.
        compass?.start(activity)
    }

    override fun onPause() {
        super.onPause()
        compass?.stop()
    }
}
