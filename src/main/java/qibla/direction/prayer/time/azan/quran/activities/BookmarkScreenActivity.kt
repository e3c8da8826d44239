/*
 * Shows the saved bookmarks. onCreate sets the layout, places a new BookmarksScreenFragment into
 * the container and makes the back image finish the screen. loadFragment replaces the container's
 * current fragment and returns false only for null; its result is unused here.
 */
package qibla.direction.prayer.time.azan.quran.activities

import android.os.Bundle
import android.widget.ImageView

import androidx.fragment.app.Fragment

import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.fragments.BookmarksScreenFragment
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity

class BookmarkScreenActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved)

        // On recreation, onCreate runs again and this new fragment replaces the restored one.
        loadFragment(BookmarksScreenFragment())
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
    }
    private fun loadFragment(fragment: Fragment?): Boolean {
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.names99_fragment_container, fragment)
                .commit()
            return true
        }
        return false
    }
}
