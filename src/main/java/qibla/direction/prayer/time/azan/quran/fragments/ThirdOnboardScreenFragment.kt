package qibla.direction.prayer.time.azan.quran.fragments

import androidx.fragment.app.Fragment
import qibla.direction.prayer.time.azan.quran.R

/**
 * Third onboarding page: Quran, hadith, tasbeeh and the prayer tracker.
 */
class ThirdOnboardScreenFragment : Fragment(R.layout.fragment_third_onboard)
