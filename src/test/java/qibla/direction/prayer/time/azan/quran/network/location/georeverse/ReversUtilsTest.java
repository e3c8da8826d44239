/*
 * Turns a reverse-geocoding JSON body into an Address with ReversUtils.makeAddress, and
 * round-trips it through addressToString and addressFromString. The assertions check the fields
 * after that round trip: "city" becomes the locality even though a "town" is also given, "state"
 * the sub-locality, and the country name, code and longitude survive.
 */
package qibla.direction.prayer.time.azan.quran.network.location.georeverse;

import static org.junit.Assert.assertEquals;

import android.location.Address;
import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReversUtilsTest {

    @Test
    public void reverseAnswerBecomesAddressAndSurvivesTheSavedForm() {
        Location location = new Location("gps");
        location.setLatitude(21.4225);
        location.setLongitude(39.8262);
        ResponseBody body = ResponseBody.create("{\"address\":{\"town\":\"Mina\",\"city\":\"Mecca\","
                + "\"state\":\"Makkah Province\",\"country\":\"Saudi Arabia\",\"country_code\":\"sa\"}}",
                MediaType.get("application/json"));

        Address address = ReversUtils.makeAddress(location, body);
        Address restored = ReversUtils.addressFromString(ReversUtils.addressToString(address));

        assertEquals("Mecca", restored.getLocality());
        assertEquals("Makkah Province", restored.getSubLocality());
        assertEquals("Saudi Arabia", restored.getCountryName());
        assertEquals("sa", restored.getCountryCode());
        // The longitude must come back from the saved form within 1e-9.
        assertEquals(39.8262, restored.getLongitude(), 1e-9);
    }
}
