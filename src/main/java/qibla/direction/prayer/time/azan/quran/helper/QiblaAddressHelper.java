package qibla.direction.prayer.time.azan.quran.helper;

import android.location.Address;
import android.location.Location;

import io.reactivex.rxjava3.schedulers.Schedulers;

import qibla.direction.prayer.time.azan.quran.network.location.georeverse.AddressReverse;
import qibla.direction.prayer.time.azan.quran.network.location.georeverse.ReversUtils;

/**
 * Names the place of a Qibla screen's location in the background and keeps it in LocationSave.
 * Nothing is asked when the last request was less than a minute ago.
 */
public class QiblaAddressHelper {

    public static void getAddress(double latitude, double longitude) {
        if (!ReversUtils.canCallReverseGeocoder()) {
            return;
        }
        Schedulers.io().scheduleDirect(() -> {
            Location location = new Location("qibla");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            Address address = AddressReverse.callAddress(location);
            if (address != null) {
                LocationSave.setCity(address.getLocality());
                LocationSave.saveAdr(ReversUtils.addressToString(address));
            }
        });
    }
}
