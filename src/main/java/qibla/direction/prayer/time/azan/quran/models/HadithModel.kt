package qibla.direction.prayer.time.azan.quran.models

/**
 * One hadith of a book edition, with its Arabic text taken from the Arabic edition.
 * sectionNumber and numberInSection are the in-book reference.
 */
data class HadithModel(
    val bookId: String,
    val bookName: String,
    val hadithNumber: String,
    val sectionNumber: Int,
    val numberInSection: Int,
    val text: String,
    val arabicText: String,
    val grades: List<GradeModel>
)

/**
 * A scholar's grade of a hadith, e.g. ("Al-Albani", "Sahih").
 */
data class GradeModel(
    val name: String,
    val grade: String
)
