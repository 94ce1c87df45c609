package co.com.prilania.bestmusicplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import co.com.prilania.bestmusicplayer.ui.FullScreenPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start with Robolectric as its host (not part of the test run):
 * mvn test -Dtest=Launcher -Daudio=FOLDER -Dplay=SECONDS -Dpng=FILE
 * The folder's "Artist - Title.wav" files are the device's music (.lrc lyrics beside them); the
 * player opens, plays for the given time, prints what it shows and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SessionHost.Manager.class, SessionHost.Controller.class}, qualifiers = "w400dp-h700dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        // Without -Daudio the bundled samples are used.
        PlayerHost.addAudio(new File(System.getProperty("audio", "src/test/resources/sample")));
        FullScreenPlayerActivity player = PlayerHost.open().get();
        // Starts playback as a tap on the button would.
        player.findViewById(R.id.play_pause).performClick();
        // Seconds may be fractional: 2.5 becomes 2500 ms.
        PlayerHost.play((long) (Double.parseDouble(System.getProperty("play", "5")) * 1000));
        System.out.println(PlayerHost.screen(player));

        View screen = player.getWindow().getDecorView();
        // Sized to the laid-out decor view; ARGB_8888 keeps full colour for the PNG.
        Bitmap image = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(image));
        File png = new File(System.getProperty("png", "target/player.png")).getAbsoluteFile();
        // Creates missing folders, such as target on a clean build.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality 100 has no effect.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }
}
