package com.smart.iptv.ads

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.michaelflisar.gdprdialog.GDPR

/**
 * Uses provider start-up, which happens before Application.onCreate, to set up GDPR before any
 * activity can ask for consent.
 */
class InitGDPR :ContentProvider(){
    override fun onCreate(): Boolean {
        // The context is non-null once onCreate is running.
        GDPR.getInstance().init(context)
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return -1
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return -1
    }
}
