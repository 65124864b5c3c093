package com.obranix.prayer.times.qibla;

import android.app.Activity;
import android.app.KeyguardManager;
import android.media.MediaPlayer;
import android.os.Bundle;

/**
 * Plays the azaan and closes when it ends or when the screen is left, then gives back the lock
 * screen that TimeReader lifted for it.
 */
public class Azaan extends Activity implements MediaPlayer.OnCompletionListener {

    static KeyguardManager.KeyguardLock keyguardLock;

    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        player = MediaPlayer.create(this, R.raw.azaan);
        player.setOnCompletionListener(this);
        player.start();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }

    @Override
    protected void onDestroy() {
        player.release();
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
            keyguardLock = null;
        }
        super.onDestroy();
    }
}
