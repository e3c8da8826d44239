/*
 * When called, fetches the fragment's last known device location once and then starts its periodic
 * location updates; a null isGpsPermission counts as false.
 */
package qibla.direction.prayer.time.azan.quran.fragments

import com.github.kayvannj.permission_utils.Func

class LocationPermissionFunc(
    private val fragment: ArrowKabaabaScreenFragment,
    private val isGpsPermission: Boolean?
) : Func() {

    override fun call() {
        fragment.getDeviceLocation(isGpsPermission ?: false)
        fragment.listenLocationChange()
    }
}
