/*
 * Plays the 16-bit mono 16 kHz PCM data of a WAV file through an AudioTrack in stream mode, on a
 * new worker thread per playback. playFile() and playFileWithListener() store the path and start a
 * worker, but while a playback is running they instead set stopRequested and post a retry to a
 * main-looper handler 500 ms later. The retry calls the same method again and keeps reposting
 * until the worker clears playing. Each worker opens the track, then reads and writes chunks of
 * the minimum buffer size until a short read or a stop request. It reports onStarted, then
 * onCompleted or onCancelled, or onError on failure. filePath, chunkListener, stopRequested,
 * playing and audioTrack are shared between callers, the handler and the worker.
 */
package com.bl.twd.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

public class PcmStreamPlayer {

	private final static String tagName = "PcmStreamPlayer";
	
	private static final int MSG_PLAY_FILE = 0x1;
	private static final int MSG_PLAY_WITH_LISTENER = 0x2;
	
	/**
	 * These settings describe the track and must match the PCM data that follows the skipped
	 * header.
	 */
	private int sampleRate = 16000;
	private int streamType = AudioManager.STREAM_MUSIC;
	private int channelConfig  = AudioFormat.CHANNEL_OUT_MONO;
	private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
	private int transferMode = AudioTrack.MODE_STREAM;
	private AudioTrack audioTrack;
	private PlaybackCallback callback;
	private ChunkListener chunkListener;
	/**
	 * Written by callers and read by the worker after each chunk.
	 */
	private volatile boolean stopRequested = false;
	private String filePath;
	private volatile boolean playing = false;
	
	/**
	 * Retries read the filePath and chunkListener fields when they fire, so the latest request
	 * wins.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_PLAY_FILE : {
					playFile(filePath);
					break;
				}
				case MSG_PLAY_WITH_LISTENER : {
					playFileWithListener(filePath, chunkListener);
					break;
				}
			}
		}
		
	};
	
	public interface PlaybackCallback {
		void onStarted();
		void onError(String message);
		void onCancelled();
		void onCompleted();
	}
	
	public interface ChunkListener {
		void onChunk(byte[] buff);
	}
	
	public PcmStreamPlayer(PlaybackCallback callback) {
		this.callback = callback;
	}
	
	/**
	 * Play wav file
	 * @param filePath
	 */
	public void playFile(final String filePath) {
		
		this.filePath = filePath;
		
		// A request made during playback stops the current one and comes back through the handler.
		if (playing) {
			stopRequested = true;
			handler.sendEmptyMessageDelayed(MSG_PLAY_FILE, 500);
		} else {
			// Once playback can start, queued retries of the same kind are dropped so they cannot
			// start a second worker.
			handler.removeMessages(MSG_PLAY_FILE);
			// Set before the thread starts, so a call arriving in between already sees a playback
			// in progress.
			playing = true;
			Thread playerThread = new Thread(new Runnable() {
				@Override
				public void run() {
					playing = true;
					DataInputStream inputStream = null;
					try {
						inputStream = new DataInputStream(new BufferedInputStream(new FileInputStream(PcmStreamPlayer.this.filePath)));
						inputStream.skip(44); //Skip wav header
					} catch (Exception e) {
						playing = false;
						callback.onError(e.getMessage());
						return;
					}
			
					// The minimum buffer size is also the chunk size read and written per loop
					// pass.
					int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
					byte[] buff;
					int readSize = 0;
					// A track that can't be started ends this playback and is reported through
					// onError.
					try {
						openTrack(minBufferSize);
						buff = new byte[minBufferSize];
					} catch (RuntimeException e) {
						failStart(inputStream, e);
						return;
					}
					if (callback != null) {
						callback.onStarted();
					}
					// Cleared after onStarted, so a requestStop() made before this point does not
					// end this playback.
					stopRequested = false;
					do {
						try {
							readSize = 0;
							// Reads byte by byte until the buffer is full or no more data is
							// available. Example: with a 1000-byte buffer and 2500 bytes of data,
							// chunks of 1000, 1000 and 500 are written, and the short 500-byte
							// read ends the loop.
							while (inputStream.available() > 0 && readSize < buff.length) {
								buff[readSize] = inputStream.readByte();
								readSize++;
							}
						} catch (IOException e) {
							reportError(e.getMessage());
						}
						audioTrack.write(buff, 0, readSize);
					} while (readSize == buff.length && !stopRequested);
					
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					// Runs before the track is stopped, and uses stopRequested to choose between
					// onCancelled and onCompleted.
					reportEnd();
					stopTrack();
					audioTrack.release();
					playing = false;
					playing = false;
				}
			});
			playerThread.start();
		}
		
	}
	
	/**
	 * Clearing the callback silences later reports from a running worker, since reportError() and
	 * reportEnd() check it.
	 */
	public void release() {
		if (audioTrack != null) {
			stopTrack();
			audioTrack.release();
			callback = null;
		}
	}

	/**
	 * If play() throws, the track is rebuilt and started once. A second failure is thrown.
	 */
	private void openTrack(int minBufferSize) {
		audioTrack = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat, minBufferSize, transferMode);
		try {
			audioTrack.play();
		} catch (IllegalStateException e) {
			if (audioTrack != null) {
				try {
					audioTrack.stop();
					audioTrack.release();
				} catch (IllegalStateException e1) {}
			}
			audioTrack = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat, minBufferSize, transferMode);
			audioTrack.play();
		}
	}

	/**
	 * Ends a playback whose track could not be started: the track and stream are let go and the
	 * error is reported.
	 */
	private void failStart(DataInputStream inputStream, RuntimeException e) {
		if (audioTrack != null) {
			audioTrack.release();
		}
		try {
			inputStream.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		playing = false;
		reportError(e.getMessage());
	}

	/**
	 * release() may clear the callback from another thread, so it is read once.
	 */
	private void reportError(String message) {
		PlaybackCallback cb = callback;
		if (cb != null) {
			cb.onError(message);
		}
	}

	private void reportEnd() {
		PlaybackCallback cb = callback;
		if (cb != null) {
			if (stopRequested) {
				cb.onCancelled();
			} else {
				cb.onCompleted();
			}
		}
	}

	/**
	 * A track that was released or never started throws on stop(); that is ignored.
	 */
	private void stopTrack() {
		try {
			audioTrack.stop();
		} catch (IllegalStateException e) {}
	}

	/**
	 * The worker checks this flag only after writing a chunk, so playback ends at a chunk boundary
	 * and is reported through onCancelled.
	 */
	public void requestStop() {
		stopRequested = true;
	}
	
	/**
	 * Works like playFile() but also hands sampled chunks to the listener, which is stored for
	 * handler retries.
	 */
	public void playFileWithListener(final String filePath, final ChunkListener listener) {
		
		this.chunkListener = listener;
		this.filePath = filePath;
		
		if (playing) {
			stopRequested = true;
			handler.sendEmptyMessageDelayed(MSG_PLAY_WITH_LISTENER, 500);
		} else {
			handler.removeMessages(MSG_PLAY_WITH_LISTENER);
			playing = true;
			Thread playerThread = new Thread(new Runnable() {
				@Override
				public void run() {
					playing = true;
					DataInputStream inputStream = null;
					try {
						inputStream = new DataInputStream(new BufferedInputStream(new FileInputStream(PcmStreamPlayer.this.filePath)));
						inputStream.skip(44); //Skip wav header
					} catch (Exception e) {
						playing = false;
						callback.onError(e.getMessage());
						return;
					}
			
					int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
					byte[] buff;
					int readSize = 0, chunkCounter = 0;
					try {
						openTrack(minBufferSize);
						buff = new byte[minBufferSize];
					} catch (RuntimeException e) {
						failStart(inputStream, e);
						return;
					}
					if (callback != null) {
						callback.onStarted();
					}
					stopRequested = false;
					do {
						try {
							readSize = 0;
							while (inputStream.available() > 0 && readSize < buff.length) {
								buff[readSize] = inputStream.readByte();
								readSize++;
							}
						} catch (IOException e) {
							reportError(e.getMessage());
						}
						// Hand every fifth chunk to the listener
						chunkCounter++;
						// The counter starts at 1, so chunks 5, 10, 15 and so on are handed over.
						// A full chunk is passed as the read buffer itself, which the next pass
						// overwrites, while a short final chunk is copied to its length.
						if (chunkCounter % 5 == 0) {
							listener.onChunk(readSize == buff.length ? buff : Arrays.copyOf(buff, readSize));
						}
						audioTrack.write(buff, 0, readSize);
					} while (readSize == buff.length && !stopRequested);
					
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					reportEnd();
					stopTrack();
					audioTrack.release();
					playing = false;
					playing = false;
				}
			});
			playerThread.start();
		}
		
	}

	/**
	 * True from the call that starts a worker until that worker finishes its cleanup or fails to
	 * open the file or track.
	 */
	public boolean isPlaying() {
		return playing;
	}

}
