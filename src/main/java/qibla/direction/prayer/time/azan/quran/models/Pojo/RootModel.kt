/*
 * Gson target that unwraps the JSON "data" object into a VersetModel.
 */
package qibla.direction.prayer.time.azan.quran.models.Pojo

import com.google.gson.annotations.SerializedName

data class RootModel(
    @SerializedName("data")
    val data: VersetModel
)
