/*
 * Converts date-time text between time zones by parsing with a SimpleDateFormat set to the source
 * zone and formatting the resulting instant with another set to the target zone; the zones are
 * America/Los_Angeles, a caller-supplied zone ID, or the device default. Each string method builds
 * fresh formatters per call, so no formatter is shared between calls or threads. The three
 * converters expect input in "yyyy-MM-dd HH:mm:ss" and catch any failure, returning an empty
 * string, while getTimeInFormat returns null instead. changeTimezoneOfDate shifts raw milliseconds
 * by the zone offsets, and getTimeZoneShortName abbreviates the default zone's name.
 */
package utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeUtils {

    /**
     * Reads dateTime as Los Angeles wall time and writes it in serverTimeZone using
     * dateTimeFormat; noon in winter (UTC−8) becomes 15:00 for a UTC−5 zone. An unknown zone ID
     * falls back to GMT, as TimeZone.getTimeZone does.
     */
    public static String convertPSTToServerTZDateTime(Context context, String serverTimeZone, String dateTime, String dateTimeFormat){
        String timeZoneAppendedDateTime= "";
        try{

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));

            Date date = formatter.parse(dateTime);

            SimpleDateFormat df = new SimpleDateFormat(dateTimeFormat);
            df.setTimeZone(TimeZone.getTimeZone(serverTimeZone));
            timeZoneAppendedDateTime = df.format(date);

        } catch (Exception e){
            e.printStackTrace();
        }
        return timeZoneAppendedDateTime;
    }


    /**
     * The reverse of convertPSTToServerTZDateTime: 15:00 in a UTC−5 server zone becomes 12:00 Los
     * Angeles winter time.
     */
    public static String convertServerToPSTTZDateTime(Context context, String serverTimeZone, String dateTime, String dateTimeFormat){
        String timeZoneAppendedDateTime= "";
        try{

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone(serverTimeZone));

            Date date = formatter.parse(dateTime);

            SimpleDateFormat df = new SimpleDateFormat(dateTimeFormat);
            df.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
            timeZoneAppendedDateTime = df.format(date);

        } catch (Exception e){
            e.printStackTrace();
        }
        return timeZoneAppendedDateTime;
    }


    /**
     * Same steps as convertPSTToServerTZDateTime, but the input is read in the device's default
     * zone, so the result depends on the phone's zone setting.
     */
    public static String convertLocalToServerTZDateTime(Context context, String serverTimeZone, String dateTime, String dateTimeFormat){
        String timeZoneAppendedDateTime= "";
        try{

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formatter.setTimeZone(TimeZone.getDefault());

            Date date = formatter.parse(dateTime);

            SimpleDateFormat df = new SimpleDateFormat(dateTimeFormat);
            df.setTimeZone(TimeZone.getTimeZone(serverTimeZone));
            timeZoneAppendedDateTime = df.format(date);

        } catch (Exception e){
            e.printStackTrace();
        }
        return timeZoneAppendedDateTime;
    }


    /**
     * Leaves the passed Date unchanged and returns a new Calendar in the default zone whose
     * instant has been shifted.
     */
    public static Calendar changeTimezoneOfDate(Date date,TimeZone fromTz, TimeZone toTz) {

        Calendar fromCal = Calendar.getInstance();
        fromCal.setTime(date);
        long time = fromCal.getTimeInMillis();
        // Shifts the instant by the offset difference so toTz shows the wall-clock time fromTz
        // showed. Converting from UTC to a zone at -8 h gives t + (0 - (-8 h)) = t + 8 h. Both
        // offsets are taken at the original instant, so near a daylight-saving change the result
        // can be off by an hour.
        long result = time + (fromTz.getOffset(time)-toTz.getOffset(time));

        Calendar toCal = Calendar.getInstance();
        toCal.setTimeInMillis(result);
        return toCal;
    }

    /**
     * getDisplayName() gives the long standard-time name in the default locale, so "Pacific
     * Standard Time" becomes "PST" even while daylight time is in effect; a one-word name is
     * returned unchanged.
     */
    public static String getTimeZoneShortName(){
        String fullTimeZone = Calendar.getInstance().getTimeZone().getDisplayName();
        String timezoneShortName = "";
        String[] array = fullTimeZone.split(" ");
        if (array.length == 1){
            timezoneShortName = fullTimeZone;
        } else {
            // Build an abbreviation from the first letter of each word
            for (int i = 0; i < array.length; i++){
                String t = timezoneShortName + String.valueOf(array[i].charAt(0)).toUpperCase();
                timezoneShortName = t;
            }
        }
        return timezoneShortName;
    }

    /**
     * Both formatters use the default zone, so only the layout changes, not the time: "14:05:00"
     * read with HH_mm_ss and written with h_mm_a gives "2:05 PM" in an English locale.
     */
    public static String getTimeInFormat(String dateTime, String currentFormat, String dateFormat){
        String formattedDateTime = null;
        try {

            SimpleDateFormat inputDateFormat = new SimpleDateFormat(currentFormat);

            Date dateTimeObj = inputDateFormat.parse(dateTime);
            SimpleDateFormat outputDateFormat = new SimpleDateFormat(dateFormat);

            outputDateFormat.setTimeZone(TimeZone.getDefault());
            formattedDateTime = outputDateFormat.format(dateTimeObj);

        } catch (Exception e) {
            e.printStackTrace();
            formattedDateTime = null;
        }
        return formattedDateTime;
    }



}
