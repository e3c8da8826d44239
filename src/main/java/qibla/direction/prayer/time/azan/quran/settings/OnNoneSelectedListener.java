/*
 * Single-method callback interface whose implementers supply onNoneSelected, which takes and
 * returns nothing.
 */
package qibla.direction.prayer.time.azan.quran.settings;

public interface OnNoneSelectedListener {
    void onNoneSelected();
}
