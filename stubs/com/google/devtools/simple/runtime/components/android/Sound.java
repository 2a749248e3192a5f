// Stand-in for the component runtime's Sound (see stubs/ in the README): plays a sound asset.
package com.google.devtools.simple.runtime.components.android;

import android.media.SoundPool;

import com.google.devtools.simple.runtime.errors.YailRuntimeError;

import java.io.IOException;

/**
 * A sound with no view. Setting Source loads the asset into Android's SoundPool; Play plays it.
 */
public class Sound {
    private final Form container;
    private final SoundPool pool = new SoundPool.Builder().build();
    private String source;
    /** The pool's id of the loaded source, 0 when it could not be loaded. */
    private int soundId;

    public Sound(Form container) {
        this.container = container;
    }

    public void Source(String asset) {
        source = asset;
        try {
            soundId = pool.load(container.assetFile(asset).getPath(), 1);
        } catch (IOException e) {
            soundId = 0;
        }
    }

    public void Play() {
        if (soundId == 0) {
            throw new YailRuntimeError("Unable to play " + source + ": the sound could not be loaded", "Sound");
        }
        pool.play(soundId, 1f, 1f, 1, 0, 1f);
    }
}
