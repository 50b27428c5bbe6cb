/*
 * Stand-in for the phone's Nokia UI API, built on MicroEmulator's MIDP 2.0 Graphics: FLIP_HORIZONTAL
 * draws the image mirrored left to right, no manipulation draws it as it is.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectUtils {

	public static DirectGraphics getDirectGraphics(final Graphics graphics) {
		return new DirectGraphics() {
			public void drawImage(Image image, int x, int y, int anchor, int manipulation) {
				int transform = (manipulation & FLIP_HORIZONTAL) != 0 ? Sprite.TRANS_MIRROR
						: Sprite.TRANS_NONE;
				graphics.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform,
						x, y, anchor);
			}
		};
	}
}
