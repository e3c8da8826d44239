/*
 * Holds one marker for the Google Maps clustering utility, exposing a fixed position, title and
 * snippet plus a distance. It can travel through a Parcel, so writeToParcel and the Creator must
 * keep the same field order.
 */
package qibla.direction.prayer.time.azan.quran.models

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class ClusterMarkerModel(
    var lat: Double,
    var lng: Double,
    private var title: String,
    private var snippet: String,
    var distance: Double
) :
    ClusterItem, Parcelable {

    /**
     * Built once from the constructor values, so reassigning lat or lng later does not move the
     * marker.
     */
    private val mPosition: LatLng = LatLng(lat, lng)
    private val mTitle: String = title
    private val mSnippet: String = snippet

    override fun getSnippet(): String {
        return mSnippet
    }

    override fun getTitle(): String? {
        return mTitle
    }

    override fun getPosition(): LatLng {
        return mPosition
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order lat, lng, title, snippet, distance must match the reads in createFromParcel, or
     * values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(lat)
        out.writeDouble(lng)
        out.writeString(title)
        out.writeString(snippet)
        out.writeDouble(distance)
    }

    class Creator : Parcelable.Creator<ClusterMarkerModel> {
        override fun createFromParcel(parcel: Parcel): ClusterMarkerModel {
            return ClusterMarkerModel(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble()
            )

        }

        override fun newArray(size: Int): Array<ClusterMarkerModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClusterMarkerModel> = Creator()
    }
}
