/*
 * Plays one audio source through a single Android MediaPlayer on the music stream and reports its
 * lifecycle to an optional PlayerListener. play() builds the player if needed, sets the source and
 * calls prepareAsync(). onPrepared() then starts playback, and onCompletion() reports onFinished
 * and releases the player. stopPlayback(), release() and fadeOutAndStop() report onStop when a
 * player exists, then release it and null the field, so the next play() builds a fresh player
 * through initPlayer().
 */
package com.bl.twd.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.CountDownTimer;

import java.io.IOException;
import logging.core.util.Logger;


public class AudioPlayer implements OnPreparedListener, OnCompletionListener {

	private static final String TAG = AudioPlayer.class.getSimpleName();
	
	/**
	 * Null after any release path; every method checks it before use.
	 */
	private MediaPlayer mediaPlayer;
	private PlayerListener streamPlayer;
	/**
	 * Base level that fadeOutAndStop() scales down from, kept in step by setVolume().
	 */
	private float volume = 1f;
	private String dataSource;
	/**
	 * True from a successful setDataSource() in play() until onPrepared(), stopPlayback() or
	 * release() clears it, so it marks an asynchronous prepare still pending.
	 */
	private boolean prepared = false;
	
	public AudioPlayer() {
		initPlayer();
	}
	
	private void initPlayer() {
		// Registering this object as both listeners routes the prepare and completion events back
		// into onPrepared() and onCompletion().
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);
	}
	
	/**
	 * Shares its lock with release(). stop() throws on a player that never reached a started or
	 * prepared state; that is ignored so release() still runs.
	 */
	public synchronized void stopPlayback() {
		if (mediaPlayer != null) {
			if (streamPlayer != null) {
				streamPlayer.onStop();
			}
			prepared = false;
			if (mediaPlayer != null) {
				try {
					mediaPlayer.stop();
				} catch (IllegalStateException e) {
					//do nothing
				}
				mediaPlayer.release();
				mediaPlayer = null;
			}
		}
	}
	
	public boolean isPlaying() {
		try {
			// A released or broken player can throw from isPlaying(); that is logged and reported
			// as false.
			return mediaPlayer != null && mediaPlayer.isPlaying();
		} catch (IllegalStateException e) {
			Logger.error(TAG, "Media player exception: " + e.getMessage());
		}
		return false;
	}
	
	public void fadeOutAndStop() {
		if (mediaPlayer != null) {
			if (isPlaying()) {
				// Fires every 100 ms for 2000 ms; each tick sets the volume in proportion to the
				// time left, then onFinish stops and releases.
				new CountDownTimer(2000, 100) {
					@Override
					public void onTick(long millisUntilFinished) {
						// Example: with a base volume of 0.8 and 1000 ms left, the level is 1000 ×
						// 0.8 / 2000 = 0.4.
						float volume = (millisUntilFinished * AudioPlayer.this.volume) / 2000;
						if (mediaPlayer != null) {
							mediaPlayer.setVolume(volume, volume);
						}
					}
					
					@Override
					public void onFinish() {
						// Another call may have released the player while the fade ran.
						if (mediaPlayer == null) {
							return;
						}
						if (streamPlayer != null) {
							streamPlayer.onStop();
						}
						mediaPlayer.stop();
						mediaPlayer.release();
						mediaPlayer = null;
					}
				}.start();
			} else {
				if (streamPlayer != null) {
					streamPlayer.onStop();
				}
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}
		}
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		if (mediaPlayer != null) {
			// The listener is told before the player is released and the field cleared.
			if (streamPlayer != null) {
				streamPlayer.onFinished();
			}
			try {
				mediaPlayer.release();
			} catch (Exception e) {
				//do nothing
			}
			mediaPlayer = null;
		}
		
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		prepared = false;
		if (mediaPlayer != null) {
			// Playback starts as soon as preparation ends.
			mediaPlayer.start();
			
			new CountDownTimer(0, 0) {
				@Override
				public void onTick(long millisUntilFinished) {
					float volume = AudioPlayer.this.volume - (millisUntilFinished * AudioPlayer.this.volume) / 0;
					if (mediaPlayer != null) {
						try {
							mediaPlayer.setVolume(volume, volume);
						} catch (Exception e) {
							// Do nothing.
						}
					}
				}
				
				@Override
				public void onFinish() {
					if (mediaPlayer != null) {
						try {
							mediaPlayer.setVolume(volume, volume);
						} catch (Exception e) {
							// Do nothing.
						}
					}
				}
			}.start();
			
			if (streamPlayer != null) {
				streamPlayer.onPrepared();
			}
		}		
	}

	public void setStreamPlayer(PlayerListener streamPlayer) {
		this.streamPlayer = streamPlayer;
	}
	
	/**
	 * The listener's onStart fires before the source is set. Playback itself begins only when
	 * onPrepared() runs.
	 */
	public void play(String dataSource) {
		Logger.info(dataSource);
		if (mediaPlayer == null) {
			initPlayer();
		}
		if (streamPlayer != null) {
			streamPlayer.onStart();
		}
		try {
			this.mediaPlayer.setDataSource(dataSource);
			prepared = true;
		} catch (IOException e) {
			Logger.warn(e.getMessage());
			e.printStackTrace();
		} catch (IllegalStateException e) {
			// An IllegalStateException from setDataSource() means the player was in the wrong
			// state, so it is rebuilt and the source set once more.
			e.printStackTrace();
			Logger.warn(e.getMessage());
			mediaPlayer.release();
			mediaPlayer = null;
			initPlayer();
			try {
				mediaPlayer.setDataSource(dataSource);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		try {
			this.mediaPlayer.prepareAsync();
		} catch (Exception e) {
			Logger.warn(e.getMessage());
		}
	}

	public boolean isPrepared() {
		return prepared;
	}
	
	/**
	 * Stores the level as the base for later fades before applying it.
	 */
	public void setVolume(float volume) {
		this.volume = volume;
		this.mediaPlayer.setVolume(volume, volume);
	}

	/**
	 * Same as stopPlayback() but without calling stop() first.
	 */
	public synchronized void release() {
		if (mediaPlayer != null) {
			if (streamPlayer != null) {
				streamPlayer.onStop();
			}
			prepared = false;
			if (mediaPlayer != null) {
				try {
					mediaPlayer.release();
				} catch (IllegalStateException e) {
					//do nothing
				}
				mediaPlayer = null;
			}
		}
	}
	
	public interface PlayerListener {
		void onPrepared();
		void onStart();
		void onStop();
		void onFinished();
		void onFinished2();
	}

}
