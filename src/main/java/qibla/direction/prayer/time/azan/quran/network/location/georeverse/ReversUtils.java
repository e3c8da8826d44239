/*
 * Turns a reverse-geocoding JSON body into an Android Address, and stores Addresses as
 * "!"-separated strings. makeAddress reads the "address" object in this order: country, then state
 * or region as sub-locality, then the first locationTypes key as locality, then country_code. Each
 * getTypePlace call stamps a shared static time. canCallReverseGeocoder uses that stamp to allow
 * one lookup per minute.
 */
package qibla.direction.prayer.time.azan.quran.network.location.georeverse;

import android.location.Address;
import android.location.Location;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import timber.log.Timber;

public class ReversUtils {
    /**
     * Order sets priority and the first key present wins. An object with both "town" and "state"
     * yields "town", and "state" becomes the locality only when no earlier key exists.
     */
    private static final List<String> locationTypes = Arrays.asList(
            "city",
            "town",
            "borough",
            "suburb",
            "village",
            "municipality",
            "district",
            "county",
            "province",
            "region",
            "state_district",
            "state",
            "quarter",
            "neighbourhood",
            "hamlet",
            "farm",
            "administrative");

    /**
     * Starts at 0, so the first check after process start passes. The value is shared by every
     * caller in the process.
     */
    private static long lastReverseGeocodeTime;
    private static final long REVERSE_GEOCODE_INTERVAL = 60000L;// минута
    public static boolean canCallReverseGeocoder(){
        // The comparison is strict. With a stamp at t, a check at t+60000 ms returns false and one
        // at t+60001 ms returns true.
        return (System.currentTimeMillis() - lastReverseGeocodeTime) > REVERSE_GEOCODE_INTERVAL;
    }
    static String getTypePlace(JSONObject address){
        lastReverseGeocodeTime = System.currentTimeMillis();
        for (String type : locationTypes) {
            if (address.has(type)) {
                return type;
            }
        }
        return "";
    }
    static Address makeAddress(Location location, ResponseBody summary) {
        String countryName = "";
        String locality = "";
        String subLocality = "";
        Address address = new Address(Locale.getDefault());
        try {
            // Парсим JSON-ответ
            JSONObject root = new JSONObject(summary.string());
            JSONObject addressObj = root.getJSONObject("address");

            if (addressObj.has("country"))
                countryName = addressObj.getString("country");

            if (addressObj.has("state")) {
                subLocality = addressObj.getString("state");
            } else if (addressObj.has("region")) {
                subLocality = addressObj.getString("region");
            }

            String type = getTypePlace(addressObj);
            if (!type.isEmpty()) {
                locality = addressObj.getString(type);
            }

            // Определяем код страны
            if (addressObj.has("country_code")) {
                address.setCountryCode(addressObj.getString("country_code"));
            }

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        address.setLocality(locality);
        address.setSubLocality(subLocality);
        address.setCountryName(countryName);
        address.setLatitude(location.getLatitude());
        address.setLongitude(location.getLongitude());
        Timber.tag("my adres revers").d(address.toString());
        return address;
    }
    public static String addressToString(Address adr){
        // A "!" inside a name would shift the fields when addressFromString splits them. Null
        // fields are written as the text "null".
        return adr.getLocality()+"!"+adr.getSubLocality()+"!"+adr.getCountryName()+"!"+adr.getCountryCode()+"!"+
                adr.getLatitude()+"!"+adr.getLongitude();
    }
    /**
     * Inverse of addressToString, e.g. "Mecca!Makkah!Saudi Arabia!sa!21.4!39.8". Fewer than six
     * fields throws, and non-numeric coordinates throw NumberFormatException.
     */
    public static Address addressFromString(String strAddress){
        // split drops only trailing empty strings, and the last two fields are coordinates, so an
        // empty locality still keeps its slot.
        String[] splitAdress = strAddress.split("!");
        Address adr = new Address(Locale.getDefault());
        adr.setLocality(splitAdress[0]);
        adr.setSubLocality(splitAdress[1]);
        adr.setCountryName(splitAdress[2]);
        adr.setCountryCode(splitAdress[3]);
        adr.setLatitude(Double.parseDouble(splitAdress[4]));
        adr.setLongitude(Double.parseDouble(splitAdress[5]));
        return adr;
    }

}
