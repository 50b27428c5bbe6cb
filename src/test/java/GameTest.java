/*
 * Drives a running JungleFury through Phone. Each test gets a level-1 game from newGame, sets
 * fields on the phone's event thread through onPhone, presses keys, then polls with waitFor until
 * the game's state reaches the expected value. Reads of several fields go inside one onPhone call
 * so they come from the same moment between two frames. cost compares pow with tme / 5, so a test
 * zeroes both before the event it measures and the steady drain drops out of the result.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/**
 * The game, each test from a new game on level 1. Where a test puts the hunter somewhere first,
 * the numbers are the level's own: on level 1 the stones lie at 50 and 250, water at 150, the
 * first apple at 133,76, a log at 115,128 and a grass block at 551,97.
 */
public class GameTest {
	/**
	 * The same object Phone.fury holds; while the midlet still runs, newGame reuses it through
	 * game over and Play Again, so each test sets the fields it depends on.
	 */
	private JungleFury fury;

	@Before
	public void newGame() throws Exception {
		fury = Phone.newGame();
	}

	/** Power taken since the last reset of pow and tme, less the drain of one step per 5 frames. */
	private int cost() throws Exception {
		// Example: pow 12 and tme 25 give 12 - 25 / 5 = 7; integer division drops frames short of
		// a full five.
		return Phone.onPhone(() -> fury.pow - fury.tme / 5);
	}

	@Test
	public void runScrollsTheWorldJumpsAndDucks() throws Exception {
		// x and cdx are both fixed before RIGHT is held, so the two differences below start from
		// known values.
		Phone.onPhone(() -> fury.x = -240);
		int cloud = Phone.onPhone(() -> fury.cdx);
		Phone.press(Phone.RIGHT);
		Phone.waitFor(() -> fury.x <= -280);
		Phone.release(Phone.RIGHT);
		// Both values come from one onPhone call and so from the same frame.
		int[] moved = Phone.onPhone(() -> new int[] {-240 - fury.x, cloud - fury.cdx});
		// moved[0] is how far x went and moved[1] how far cdx went; e.g. x moving 40 with cdx
		// moving 10 passes, cdx moving 0 or 40 fails.
		assertTrue(moved[1] > 0 && moved[1] < moved[0]);

		Phone.onPhone(() -> fury.x = -20);
		Phone.press(Phone.LEFT);
		Phone.waitFor(() -> fury.x == 0);
		// With LEFT still held after x reaches 0, several more frames pass; x still being 0 shows
		// it does not go past 0.
		Thread.sleep(400);
		assertEquals(0, (int) Phone.onPhone(() -> fury.x));
		Phone.release(Phone.LEFT);

		Phone.press(Phone.UP);
		// Starts at 152, where sy ends after the jump, so the minimum only drops for values sy
		// takes while u is not 0.
		int top = 152;
		Phone.waitFor(() -> fury.u == 1);
		// Each condition check and each read is a separate onPhone call, so this samples sy
		// between frames until u returns to 0.
		while (Phone.onPhone(() -> fury.u) != 0) {
			top = Math.min(top, Phone.onPhone(() -> fury.sy));
		}
		// A range rather than one exact value, since the samples need not hit the frame with the
		// smallest sy.
		assertTrue("top " + top, top >= 76 && top <= 86);
		assertEquals(152, fury.sy);

		Phone.press(Phone.DOWN);
		Phone.waitFor(() -> fury.d == 1);
		Phone.release(Phone.DOWN);
		// d must return to 0 by itself once DOWN is released.
		Phone.waitFor(() -> fury.d == 0);
	}

	@Test
	public void aStoneStopsTheRunAndCostsPower() throws Exception {
		Phone.press(Phone.RIGHT);
		// x starts at 0, so holding RIGHT reaches the stone at 50 first; the check after half a
		// second shows x has not gone past -30.
		Phone.waitFor(() -> fury.hit1 == 1);
		Thread.sleep(500);
		assertTrue(Phone.onPhone(() -> fury.x) > -30);
		assertTrue(cost() >= 2);
	}

	@Test
	public void animalsOnLevelsTwoAndThreeCostPowerAndTheBatKnocksDown() throws Exception {
		// Level() runs after lev is set so that level's arrays are in place; the counters are
		// zeroed so the wait measures only this encounter.
		Phone.onPhone(() -> {
			fury.lev = 2;
			fury.Level();
			fury.x = -240; // the first turtle, from 250, walks into the hunter
			fury.xt = fury.t = fury.tme = fury.pow = 0;
		});
		// The second part is the sum cost() gives, inlined so both parts are read in one call.
		Phone.waitFor(() -> fury.hit >= 3 && fury.pow - fury.tme / 5 >= 3);

		Phone.onPhone(() -> {
			fury.lev = 3;
			fury.Level();
			fury.x = -452; // the porcupine, from 462, on its block at 121
			fury.sy = 90;
			fury.xt = fury.t = fury.tme = fury.pow = 0;
		});
		Phone.waitFor(() -> fury.hit >= 3 && fury.pow - fury.tme / 5 >= 3);
		// ct1 read now; the wait needs it to take any other value.
		int croc = Phone.onPhone(() -> fury.ct1);
		Phone.waitFor(() -> fury.ct1 != croc);

		Phone.onPhone(() -> {
			fury.x = -585; // the bat, from 600,40
			// btx and bty set back to 600,40 because the level has been playing frames since
			// Level() ran.
			fury.btx = 600;
			fury.bty = 40;
			fury.sy = 45;
			fury.bx = fury.bt1 = fury.tme = fury.pow = 0;
		});
		// sy above 50 means sy grew from the 45 set above after the contact.
		Phone.waitFor(() -> fury.sy > 50 && fury.pow - fury.tme / 5 >= 1);
	}

	@Test
	public void anAppleIsTakenWithItsTuneAndTheThirdGivesPowerBack() throws Exception {
		Phone.Tune tune = new Phone.Tune();
		Phone.onPhone(() -> {
			fury.applesnd = tune;
			fury.x = -113;
			fury.sy = 80;
			// With ap at 2 the apple taken here is the third.
			fury.ap = 2;
			fury.pow = 10;
			fury.tme = 0;
		});
		Phone.waitFor(() -> fury.appy[0] < 0);
		assertEquals(1, tune.plays);
		// From pow 10, a cost of 7 means the third apple took 3 off pow once the drain is left
		// out.
		assertEquals(7, cost());
	}

	@Test
	public void anAppleOutOfReachStaysAndOnlyEveryThirdGivesPowerBack() throws Exception {
		Phone.onPhone(() -> {
			fury.x = -154; // the second apple, at 195,45, one pixel out of reach
			fury.sy = 65;
			fury.ap = 0;
			fury.pow = 10;
			fury.tme = 0;
		});
		Thread.sleep(300);
		// After 300 ms at x -154 appy[1] still holds 45, so the apple was not taken.
		assertEquals(45, fury.appy[1]);
		// One pixel further right brings the apple into reach.
		Phone.onPhone(() -> fury.x = -155);
		Phone.waitFor(() -> fury.appy[1] < 0);
		// ap started at 0, so this is the first apple: pow stays at 10 net of the drain and ap
		// counts to 1.
		assertEquals(10, cost());
		assertEquals(1, fury.ap);
	}

	@Test
	public void powerDrainsAStepEveryFiveFramesAndGameOverWhenGone() throws Exception {
		Phone.onPhone(() -> fury.pow = fury.tme = 0);
		// Example: tme 10 with pow 2 passes; pow rises one step per 5 frames from 0.
		Phone.waitFor(() -> fury.tme >= 10 && fury.pow == fury.tme / 5);
		// pow equal to w is enough to end the game.
		Phone.onPhone(() -> fury.pow = fury.w);
		Phone.waitFor(() -> Phone.screen() == fury.gameover);
	}

	@Test
	public void theTigerRoarsWhenCloseAndItsLeapEndsTheGame() throws Exception {
		// ani read before tix moves; it must grow by the time game over shows.
		int roars = fury.ani;
		Phone.onPhone(() -> fury.tix = -20);
		Phone.waitFor(() -> Phone.screen() == fury.gameover);
		assertTrue(fury.ani > roars);
	}

	@Test
	public void waterSinksTheHunterAndEndsTheGame() throws Exception {
		Phone.onPhone(() -> fury.x = -120);
		Phone.press(Phone.RIGHT);
		// From x -120 RIGHT reaches the water at 150; sy past 152 shows the sinking before game
		// over.
		Phone.waitFor(() -> fury.drown > 0 && fury.sy > 152);
		Phone.waitFor(() -> Phone.screen() == fury.gameover);
	}

	@Test
	public void theEndOfLevelOneShowsTheLevelScreenUntilFire() throws Exception {
		Phone.onPhone(() -> {
			// A few pixels short of the end of level 1, so holding RIGHT crosses it within frames.
			fury.x = -1196;
			fury.pow = 30;
			fury.tme = 1;
		});
		Phone.press(Phone.RIGHT);
		Phone.waitFor(() -> fury.levelScreen == 1);
		// Frames pass with RIGHT still held, so the checks show the level screen keeps these
		// values.
		Thread.sleep(300);
		Phone.onPhone(() -> {
			assertEquals(2, fury.lev);
			assertEquals(4, fury.km);
			assertEquals(0, fury.x);
			assertEquals(5, fury.pow);
			assertEquals(-250, fury.tix);
			// assertArrayEquals compares contents, so grax passes whether it is grax1 itself or a
			// copy of it.
			assertArrayEquals(fury.grax1, fury.grax);
		});
		Phone.release(Phone.RIGHT);
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> fury.levelScreen == 0);
	}

	@Test
	public void levelTwoEndsAt1600AndLevelThreeTakesItsOwnLayout() throws Exception {
		Phone.onPhone(() -> {
			fury.lev = 2;
			fury.Level();
			// Four pixels short of 1600; tix -30 is set so the check below shows it reset to -250.
			fury.x = -1596;
			fury.pow = 10;
			fury.tix = -30;
		});
		Phone.press(Phone.RIGHT);
		Phone.waitFor(() -> fury.levelScreen == 1);
		Phone.onPhone(() -> {
			assertEquals(3, fury.lev);
			assertEquals(2, fury.km);
			assertEquals(0, fury.pow);
			assertEquals(-250, fury.tix);
			// Each live array must hold the same values as the named array after the switch to
			// level 3.
			assertArrayEquals(fury.logy2, fury.logy);
			assertArrayEquals(fury.appx2, fury.appx);
			assertArrayEquals(fury.stx2, fury.stx);
			assertArrayEquals(fury.tx1, fury.tx);
			assertArrayEquals(fury.pumx1, fury.pumx);
		});
	}

	@Test
	public void theEndOfLevelThreeReachesTheCamp() throws Exception {
		Phone.onPhone(() -> {
			fury.lev = 3;
			fury.Level();
			fury.x = -1846;
		});
		Phone.press(Phone.RIGHT);
		// Both conditions are read in the same call, so suc is 1 when the game-over screen shows.
		Phone.waitFor(() -> Phone.screen() == fury.gameover && fury.suc == 1);
	}

	@Test
	public void gameOverPlaysItsTuneAndTheSoftKeyShowsPlayAgain() throws Exception {
		Phone.Tune tune = new Phone.Tune();
		Phone.onPhone(() -> {
			fury.over = tune;
			// One above w also ends the game, like pow equal to w in the drain test.
			fury.pow = fury.w + 1;
		});
		Phone.waitFor(() -> Phone.screen() == fury.gameover);
		assertEquals(1, tune.plays);
		Phone.press(Phone.SOFTKEY1);
		Phone.waitFor(() -> fury.screen == 2 && Phone.screen() == fury.intro);
		// gameend 1 and game 0 here, against game 1 when the soft key pauses a running game.
		assertEquals(1, fury.gameend);
		assertEquals(0, fury.game);
	}

	@Test
	public void playAgainStartsLevelOneAfresh() throws Exception {
		Phone.onPhone(() -> {
			fury.lev = 3;
			fury.Level();
			fury.x = -500;
			// appy[0] moved away so the check below shows Play Again restores it to appy0[0].
			fury.appy[0] -= 200;
			fury.pow = fury.w + 1;
		});
		Phone.waitFor(() -> Phone.screen() == fury.gameover);
		// The first FIRE leaves game over for the menu; the second starts play from it.
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> fury.screen == 2);
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> Phone.screen() == fury.gameCanvas && fury.gameend == 0);
		Phone.onPhone(() -> {
			assertEquals(1, fury.lev);
			assertEquals(0, fury.x);
			assertEquals(15, fury.sx);
			assertEquals(fury.appy0[0], fury.appy[0]);
			assertArrayEquals(fury.appx0, fury.appx);
			assertArrayEquals(fury.tx0, fury.tx);
			assertArrayEquals(fury.pumx0, fury.pumx);
		});
	}

	@Test
	public void theSoftKeyPausesAndContinueResumes() throws Exception {
		Phone.onPhone(() -> fury.x = -60);
		Phone.press(Phone.SOFTKEY1);
		Phone.waitFor(() -> fury.screen == 2 && Phone.screen() == fury.intro);
		assertEquals(1, fury.game); // the first row reads Continue2play
		int pow = fury.pow;
		Thread.sleep(300);
		// pow unchanged over 300 ms shows no frames run while the menu shows.
		assertEquals(pow, fury.pow);
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> Phone.screen() == fury.gameCanvas);
		assertEquals(-60, (int) Phone.onPhone(() -> fury.x));
	}

	@Test
	public void afterThePhonePausesAndResumesItTheGameGoesOnAtItsSpeed() throws Exception {
		Phone.onPhone(() -> fury.x = -60);
		MIDletAccess phone = MIDletBridge.getMIDletAccess(fury);
		// pauseApp then startApp, the calls the phone makes when it interrupts a midlet and gives
		// it back.
		phone.pauseApp();
		phone.startApp();
		Phone.onPhone(() -> fury.pow = fury.tme = 0);
		Thread.sleep(1600);
		int frames = Phone.onPhone(() -> fury.pow * 5 + fury.tme);
		// A rate twice the normal would give about 40 and fail.
		assertTrue("frames " + frames, frames < 30); // 20 at one frame per 80 ms
		assertEquals(-60, (int) Phone.onPhone(() -> fury.x));
		assertEquals(fury.gameCanvas, Phone.screen());
	}

	@Test
	public void withSoundOffTheAppleAndGameOverTunesStaySilent() throws Exception {
		Phone.Tune apple = new Phone.Tune();
		Phone.Tune over = new Phone.Tune();
		Phone.onPhone(() -> {
			// newGame leaves sound at 0; 1 is the setting under test here.
			fury.sound = 1;
			fury.applesnd = apple;
			fury.over = over;
			fury.x = -113;
			fury.sy = 80;
		});
		Phone.waitFor(() -> fury.appy[0] < 0);
		Phone.onPhone(() -> fury.pow = fury.w + 1);
		Phone.waitFor(() -> Phone.screen() == fury.gameover);
		// The sum is 0 only if neither tune played.
		assertEquals(0, apple.plays + over.plays);
	}

	/** Lets the hunter fall at x from sy, and gives the height where he lands. */
	private int landing(int x, int sy) throws Exception {
		Phone.onPhone(() -> {
			fury.x = x;
			fury.sy = sy;
			// u set to 2 to start the fall; the wait ends when u is back at 0 and sy holds the
			// landing height.
			fury.u = 2;
		});
		Phone.waitFor(() -> fury.u == 0);
		return fury.sy;
	}

	@Test
	public void theHunterLandsOnGrassBlocksLogsAndStones() throws Exception {
		// Each expectation is the surface top less 31: the grass block at 97 gives 66, the log at
		// 128 gives 97, and 172 below the stone at 50 gives 141.
		assertEquals(97 - 31, landing(-531, 70));
		assertEquals(128 - 31, landing(-100, 100));
		assertEquals(172 - 31, landing(-30, 135));
	}
}
