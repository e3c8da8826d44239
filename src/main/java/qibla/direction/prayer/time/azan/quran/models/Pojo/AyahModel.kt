package qibla.direction.prayer.time.azan.quran.models.Pojo

/**
 * One ayah of a surah edition; audio is set by recitation editions only.
 */
data class AyahModel(
    val number: Int,
    val numberInSurah: Int,
    val text: String,
    val audio: String? = null
)
