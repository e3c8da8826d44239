package qibla.direction.prayer.time.azan.quran.models

/**
 * One hadith book of the books list. displayName is the book's key in its asset pack
 * ("book_<displayName>") and in its file names ("<language>-<displayName>.min.json").
 */
data class BookModel(
    val bookName: String,
    val displayName: String,
    val scholar: String,
    val color: Int,
    val iconText: String
)
