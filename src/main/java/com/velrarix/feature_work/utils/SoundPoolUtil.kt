/*
 * Wraps a single SoundPool that plays one raw sound resource at a time. Loading is asynchronous,
 * so playMayWait only starts a load. The load-complete listener set in createSoundPoolIfNeeded
 * then plays mSoundId and records the stream id that pause, resume and stop act on.
 * releaseSoundPool frees the pool and clears it, and the next playMayWait builds a new one.
 */
package com.velrarix.feature_work.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.velrarix.feature_work.R

class SoundPoolUtil {
    var mSoundPool: SoundPool? = null
    var mSoundId: Int = Int.MIN_VALUE + 1
    var mStreamId: Int = Int.MIN_VALUE + 1

    var resource=1

    init {
        createSoundPoolIfNeeded()
    }
    /**
     * to be called every time before playing
     */
    fun createSoundPoolIfNeeded(){
        if (mSoundPool==null){
            val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            val soundPool = SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(attributes)
                .build()
            mSoundPool=soundPool
            // Plays mSoundId rather than the sampleId passed in and does not check status. If the
            // pool is gone, the previous stream id is kept.
            soundPool?.setOnLoadCompleteListener{soundPool, sampleId, status ->
                mStreamId = mSoundPool?.play(mSoundId,1f,1f,1,0,1f) ?: mStreamId

            }
        }
    }
    fun playMayWait(context: Context, res: Int){
        createSoundPoolIfNeeded()
        mSoundPool?.run {
            // Repeating the last res loads nothing and so plays nothing, except
            // R.raw.a11_connected_15s, which is reloaded each time so it plays again.
            if (resource!=res || res==R.raw.a11_connected_15s){
                resource=res
                mSoundId=load(context.applicationContext,res,1)
            }
        }
    }

    fun releaseSoundPool() {
        mSoundPool?.run {
            autoPause()
            unload(mSoundId)
            release()
        }
        mSoundPool = null
        // Resetting resource to 1 means the next playMayWait with any other res loads again, even
        // if it is the same sound as before.
        resource = 1
    }


    /**
     * Same as the OnLoadCompleteListener callback: plays the current sound.
     *
     * @param soundPool mSoundPool
     * @param sampleId  mSoundId
     * @param status    load state
     */
    fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        mStreamId = mSoundPool?.play(mSoundId, 1f, 1f, 1, 0, 1f) ?: mStreamId
    }

    fun pause(){
        mSoundPool?.pause(mStreamId)
    }
    fun resume(){
        mSoundPool?.resume(mStreamId)
    }
    fun stop(){
        mSoundPool?.stop(mStreamId)
    }

    fun destroy(){
        releaseSoundPool()
    }


}
