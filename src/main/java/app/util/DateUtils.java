/*
 * Static helpers that turn second-based Unix timestamps or second counts into date numbers,
 * strings and relative labels. The formatting methods go through SimpleDateFormat in the default
 * time zone, multiplying seconds by 1000 for Date. isSameDay instead takes milliseconds and reuses
 * the per-thread formatter. formatTimeAgo and getMinuteDiff compare calendar fields taken one at a
 * time through formatToInt rather than subtracting timestamps.
 */
package app.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Shared per-thread yyyy-MM-dd formatter, used by isSameDay.
     */
    @SuppressLint("SimpleDateFormat")
    public static final ThreadLocal<SimpleDateFormat> dateFormatHolder = new DateFormatThreadLocal();

    /**
     * Formats the moment given in seconds with the pattern and parses the whole text as an int, so
     * the pattern must produce digits only. For example, pattern "HH" at 14:05 gives 14. A
     * non-numeric pattern throws NumberFormatException to the caller.
     */
    public static int formatToInt( long timeStamp, String format ) {
        SimpleDateFormat dateFormat = new SimpleDateFormat( format );
        return Integer.parseInt( dateFormat.format( new Date( timeStamp * 1000 ) ) );
    }

    /**
     * 将时间戳转成一个数字（同一天将返回同一个数字）
     *
     * @param timeStamp 时间戳(秒)
     * @return 一个数字
     */
    public static long toDateNumber( long timeStamp ) {
        // Zero returns early; a failure inside also leaves 0, so 0 covers both a zero input and an
        // error.
        if( timeStamp == 0 )
            return 0;

        long dateNumber = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat( "yyyyMMdd" );
            // yyyyMMdd text orders the same way as the dates, so the resulting numbers compare
            // chronologically.
            dateNumber = Long.parseLong( format.format( new Date( timeStamp * 1000 ) ) );
        } catch( Exception e ) {
            e.printStackTrace();
        }

        return dateNumber;
    }

    /**
     * 将时间戳转成日期格式(yyyy-MM-dd HH:mm:ss)
     *
     * @param timeStamp 时间戳(秒)
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime( long timeStamp ) {
        String result = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
            // A formatting failure is printed and leaves the result null.
            result = format.format( new Date( timeStamp * 1000 ) );
        } catch( Exception e ) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 将时间戳转成日期格式(yyyy-MM-dd)
     *
     * @param timeStamp 时间戳(秒)
     * @return yyyy-MM-dd
     */
    public static String formatDate( long timeStamp ) {
        String result = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd" );
            result = format.format( new Date( timeStamp * 1000 ) );
        } catch( Exception e ) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 格式化剩余天数{剩余x天}
     */
    public static String formatRemainingDays( long time ) {
        if( time < 0 ) {
            return null;
        }

        // Whole days by integer division, so anything under 86400 seconds gives the 不足一天 text, and
        // 90000 seconds gives 1.
        long day = time / 3600 / 24;
        if( day == 0 ) {
            return "不足一天";
        } else {
            return String.format( Locale.UK, "剩余%d天", day );
        }
    }

    /**
     * 格式化剩余时间{x天x小时x分钟x秒}
     */
    public static String formatRemainingTime( long time ) {
        if( time < 0 ) {
            return null;
        }

        final long DAY = 3600 * 24;

        // Each larger unit is subtracted before the next is taken. For example, 90061 seconds
        // gives 1 day, 1 hour, 1 minute and 1 second.
        long day = time / 3600 / 24;
        long hour = ( time - ( day * DAY ) ) / 3600;
        long minute = ( time - ( day * DAY ) - ( hour * 3600 ) ) / 60;
        long second = time - ( day * DAY ) - ( hour * 3600 ) - ( minute * 60 );

        return String.format( Locale.UK, "剩余%d天%d小时%d分钟%d秒", day, hour, minute, second );
    }

    /**
     * 格式化时长{00:00:00}
     */
    public static String formatDuration( long time ) {
        if( time < 0 ) {
            return null;
        }

        // Hours are not capped at 24, so 90061 seconds gives 25:01:01. Each part below 10 gets a
        // leading zero, and a zero part prints as 00.
        long hour = time / 3600;
        long minute = ( time - ( hour * 3600 ) ) / 60;
        long second = time - ( hour * 3600 ) - ( minute * 60 );
        StringBuffer sb = new StringBuffer();
        sb.append( hour > 0 ? ( hour < 10 ? "0" + hour : String.valueOf( hour ) ) : "00" ).append( ":" );
        sb.append( minute > 0 ? ( minute < 10 ? "0" + minute : String.valueOf( minute ) ) : "00" ).append( ":" );
        sb.append( second > 0 ? ( second < 10 ? "0" + second : String.valueOf( second ) ) : "00" );

        return sb.toString();
    }


    /**
     * 将秒数转成日期格式(mm:ss)
     *
     * @param time 秒数
     * @return mm:ss
     */
    public static String formatMinuteSecond( long time ) {
        try {
            SimpleDateFormat format = new SimpleDateFormat( "mm:ss" );
            // An instant is formatted rather than a duration, so only the minute-of-hour and
            // second fields appear, and spans of an hour or more wrap.
            return format.format( new Date( time * 1000 ) );
        } catch( Exception e ) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 当前时间与时间戳的分钟数之差，时间戳为0时返回"5"
     *
     * @param time 时间戳(秒)
     */
    public static String getMinuteDiff( long time ) {
        // Only the minute-of-hour fields are compared. For example, minute 10 now and minute 7 in
        // time gives "3", and equal minutes give "0".
        if( time == 0 ) {
            return "5";
        }
        int nowMin = formatToInt( System.currentTimeMillis() / 1000, "mm" );
        int anotherMin = formatToInt( time, "mm" );
        return "" + ( nowMin != anotherMin ? nowMin - anotherMin : 0 );
    }

    /**
     * 数字时钟，如00:04
     *
     * @param time 秒数
     */
    public static String formatClock( long time ) {
        // Values under 60 go straight after 00:, so 7 gives 00:07 and 42 gives 00:42. Above that,
        // minutes and seconds are each padded to two digits, so 125 gives 02:05.
        if( time < 10 ) {
            return "00:0" + time;
        } else if( time < 60 ) {
            return "00:" + time;
        } else {
            long min = time / 60;
            long second = time - 60 * min;

            if( min < 10 ) {
                if( second < 10 ) {
                    return "0" + min + ":0" + second;
                } else {
                    return "0" + min + ":" + second;
                }
            } else {
                if( second < 10 ) {
                    return min + ":0" + second;
                } else {
                    return min + ":" + second;
                }
            }
        }
    }

    /**
     * 判断传进来的时间戳(毫秒)是否为今天
     */
    public static boolean isSameDay( long time ) {
        // Takes milliseconds, unlike the other methods, and compares the yyyy-MM-dd text of time
        // and now in the default zone.
        Date date = new Date( time );
        Date today = new Date();
        return dateFormatHolder.get().format(today).equals(dateFormatHolder.get().format(date));
    }

    /**
     * 格式化为几时间前：几小时前，几天前
     *
     * @param time 服务器时间戳，单位s
     */
    public static String formatTimeAgo( long time ) {
        // The first field that differs, from two-digit year down to minute, decides the label, and
        // only that field's difference is shown. For example, 23:50 yesterday when now is 00:10
        // gives 1天前; an identical minute gives 1分钟前.
        long now = System.currentTimeMillis() / 1000;

        int nowYear = formatToInt( now, "yy" );
        int anotherYear = formatToInt( time, "yy" );

        int nowMonth = formatToInt( now, "MM" );
        int anotherMonth = formatToInt( time, "MM" );

        int nowDay = formatToInt( now, "dd" );
        int anotherDay = formatToInt( time, "dd" );

        int nowHour = formatToInt( now, "HH" );
        int anotherHour = formatToInt( time, "HH" );

        int nowMin = formatToInt( now, "mm" );
        int anotherMin = formatToInt( time, "mm" );

        if( nowYear != anotherYear ) {
            return ( nowYear - anotherYear ) + "年前";
        } else if( nowMonth != anotherMonth ) {
            return ( nowMonth - anotherMonth ) + "月前";
        } else if( nowDay != anotherDay ) {
            return ( nowDay - anotherDay ) + "天前";
        } else if( nowHour != anotherHour ) {
            return ( nowHour - anotherHour ) + "小时前";
        } else if( nowMin != anotherMin ) {
            return ( nowMin - anotherMin ) + "分钟前";
        } else {
            return "1分钟前";
        }
    }


    /**
     * date转成数字（如：1996年7月8日，将返回19960708）
     */
    public static long dateToNumber( Date date ) {
        // Null gives 0, and so does a formatting failure.
        if( date == null )
            return 0;

        long dateNumber = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat( "yyyyMMdd" );
            dateNumber = Long.parseLong( format.format( date ) );
        } catch( Exception e ) {
            e.printStackTrace();
        }

        return dateNumber;
    }

    /**
     * 将时间戳(秒)转成距离1970-01-01所经过的天数
     *
     * @param time 时间戳(秒)
     * @return 1970-01-01所经过的天数
     */
    public static long toEpochDays( long time ) {
        long days = 0;
        try {
            // Integer division truncates, so 172799 seconds gives day 1.
            days = time / ( 3600 * 24 );
        } catch( Exception e ) {
            e.printStackTrace();
        }

        return days;
    }

}
