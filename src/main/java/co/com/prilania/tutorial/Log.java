/*
 * Logs through android.util.Log until initFileLogging succeeds, then through log4j writing to
 * "<external storage>/<app name>/logs/log4j.txt". Every level method joins its varargs with
 * joinMessage, then picks a backend from the shared configured flag. startTiming and logElapsed
 * pass a start time inside a colon-separated string.
 */
package co.com.prilania.tutorial;

import android.content.Context;

import java.io.File;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import de.mindpipe.android.logging.log4j.LogConfigurator;

public class Log
{
    private static LogConfigurator configurator = new LogConfigurator();
    /**
     * Becomes true only after configure() returns without throwing; until then every call goes to
     * logcat.
     */
    private static boolean configured;
    private static Context context;


    public static void initFileLogging(Context context)
    {
        // The check outside the lock skips locking once set up. The repeat at 77 stops a thread
        // that waited on the lock from configuring a second time.
        if(configured) return;
        Log.context = context;
        synchronized(configurator)
        {
            if(configured) return;
            try
            {
                String appName = StorageUtils.getAppName(Log.context);
                configurator.setFileName(StorageUtils.getExternalPath(Log.context, appName)
                        + File.separator + "logs" + File.separator + "log4j.txt");
                configurator.setFilePattern("%d{HH:mm:ss,SSS} %-1p [%c{1}]-%m%n");
                // 100 * 1024 = 102400 bytes per file, with one backup file kept.
                configurator.setMaxFileSize(100 * 1024);
                configurator.setImmediateFlush(true);
                configurator.setMaxBackupSize(1);
                configurator.setRootLevel(Level.INFO);
                // Loggers under "org.apache" only pass ERROR and above, while the rest inherit the
                // INFO root level.
                configurator.setLevel("org.apache", Level.ERROR);
                configurator.configure();
                configured = true;
            }
            catch(Exception e)
            {
                // configured stays false here, so logging keeps going to logcat and a later
                // initFileLogging call tries again.
                android.util.Log.e("LogUtils", "Error configuring log file", e);
            }
        }
    }

    public static void info(String tag, Object... messages)
    {
        String message = joinMessage(messages);
        if(!configured)
        {
            android.util.Log.i(tag, message);
        }
        else
        {
            Logger.getLogger(tag).info(message);
        }
    }

    // Token format is "tag:message:startMillis", consumed by logElapsed
    public static String startTiming(String tag, Object... message)
    {
        return tag + ":" + joinMessage(message) + ":" + System.currentTimeMillis();
    }

    /**
     * Tag and message must contain no ':' or the pieces shift. Example: "Db:load:1000" read at
     * 1250 logs "load time: 250ms" under tag "Db".
     */
    public static void logElapsed(String timingToken)
    {
        String[] pieces = timingToken.split(":");
        long now = System.currentTimeMillis();
        long then = Long.parseLong(pieces[2]);
        long elapsed = now - then;
        info(pieces[0], pieces[1] + " time: " + elapsed + "ms");
    }

    /**
     * Once configured, per-tag loggers inherit the INFO root level, so debug and trace messages
     * are dropped.
     */
    public static void debug(String tag, Object... messages)
    {
        String message = joinMessage(messages);
        if(!configured)
        {
            android.util.Log.d(tag, message);
        }
        else
        {
            Logger.getLogger(tag).debug(message);
        }
    }

    public static void error(String tag, Object... messages)
    {
        String message = joinMessage(messages);
        if(!configured)
        {
            android.util.Log.e(tag, message);
        }
        else
        {
            Logger.getLogger(tag).error(message);
        }
    }

    /**
     * Takes a ready-made message and passes the throwable to either backend so its stack trace is
     * logged.
     */
    public static void logThrowable(String tag, String message, Throwable tr)
    {
        if(!configured)
        {
            android.util.Log.e(tag, message, tr);
        }
        else
        {
            Logger.getLogger(tag).error(message, tr);
        }
    }

    public static void logError(String tag, Throwable tr, Object... messages)
    {
        logThrowable(tag, joinMessage(messages), tr);
    }

    public static void trace(String tag, Object... messages)
    {
        String message = joinMessage(messages);
        if(!configured)
        {
            android.util.Log.v(tag, message);
        }
        else
        {
            Logger.getLogger(tag).trace(message);
        }
    }


    private static String joinMessage(Object... messages)
    {
        // A single argument is converted with String.valueOf. Several arguments are joined with no
        // separator, so ("a", 1) gives "a1". A null array gives "".
        if(messages != null && messages.length == 1) return String.valueOf(messages[0]);
        StringBuilder buffer = new StringBuilder();
        if(messages != null) for(Object message : messages) buffer.append(message);
        return buffer.toString();
    }


}
