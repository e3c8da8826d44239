package qibla.direction.prayer.time.azan.quran.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import qibla.direction.prayer.time.azan.quran.R

/**
 * Asks the user to move the phone in a figure eight to calibrate the compass, and shows the
 * sensor's current accuracy.
 */
class CalibrateCompassDialog(context: Context, private val accuracy: String) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_calibrate_compass)
        findViewById<TextView>(R.id.calibrate_accuracy).text =
            context.getString(R.string.compass_accuracy_s, accuracy)
        findViewById<View>(R.id.calibrate_ok).setOnClickListener { dismiss() }
    }
}
