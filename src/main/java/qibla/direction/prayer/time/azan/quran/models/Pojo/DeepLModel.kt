/*
 * Gson target whose JSON "translations" array fills translationResponse.
 */
package qibla.direction.prayer.time.azan.quran.models.Pojo

import com.google.gson.annotations.SerializedName

data class DeepLModel(
    @SerializedName("translations")
    val translationResponse: List<TranslationModel>
)
