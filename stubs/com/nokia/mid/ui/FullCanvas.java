/*
 * Stand-in for the phone's Nokia UI API, built on MicroEmulator's MIDP 2.0 classes: a canvas
 * that takes the whole screen, and the key code of the left soft key.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

	public static final int KEY_SOFTKEY1 = -6;

	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
