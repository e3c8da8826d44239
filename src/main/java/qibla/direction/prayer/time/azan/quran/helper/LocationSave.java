/*
 * Gives static access to two SharedPreferences files, "LocationSave" and "LocationSaves", both
 * opened through App.get(). Coordinates are cut to four decimals by roundLoc, stored as strings
 * and parsed back with Double.parseDouble, which yields 0 when unset. The first file holds the
 * lat/lon written by putLocation, plus the city, time zone, auto-update flag, address and a
 * first-run marker. The second holds the lat/lon from putCoordinates, which isNewPlace compares
 * against, and a separate city. Writes use apply, so they return before the data reaches disk.
 */
package qibla.direction.prayer.time.azan.quran.helper;

import android.content.Context;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import qibla.direction.prayer.time.azan.quran.App;

public class LocationSave {
    /**
     * Truncates toward zero to four decimals through the string form. For example, 21.0277644
     * becomes 21.0277 and -105.8341598 becomes -105.8341. The plain form keeps 0.00012345 (whose
     * Double string is 1.2345E-4) at 0.0001.
     */
    public static double roundLoc(double in){
        // Both 0.0 and -0.0 return positive zero here.
        if (in==0)return 0;
        String o = BigDecimal.valueOf(in).toPlainString();
        int dot = o.indexOf('.');
        // Strings with four or fewer decimals, such as "21.5", skip the cut and parse unchanged
        // below.
        if (o.length() > dot + 5) return Double.parseDouble(o.substring(0,dot + 5));
        return Double.parseDouble(o);
    }

    /**
     * Logs and stores both values cut to four decimals, so getLat and getLon read back at most
     * four decimals.
     */
    public static void putLocation(double lat, double lon){
        Log.d("my putLoc",LocationSave.roundLoc(lat)+"!!"+LocationSave.roundLoc(lon));
        App.get().getSharedPreferences("LocationSave",Context.MODE_PRIVATE)
                .edit()
                .putString("lat",roundLoc(lat)+"")
                .putString("lon",roundLoc(lon)+"")
                .apply();
    }

    /**
     * Works like putLocation but writes into the "LocationSaves" file, which getLatCoord,
     * getLonCoord and isNewPlace read.
     */
    public static void putCoordinates(double lat, double lon){
        Log.d("my putCoords",LocationSave.roundLoc(lat)+"!!"+LocationSave.roundLoc(lon));
        App.get().getSharedPreferences("LocationSaves",Context.MODE_PRIVATE)
                .edit()
                .putString("lat",roundLoc(lat)+"")
                .putString("lon",roundLoc(lon)+"")
                .apply();
    }

    public static double getLatCoord(){
        return Double.parseDouble(Objects.requireNonNull(App.get()).getSharedPreferences("LocationSaves", Context.MODE_PRIVATE)
                .getString("lat", "0"));
    }

    public static double getLonCoord(){
        return Double.parseDouble(Objects.requireNonNull(App.get()).getSharedPreferences("LocationSaves", Context.MODE_PRIVATE)
                .getString("lon","0"));
    }

    /**
     * Returns true when either coordinate differs exactly from the stored pair. Stored values have
     * at most four decimals, so an input with a nonzero fifth decimal counts as new unless it
     * first goes through roundLoc. With nothing stored, (0, 0) counts as not new.
     */
    public static boolean isNewPlace(double latI, double lonI){
        return !(latI == getLatCoord()) || !(lonI == getLonCoord());
    }

    public static double getLat(){
        return Double.parseDouble(App.get().getSharedPreferences("LocationSave",Context.MODE_PRIVATE)
                .getString("lat","0"));
    }

    public static double getLon(){
        return Double.parseDouble(App.get().getSharedPreferences("LocationSave",Context.MODE_PRIVATE)
                .getString("lon","0"));
    }

    /**
     * An unset city reads as the fixed default string below.
     */
    public static String getCity(){
        return App.get().getSharedPreferences("LocationSave",Context.MODE_PRIVATE)
                .getString("city","Hanoi");
    }

    public static void setCity(String city){
        App.get().getSharedPreferences("LocationSave",Context.MODE_PRIVATE)
                .edit()
                .putString("city",city)
                .apply();
    }

    /**
     * A separate city kept in "LocationSaves"; it reads as "x" when unset.
     */
    public static String getCityNotif(){
        return App.get().getSharedPreferences("LocationSaves",Context.MODE_PRIVATE)
                .getString("city","x");
    }

    public static void setCityNotif(String city){
        App.get().getSharedPreferences("LocationSaves",Context.MODE_PRIVATE)
                .edit()
                .putString("city",city)
                .apply();
    }



    /**
     * If unset, this is the device zone's current offset in hours, DST included, so +5:30
     * (19,800,000 ms) gives 5.5. A stored value that is not numeric makes parseDouble throw.
     */
    public static double getTimeZone(){
        return Double.parseDouble(App.get().getSharedPreferences("LocationSave",Context.MODE_PRIVATE)
                .getString("timeZone", TimeZone.getDefault().getOffset(new Date().getTime()) / 1000.0 / 60 / 60 +""));
    }
    /**
     * Stored as given; getTimeZone parses it, so it must be a number of hours such as "5.5".
     */
    public static void setTimeZone(String tz){
        App.get().getSharedPreferences("LocationSave",Context.MODE_PRIVATE)
                .edit()
                .putString("timeZone",tz)
                .apply();
    }

    /**
     * Defaults to true until setAutoUpdate stores a value.
     */
    public static boolean isAutoUpdate(){
        return App.get().getSharedPreferences("LocationSave",Context.MODE_PRIVATE)
                .getBoolean("auto_update",true);
    }
    public static void setAutoUpdate(boolean is){
        App.get().getSharedPreferences("LocationSave",Context.MODE_PRIVATE)
                .edit()
                .putBoolean("auto_update",is)
                .apply();
    }

    public static void saveAdr(String adr){
        App.get().getSharedPreferences("LocationSave",Context.MODE_PRIVATE)
                .edit()
                .putString("adr",adr)
                .apply();
    }

    public static String getAdr(){
        return App.get().getSharedPreferences("LocationSave",Context.MODE_PRIVATE).getString("adr","");
    }

    /**
     * Returns true only while "first_place" is empty and sets it in the same call, so later calls
     * return false. apply updates the in-memory preferences at once, so even an immediate second
     * call sees the marker.
     */
    public static boolean firstGps() {
        boolean is = Objects.requireNonNull(App.get()).getSharedPreferences("LocationSave", Context.MODE_PRIVATE)
                .getString("first_place", "").isEmpty();
        if (is) Objects.requireNonNull(App.get()).getSharedPreferences("LocationSave", Context.MODE_PRIVATE)
                .edit()
                .putString("first_place", "false")
                .apply();
        return is;
    }
}
