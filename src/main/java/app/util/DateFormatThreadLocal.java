/*
 * Gives each thread its own yyyy-MM-dd SimpleDateFormat, because that class is not thread-safe.
 */
package app.util;

import java.text.SimpleDateFormat;

public final class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {

    @Override
    public SimpleDateFormat initialValue() {
        return new SimpleDateFormat( "yyyy-MM-dd" );
    }
}
