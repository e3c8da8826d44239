package qibla.direction.prayer.time.azan.quran.fragments

import androidx.fragment.app.Fragment
import qibla.direction.prayer.time.azan.quran.R

/**
 * Second onboarding page: Qibla direction.
 */
class SecondScreenOnboardFragment : Fragment(R.layout.fragment_second_onboard)
