package qibla.direction.prayer.time.azan.quran.adapters;

/**
 * Told which section was tapped, as its index in the full section list the adapter was given
 * (also while a search shows only some of them).
 */
public interface SectionClickListener {
    void onItemClick(int position);
}
