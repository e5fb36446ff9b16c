package com.dravivan.sdk.video.exo;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Objects;

/**
 * Holds the player's audio focus state and the volume multiplier used for ducking. State 0 means
 * no focus is held.
 */
public final class AudioFocusManager {
    public final AudioManager audioManager;
    public final AudioFocusListener focusListener;
    public AudioFocusCallback listener;
    public int audioFocusState;

    public int focusGain;

    public float volumeMultiplier = 1.0f;

    public AudioFocusManager(Context context, Handler eventHandler, AudioFocusCallback listener) {
        AudioManager audioManager =
                (AudioManager)
                        context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Fails construction at once if the audio service is unavailable.
        this.audioManager = Objects.requireNonNull(audioManager);
        this.listener = listener;
        focusListener = new AudioFocusListener(this, eventHandler);
        audioFocusState = 0;
    }

    /**
     * Determines the command for the player from the playback state and whether it should play
     * when ready.
     *
     * @param playbackState The current playback state.
     * @param playWhenReady If the player will play when ready.
     * @return 1 to play when ready, -1 to not play.
     */
    public int resolvePlayCommand(int playbackState, boolean playWhenReady) {
        int playCommand = -1;
        if (playbackState != 1 && focusGain == AudioManager.AUDIOFOCUS_GAIN) {
            if (playWhenReady) {
                if (audioFocusState != 1) {
                    // Focus is requested for music playback; a refusal keeps the player from playing.
                    if (audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, focusGain)
                            != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        setDuckingState(0);
                        return playCommand;
                    }
                    setDuckingState(1);
                }
                playCommand = 1;
            }
            return playCommand;
        }
        // Idle, or a focus gain other than AUDIOFOCUS_GAIN: give up any held focus.
        abandonAudioFocus();
        // After focus is abandoned, playWhenReady alone decides the command: 1 to play, -1
        // otherwise.
        return playWhenReady ? 1 : playCommand;
    }

    /**
     * Updates the focus state; state 3 lowers the volume multiplier to 0.2, any other state
     * restores it to 1. A changed multiplier is sent to the player's audio renderer.
     */
    public void setDuckingState(int newState) {
        // A repeated state changes nothing and sends no renderer message.
        if (audioFocusState == newState) {
            return;
        }

        audioFocusState = newState;
        // Example: a player volume of 0.5 in state 3 gives the renderer 0.5 * 0.2 = 0.1.
        final float newVolume = newState == 3 ? 0.2f : 1.0f;
        // Moving between two states other than 3 updates the state but sends nothing.
        if (volumeMultiplier == newVolume) {
            return;
        }
        volumeMultiplier = newVolume;
        AudioFocusCallback callback = listener;
        if (callback != null) {
            // The callback must be a PlayerComponentListener; any other AudioFocusCallback throws
            // ClassCastException here.
            ExoPlayerImpl player = ((PlayerComponentListener) callback).player;
            player.sendRendererMessage(1, 2, player.volume * player.audioFocusManager.volumeMultiplier);
        }
    }

    /**
     * Abandons audio focus and resets state. This method may be called when audio focus was not
     * previously requested.
     */
    public void abandonAudioFocus() {
        // Repeated calls, or calls made while no focus is held, are no-ops.
        if (audioFocusState == 0) {
            return;
        }

        // Focus was requested through the same listener on every API level, so it is given up
        // through it too.
        audioManager.abandonAudioFocus(focusListener);
        setDuckingState(0); // resets state
    }

    public void updatePlaybackState(int state) {
        AudioFocusCallback callback = listener;
        if (callback != null) {
            PlayerComponentListener componentListener = (PlayerComponentListener) callback;
            ExoPlayerImpl player = componentListener.player;
            // The thread check runs before the player's state is read or changed.
            player.verifyApplicationThread();
            boolean playWhenReady = player.playbackInfo.playWhenReady;
            componentListener.player.updatePlayWhenReady(state, playWhenReady && state != 1 ? 2 : 1, playWhenReady);
        }
    }
}
