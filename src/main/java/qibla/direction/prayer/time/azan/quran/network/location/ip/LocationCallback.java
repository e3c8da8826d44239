/*
 * Receives the Location that LocationIp delivers when the IP lookup finishes.
 */
package qibla.direction.prayer.time.azan.quran.network.location.ip;

import android.location.Location;

public interface LocationCallback {
    void onLocationReady(Location location);

}
