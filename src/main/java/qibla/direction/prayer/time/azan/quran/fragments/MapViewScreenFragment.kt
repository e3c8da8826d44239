/*
 * Shows a map with the user's position, a Kaaba marker and a dashed geodesic line between them,
 * and keeps all three current as the location changes. The view hosts a MapView whose lifecycle
 * calls are forwarded from the fragment; once onMapReady fires, observers on homeViewModel react
 * to errors and prayer-day data by updating the location label, re-reading the saved address into
 * mLocation and redrawing marker, line and camera. Device fixes come from a one-off lastLocation
 * query (getDeviceLocation) or from periodic updates (listenLocationChange), which, when
 * auto-update is on, replace mLocation, save it with the current time-zone offset and refresh
 * bearing and camera. mLocation must be set in onViewCreated before the map or any location
 * callback runs, since they dereference it with !!.
 */
package qibla.direction.prayer.time.azan.quran.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.github.kayvannj.permission_utils.Func
import com.github.kayvannj.permission_utils.PermissionUtil
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.tasks.Task

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

import org.apache.commons.lang3.StringUtils

import qibla.direction.prayer.time.azan.quran.App
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.activities.QiblaDirectionScreenActivity
import qibla.direction.prayer.time.azan.quran.api.timings.DayPrayer
import qibla.direction.prayer.time.azan.quran.helper.QiblaAddressHelper
import qibla.direction.prayer.time.azan.quran.helper.AnalyticsUtils
import qibla.direction.prayer.time.azan.quran.helper.LocationSave
import qibla.direction.prayer.time.azan.quran.helper.MyMarker
import qibla.direction.prayer.time.azan.quran.helper.QiblaDirectionFragment
import qibla.direction.prayer.time.azan.quran.helper.TimingUtils
import qibla.direction.prayer.time.azan.quran.helper.TypefaceSpanCompat
import qibla.direction.prayer.time.azan.quran.helper.UiLocationHelper
import qibla.direction.prayer.time.azan.quran.helper.UiUtils
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeViewModel

/**
 * Implements OnMapReadyCallback so initMapView can pass the fragment itself to getMapAsync.
 */
class MapViewScreenFragment : QiblaDirectionFragment(), OnMapReadyCallback {

    /**
     * Kept as a field so onDestroy can unregister locationCallback from the same client.
     */
    private var mFusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Position used for the marker, line, camera and bearing. It starts as the saved last-known
     * address and is replaced by device fixes only when LocationSave.isAutoUpdate() is true.
     */
    var mLocation: Location? = null
    /**
     * Rebuilt on every listenLocationChange call.
     */
    private var mLocationRequest: LocationRequest? = null
    /** The one location request in force, removed before a new one and at destroy. */
    private var locationCallback: LocationCallback? = null
    /**
     * The line currently drawn; addPolyline removes it before adding a new one, so at most one
     * line is on the map.
     */
    private var polyline: Polyline? = null
    /**
     * Null until onMapReady; initQibla, initMapLocation, zoomPoints and addPolyline use mMap!! and
     * throw if reached earlier.
     */
    private var mMap: GoogleMap? = null
    private var mMapView: MapView? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferencesHelper: PreferencesHelper
    private var qiblaLayout: LinearLayout? = null

    /**
     * Degrees clockwise from north in the range 0 to under 360, written by updateQiblaBearing.
     */
    private var qiblaBearing = 0.0

    /**
     * End point of the line and position of the Kaaba icon; every camera fit and bearing uses it.
     */
    val qiblaLocation = LatLng(21.422510, 39.82616)
    var myMarker: MyMarker? = null
    /**
     * Injection runs before super.onAttach, so preferencesHelper and viewModelFactory are set
     * before onViewCreated reads them.
     */
    override fun onAttach(context: Context) {
        (requireContext().applicationContext as App).appComponent.homeComponent().create()
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_map, container, false)
    }

    /**
     * Called on click on my location button
     */
    fun myLocationClick(shouldZoom: Boolean?) {
        (activity as QiblaDirectionScreenActivity).mRequestObject =
            PermissionUtil.with(activity as QiblaDirectionScreenActivity)
                .request(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .onAllGranted(object : Func() {
                    // Runs only after both location permissions are granted, which is why the
                    // missing-permission lint is suppressed; a null shouldZoom counts as false, so
                    // the camera fits user and Kaaba instead of zooming in.
                    @SuppressLint("MissingPermission")
                    override fun call() {
                        getDeviceLocation(shouldZoom ?: false)
                    }
                })
                .ask(12)
    }

    /**
     * initLocation runs before initMapView so that mLocation is already filled when getMapAsync
     * delivers onMapReady.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws unless the root of the hierarchy is a LinearLayout; getDeviceLocation
        // later calls requestLayout on it.
        qiblaLayout = requireView().rootView as LinearLayout
        initLocation()
        initMapView(savedInstanceState)

        requireView().findViewById<LinearLayout>(R.id.locationClickable)
            .setOnClickListener {
                // The GPS choice clears the manual flag and asks for fine location through
                // locationContract; the manual choice sets the flag, shows a loading dialog and
                // makes homeViewModel reload. Both outcomes arrive through the observers in
                // onMapReady, which close the dialog and log analytics according to the
                // waitingToLog flags set here.
                UiLocationHelper.showLocationDialog(this,
                    allowGps = {
                        waitingToLogLocationGps = true
                        preferencesHelper.isLocationSetManually = false
                        locationContract.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    },
                    openPrefs = {
                        waitingToLogLocationManual = true
                        preferencesHelper.isLocationSetManually = true
                        locationDialog = UiLocationHelper.showLocationLoadingDialog(requireContext())
                        HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = true
                        homeViewModel.setLiveData(requireContext())
                    }
                )
            }
    }

    /**
     * The provider string is only a label; the coordinates come from the saved last-known address.
     * Each call replaces any device fix held in mLocation with those saved values.
     */
    private fun initLocation() {
        mLocation = Location("dummyprovider")
        mLocation!!.latitude = preferencesHelper.lastKnownAddress.latitude
        mLocation!!.longitude = preferencesHelper.lastKnownAddress.longitude
    }

    /**
     * MapView needs onCreate with the saved state before getMapAsync; the later lifecycle
     * callbacks are forwarded in onResume, onPause, onDestroy, onLowMemory and
     * onSaveInstanceState.
     */
    private fun initMapView(savedInstanceState: Bundle?) {
        mMapView = requireView().findViewById(R.id.map)
        mMapView!!.onCreate(savedInstanceState)
        mMapView!!.getMapAsync(this)
    }

    private fun initQibla() {
        // 80 dp converted to pixels, e.g. density 2.75 gives a 220 by 220 px icon.
        val width = 80f * resources.displayMetrics.density
        val height = 80f * resources.displayMetrics.density

        val bitmapDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.kaaba_map_icon,
            null
        ) as BitmapDrawable
        val bitmap: Bitmap = bitmapDrawable.bitmap

        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, height.toInt(), width.toInt(), false)

        // Anchor 0.5, 0.5 centres the icon on the coordinate, so the line ends in its middle.
        mMap!!.addMarker(
            MarkerOptions().position(
                qiblaLocation
            )
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(scaledBitmap))
        )
    }

    /**
     * Builds "City - Country" with only the first letter of each part upper-cased, e.g. "mecca"
     * and "saudi arabia" give "Mecca - Saudi arabia". A null city falls back to the offline text
     * and a null country drops the " - " part. The whole text is underlined and all-caps is turned
     * off, undoing the error state's styling.
     */
    private fun updateDatesTextViews(dayPrayers: DayPrayer) {
        UiUtils.formatReadableTimezone(
            TimingUtils.getZonedDateTimeFromTimestamps(
                dayPrayers.timestamp,
                dayPrayers.timezone,
            )
        )
        // Set location text
        var locationText =
            if (dayPrayers.city != null) StringUtils.capitalize(dayPrayers.city) else getString(R.string.common_offline)
        locationText += if (dayPrayers.country != null) " - " + StringUtils.capitalize(dayPrayers.country) else ""
        val locationTextSpan =
            SpannableStringBuilder(locationText)
        locationTextSpan.setSpan(
            UnderlineSpan(),
            0,
            locationText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        requireView().findViewById<TextView>(R.id.location_text_view).text = locationTextSpan
        requireView().findViewById<TextView>(R.id.location_text_view).isAllCaps = false

    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed and are registered
     * again when a new map is delivered.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        homeViewModel.error.observe(viewLifecycleOwner) { error ->
            Log.d(
                "my latt er",
                error.toString()
            )
            // The dialog is closed and the error toasted only when a manual lookup left a loading
            // dialog open.
            locationDialog?.let {
                it.dismiss()
                locationDialog = null
                Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
            }
            if (waitingToLogLocationGps) {
                waitingToLogLocationGps = false
                AnalyticsUtils.logFailedGpsGeoSetting()
            }
            // The error state swaps the label for the add-location prompt, underlined, bold and in
            // all caps.
            val locationTextSpan =
                SpannableStringBuilder(getString(R.string.add_location))
            locationTextSpan.setSpan(
                UnderlineSpan(),
                0,
                getString(R.string.add_location).length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            locationTextSpan.setSpan(
                TypefaceSpanCompat(
                    ResourcesCompat.getFont(requireContext(), R.font.jost_bold)
                ),
                0,
                getString(R.string.add_location).length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            requireView().findViewById<TextView>(R.id.location_text_view).text = locationTextSpan
            requireView().findViewById<TextView>(R.id.location_text_view).isAllCaps = true
        }
        homeViewModel.dayPrayers.observe(viewLifecycleOwner) { dayPrayers ->
            dayPrayers?.let {

                Log.d(
                    "my latt22",
                    dayPrayers.city
                )
                // Update location
                initLocation()
                updateDatesTextViews(dayPrayers)
                locationDialog?.let {
                    it.dismiss()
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
                initMapLocation()
                updateUserLocationMarker()
            }
        }

        // The Kaaba marker is added once per delivered map, before any camera move.
        initQibla()

        // A coordinate of exactly 0.0 is treated as no saved location, and the camera is then left
        // alone until prayer data arrives.
        if (mLocation?.latitude != 0.0 && mLocation?.longitude != 0.0) {
            Log.d(
                "my latt",
                mLocation?.latitude.toString()
            )
            initMapLocation()
        }
    }

    /**
     * Each call makes a fresh MyMarker, draws marker and line, animates to the user at zoom 2 (a
     * world-scale view), then restarts periodic updates through listenLocationChange.
     */
    private fun initMapLocation() {
        // A new MyMarker is created on every call, including on each dayPrayers update.
        myMarker = MyMarker(activity as Activity, preferencesHelper)
        myMarker!!.enableSensor(mMap)
        updateUserLocationMarker()
        var zoomTo = 2.0f
        val latitude = mLocation!!.latitude
        val longitude = mLocation!!.longitude
        val camPosition = LatLng(latitude, longitude)
        mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(camPosition, zoomTo))
        // The built-in location layer stays off; MyMarker draws the user marker instead.
        mMap!!.isMyLocationEnabled = false
        mMap!!.uiSettings.isMyLocationButtonEnabled = false
        listenLocationChange()
    }

    @SuppressLint("MissingPermission")
    fun getDeviceLocation(shouldZoom: Boolean) {
        /*
         * Get the best and most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        try {
            // The try only covers getting the client and adding the listener; the listener body
            // runs later, outside it.
            val fusedLocationProviderClient: FusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(activity as Activity)
            val locationResult: Task<Location> = fusedLocationProviderClient.lastLocation
            locationResult.addOnCompleteListener { task ->
                // Set the map's camera position to the current location of the device.
                if (task.isSuccessful && task.result != null) {
                    if (LocationSave.isAutoUpdate()) {
                        mLocation = task.result!!
                        LocationSave.putLocation(mLocation!!.latitude, mLocation!!.longitude)
                        // In hours, so +5:30 is stored as "5.5".
                        LocationSave.setTimeZone(
                            (TimeZone.getDefault().getOffset(Date().time) / 1000.0 / 60 / 60).toString()
                        )
                        QiblaAddressHelper.getAddress(mLocation!!.latitude, mLocation!!.longitude)
                    }
                }
                // With shouldZoom the camera zooms to street level (16) on the user; otherwise it
                // fits both user and Kaaba on screen.
                updateQiblaBearing()
                updateUserLocationMarker()
                if (shouldZoom) {
                    mMap!!.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                mLocation!!.latitude,
                                mLocation!!.longitude
                            ), 16f
                        )
                    )
                } else {
                    zoomPoints(
                        LatLng(
                            mLocation!!.latitude,
                            mLocation!!.longitude
                        ), qiblaLocation
                    )
                }
                // Looks up the address of whichever location mLocation now holds.
                getAddress(mLocation!!.latitude, mLocation!!.longitude)
                // Fades out over 300 ms, relays out the root, then fades back in over 300 ms;
                // skipped when the fix arrives after the view is gone.
                view?.animate()?.alpha(0.0f)?.setDuration(300)?.withEndAction {
                    if (shouldZoom) {
                        qiblaLayout!!.requestLayout()
                    } else {
                        qiblaLayout!!.requestLayout()
                    }
                    view?.animate()?.alpha(1.0f)?.setDuration(300)?.start()
                }?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The line is drawn from mLocation to the Kaaba, replacing the previous one.
     */
    private fun updateUserLocationMarker() {
        // The marker exists once initMapLocation has run; before that only the line is drawn.
        myMarker?.updateLocation(mLocation)
        addPolyline(
            LatLng(
                mLocation!!.latitude,
                mLocation!!.longitude
            ), qiblaLocation
        )
    }

    /**
     * With a manually set location nothing is registered, so device fixes never override the
     * chosen address.
     */
    @SuppressLint("MissingPermission")
    fun listenLocationChange() {
        if (preferencesHelper.isLocationSetManually) {
            return
        }
        mLocationRequest = LocationRequest()
        // Both intervals are 120000 ms, so updates arrive about every two minutes at most.
        mLocationRequest!!.interval = 120000
        mLocationRequest!!.fastestInterval = 120000
        mLocationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity as Activity)
        // Removing the previous callback first keeps repeated calls from stacking listeners on the
        // client.
        locationCallback?.let { mFusedLocationClient!!.removeLocationUpdates(it) }
        mFusedLocationClient!!.requestLocationUpdates(
            mLocationRequest!!,
            object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    if (locationResult.lastLocation != null) {
                        if (LocationSave.isAutoUpdate()) {
                            mLocation = locationResult.lastLocation
                            QiblaAddressHelper.getAddress(mLocation!!.latitude, mLocation!!.longitude)
                        }
                    }
                    // Runs even when auto-update is off, saving whatever mLocation already holds
                    // together with the current offset.
                    LocationSave.putLocation(mLocation!!.latitude, mLocation!!.longitude)
                    LocationSave.setTimeZone(
                        (TimeZone.getDefault().getOffset(Date().time) / 1000.0 / 60 / 60).toString()
                    )
                    val camPosition = LatLng(
                        mLocation!!.latitude,
                        mLocation!!.longitude
                    )
                    updateQiblaBearing()
                    // The camera is refitted on every update, so user and Kaaba stay framed
                    // together.
                    zoomPoints(camPosition, qiblaLocation)
                    updateUserLocationMarker()
                }
            }.also { locationCallback = it }, Looper.myLooper()
        )
    }

    /**
     * Padding is 40% of the shorter screen side, e.g. 1080 by 2340 px gives 432 px. A null point
     * makes the !! throw, and the catch ends the method without moving the camera.
     */
    fun zoomPoints(location1: LatLng?, location2: LatLng?) {
        try {
            val builder = LatLngBounds.Builder()
            builder.include(location1!!)
            builder.include(location2!!)
            val bounds = builder.build()
            val width = resources.displayMetrics.widthPixels
            val height = resources.displayMetrics.heightPixels
            val minDimen = min(width, height)
            val multiplier = minDimen * 0.40
            val cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, multiplier.toInt())
            mMap!!.animateCamera(cu)
        } catch (ex: Exception) {
            ex.message
        }
    }

    /**
     * Add polyline between the two points on google map
     */
    fun addPolyline(point1: LatLng?, point2: LatLng?) {
        // Returns when detached, before requireActivity would throw.
        if (!isAdded) {
            return
        }
        if (polyline != null) {
            polyline!!.remove()
        }
        // Geodesic makes the line follow the great circle, the same path the bearing describes;
        // the pattern is a 10 px dash followed by a 10 px gap.
        polyline = mMap!!.addPolyline(
            PolylineOptions()
                .geodesic(true)
                .color(requireActivity().resources.getColor(R.color.thumb_green))
                .width(7f)
                .add(point1)
                .add(point2)
                .pattern(
                    Arrays.asList(
                        Dash(10f), Gap(10f)
                    )
                )
        )
    }

    /**
     * Get the address of the lat and lng passed
     */
    fun getAddress(lat: Double, lng: Double) {
        // The isAdded and context checks stop the lookup when the fragment is detached.
        if (!isAdded) {
            return
        }
        // getting context
        val context = context ?: return
        val geocoder = Geocoder(context, Locale.getDefault())
        // Geocoder works synchronously and may block on network I/O, so the lookup runs on an I/O
        // thread.
        Schedulers.io().scheduleDirect {
            val addresses: List<Address>?
            try {
                // Only the first match is requested.
                addresses = geocoder.getFromLocation(lat, lng, 1)
                // Joins subAdminArea, adminArea and country with ", ", skipping null parts and
                // ones equal to the text "null". If the first part is missing the text starts with
                // the separator, e.g. null, "A", "B" gives ", A, B".
                var location = ""
                addresses?.let {
                    it.firstOrNull()?.let { address ->
                        address.subAdminArea?.let { area ->
                            if (area == "null") {
                                null
                            } else {
                                area
                            }?.let {
                                location += it
                            }
                        }
                    }
                }

                addresses?.let {
                    it.firstOrNull()?.let { address ->
                        address.adminArea?.let { area ->
                            if (area == "null") {
                                null
                            } else {
                                area
                            }?.let {
                                location += ", $it"
                            }
                        }
                    }
                }

                addresses?.let {
                    it.firstOrNull()?.let { address ->
                        address.countryName?.let { country ->
                            if (country == "null") {
                                null
                            } else {
                                country
                            }?.let {
                                location += ", $it"
                            }
                        }
                    }
                }

                Log.d("mylog", location)

            } catch (e: IOException) {
                e.printStackTrace()
                // The context is re-read on the I/O thread, so no toast is shown if the fragment
                // detached during the lookup; the toast itself is posted to the main thread.
                val toastContext = getContext() ?: return@scheduleDirect
                AndroidSchedulers.mainThread().scheduleDirect {
                    Toast.makeText(toastContext, e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Needs mLocation set. atan2 returns -180 to 180 degrees; adding 360 and taking the remainder
     * maps that to 0 to under 360, e.g. -45 becomes 315.
     */
    fun updateQiblaBearing() {
        val qiblaLatitude = qiblaLocation.latitude
        val qiblaLongitude = qiblaLocation.longitude

        val qiblaLatR = Math.toRadians(qiblaLatitude)
        val myLatR = Math.toRadians(mLocation!!.latitude)
        val dLonR = Math.toRadians(qiblaLongitude - mLocation!!.longitude)
        // Initial bearing towards the Kaaba, normalised to 0..360 degrees
        qiblaBearing = (Math.toDegrees(
            Math.atan2(
                sin(dLonR) * cos(qiblaLatR),
                cos(myLatR) * sin(qiblaLatR) - sin(myLatR) * cos(qiblaLatR) * cos(dLonR)
            )
        ) + 360.0) % 360.0

        // atan2(1, 1) is a quarter of pi, so this is pi.
        val PI = Math.atan2(1.0, 1.0) * 4.0
        val D2R = PI / 180.0
        val myLat = mLocation!!.latitude * D2R
        val qiblaLat = qiblaLatitude * D2R
        // Great-circle distance to the Kaaba in kilometres
        val dis = acos(
            (cos(myLat - qiblaLat)
                    - (1.0 - cos(mLocation!!.longitude * D2R - D2R * qiblaLongitude)) * cos(myLat) * cos(qiblaLat)).coerceIn(-1.0, 1.0)
        ) * 60.0 * 1.852 * (180.0 / PI)

        // Double.toString always contains a dot, so parts[1] exists.
        var str: CharSequence = dis.toString()
        val separator = "\\."
        // Splits the decimal text into whole and fraction digits, e.g. "1234.5678" gives "1234"
        // and "5678"; distShow then takes "56", padding a single digit such as "0.0" to "00".
        val parts = str.split(separator.toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val wholeKm = parts[0]
        val fraction = parts[1]
        val distShow = fraction.padEnd(2, '0').substring(0, 2)
    }

    override fun onResume() {
        super.onResume()
        // MapView must receive the host's resume and pause to start and stop drawing.
        mMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mMapView?.onDestroy()
        // Stops periodic updates so the callback no longer reaches the destroyed fragment.
        locationCallback?.let { mFusedLocationClient?.removeLocationUpdates(it) }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mMapView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets MapView store its own state in the fragment's bundle, which initMapView hands back
        // to onCreate.
        mMapView?.onSaveInstanceState(outState)
    }

    companion object {
        fun newInstance(): MapViewScreenFragment {
            // The arguments bundle is empty; the fragment reads no arguments.
            val args = Bundle()
            val fragment = MapViewScreenFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
