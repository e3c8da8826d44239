package qibla.direction.prayer.time.azan.quran.network.ui.tracker;

/**
 * Declares no members and cannot be subclassed.
 */
public final class TrackerFragment$$ExternalSyntheticBackport0 {
}
