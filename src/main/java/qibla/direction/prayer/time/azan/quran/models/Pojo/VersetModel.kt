package qibla.direction.prayer.time.azan.quran.models.Pojo

/**
 * A surah as the Quran service and the bundled surah list give it. The list has no ayahs.
 */
data class VersetModel(
    val number: Int,
    val name: String,
    val englishName: String,
    val englishNameTranslation: String,
    val revelationType: String,
    val numberOfAyahs: Int,
    val ayahs: List<AyahModel>? = null
)
