/*
 * Inflates its onboarding layout through view binding and returns the root unattached, since the
 * fragment manager adds it to the container.
 */
package qibla.direction.prayer.time.azan.quran.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import qibla.direction.prayer.time.azan.quran.databinding.FragmentFirstOnboardBinding

/**
 * First onboarding page: prayer times.
 */
class FirstOnboardScreenFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentFirstOnboardBinding.inflate(inflater, container, false).root
    }
}
