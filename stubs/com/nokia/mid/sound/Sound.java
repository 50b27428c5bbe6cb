/*
 * Stand-in for the phone's Nokia tone player: it takes the tune and lets the game run, but makes
 * no noise.
 */
package com.nokia.mid.sound;

public class Sound {

	public static final int FORMAT_TONE = 1;

	public Sound(byte[] data, int type) {
	}

	public void play(int loops) {
	}

	public void stop() {
	}
}
