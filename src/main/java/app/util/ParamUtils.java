/*
 * Helpers that build request strings: a key=value query from a map, JSON through a lazily created
 * shared Gson, and the common device and app parameters appended to requests. The class also
 * backslash-escapes listed punctuation in text and shortens large counts to a W suffix.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import app.channel.ChannelUtils;
import app.device.ShumeiHelper;

import java.math.BigDecimal;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParamUtils {

    /**
     * A null or empty map gives null. Values are appended unencoded in the map's iteration order,
     * and the trailing & is cut, so {a=1, b=2} gives a=1&b=2.
     */
    public static String buildQueryString( Map<String, String> map ) {
        if( map == null || map.isEmpty() ) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for( Map.Entry<String, String> entry : map.entrySet() ) {
            sb.append( entry.getKey() ).append( "=" ).append( entry.getValue() ).append( "&" );
        }

        return sb.substring( 0, sb.length() - 1 );
    }

    /**
     * Created on the first toJson call and reused afterwards.
     */
    public static Gson gson;

    public static String toJson( Object obj ) {
        try {
            if( gson == null )
                gson = new Gson();

            // Any serialization failure returns the empty string instead of throwing.
            return gson.toJson( obj );
        } catch( Exception e ) {
            e.printStackTrace();
            return "";
        }
    }


    public static String escapeSpecialChars( String src ) {
        String      regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？ ]";
        Pattern     pat = Pattern.compile( regEx );
        Matcher     mat = pat.matcher( src );
        String repStr = "";
        if( mat.find() ) {
            repStr = mat.group();
        }
        // $0 is the whole match, so each listed character gets a backslash in front of it. For
        // example, "a.b" becomes "a\.b". trim then strips outer whitespace.
        return mat.replaceAll( "\\\\$0" ).trim();
    }

    /**
     * 拼接公共请求参数
     */
    public static String buildRequestParams( Context context ) {
        StringBuffer builder = new StringBuffer();

        String channel = ChannelUtils.getChannel( context );
        String location = (String) PrefsHelper.getValue( context, "LOCATION", "" );
        // LOCATION is read as "longitude,latitude"; an empty value gives 0 for both.
        String longitude = TextUtils.isEmpty( location ) ? "0" : location.split( "," )[0];
        String latitude = TextUtils.isEmpty( location ) ? "0" : location.split( "," )[1];
        // Values are appended without URL encoding, in a fixed key order. An empty channel is sent
        // as ceshi, and qemu is always 0.
        builder.append( "ver=" ).append( DeviceUtils2.getAppVersion( context ) )
               .append( "&dn=" ).append( DeviceUtils2.getDeviceName() )
               .append( "&db=" ).append( DeviceUtils2.getBrand() )
               .append( "&ov=" ).append( DeviceUtils2.getOsVersion() )
               .append( "&sn=" ).append( DeviceUtils2.getImei( context ) )
               .append( "&aid=" ).append( DeviceUtils2.getAndroidId( context ) )
               .append( "&os=" ).append( "android" )
               .append( "&mac=" ).append( DeviceUtils2.getMacAddress( context ) )
               .append( "&qemu=" ).append( "0" )
               .append( "&from_channel=" ).append( TextUtils.isEmpty( channel ) ? "ceshi" : channel )
               .append( "&serialno=" ).append( DeviceUtils2.getSerialNo() )
               .append( "&network=" ).append( NetworkUtils.getNetworkGeneration( context ) )
               .append( "&bundleid=" ).append( context.getPackageName() )
               .append( "&mno=" ).append( NetworkUtils.getMobileOperatorType( context ) )
               .append( "&shumei_device_id=" ).append( ShumeiHelper.getDeviceId() )
               .append( "&longitude=" ).append( longitude )
               .append( "&latitude=" ).append( latitude );

        Logger.log( "---------------", "参数：" + builder.toString() );
        return builder.toString();
    }

    /**
     * 格式化数字
     */
    public static String formatCount( int value ) {
        if( value < 10000 ) {
            return value + "";
        } else {
            // Divides by 10000 and rounds half up to one decimal, then removes the .0 of a whole
            // result. For example, 12345 gives 1.2W and 20000 gives 2W.
            double newValue = new BigDecimal( value / (double) 10000 ).setScale( 1, BigDecimal.ROUND_HALF_UP )
                                                                      .doubleValue();
            return ( newValue + "" ).replace( ".0", "" ) + "W";
        }
    }

}
