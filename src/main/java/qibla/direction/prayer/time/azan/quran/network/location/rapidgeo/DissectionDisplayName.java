/*
 * Turns one geocoder hit into an android Address by splitting its comma-separated display name.
 * The first segment becomes the locality and the trimmed last segment the country, and the
 * coordinates are parsed from their string form. The sub-locality is picked from the middle
 * segments according to how many segments there are. Any exception makes the whole result null.
 */
package qibla.direction.prayer.time.azan.quran.network.location.rapidgeo;

import android.location.Address;

import java.util.Locale;

public class DissectionDisplayName {

    public static Address startDissection(CityInfo cityInfo) {
        try {
            Address addressResult = new Address(Locale.getDefault());
            // Segments are not trimmed, so any space after a comma stays at the start of the next
            // segment; only the country is trimmed below.
            String[] dissectionDisplayName = cityInfo.display_name.split(",");

            //Set LocalityName (Мирный)
            addressResult.setLocality(dissectionDisplayName[0]);

            //Set CountryName (Негресский район)
            addressResult.setCountryName(dissectionDisplayName[dissectionDisplayName.length - 1].trim());

            // A missing or non-numeric coordinate throws here; the catch below turns that into
            // null.
            addressResult.setLongitude(Double.parseDouble(cityInfo.getLon()));
            addressResult.setLatitude(Double.parseDouble(cityInfo.getLat()));

            addressResult.setCountryCode(cityInfo.getCountryCode());

            switch (dissectionDisplayName.length) {
                case 3:
                    // A digit anywhere in the middle segment marks it as code-like, so "-" is
                    // stored instead. For example, "Town, Region, Country" gives the sub-locality
                    // " Region".
                    if (dissectionDisplayName[dissectionDisplayName.length - 2].matches(".*\\d.*")) {
                        addressResult.setSubLocality("-");
                    } else {
                        addressResult.setSubLocality(dissectionDisplayName[dissectionDisplayName.length - 2]);
                    }
                    break;

                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    // Same digit test, but the pick moves one segment further left. For example,
                    // with "Town, District, Region, 12345, Country", " 12345" has a digit, so the
                    // sub-locality is " Region". Since " District" differs from "Town", it becomes
                    // " Region,  District".
                    if (dissectionDisplayName[dissectionDisplayName.length - 2].matches(".*\\d.*")) {
                        addressResult.setSubLocality(dissectionDisplayName[dissectionDisplayName.length - 3]);
                        if (!dissectionDisplayName[dissectionDisplayName.length - 4].equals(dissectionDisplayName[0])) {
                            addressResult.setSubLocality(dissectionDisplayName[dissectionDisplayName.length - 3] + ", " + dissectionDisplayName[dissectionDisplayName.length - 4]);
                        }
                    } else {
                        addressResult.setSubLocality(dissectionDisplayName[dissectionDisplayName.length - 2]);
                        if (!dissectionDisplayName[dissectionDisplayName.length - 3].equals(dissectionDisplayName[0])) {
                            addressResult.setSubLocality(dissectionDisplayName[dissectionDisplayName.length - 2] + ", " + dissectionDisplayName[dissectionDisplayName.length - 3]);
                        }
                    }
                    break;

                // One or two segments, or nine or more, give "-".
                default:
                    addressResult.setSubLocality("-");
                    break;
            }

            return addressResult;
        } catch (Exception e) {
            // fillInStackTrace only resets the trace; nothing is logged, and the caller just gets
            // null.
            e.fillInStackTrace();
            return null;
        }

    }
}
