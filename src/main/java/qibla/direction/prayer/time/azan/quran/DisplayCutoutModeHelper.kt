/*
 * Copies a display-cutout mode onto window layout params through one shared helper call.
 */
package qibla.direction.prayer.time.azan.quran

import android.view.WindowManager

object DisplayCutoutModeHelper {
        fun setLayoutInDisplayCutoutMode(params: WindowManager.LayoutParams, layoutInDisplayCutoutMode: Int) {
            params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
        }

}
