/*
 * Collects the channel ids, the user-visible channel names and descriptions, the cancel action
 * string and the notification ids that the notifier classes share.
 */
package qibla.direction.prayer.time.azan.quran.network.notifier;

public class NotifierConstants {

    public static final String ADTHAN_NOTIFICATION_CHANNEL_ID = "ADHAN_CHANNEL_ID";
    public static final String ADTHAN_NOTIFICATION_CHANNEL_NAME = "Adhan Timer";
    public static final String ADTHAN_NOTIFICATION_CHANNEL_DESCRIPTION = "Adhan Timer";
    public static final String ADTHAN_NOTIFICATION_CANCEL_ADHAN_ACTION = "CANCEL_ADHAN";
    /**
     * Notification ids 1156 and 1157 are distinct, and the alert notification uses 1158, so
     * posting one kind never replaces another.
     */
    public static final int ADTHAN_NOTIFICATION_ID = 1156;

    public static final String REMINDER_NOTIFICATION_CHANNEL_ID = "REMINDER_CHANNEL_ID";
    public static final String REMINDER_NOTIFICATION_CHANNEL_NAME = "Adhan Reminder";
    public static final String REMINDER_NOTIFICATION_CHANNEL_DESCRIPTION = "Adhan Reminder";
    public static final int REMINDER_NOTIFICATION_ID = 1157;

    public static final String TODAY_VERSE_NOTIFICATION_CHANNEL_ID = "TODAY_VERSE_NOTIFICATION_CHANNEL_ID";
    public static final String TODAY_VERSE_NOTIFICATION_CHANNEL_NAME = "TODAY_VERSE_NOTIFICATION_CHANNEL_NAME";
    public static final String TODAY_VERSE_NOTIFICATION_CHANNEL_DESCRIPTION = "TODAY_VERSE_NOTIFICATION_CHANNEL_DESCRIPTION";

    /**
     * Channel ids must stay stable. Android keys each channel by its id, so changing an id creates
     * a new channel and leaves the old one in place with its user settings.
     */
    public static final String ALERT_NOTIFICATION_CHANNEL_ID = "ALERT_NOTIFICATION_CHANNEL_ID";
    public static final String ALERT_NOTIFICATION_CHANNEL_NAME = "ALERT_NOTIFICATION";
    public static final String ALERT_NOTIFICATION_CHANNEL_DESCRIPTION = "SCHEDULING_ERROR_NOTIFICATION";


}
