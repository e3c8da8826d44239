package qibla.direction.prayer.time.azan.quran.models

/**
 * A section of a hadith book: its number in the book's metadata and its name.
 */
data class SectionModel(
    val sectionNumber: Int,
    val sectionName: String
)
