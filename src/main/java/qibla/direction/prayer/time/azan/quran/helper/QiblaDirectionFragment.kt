package qibla.direction.prayer.time.azan.quran.helper

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import qibla.direction.prayer.time.azan.quran.activities.QiblaDirectionScreenActivity
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeViewModel

/**
 * Base of the qibla pages. Its members are the hosting QiblaDirectionScreenActivity's fields of the
 * same names, so every page and the activity's permission callback share one view model, one
 * loading dialog and one pair of analytics flags.
 */
abstract class QiblaDirectionFragment : Fragment() {

    private val host: QiblaDirectionScreenActivity
        get() = requireActivity() as QiblaDirectionScreenActivity

    val homeViewModel: HomeViewModel
        get() = host.homeViewModel

    var locationDialog: MaterialDialog?
        get() = host.locationDialog
        set(value) {
            host.locationDialog = value
        }

    var waitingToLogLocationGps: Boolean
        get() = host.waitingToLogLocationGps
        set(value) {
            host.waitingToLogLocationGps = value
        }

    var waitingToLogLocationManual: Boolean
        get() = host.waitingToLogLocationManual
        set(value) {
            host.waitingToLogLocationManual = value
        }

    val locationContract: ActivityResultLauncher<String>
        get() = host.locationContract
}
