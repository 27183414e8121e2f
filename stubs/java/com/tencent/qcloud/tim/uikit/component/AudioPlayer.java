package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;

/**
 * Stand-in for the Tencent chat UI kit's AudioPlayer: plays one voice clip at a time (a file
 * path or URL) with android.media.MediaPlayer and reports when it ends.
 */
public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer player;
    private Callback playCallback;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /** Stops any clip still playing first. The callback gets true at the end, false on failure. */
    public void startPlay(String path, Callback callback) {
        stopPlay();
        playCallback = callback;
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(mp -> finish(mp, true));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                finish(mp, false);
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            finish(mediaPlayer, false);
        }
    }

    /** A stopped clip calls back false. */
    public void stopPlay() {
        if (player != null) {
            finish(player, false);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    private void finish(MediaPlayer mediaPlayer, boolean success) {
        if (mediaPlayer != player) {
            return;
        }
        player = null;
        Callback callback = playCallback;
        playCallback = null;
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException ignored) {
            // never started
        }
        mediaPlayer.release();
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }
}
