/*
 * Static helpers that convert between epoch seconds or milliseconds, Date objects and formatted
 * strings, and derive labels for day period, weekday, age and durations. One-argument Date/String
 * overloads fall back to the per-thread yyyy-MM-dd HH:mm:ss format, while most other methods build
 * a fresh SimpleDateFormat per call and share no state. Parse helpers print the exception and
 * return null on bad text; number-based helpers let NumberFormatException propagate.
 */
package com.garratia.commen.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Holds one SimpleDateFormat per thread, because a shared instance is not safe for concurrent
     * use; getDefaultFormat creates it lazily on first use in each thread.
     */
    private static final ThreadLocal<SimpleDateFormat> SDF_THREAD_LOCAL = new ThreadLocal<>();
    private static SimpleDateFormat getDefaultFormat() {
        SimpleDateFormat simpleDateFormat = SDF_THREAD_LOCAL.get();
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SDF_THREAD_LOCAL.set(simpleDateFormat);
        }
        return simpleDateFormat;
    }

    /**
     * Uses the default time zone; an invalid pattern makes the SimpleDateFormat constructor throw
     * IllegalArgumentException.
     */
    public static String formatBymills(long tamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(tamp);
        return sdf.format(date);
    }

    public static Date string2Date(final String time) {
        return string2Date(time, getDefaultFormat());
    }

    /**
     * Returns null when the text does not match the format, after printing the stack trace, so
     * callers must null-check.
     */
    public static Date string2Date(final String time, final DateFormat format) {
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static long date2Millis(final Date date) {
        return date.getTime();
    }

    public static String date2String(final Date date) {
        return date2String(date, getDefaultFormat());
    }

    public static String date2String(final Date date, final DateFormat format) {
        return format.format(date);
    }

    /**
     * Chooses a label by local hour: 5–7, 8–10, 11–13, 14–17 and 18–21 each get their own label,
     * and 22 through 4 fall to the last branch; 13:30 gives the third label.
     */
    public static String getFriendTime(long date) {

        Date date1 = new Date(date);
        int hour = date1.getHours();
        String today = "";
        if (hour >= 5 && hour < 8) {
            today = "早上";
        } else if (hour >= 8 && hour < 11) {
            today = "上午";
        } else if (hour >= 11 && hour < 14) {
            today = "中午";
        } else if (hour >= 14 && hour < 18) {
            today = "下午";
        } else if (hour >= 18 && hour < 22) {
            today = "晚上";
        } else {
            today = "深夜";
        }
        return today;
    }

    /**
     * Returns the parsed epoch milliseconds as a decimal string, or null when parsing fails.
     */
    public static String dataOne(String string){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        String  data = null;
        try {
            d = sdf.parse(string);
            data = String.valueOf(d.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }



    /**
     * Input is epoch seconds, multiplied by 1000L; it must also parse as an int, so values outside
     * int range throw NumberFormatException.
     */
    public static String times(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        Long times = Long.valueOf(time);
        int timesInt = Integer.parseInt(time);
        String d = format.format(new Date(timesInt * 1000L));
        return d;
    }
    /**
     * Unlike times, the input here is epoch milliseconds.
     */
    public static String timedate(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long times = Long.valueOf(time);
        String mdDate = format.format(new Date(times));
        return mdDate;
    }



    /**
     * Same seconds-based int input rule as times.
     */
    public static String timet(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
        Long times = Long.valueOf(time);
        int timesInt = Integer.parseInt(time);
        String d = format.format(new Date(timesInt * 1000L));
        return d;
    }

    /**
     * Input is epoch milliseconds; only the date part is printed.
     */
    public static String longToDate(String times) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long lcc_time = Long.valueOf(times);
        String date = sdf.format(new Date(lcc_time));
        return date;
    }

    /**
     * Returns null on failure; DateFormat.parse(String) ignores text left after yyyy-MM-dd.
     */
    public static Date stringToDate(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Counts full years; throws IllegalArgumentException when birthDay is later than now. The year
     * difference drops by one when the birth month is later than the current month, or is the same
     * month with a later day.
     */
    public static int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayNow < dayBirth)
                    age--;
            } else {
                age--;
            }
        }
        return age;
    }


    /**
     * True only from 00:01 through 05:59 local time: HHmm read as an int turns 0530 into 530,
     * inside (0, 600), while midnight gives 0 and 06:00 gives 600. Also prints the time to stdout.
     */
    public static boolean isBetweenTime() {
        SimpleDateFormat df = new SimpleDateFormat("HHmm");
        String time = df.format(new Date());
        System.out.println(time);

        int parseInt = Integer.parseInt(time);
        if (parseInt > 00 && parseInt < 600) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the piece after the last dash, so "12-34" gives "34"; input without a dash comes
     * back whole, and null or empty input gives "".
     */
    public static String splitDate(String splitStr) {
        String date = "";
        if (TextUtils.isEmpty(splitStr)) return date;

        String[] split = splitStr.split("-");
        int length = split.length;
        String s = split[length - 1];
        return s;
    }

    /**
     * A null calendar and any unmatched day both yield the Monday label.
     */
    public static String getWeekDay(Calendar c) {
        if (c == null) {
            return "周一";
        }

        if (Calendar.MONDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "周一";
        } else if (Calendar.TUESDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "周二";
        } else if (Calendar.WEDNESDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "周三";
        } else if (Calendar.THURSDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "周四";
        } else if (Calendar.FRIDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "周五";
        } else if (Calendar.SATURDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "周六";
        } else if (Calendar.SUNDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "周日";
        }

        return "周一";
    }

    /**
     * Zero-pads each part: 45 gives "00:45"; 125 gives "02:05"; 3725 gives minute 62, split into
     * hour 1 and minute 2, so "01:02:05".
     */
    public static String formatSecondsTo00(long seconds) {
        int second = (int) (seconds % 60);
        int minute = (int) (seconds / 60);
        if (minute > 0) {
            int hour = minute / 60;
            minute %= 60;
            if (hour > 0) {
                return (hour >= 10 ? hour + "" : "0" + hour)
                        + ":" + (minute >= 10 ? minute + "" : "0" + minute)
                        + ":" + (second >= 10 ? second + "" : "0" + second);
            }
            return (minute >= 10 ? minute + "" : "0" + minute)
                    + ":" + (second >= 10 ? second + "" : "0" + second);
        }
        return "00:" + (second >= 10 ? second + "" : "0" + second);

    }
}
