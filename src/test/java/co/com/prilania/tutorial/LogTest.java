package co.com.prilania.tutorial;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogTest
{
    @Test
    public void fileLogReceivesMessages() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Log.initFileLogging(context);
        Log.info2("LogTest", "hello ", 42);

        File log = new File(StorageUtils.getExternalPath(context, StorageUtils.getAppName(context)),
                "logs" + File.separator + "log4j.txt");
        assertTrue(log.exists());
        assertTrue(new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("[LogTest]-hello 42"));
    }
}
