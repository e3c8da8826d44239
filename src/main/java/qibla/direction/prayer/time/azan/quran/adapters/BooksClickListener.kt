package qibla.direction.prayer.time.azan.quran.adapters

/**
 * Told which row of the books list was tapped.
 */
interface BooksClickListener {
    fun onItemClick(position: Int)
}
