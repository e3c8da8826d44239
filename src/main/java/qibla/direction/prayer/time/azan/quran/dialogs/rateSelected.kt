/*
 * Receives the rating dialog's result as a low or high score.
 */
package qibla.direction.prayer.time.azan.quran.dialogs

interface rateSelected {

    fun rate1_3()

    fun rate4_5()
}
