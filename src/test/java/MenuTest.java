/*
 * Checks the start-up sequence and the menu, each test on a new midlet from Phone.start or
 * Phone.menu, then pressing keys and waiting on the game's fields. Rows run 1 to 5 with selecty 68
 * + 15 × (row - 1), so row 2 is at 83 and row 5 at 128; rows 2 to 5 lead to screens 3 and 4, the
 * sound switch and exit. The last two tests call the static helpers hexToBytes and loadSound
 * directly.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

/** The start, the menu and its screens, each on a new phone; and the two helpers. */
public class MenuTest {

	@Test
	public void startFillsTheLoadingBarThenShowsTheIntroWithItsTune() throws Exception {
		JungleFury fury = Phone.start();
		Phone.Tune tune = new Phone.Tune();
		// Set at once after start so the intro tune, played when loading ends, goes through this
		// Tune and is counted.
		Phone.onPhone(() -> fury.introsnd = tune);
		assertNotNull(fury.imgintro);
		assertNotNull(fury.bat[1]);
		assertNotNull(fury.caught);
		int bar = 0;
		// count sampled each time screen is read as 0; the largest value seen must pass 15.
		while (Phone.onPhone(() -> fury.screen) == 0) {
			bar = Math.max(bar, Phone.onPhone(() -> fury.count));
		}
		assertTrue("bar " + bar, bar > 15);
		assertEquals(1, tune.plays);
		Phone.waitFor(() -> fury.introShown == 5 && Phone.screen() == fury.intro);
	}

	@Test
	public void fireOnTheIntroOpensTheMenuOnItsFirstRow() throws Exception {
		JungleFury fury = Phone.menu();
		assertEquals(1, fury.no);
		assertEquals(68, fury.selecty);
		assertEquals(fury.intro, Phone.screen());
	}

	@Test
	public void upAndDownMoveOverTheFiveRowsAndWrap() throws Exception {
		JungleFury fury = Phone.menu();
		Phone.press(Phone.DOWN);
		Phone.waitFor(() -> fury.no == 2 && fury.selecty == 83);
		Phone.press(Phone.UP);
		Phone.press(Phone.UP);
		// Two UP presses from row 2 go to 1 and then wrap to 5.
		Phone.waitFor(() -> fury.no == 5 && fury.selecty == 128);
		Phone.press(Phone.DOWN);
		// DOWN from row 5 wraps to row 1 at 68.
		Phone.waitFor(() -> fury.no == 1 && fury.selecty == 68);
	}

	@Test
	public void startToPlayRunsTheOpeningThenLevelOneWithThePowerBar() throws Exception {
		JungleFury fury = Phone.menu();
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> Phone.screen() == fury.gameCanvas && fury.start == 0);
		// During the opening, with start still 0, sx and tix grow past 100 and 40; after it sx is
		// back at 15.
		Phone.waitFor(() -> fury.sx > 100 && fury.tix > 40);
		Phone.waitFor(() -> fury.start == 1);
		assertEquals(1, fury.lev);
		assertEquals(15, fury.sx);
		int pow = fury.pow;
		Phone.waitFor(() -> fury.pow > pow);
	}

	@Test
	public void storyAndHelpShowTheirTextThenTheMenu() throws Exception {
		JungleFury fury = Phone.menu();
		// Sets the row straight to 2 instead of pressing keys.
		Phone.onPhone(() -> fury.no = 2);
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> fury.screen == 3);
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> fury.screen == 2);
		// DOWN from row 2 selects row 3, which leads to screen 4.
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> fury.screen == 4);
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> fury.screen == 2);
	}

	@Test
	public void soundRowSwitchesSoundOffAndOn() throws Exception {
		JungleFury fury = Phone.menu();
		Phone.onPhone(() -> fury.no = 4);
		Phone.press(Phone.FIRE);
		// The wait also needs fire back at 0 before the next press.
		Phone.waitFor(() -> fury.sound == 1 && fury.fire == 0);
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> fury.sound == 0 && fury.fire == 0);
		assertEquals(2, fury.screen);
	}

	@Test
	public void exitEndsTheMidletAndTheLauncherTakesOver() throws Exception {
		JungleFury fury = Phone.menu();
		Phone.onPhone(() -> fury.no = 5);
		Phone.press(Phone.FIRE);
		// Polls up to 20 seconds for the launcher to become the current midlet.
		long end = System.currentTimeMillis() + 20000;
		while (!(MIDletBridge.getCurrentMIDlet() instanceof Launcher)) {
			assertTrue(System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
		// A null context shows the game's midlet is gone, not just hidden.
		assertNull(MIDletBridge.getMIDletContext(fury));
	}

	@Test
	public void hexToBytesTakesTwoCharactersAByte() {
		// Two hex digits per byte in either case: 1f is 31 and FF is 255, which reads -1 as a
		// signed byte.
		assertArrayEquals(new byte[] {31, -1}, JungleFury.hexToBytes("1fFF"));
		// A trailing odd character is dropped, so aBc gives one byte from ab.
		assertArrayEquals(new byte[] {(byte) 0xab}, JungleFury.hexToBytes("aBc"));
	}

	@Test
	public void loadSoundGivesASoundOrNull() throws Exception {
		JungleFury fury = Phone.start();
		// A resource with content gives a Sound; an empty resource and a missing one both give
		// null.
		assertNotNull(JungleFury.loadSound(fury, "/apple.ott", new byte[1000]));
		assertNull(JungleFury.loadSound(fury, "/empty.ott", new byte[1000]));
		assertNull(JungleFury.loadSound(fury, "/missing.ott", new byte[1000]));
	}
}
