/*
 * Gson target for a place search response that maps snake_case JSON keys onto fields. Its results
 * reuse PlacesSearchResult from the Google Maps services library.
 */
package qibla.direction.prayer.time.azan.quran.models.Pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.maps.model.PlacesSearchResult

data class PlaceModel(
    @Expose
    @SerializedName("html_attributions") var htmlAttributions: List<Any>,
    @Expose
    @SerializedName("next_page_token") var nextPageToken: String? = null,
    @Expose
    @SerializedName("results") var results: List<PlacesSearchResult>,
    @Expose
    @SerializedName("status") var status: String
)
