package qibla.direction.prayer.time.azan.quran.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import qibla.direction.prayer.time.azan.quran.R

/**
 * Tabs for the compass, arrow and map pages. The pages live in a ViewPager2, whose adapter adds
 * each page's view to its container only after the page's onViewCreated, so a page's root view is
 * its own layout root there. Only the page in front is resumed, so only its sensor runs. Swiping
 * is off so the map can be panned; the tabs switch pages.
 */
class QiblaMainFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_qibla_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.qibla_pager)
        pager.isUserInputEnabled = false
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = PAGE_TITLES.size

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> CompasKabaabaScreenFragment.newInstance()
                1 -> ArrowKabaabaScreenFragment.newInstance()
                else -> MapViewScreenFragment.newInstance()
            }
        }
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.qibla_tabs), pager, true, false) { tab, position ->
            tab.setText(PAGE_TITLES[position])
        }.attach()
    }

    companion object {
        private val PAGE_TITLES = intArrayOf(R.string.qibla_tab_compass, R.string.qibla_tab_arrow, R.string.qibla_tab_map)
    }
}
