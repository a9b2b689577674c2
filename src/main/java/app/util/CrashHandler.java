/*
 * Records an uncaught exception as a form-style string in the private CRASH_INFO preferences, then
 * passes the crash on to the handler that was the default before it. initCrashReport installs the
 * handler and, in the same call, uploads any report that the last crash saved. The upload clears
 * the stored string first and then posts it on a new thread to a path under the configured server.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.lang.Thread.UncaughtExceptionHandler;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.network.ApiClient;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Key of the single pending report; each crash overwrites the previous one.
     */
    public static final String    LOG_CONTENT_KEY = "CRASH_LOG_CONTENT";
    public static final String    ENCODING        = "UTF-8";
    public static        String    appVersion;
    public static       SimpleDateFormat timeFormat;

    public Application       application; // 应用程序上下文
    public String            appName;
    public String            channel;
    /**
     * Set by initCrashReport before the handler is installed; uncaughtException forwards every
     * crash to it after saving.
     */
    public UncaughtExceptionHandler defaultHandler; // 交由其继续处理异常的处理器

    public CrashHandler( Application app, String name, String channelName ) {
        application = app;
        appName = name;
        // A null or empty channel becomes "default", so the URLEncoder call in saveCrashLog always
        // gets a value.
        channel = TextUtils.isEmpty( channelName ) ? "default" : channelName;
    }

    /**
     * 获取保存的日志内容并清除，然后上传到服务器
     */
    private void sendSavedCrashLog() {
        SharedPreferences preferences = application.getSharedPreferences( "CRASH_INFO", Context.MODE_PRIVATE );
        String            content     = preferences.getString( LOG_CONTENT_KEY, "" );
        if( !TextUtils.isEmpty( content ) ) {
            // 清除
            preferences.edit().putString( LOG_CONTENT_KEY, "" ).apply();
            // The base URL is the ApiClient.SERVER_PROPERTY system property, or
            // ApiClient.DEFAULT_SERVER when that property is unset.
            postLog( System.getProperty( ApiClient.SERVER_PROPERTY, ApiClient.DEFAULT_SERVER ) + "/crashlog/myservice/log/err", content );
        }
    }

    /**
     * Saving runs first and synchronously, so the report is stored before the previous handler,
     * which may end the process, sees the exception.
     */
    @Override
    public void uncaughtException( Thread t, Throwable e ) {
        // 保存日志文件内容
        saveCrashLog( e );

        // 默认处理异常
        defaultHandler.uncaughtException( t, e );
    }

    /**
     * Any lookup failure is printed and gives null, which saveCrashLog then appends as the text
     * null.
     */
    public static String getVersionName( Context context ) {
        String versionName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo( context.getPackageName(), 0 );
            versionName = packageInfo.versionName;
        } catch( Exception e ) {
            e.printStackTrace();
        }

        return versionName;
    }

    private static class LogUploadTask implements Runnable {

        public String url;
        public String content;

        public LogUploadTask( String url1, String content1 ) {
            url = url1;
            content = content1;
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            try {
                URL url1 = new URL( url );
                connection = (HttpURLConnection) url1.openConnection();
                // Enabling output makes HttpURLConnection send the body as a POST.
                connection.setDoOutput( true );
                OutputStream os = connection.getOutputStream();
                os.write( content.getBytes( "UTF-8" ) );
                os.flush();
                os.close();

                // The reply is read to the end and only logged under crash_result; its content
                // affects nothing else.
                InputStream is   = connection.getInputStream();
                byte[]      buff = new byte[1024];
                int         len;
                StringBuilder sb = new StringBuilder();
                while( ( len = is.read( buff ) ) != -1 ) {
                    String s = new String( buff, 0, len, "UTF-8" );
                    sb.append( s );
                }

                is.close();
                Log.i( "crash_result", sb.toString() );

                connection.connect();
                connection.disconnect();


            } catch( MalformedURLException e ) {
                e.printStackTrace();
            } catch( IOException e ) {
                e.printStackTrace();
            } finally {
                if( connection != null ) {
                    connection.disconnect();
                }
            }

        }
    }

    /**
     * 上传日志到服务器
     *
     * @param url 地址
     * @param data 待上传的数据
     */
    private void postLog( String url, String data ) {
        // A fresh thread per call keeps the network work off the caller, which here is app
        // startup.
        new Thread( new LogUploadTask( url, data ) ).start();

    }

    /**
     * 保存崩溃日志到SharedPreferences
     */
    private void saveCrashLog( Throwable t ) {

        try {
            SimpleDateFormat format = new SimpleDateFormat( "[yyyy-MM-dd HH:mm:ss]", Locale.getDefault() );
            StringBuilder    builder = new StringBuilder();
            // Only log, appname and channel are URL-encoded; model, time, package and version go
            // in as they are. The log value is the message, a CRLF, then the full stack trace.
            builder.append( "devices=" ).append( Build.MODEL )
                   .append( "&log=" ).append( URLEncoder.encode( t.getMessage() + "\r\n" + Log.getStackTraceString( t ), ENCODING ) )
                   .append( "&time=" ).append( format.format( new Date() ) )
                   .append( "&appid=" ).append( application.getPackageName() )
                   .append( "&appname=" ).append( URLEncoder.encode( appName, ENCODING ) )
                   .append( "&version=" ).append( getVersionName( application ) )
                   .append( "&channel=" ).append( URLEncoder.encode( channel, ENCODING ) );
            // Unlike apply, commit finishes the write before returning, which matters because the
            // process may end right after.
            application.getSharedPreferences( "CRASH_INFO", Context.MODE_PRIVATE ).edit().putString( LOG_CONTENT_KEY, builder.toString() ).commit();
        } catch( Exception e1 ) {
            e1.printStackTrace();
        }
    }

    public static void initCrashReport( Application application, String appName, String channel ) {
        // Installed as the default handler in front of the one it finds; a report saved by the
        // last crash goes up now.
        CrashHandler handler = new CrashHandler( application, appName, channel );
        // Captured before the swap; read afterwards it would be this handler, and
        // uncaughtException would call itself.
        handler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler( handler );
        handler.sendSavedCrashLog();
    }

    public static void initCrashReportWithChannel( Context context, String appName, String logPath, String channel ) {
    }

}
