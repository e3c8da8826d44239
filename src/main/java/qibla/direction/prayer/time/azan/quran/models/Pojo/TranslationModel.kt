/*
 * Holds a translated text and the source language the translation service detected, mapped from
 * snake_case JSON keys.
 */
package qibla.direction.prayer.time.azan.quran.models.Pojo

import com.google.gson.annotations.SerializedName

data class TranslationModel(
    @SerializedName("detected_source_language")
    val detectedSourceLanguage: String,
    @SerializedName("text")
    val text: String
)
