package com.obranix.prayer.times.qibla;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

/**
 * Plays the azaan and closes when it ends or when the screen is left.
 */
public class Azaan extends Activity implements MediaPlayer.OnCompletionListener {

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
        super.onDestroy();
    }
}
