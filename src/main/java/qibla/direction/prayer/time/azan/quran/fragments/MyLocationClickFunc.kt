/*
 * Runs as a permission-utility callback: while the fragment is attached it reloads the view
 * model's data, lets the view model initialise itself, reads the last device fix, then starts
 * periodic location updates.
 */
package qibla.direction.prayer.time.azan.quran.fragments

import com.github.kayvannj.permission_utils.Func

import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeViewModel

internal class MyLocationClickFunc(private val fragment: CompasKabaabaScreenFragment, private val zoom: Boolean?) :
    Func() {


    /**
     * Returns early when detached. A null zoom is treated as false.
     */
    override fun call() {
        if (fragment.context == null) return
        fragment.homeViewModel.setLiveData(fragment.requireContext())
        HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = true
        fragment.getDeviceLocation(zoom == true)
        fragment.listenLocationChange()
    }
}
