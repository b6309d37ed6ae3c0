/*
 * Plays one short sound through a lazily created singleton. setSound must run before playSound: it
 * releases any previous pool, builds a new SoundPool and loads the resource. playSound then plays
 * that sound at most once per five seconds, with a Handler clearing the isPlaying gate after the
 * delay.
 */
package com.alnora.visionGuardianStar.tool;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;

// 放音乐的类
public class SoundUtil {
    public static SoundUtil getInstance() {
        if (soundUtil == null) {
            soundUtil = new SoundUtil();
        }
        return soundUtil;
    }

    SoundPool soundPool;
    int soundId;
    static SoundUtil soundUtil;

    /**
     * load is asynchronous, so a play right after may be silent until loading finishes. Each call
     * releases the last pool and builds a new one.
     */
    public void setSound(Context context, int music) {
        release();
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(5).setAudioAttributes(audioAttributes).build();
        soundId = soundPool.load(context, music, 1);
    }

    boolean isPlaying;
    /**
     * Bound to the looper of the thread that first calls getInstance; requireNonNull throws if
     * that thread has no looper.
     */
    Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isPlaying = false;
        }
    };

    /**
     * Calls made within five seconds of an accepted play are dropped, not queued; loop 0 plays
     * once, and -1 repeats until stopped.
     */
    public void playSound(int loop) {
        if (!isPlaying) {
            isPlaying = true;
            soundPool.play(soundId, 1, 1, 0, loop, 1);
            GetLog.getLog("==播放声音===");
            // 5秒后允许再次播放
            handler.sendEmptyMessageDelayed(0, 5 * 1000);
        }
    }

    public void release() {
        // 释放资源
        if (soundPool != null) {
            soundPool.release();
        }
    }
}
