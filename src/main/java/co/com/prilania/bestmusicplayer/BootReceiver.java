/*
 * Handles any broadcast it receives, which it logs as a boot, by starting MusicService and then
 * making sure the shared media library exists.
 */
package co.com.prilania.bestmusicplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.com.prilania.tutorial.Log;

public class BootReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        Log.debug("BootReceiver", "Boot broadcast received.");
        context.startService(new Intent(context, MusicService.class));
        UAMPApplication.getSharedInstance(context);
    }
}
