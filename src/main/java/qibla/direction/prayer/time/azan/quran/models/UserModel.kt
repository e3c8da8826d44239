/*
 * Holds a user's uid, name and email as a Serializable data class.
 */
package qibla.direction.prayer.time.azan.quran.models

import com.google.firebase.firestore.Exclude

import java.io.Serializable

/**
 * Represents information about a user.
 */
data class UserModel(
    var uid: String = "",
    var name: String? = "",
    var email: String? = ""

) : Serializable {
    /**
     * Copies are taken at construction, so later reassigning uid, name or email leaves them
     * unchanged.
     */
    val mUid: String = uid
    val mName: String? = name
    val mEmail: String? = email
    @Exclude
    var isAuthenticated: Boolean? = null

    @Exclude
    var isCreated: Boolean? = null

    @Exclude
    var isNew: Boolean? = null
}
