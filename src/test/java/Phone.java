import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.nokia.mid.sound.Sound;

/**
 * Runs JungleFury in MicroEmulator's headless phone, started the way the phone starts it, and
 * presses the phone's keys. Game state is read and put on the phone's event thread, between two
 * frames.
 */
final class Phone {
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFTKEY1 = -6;

	static JungleFury fury;

	/** A tune that counts how often the game plays it. */
	static final class Tune extends Sound {
		int plays;

		Tune() {
			super(new byte[1], Sound.FORMAT_TONE);
		}

		public void play(int loops) {
			plays++;
		}
	}

	/** Starts a new JungleFury in the phone, after destroying the one before. */
	static JungleFury start() throws Exception {
		if (fury != null && MIDletBridge.getMIDletContext(fury) != null) {
			MIDletBridge.getMIDletAccess(fury).destroyApp(true);
		}
		Headless.main(new String[] {"--appclassloader", "system", "JungleFury"});
		return fury = (JungleFury) MIDletBridge.getCurrentMIDlet();
	}

	/** A new JungleFury, past its loading screen, on the menu. */
	static JungleFury menu() throws Exception {
		start();
		waitFor(() -> fury.introShown == 5);
		press(FIRE);
		waitFor(() -> fury.screen == 2);
		return fury;
	}

	/**
	 * A game on level 1 at its start: Start2play and the opening run on a new phone, then game over
	 * and Play Again.
	 */
	static JungleFury newGame() throws Exception {
		if (fury == null || fury.start == 0 || MIDletBridge.getCurrentMIDlet() != fury) {
			menu();
		} else {
			onPhone(fury::End);
			waitFor(() -> screen() == fury.gameover);
			press(FIRE);
			waitFor(() -> fury.screen == 2);
			onPhone(() -> fury.no = 1);
		}
		press(FIRE);
		waitFor(() -> fury.start == 1 && fury.gameend == 0 && screen() == fury.gameCanvas);
		onPhone(() -> fury.pow = fury.tme = fury.r = fury.l = fury.rt = fury.lt = fury.d = fury.sound = 0);
		return fury;
	}

	static void press(int key) {
		MIDletBridge.getMIDletAccess(fury).getDisplayAccess().keyPressed(key);
	}

	static void release(int key) {
		MIDletBridge.getMIDletAccess(fury).getDisplayAccess().keyReleased(key);
	}

	static Displayable screen() {
		return fury.display.getCurrent();
	}

	static <T> T onPhone(Callable<T> job) throws Exception {
		FutureTask<T> task = new FutureTask<T>(job);
		fury.display.callSerially(task);
		return task.get(10, TimeUnit.SECONDS);
	}

	static void onPhone(Runnable job) throws Exception {
		onPhone(() -> {
			job.run();
			return null;
		});
	}

	/** Waits, frame after frame, until the game's state meets the condition. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!onPhone(condition)) {
			assertTrue("the game never got there", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}
}
