package co.com.prilania.tutorial;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogTest
{
    @Test
    public void fileLogReceivesMessages() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Log.initFileLogging(context);
        Log.info("LogTest", "hello ", 42);
        Log.info("LogTest", (Object) null);

        // Configured once per process: an earlier test may have chosen the folder.
        File log = null;
        for(Object appender : Collections.list(Logger.getRootLogger().getAllAppenders()))
            if(appender instanceof FileAppender) log = new File(((FileAppender)appender).getFile());
        assertTrue(log.getPath().endsWith(StorageUtils.getAppName(context) + File.separator + "logs" + File.separator + "log4j.txt"));
        String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        assertTrue(text.contains("[LogTest]-hello 42"));
        assertTrue(text.contains("[LogTest]-null"));
    }
}
