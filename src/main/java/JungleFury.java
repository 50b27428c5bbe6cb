/*
 * Runs a side-scrolling chase game as a Nokia MIDlet: one Timer task fires every 80 ms and,
 * depending on screen, either repaints GameCanvas or lets Intro act on a pending FIRE press and
 * repaint the loading, intro, menu or text screens. All game state lives in the public fields of
 * JungleFury, which the three canvases read and write directly. Key handlers only set flags, and
 * GameCanvas.paint both moves everything and draws it, so one paint is one frame. Level() copies a
 * level's layout arrays into the working arrays the frame reads, and PlayAgain() resets the player
 * before calling it. End() shows a Gameover canvas whose constructor marks the game as over; from
 * there the menu's first item calls PlayAgain() before the game canvas is shown again.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Holds every shared field and image, owns the Display and the single Timer, and builds the
 * canvases that read and write this state.
 */
public class JungleFury extends MIDlet {
	Display display;
	Intro intro;
	GameCanvas gameCanvas;
	Gameover gameover;
	/**
	 * The only task put on timer. startApp schedules it only on its first call, because a resume
	 * returns early, and scheduling the same TimerTask twice throws.
	 */
	FieldMover mover = new FieldMover(this);
	Timer timer = new Timer();
	/**
	 * Filled in order by startApp. The sprite frames are used by state: s1 to s3 for running, s4
	 * for standing, s5 for ducking, cro1 and cro2 for the crocodile jaw.
	 */
	public Image loading, imgjoy,imggameover,imgintro, imgbg, grass,log,s1,s2,s3,s4,s5,stne,plant,water,moon,apple,tree,cloud, tur, pum, por, cro1,cro2,moved;
	/**
	 * tig is indexed by ti / 2 with ti in 0..5, giving frames 0, 0, 1, 1, 2, 2; bat is indexed by
	 * bt / 3 with bt in 0..5, giving 0, 0, 0, 1, 1, 1.
	 */
	public Image [] tig = new Image [3];
	public Image [] bat = new Image [2];
	/**
	 * Shared game state. x is the world scroll offset, kept at 0 or below and lowered 4 px per
	 * frame while running right; sx and sy place the player sprite, and sy == 152 is the ground
	 * row. u is the jump state (0 on a surface, 1 rising, 2 falling), r and l are held directions,
	 * rt and lt steer in the air, dir is facing (0 right, 1 left). hit1 and hit block scrolling
	 * after a stone or animal contact, pow is the left edge of the power bar, tix and tiy place
	 * the tiger, lev is the level 1 to 3.
	 */
	public int y, d, drown, rt, lt, hit, dir,dn,sx,sy,sy1,no, gameend, game,introcnt,score,w,h,x,r,l,u,run,wty,wty1,anix,aniy, ani, suc, apx, apy,app,lev, cdx,t,t1, pumy, xt, xt1, xt2, xt3, pow, c1, ct, ct1,ap, tme, hit1,ti,tix,tiy,tj, start,levelScreen,bt,btx,bty,bt1,bx,km,pos;
	/**
	 * Seven grass tiles 25 px apart, drawn at fixed screen positions where the world strip is not
	 * used: the run-in, the end of each level and the success screen.
	 */
	public int [] graxint = {0,25,50,75,100,125,150}; 
	/**
	 * Level 1 layout sources (suffix 0). Each level's arrays hold world x values, with -100
	 * filling the slots that level does not use; Level() copies them index by index over the
	 * working array's length.
	 */
	public int [] grax0 = {0,25,50,75,100,125,200,225,250,275,300,325,375,400,425,450,475,550,575,600,625,675,700,725,750,850,875,900,925,950,975,1000,-100,-100,-100,-100,-100,-100,-100,-100};
	/**
	 * Raised grass ledges: grx is the world x and gry the top y that a landing sprite is set on.
	 */
	public int [] grx0 = {173,202,500,551,580,797,859,994,1023,-100,-100,-100,-100,-100};
	public int [] gry0 = {89,89,65,97,97,100,90,105,105,-100,-100,-100,-100,-100};
	/**
	 * Logs: world x and top y, used for the same rise, land and fall tests as the ledges.
	 */
	public int [] logx0 = {115,330,354,398,467,640,728,915,1089,1145,-100,-100,-100,-100,-100,-100,-100,-100,-100};
	public int [] logy0 = {128,128,128,97,128,117,128,120,89,113,-100,-100,-100,-100,-100,-100,-100,-100,-100};
	/**
	 * Stones, all drawn at y 172 on the ground.
	 */
	public int [] stx0 = {50,250,580,880};
	/**
	 * Water gaps on the ground row; standing over one makes the sprite sink.
	 */
	public int [] wtx0 = {150,175,350,500,525,650,775,800,825,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100};
	/**
	 * Apples: world x and screen y. A collected apple's y is lowered by 200 to hide it.
	 */
	public int [] appx0 = {133,195,261,350,563,591,686,776,859,963,1058,1098,1106,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100};
	public int [] appy0 = {76,45,123,71,48,48,102,71,35,92,53,34,113,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100};
	/**
	 * Turtle x values for levels 1 and 2, and the reset source Level() uses when gameend == 1.
	 * tx[0..2] patrol with xt, tx[3..4] with xt1.
	 */
	public int [] tx0 = {250,540,1375,1030,924};
	/**
	 * x values for the two pum sprites on levels 1 and 2; only slots 0 and 1 are drawn.
	 */
	public int [] pumx0 = {380,821,-100,-100,-100};
	/**
	 * Working layout the frame draws and collides against. Level() overwrites it; until Level()
	 * first runs (the first game, which skips PlayAgain) these initial values are used. They equal
	 * the level 1 sources except gry[6], which is 81 here and 90 in gry0.
	 */
	public int [] grax = {0,25,50,75,100,125,200,225,250,275,300,325,375,400,425,450,475,550,575,600,625,675,700,725,750,850,875,900,925,950,975,1000,-100,-100,-100,-100,-100,-100,-100,-100};
	public int [] grx = {173,202,500,551,580,797,859,994,1023,-100,-100,-100,-100,-100};
	public int [] gry = {89,89,65,97,97,100,81,105,105,-100,-100,-100,-100,-100};
	public int [] logx = {115,330,354,398,467,640,728,915,1089,1145,-100,-100,-100,-100,-100,-100,-100,-100,-100};
	public int [] logy = {128,128,128,97,128,117,128,120,89,113,-100,-100,-100,-100,-100,-100,-100,-100,-100};
	public int [] stx = {50,250,580,880};
	/**
	 * Plants drawn in front at full scroll speed, shared by every level.
	 */
	public int [] ptx = {54,170,320,350,595,565,650,700,780,950,1100,1250};
	public int [] pty = {148,160,150,155,150,160,148,160,150,155,150,160};
	public int [] wtx = {150,175,350,500,525,650,775,800,825,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100};
	public int [] appx = {133,195,261,350,563,591,686,776,859,963,1058,1098,1106,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100};
	public int [] appy = {76,45,123,71,48,48,102,71,35,92,53,34,113,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100};
	/**
	 * Trees are drawn at treex + x / 2, so they scroll at half speed: at x = -400 a tree has moved
	 * 200 px.
	 */
	public int[] treex = {20,466,742,850,920,1140};
	public int [] treey = {25,30,20,85,35,50};
	/**
	 * Level 2 sources (suffix 1), copied by Level() when lev == 2.
	 */
	public int [] grax1 = {0,25,50,125,150,175,200,225,250,275,300,375,400,425,450,625,650,675,700,775,800,825,850,875,900,975,1000,1075,1100,1150,1175,1200,1225,1250,1275,1300,1325,1350,1375,1400};
	public int [] grx1 = {145,170,490,750,808,924,939,1127,1443,1472,1501,1530,-100,-100};
	public int [] gry1 = {95,95,81,105,97,105,105,105,105,105,65,65,-100,-100};
	public int [] logx1 = {85,317,342,391,440,548,577,632,687,866,1015,1075, 1292,1388, 1608,-100,-100,-100,-100};
	public int [] logy1 = {128,128,128,89,125,121,121,105,128,125,128,125,120, 130, 97,-100,-100,-100,-100};
	public int [] wtx1 = {75,100,325,350,475,500,525,550,575,600,725,750,925,950,1025,1050,1125,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100,-100};
	public int [] appx1 = {133,195,261,350,421,481,563,591,686,776,859,963,1058,1098,1127,1210,1265,1333,1443,1471,1540,1581,-100,-100,-100,-100,-100,-100,-100,-100};
	public int [] appy1 = {76,45,123,71,32,24,32,32,37,71,35,56,53,34,48,81,65,48,40,40,24,48,-100,-100,-100,-100,-100,-100,-100,-100};
	public int [] stx1 = {225,800,1200,1350};
	/**
	 * Working turtle x values; only Level() and the tx[0] resets change them.
	 */
	public int [] tx = {250,540,1375,1030,924};
	public int [] pumx = {380,821,-100,-100,-100};
	/**
	 * Level 3 sources (suffix 2), copied by Level() when lev == 3.
	 */
	public int [] grax2 = {0,25,200,225,250,275,550,575,600,625,750,775,800,825,850,875,950,975,1250,1275,1300,1325,1350,1375,1400,1425,1450,1550,1575,1600,1625,1650,1675,1700,1725,1750,1775,-100,-100,-100};
	public int [] grx2 = {173,462,490,519,639,708,873,902,1080,1196,1269,1298,1540,1568};
	public int [] gry2 = {89,121,121,121,89,105,105,105,97,97,125,125,81,81};
	public int [] logx2 = {64,116,220,343,371,412,577,770,811,962,1030,1145, 1347,1410,1485,1636,1705,1753,1801};
	public int [] logy2 = {130,113, 121,130,97,113,105,138,97,128,115,138, 97,130,121,121,130,97,121};
	public int [] appx2 = {78,121,185,226,247,302,385,426,474,495,522,618,646, 660,708,804,873,886,900,962,1072,1072,1210,1278,1347,1540,1622,1700,1808,1835};
	public int [] appy2 = {65,40,32,70,70,89,48,56,48,48,48,48, 121, 121,48,48,138,138,138,48,40,73,32,48,48,32,40,48,56,130};
	public int [] wtx2 = {50,75,100,125,150,175,300,325,350,375,400,425,450,475,500,525,650,675,700,725,900,925,1000,1025,  1050,1075,1100,1125,1150,1175,1200,1225,1475,1500,1525};
	/**
	 * Level 3 animal x values, copied into tx and pumx only when lev == 3 and gameend != 1.
	 */
	public int [] tx1 = {225,1010,1550,910,873};
	public int [] pumx1 = {550,800,-100,-100,-100};  
	/**
	 * Only porx[0] is drawn, on level 3 at y 103, moving with xt.
	 */
	public int [] porx = {462,866,-100,-100,-100};
	public int [] stx2 = {205,750,1310,-100};
	/**
	 * Level 3 crocodiles; crox[1] moves by 2 * ct1 while the others move by ct1.
	 */
	public int [] crox = {68,350,1100};
	/**
	 * Scratch space shared by every loadSound call. Each call copies what it read into its own new
	 * array, so the four sounds below do not share bytes; at most 1000 bytes are read per sound.
	 */
	byte [] soundBuffer = new byte[1000];
	/**
	 * Loaded while the MIDlet is constructed; a failed load leaves the field null.
	 */
	Sound introsnd = JungleFury.loadSound(this, "/intro.ott", soundBuffer);
	Sound over = JungleFury.loadSound(this, "/over.ott", soundBuffer);
	Sound applesnd = JungleFury.loadSound(this, "/apple.ott", soundBuffer);
	Sound caught = JungleFury.loadSound(this, "/caught.ott", soundBuffer);
	public Image imgmenu;
	/**
	 * screen picks what is shown: 0 loading, 1 intro, 2 menu, 3 game text, 4 help, 5 score, 6
	 * exit, 10 game. While screen == 10 the timer drives the game canvas instead of the Intro
	 * screen.
	 */
	int screen;
	/**
	 * Frames shown on the loading screen; it sets the loading bar's length.
	 */
	int count;
	/**
	 * Set to 5 once the intro screen has painted, and read by Intro.scroll1.
	 */
	int introShown;
	int selectx;
	/**
	 * Menu cursor y: 68 for item 1, plus 15 per item, up to 128 for item 5.
	 */
	int selecty;
	/**
	 * selectno and no both track the highlighted menu item 1 to 5; no picks the highlighted label
	 * and the action in Intro.scroll1.
	 */
	int selectno;
	int up;
	int down;
	int right;
	int left;
	/**
	 * A latched FIRE or soft key 1 press, set by Intro.keyPressed and cleared by Intro.scroll1
	 * when it acts on it.
	 */
	int fire;
	/**
	 * 0 lets End() and apple pickups play their sounds, 1 keeps them silent; the menu's sound item
	 * toggles it.
	 */
	int sound=0;

	/**
	 * Builds the two long-lived canvases. The GameCanvas constructor already writes the screen
	 * size and the run-in start values into this object's fields; Gameover is built later, by
	 * End().
	 */
	public JungleFury() {
		intro = new Intro(this);
		gameCanvas = new GameCanvas(this);
		display = Display.getDisplay(this);

	}

	/**
	 * Turns each pair of hex digits into one byte, upper or lower case alike. An odd trailing
	 * character is ignored because the count is length / 2, and characters that are not hex digits
	 * are not checked. Example: "7f" becomes "7F", then 7 * 16 + 15 = 127; "FF" gives 255, which
	 * the byte cast stores as -1.
	 */
	public static byte[] hexToBytes(final String hex) {
		final String upper = hex.toUpperCase();
		final byte[] bytes = new byte[upper.length() / 2];
		// i advances two characters per byte and j one; len counts the bytes still to write.
		for (int i = 0, j = 0, len = upper.length() / 2; len > 0; len--) {
			final char high = upper.charAt(i++);
			final char low = upper.charAt(i++);
			bytes[j] = (byte) (((high >= '0' && high <= '9') ? high - '0' : high - 'A' + 10) * 16
					+ ((low >= '0' && low <= '9') ? low - '0' : low - 'A' + 10));
			j++;
		}
		return bytes;
	}

	/**
	 * Reads a whole resource with a single read into tempBuffer, copies exactly the bytes read
	 * into a new array and wraps it as a com.nokia.mid.sound.Sound in tone format. Any exception
	 * is printed and null is returned. An empty resource makes read return -1, so the array size
	 * is negative and that path also ends in null.
	 */
	public static Sound loadSound(final MIDlet midlet, final String file,
			final byte[] tempBuffer) {
		// Read the sound file

		try {
			final DataInputStream dis = new DataInputStream(midlet.getClass()
					.getResourceAsStream(file));
			// Only one read is made, so a sound is limited to tempBuffer's length and to what that
			// read returns.
			final byte[] data = new byte[dis.read(tempBuffer)];
			System.arraycopy(tempBuffer, 0, data, 0, data.length);
			final Sound snd = new Sound(data, Sound.FORMAT_TONE);
			dis.close();
			return snd;
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Creating Gameover sets gameend = 1 and game = 0 before it is shown. screen is left at 10, so
	 * the timer keeps calling GameCanvas.scroll() until Gameover's key handler sets screen = 2.
	 */
	public void End()
	{
		gameover = new Gameover(this);	  
	      
		if(sound == 0)
		{
	    	// The other clips are stopped first so that only the game-over tune is heard.
	    	caught.stop();
	    	applesnd.stop();
	    	over.stop();
	    	over.play(1);
		}
	      display.setCurrent(gameover);  // Shows gameover screen 
	}
	
	/**
	 * Resets the player, scroll, tiger, bat and level to a new level 1 start, then rebuilds the
	 * layout. Intro calls it only when gameend == 1, so Level() also restores tx and pumx from the
	 * level 1 sources. start is not touched, so once the first run-in has finished, a replay
	 * begins straight in play.
	 */
	public void PlayAgain()
	{
		// sx 15 is the play position; the constructor's 85 is used only for the run-in.
		sy = 152;
		sx = 15;
		x = 0;
        drown = 0;
        u = 0;
        r = 0;
        l = 0;
        dn = 0;
        hit1 = 0;
        hit = 0;
        dir = 0;
        pow = 0;
        cdx = 80;
        tx[0] = 250;
        xt2 = 60;
        xt3 = 21;
        pow = 0;
        // The tiger starts 250 px behind, off the left edge.
        tix = -250;
        tiy = 161;
        tj = 0;
        btx = 600;
        bty = 40;
        // Set before Level() so that the level 1 sources are chosen.
        lev = 1;
        suc=0;
        levelScreen=0;
        run=0;
        Level();
       
        // paint hides a collected apple by subtracting 200 from its y; this adds 200 back to any y
        // still negative after Level() has reloaded the values.
        for(int i = 0; i < appx.length; i++)
        {
        	if(appy[i] < 0)
        	{
        		appy[i]  = appy[i] + 200;
        	}
        }
	}

/**
 * Copies level lev's layout into the working arrays: lev 2 reads the suffix-1 arrays, lev 3 the
 * suffix-2 arrays, anything else the suffix-0 arrays (stones only for exactly lev 1). tx and pumx
 * follow gameend instead: when it is 1 they return to the level 1 values, otherwise only lev 3
 * changes them, so level 2 keeps the level 1 animal positions.
 */
public void Level()
{

	for(int i = 0; i < grax.length; i++)
	{
		if(lev == 2)
		{
			grax[i] = grax1[i];
		}
		else if(lev == 3)
		{
			grax[i] = grax2[i];
		}
		else
		{
			grax[i] = grax0[i];
		}
	}
	
	for(int i = 0; i < grx.length; i++)
	{
		if(lev == 2)
		{
			grx[i] = grx1[i];
			gry[i] = gry1[i];
		}
		else if(lev == 3)
		{
			grx[i] = grx2[i];
			gry[i] = gry2[i];
		}
		else
		{
			grx[i] = grx0[i];
			gry[i] = gry0[i];
		}
	}
	
	for(int i = 0; i < logx.length; i++)
	{
		if(lev == 2)
		{
			logx[i] = logx1[i];
			logy[i] = logy1[i];
		}
		else if(lev == 3)
		{
			logx[i] = logx2[i];
			logy[i] = logy2[i];
		}
		else
		{
			logx[i] = logx0[i];
			logy[i] = logy0[i];
		}
	}
	for(int i = 0; i < wtx.length; i++)
	{
		if(lev == 2)
		{
			wtx[i] = wtx1[i];
		}
		else if(lev == 3)
		{
			wtx[i] = wtx2[i];
		}
		else
		{
			wtx[i] = wtx0[i];
		}
	}
	
	for(int i = 0; i < appx.length; i++)
	{
		if(lev == 2)
		{
			appx[i] = appx1[i];
			appy[i] = appy1[i];
		}
		else if(lev == 3)
		{
			appx[i] = appx2[i];
			appy[i] = appy2[i];
		}
		else
		{
			appx[i] = appx0[i];
			appy[i] = appy0[i];
		}
	}
	
	// Three separate tests, so stx keeps its values when lev is not 1, 2 or 3.
	for (int i = 0; i < stx.length; i++) 
	{
		if (lev == 2) 
		{
			stx[i] = stx1[i];
		}

		if (lev == 3) 
		{
			stx[i] = stx2[i];
		}
		if(lev == 1)
		{
		    stx[i] = stx0[i];	
		}
	}
	
	// When called from PlayAgain, gameend is 1, so the animals go back to their level 1 positions.
	for (int i = 0; i < tx.length; i++) 
	{
		if (gameend == 1) 
		{
			tx[i] = tx0[i];
			pumx[i] = pumx0[i];
		} 
		else 
		{
			if (lev == 3) 
			{
				tx[i] = tx1[i];
				pumx[i] = pumx1[i];
			}
		}
	}
	
	
	
}
	/**
	 * Loads the images, sets the loading and menu state, starts the 80 ms timer and shows Intro;
	 * the early return keeps all of this to the first start.
	 */
	public void startApp() {
		// On a resume the game goes on where it was, with its one timer.
		if (display.getCurrent() != null) 
		{
			return;
		}

		// An exception ends loading at the image that failed and is discarded, leaving that image
		// field and the later ones null.
		try {

			imgjoy = Image.createImage("/joystick.png");
			imgmenu = Image.createImage("/menu.gif");
			imggameover = Image.createImage("/gameover.gif");
			imgintro = Image.createImage("/intro.gif");
			loading = Image.createImage("/loading.gif");
			grass = Image.createImage("/grass.gif");
			log = Image.createImage("/log.gif");
			s1 = Image.createImage("/s1.gif");
			s2 = Image.createImage("/s2.gif");
			s3 = Image.createImage("/s3.gif");
			s4 = Image.createImage("/s4.gif");
			s5 = Image.createImage("/s5.gif");
			stne = Image.createImage("/stone.gif");
			plant = Image.createImage("/plant.gif");
			water = Image.createImage("/water.gif");
			moon = Image.createImage("/moon.gif");
			apple = Image.createImage("/apple.gif");
			tree = Image.createImage("/tree.gif");
			cloud = Image.createImage("/cloud.gif");
			tur = Image.createImage("/turtle.gif");
			pum = Image.createImage("/pumba.gif");
			por = Image.createImage("/porcupine.gif");
			cro1 = Image.createImage("/croc1.gif");
			cro2 = Image.createImage("/croc2.gif");
			tig[0] = Image.createImage("/t1.gif");
			tig[1] = Image.createImage("/t2.gif");
			tig[2] = Image.createImage("/t3.gif");
			bat[0] = Image.createImage("/bat1.gif");
			bat[1] = Image.createImage("/bat2.gif");
			moved = Image.createImage("/moved.gif");
		} catch (Exception e) 
		{
			
		}

		// screen 0 is the loading bar; selecty 68, selectno 1 and no 1 put the menu cursor on item
		// 1.
		screen = 0;
		count = 0;
		up = 0;
		down = 0;
		fire = 0;
		sound = 0;
		selectx = 0;
		selecty = 68;
		selectno = 1;
		no = 1;
		// The first tick runs at once, then one every 80 ms, about 12.5 frames per second; every
		// frame count in the canvases is in these ticks.
		timer.schedule(mover, 0, 80);
		display.setCurrent(intro);
	}

	/**
	 * Nothing is stopped here, so the timer keeps ticking while paused.
	 */
	public void pauseApp() 
	{
	}

	public void destroyApp(boolean unconditional) 
	{
		
	}

	/**
	 * The only timer task. screen picks the target on each tick: GameCanvas.scroll() only
	 * repaints, so all game logic runs inside its paint, while Intro.scroll1() first acts on a
	 * latched FIRE and then repaints.
	 */
	static class FieldMover extends TimerTask {
		private final JungleFury fury;

		FieldMover(final JungleFury fury) {
			this.fury = fury;
		}

		public void run() {
			if (fury.screen == 10) 
			{
				fury.gameCanvas.scroll();
			} 
			else 
			{
				fury.intro.scroll1();
			}

		}

	}

	/**
	 * The play screen. paint moves and draws one frame from the shared fields; keyPressed and
	 * keyReleased only set flags that the next paint reads.
	 */
	public static class GameCanvas extends FullCanvas {

		private final JungleFury fury;

		/**
		 * Takes its own full-screen size into w and h, then sets the run-in start: the sprite at
		 * sx 85 on the ground row 152, the tiger at tix 5 just behind it, and start 0.
		 */
		public GameCanvas(final JungleFury fury) 
		{

			this.fury = fury;
			fury.w = getWidth();
			fury.h = getHeight();
			fury.sy =  152;
			fury.sx = 85;
			fury.lev = 1;
			fury.x = 0;
			fury.cdx = 80;
	        fury.tx[0] = 250;
	        fury.xt2 = 60;
	        fury.xt3 = 21;
	        fury.pow = 0;
	        fury.tix = 5;
			fury.tiy = 161;
			fury.btx = 600;
	        fury.bty = 40;
			fury. start = 0;
			fury.aniy = fury.h / 2;
		}

		/**
		 * One frame: it sets game = 1 and draws the sky, then either plays the scripted run-in
		 * (start == 0) or, with start == 1, draws the water, ground, ledges, logs, stones and
		 * apples with their collision tests, the animals of levels 2 and 3, moves and draws the
		 * player, moves the tiger, clamps the scroll, checks for the end of a level and draws the
		 * level screen or the power bar. The obstacle loops run before the movement code, so a
		 * change they make to u, sy or hit1 applies to this frame's movement.
		 */
		public void paint(final Graphics graphics) {
			// Makes the menu offer Continue2play; the Gameover constructor sets it back to 0.
			fury.game = 1;
			final DirectGraphics directGraphics = DirectUtils
					.getDirectGraphics(graphics);

			graphics.setColor(0x573aaf);
			graphics.fillRect(0, 0, fury.w, fury.h);
			
			graphics.drawImage(fury.moon, 78, 5, Graphics.TOP | Graphics.LEFT);

			
			if(fury.start == 1)
			{
				
				
				// The cloud drifts 1 px left per frame while RIGHT is held and no stone blocks.
				if (fury.r == 1 && fury.hit1 == 0) {
					fury.cdx--;
				}
				if (fury.l == 1 && fury.x > 0 && fury.hit1 == 0) {
					fury.cdx++;
				}

				// Wraps the cloud: past -50 it reappears at w + 10, and past w + 50 at -50.
				if (fury.cdx < -50) {
					fury.cdx = fury.w + 10;
				}
				if (fury.cdx > fury.w + 50) {
					fury.cdx = -50;
				}

				graphics.drawImage(fury.cloud, fury.cdx, 20, Graphics.TOP
						| Graphics.LEFT);

				// Parallax: trees move by x / 2, plants by the full x.
				for (int i = 0; i < fury.treex.length; i++) {
					graphics.drawImage(fury.tree, fury.treex[i] + fury.x / 2,
							fury.treey[i], Graphics.TOP | Graphics.LEFT);
				}

				for (int i = 0; i < fury.ptx.length; i++) {
					graphics.drawImage(fury.plant, fury.ptx[i] + fury.x,
							fury.pty[i], Graphics.TOP | Graphics.LEFT);
				}
            
			}
			// Scripted run-in. The scene scrolls 4 px per frame until x passes -50 (13 frames: 0,
			// -4, ..., -52); after that x is pinned at -50 and the sprite and tiger walk right 4
			// px per frame instead. When sx passes w + 20 play begins with sx 15, x 0 and the
			// tiger 250 px back, and start stays 1 from then on.
			if(fury.start == 0)
			{
				
				fury.x = fury.x - 4;
				
				graphics.drawImage(fury.cloud, fury.cdx + fury.x/5, 20, Graphics.TOP
						| Graphics.LEFT);

				graphics.drawImage(fury.tree, 40 + fury.x/2, 25, Graphics.TOP | Graphics.LEFT);

				graphics.drawImage(fury.plant, 70+fury.x, 150, Graphics.TOP | Graphics.LEFT);
				
				for (int i = 0; i < fury.graxint.length; i++) 
		        {

	                graphics.drawImage(fury.grass, fury.graxint[i],
			        183, Graphics.TOP | Graphics.LEFT);
		        }
				
				// ti runs 0 to 5, so tig[ti / 2] shows each tiger frame for two frames.
				fury.ti++;
				if(fury.ti > 5)
				{
					fury.ti = 0;
				}
				
				graphics.drawImage(fury.tig[(fury.ti/2)],  fury.tix, fury.sy+9, Graphics.TOP | Graphics.LEFT);
				
				
				// run runs 1 to 7: s1 is drawn on 1 and 2, s2 on 3 to 5, s3 on 6 and 7.
				fury.run++;

				if (fury.run >= 8)
					fury.run = 1;
				
                if (fury.run >= 1 && fury.run < 3) 
				{

					graphics.drawImage(fury.s1, fury.sx, fury.sy,
							Graphics.TOP | Graphics.LEFT);
				}

				if (fury.run >= 3 && fury.run < 6) 
				{

					graphics.drawImage(fury.s2, fury.sx, fury.sy,
							Graphics.TOP | Graphics.LEFT);
				}

				if (fury.run >= 6 && fury.run < 8) 
				{

					graphics.drawImage(fury.s3, fury.sx, fury.sy,
							Graphics.TOP | Graphics.LEFT);
				}
				
				// x drops by 4 each frame above, so once it is under -50 this branch runs every
				// frame and moves the sprite instead of the scene.
				if(fury.x < -50)
				{
					fury.x = -50;
					fury.sx = fury.sx + 4;
					fury.tix = fury.tix + 4;
				
					if(fury.sx > fury.w + 20)
					{
						fury.sx = 15;
						fury.x = 0;
						fury.tix = -250;
						fury.start = 1;
					}
				}
			}
			// Play mode, after the run-in.
			if(fury.start == 1)
			{
			
				graphics.setColor(0x3399cc);
				graphics.fillRect(0, 187, fury.w, 30);

				// wty swings 0, 1, 2, 1, 0, -1, 0, ... and wty1 flips at each end, so after its
				// update wty1 holds each value for 3 frames, and the two water rows swap between
				// plain and mirrored images at that rate.
				if (fury.wty1 == 0) 
				{

					fury.wty++;

					if (fury.wty > 1) 
					{

						fury.wty1 = 1;
					}

				} 
				else if (fury.wty1 == 1) 
				{

					fury.wty--;
					if (fury.wty < 0) 
					{
						fury.wty1 = 0;

					}
				}

				for (int i = 0; i < fury.wtx.length; i++) 
				{

					// A water tile whose screen x lies in a window around sx, with the sprite at
					// or below the ground row (sy > 150), starts it sinking 5 px per frame in the
					// s3 pose. Each step keeps sy > 150, so the test stays true until sy passes h
					// and End() runs; drown != 0 also turns off the normal player drawing and
					// movement below.
					if ((fury.wtx[i] + fury.x <= fury.sx + fury.water.getWidth() - 17) && fury.wtx[i]
									+ fury.x > (fury.sx - fury.water.getWidth() + 20) && fury.sy > 150) 
					{
						fury.drown++;
						fury.sy = fury.sy + 5;

						if (fury.dir == 0) {
							graphics.drawImage(fury.s3, fury.sx, fury.sy,
									Graphics.TOP | Graphics.LEFT);
						} 
						else
						{
							directGraphics.drawImage(fury.s3, fury.sx,
									fury.sy, Graphics.TOP
											| Graphics.LEFT,
									DirectGraphics.FLIP_HORIZONTAL);
						}

						if(fury.sy > fury.h)
						{
							fury.End();
						}
					}

					// The rows at y 185 and 196 use opposite flips, which swap on each phase.
					if (fury.wty1 == 0) 
					{
						if (fury.wtx[i] + fury.x < fury.w + 5
								&& fury.wtx[i] > -10) 
						{

							graphics.drawImage(fury.water, fury.wtx[i]
									+ fury.x, 185, Graphics.TOP
									| Graphics.LEFT);

							directGraphics.drawImage(fury.water, fury.wtx[i]+ fury.x, 196,
									Graphics.TOP | Graphics.LEFT,
									DirectGraphics.FLIP_HORIZONTAL);

						}
					} 
					else if (fury.wty1 == 1) 
					{
						if (fury.wtx[i] + fury.x < fury.w + 5
								&& fury.wtx[i] > -10) 
						{

							directGraphics
									.drawImage(fury.water, fury.wtx[i]
											+ fury.x, 185, Graphics.TOP
											| Graphics.LEFT,
											DirectGraphics.FLIP_HORIZONTAL);

							graphics.drawImage(fury.water, fury.wtx[i]+ fury.x, 196, Graphics.TOP
									| Graphics.LEFT);
						}
					}

				}

				// Only tiles within 60 px of the screen edges are drawn.
				for (int i = 0; i < fury.grax.length; i++) 
				{
					if (fury.grax[i] + fury.x > -60&& fury.grax[i] + fury.x < fury.w + 60) 
					{
						graphics.drawImage(fury.grass, fury.grax[i]
								+ fury.x, 183, Graphics.TOP | Graphics.LEFT);

					}

				}
				
				// Near each level's end (x below -850, -1250 or -1550 for levels 1 to 3) the tiles
				// at fixed screen positions are added; each level ends 350, 350 and 300 px further
				// on.
				if((fury.x < -850)&& fury.lev == 1 || (fury.x < -1250) && fury.lev == 2 || (fury.x < -1550) && fury.lev == 3)
                {
						for (int i = 0; i < fury.graxint.length; i++) 
				        {

			                graphics.drawImage(fury.grass, fury.graxint[i],
					        183, Graphics.TOP | Graphics.LEFT);
				        }
                }



				// Ledges are drawn only near the screen but tested against the sprite on every
				// frame.
				for (int i = 0; i < fury.grx.length; i++) {
					if (fury.grx[i] + fury.x > -60&& fury.grx[i] + fury.x < fury.w + 60) {
						graphics.drawImage(fury.grass, fury.grx[i]
								+ fury.x, fury.gry[i], Graphics.TOP
								| Graphics.LEFT);

					}

					// Rising: when the ledge overlaps sx horizontally and its underside band (gry
					// to gry + grass height) contains sy, the jump turns into a fall.
					if (fury.u == 1) 
					{				

						if (((fury.grx[i] + fury.x <= fury.sx+ fury.grass.getWidth() - 10) 
							&& (fury.grx[i] + fury.x > fury.sx- fury.grass.getWidth() + 15)) 
							&& (fury.sy <= fury.gry[i] + fury.grass.getHeight()) 
							&& (fury.sy > fury.gry[i])) 
						{
							fury.u = 2;

						}
					} 
					else if (fury.u == 2) 
					{

						// Falling: when the ledge top lies between sy + 15 and the sprite's
						// bottom, the sprite lands with its bottom on gry and u and dn return to
						// 0. pos then becomes 0 if sx + pos is right of the ledge centre and 3
						// otherwise; the right-facing standing pose is drawn at 17 + pos.
						if (((fury.grx[i] + fury.x <= fury.sx + fury.grass.getWidth() - 10) 
							&& (fury.grx[i] + fury.x > fury.sx - fury.grass.getWidth() + 15)) 
							&& (fury.gry[i] <= fury.sy+ fury.s1.getHeight()) 
							&& (fury.gry[i] > fury.sy + 15)) 
						{
							fury.sy = fury.gry[i] - fury.s1.getHeight();
							
							if((fury.sx + fury.pos)>(fury.grx[i] + fury.x + (fury.grass.getWidth()/2)))
							{
								fury.pos = 0;
							}
							else
							{
								fury.pos = 3;
							}
							
							fury.u = 0;
							fury.dn = 0;

						}

					}

					// While RIGHT or LEFT is held, a ledge top between sy (exclusive) and the
					// sprite's bottom starts a fall, which includes standing on that ledge; the
					// landing test above can then set the sprite back on it.
					if ((fury.r == 1 || fury.l == 1) && ((fury.gry[i] <= fury.sy+ fury.s1.getHeight()) 
							        && fury.gry[i] > fury.sy) 
							        && ((fury.grx[i] + fury.x >=fury.sx)|| (fury.grx[i] + fury.x) <=fury.sx + fury.grass.getWidth() - 8)) 
					{
						fury.u = 2;

					}

				}
				// Logs get the same rise, land and walk-off tests as the ledges; a landing places
				// the sprite using s2's height.
				for (int i = 0; i < fury.logx.length; i++) 
				{
					graphics.drawImage(fury.log, fury.logx[i] + fury.x, fury.logy[i],
							Graphics.TOP | Graphics.LEFT);
					if (fury.u == 1) 
					{
						if ((fury.logx[i] + fury.x <= (fury.sx + fury.log.getWidth() - 8)) 
						        && fury.logx[i] + fury.x > fury.sx- fury.log.getWidth() + 10 
								&& (fury.sy <= fury.logy[i] + fury.log.getHeight()) 
								&& (fury.sy > fury.logy[i])) 
						{
							fury.u = 2;
						}
					} 
					else if (fury.u == 2) 
					{

						if (((fury.logx[i] + fury.x <=fury.sx + fury.log.getWidth() - 8)) 
								&& ((fury.logx[i] + fury.x >= fury.sx - fury.log.getWidth() + 10)) 
								&& ((fury.logy[i] <= fury.sy + fury.s1.getHeight())) 
								&& ((fury.logy[i] > fury.sy + 10))) 
						{
							fury.sy = fury.logy[i] - fury.s2.getHeight();
							
							if((fury.sx + fury.pos)>(fury.logx[i] + fury.x + (fury.log.getWidth()/2)))
							{
								fury.pos = 0;
							}
							else
							{
								fury.pos = 3;
							}
							
							fury.dn = 0;
							fury.u = 0;
							
						}

					}

					if ((fury.r == 1 || fury.l == 1) && (fury.logy[i] <= fury.sy + fury.s1.getHeight()) 
							&& (fury.logy[i] > fury.sy)
							&& (((fury.logx[i] + fury.x >= fury.sx) || (fury.logx[i] + fury.x) <= fury.sx
									+ fury.log.getWidth() - 5))) 
					{
						fury.u = 2;

					}

				}
				for (int i = 0; i < fury.stx.length; i++) 
				{
					graphics.drawImage(fury.stne, fury.stx[i] + fury.x, 172,
							Graphics.TOP | Graphics.LEFT);
					// A stone only stops the sprite on the ground row (sy == 152), when its edge
					// is inside a 20 px window on the side the sprite is walking toward. hit1 then
					// holds the scroll still, as described where running right scrolls the world.
					if ((fury.sy == 152)
							&& (fury.hit1 == 0)
							&& (((fury.stx[i] + fury.x <= (fury.sx + fury.stne.getWidth())) && (fury.stx[i]
									+ fury.x) > (fury.sx + fury.stne.getWidth() - 20)) && fury.r == 1 
									|| ((fury.sx >= (fury.stx[i] + fury.x + fury.stne.getWidth() - 20)) 
									&& (fury.sx < (fury.stx[i] + fury.x + fury.stne.getWidth() - 5)) && fury.l == 1))) 
					{
						// Each block adds 1 to pow. hit1 is cleared when run wraps past 3 or a
						// jump starts, but the scroll has not moved, so holding the direction
						// against a stone re-blocks it and keeps adding to pow until the player
						// jumps.
						fury.hit1 = 1;
						fury.pow++;

					}

					// Falling with the sprite between rows 130 and 152 over a stone lands it on
					// the stone's top at 172.
					if (fury.u == 2
							&& ((fury.stx[i] + fury.x <= (fury.sx
									+ fury.stne.getWidth() - 8)) && ((fury.stx[i]
									+ fury.x >= (fury.sx - fury.stne.getWidth() + 20))))
							&& fury.sy < 152 && fury.sy > 130) 
					{
						fury.sy = 172 - fury.s2.getHeight();
						fury.dn = 0;
						fury.u = 0;

					}

					// Moving at stone height (sy between 130 and 152) starts a fall, as with the
					// ledges.
					if ((fury.r == 1 || fury.l == 1) && (fury.sy < 152)
							&& (fury.sy > 130)
							&& (((fury.stx[i] + fury.x >= fury.sx) || (fury.stx[i]
									+ fury.x) <= fury.sx + fury.stne.getWidth() - 15))) 
					{
						fury.u = 2;

					}

				}
				for (int i = 0; i < fury.appx.length; i++) 
				{

					graphics.drawImage(fury.apple, fury.appx[i] + fury.x, fury.appy[i],
							Graphics.TOP | Graphics.LEFT);

					// Pickup box: apple x within sx - 5 to sx + 25 and apple y within sy - 20 to
					// sy + 10.
					if ((fury.appx[i] + fury.x <= fury.sx + 25)
							&& (fury.appx[i] + fury.x >= fury.sx - 5) && (fury.appy[i] <= fury.sy + 10) && (fury.appy[i] >= fury.sy - 20)) 
					{

						if (fury.sound == 0) 
						{
							fury.caught.stop();
							fury.applesnd.stop();
							fury.applesnd.play(1);
						}
						// apx and apy keep the screen point for the pickup ring drawn below.
						fury.apx = fury.appx[i] + fury.x;
						fury.apy = fury.appy[i];
						// Moves the apple 200 px up, above the screen, where the pickup box cannot
						// reach it until the layout is reloaded.
						fury.appy[i] = fury.appy[i] - 200;

						fury.app = 1;
						// Every third apple (ap 3, 6, 9, ...) takes 3 off pow, lengthening the red
						// bar.
						fury.ap++;
						
						if(fury.ap % 3 == 0)
						{
						  fury.pow = fury.pow - 3;
						}
					}
				}

				// Ring after a pickup: app becomes 2, 3, ..., 7; on 2, 4 and 6 a red circle of
				// that diameter is drawn at apx, apy, and at 7 app returns to 0.
				if (fury.app >= 1)
				{
					fury.app++;

					if (fury.app <= 6 && fury.app % 2 == 0) 
					{
						graphics.setColor(255, 0, 0);

						graphics.drawArc(fury.apx, fury.apy, fury.app,
								fury.app, 0, 360);

					}

					if (fury.app > 6)
					{
						fury.app = 0;
					}

				}

				// Patrolling animals of levels 2 and 3. t and xt move tx[0..2], both pum sprites
				// and the porcupine: xt counts up to xt2 (60, then 55 on level 3) drawn plain,
				// then down to -1 drawn mirrored. pumy alternates 163 and 161 with xt's parity, so
				// those sprites bob.
				if (fury.lev == 2 || fury.lev == 3) 
				{
					if (fury.t == 0) 
					{
						fury.xt++;
						if (fury.xt % 2 == 0) 
						{
							fury.pumy = 163;
						} 
						else
						{
							fury.pumy = 161;
						}

						if (fury.xt >= fury.xt2) 
						{
							fury.t = 1;
						}

						graphics.drawImage(fury.tur,  fury.tx[0] + fury.x + fury.xt, 174,Graphics.TOP | Graphics.LEFT);
						graphics.drawImage(fury.tur, fury.tx[1] + fury.x + fury.xt, 179,Graphics.TOP | Graphics.LEFT);
						graphics.drawImage(fury.tur, fury.tx[2] + fury.x + fury.xt, 174,Graphics.TOP | Graphics.LEFT);
						graphics.drawImage(fury.pum, fury.pumx[0]+ fury.x + fury.xt, fury.pumy,	Graphics.TOP | Graphics.LEFT);
						graphics.drawImage(fury.pum, fury.pumx[1]+ fury.x + fury.xt, fury.pumy, Graphics.TOP | Graphics.LEFT);
						
						
						if (fury.lev == 3) 
						{

							graphics.drawImage(fury.por, fury.porx[0] + fury.x + fury.xt, 103,Graphics.TOP | Graphics.LEFT);
						}

					}

					if (fury.t == 1) 
					{
						fury.xt--;
						if (fury.xt % 2 == 0) 
						{
							fury.pumy = 163;
						} 
						else 
						{
							fury.pumy = 161;
						}

						if (fury.xt < 0) 
						{
							fury.t = 0;
						}

						directGraphics.drawImage(fury.tur, fury.tx[0] + fury.x + fury.xt, 174, Graphics.TOP | Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);	
						
						directGraphics.drawImage(fury.tur,fury.tx[1] + fury.x + fury.xt, 179,Graphics.TOP | Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);	
						
						directGraphics.drawImage(fury.tur, fury.tx[2] + fury.x + fury.xt, 174,
								Graphics.TOP | Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);	
						
						directGraphics.drawImage(fury.pum,fury.pumx[0] + fury.x + fury.xt, fury.pumy,	Graphics.TOP | Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
						
						directGraphics.drawImage(fury.pum, fury.pumx[1]+ fury.x + fury.xt, fury.pumy, Graphics.TOP | Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);

						if (fury.lev == 3) 
						{

							directGraphics.drawImage(fury.por, fury.porx[0]+ fury.x + fury.xt, 103,
									Graphics.TOP | Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
						}

					}
					// t1 and xt1 move tx[3] and tx[4] the same way, between 0 and xt3 (21, then 20
					// on level 3).
					if (fury.t1 == 0) 
					{
						fury.xt1++;

						if (fury.xt1 >= fury.xt3) 
						{
							fury.t1 = 1;
						}

						graphics.drawImage(fury.tur,fury.tx[3] + fury.x + fury.xt1, 179, Graphics.TOP | Graphics.LEFT);	
						
						graphics.drawImage(fury.tur,
								fury.tx[4] + fury.x + fury.xt1, 95,
								Graphics.TOP | Graphics.LEFT);

					}

					if (fury.t1 == 1) 
					{
						fury.xt1--;

						if (fury.xt1 < 0) 
						{
							fury.t1 = 0;
						}

						directGraphics.drawImage(fury.tur,
								fury.tx[3] + fury.x + fury.xt1, 179,
								Graphics.TOP | Graphics.LEFT,
								DirectGraphics.FLIP_HORIZONTAL);	
						
						directGraphics.drawImage(fury.tur,
								fury.tx[4] + fury.x + fury.xt1, 95,
								Graphics.TOP | Graphics.LEFT,
								DirectGraphics.FLIP_HORIZONTAL);

					}

					// Contact needs an animal's screen x within sx - width + 10 to sx + width - 5
					// and the sprite on that animal's row: sy 152 for tx[0], tx[2] and both pum
					// sprites, sy 74 for tx[4], sy 90 plus level 3 for the porcupine. Each frame
					// of contact adds 1 to hit and pow; hit != 0 stops the running scroll and
					// blinks the standing pose, and leaving contact sets hit back to 0.
					if ((((fury.tx[0] + fury.x + fury.xt) <= (fury.sx + fury.tur.getWidth() - 5)) && ((fury.tx[0]
									+ fury.x + fury.xt) >= (fury.sx
									- fury.tur.getWidth() + 10)))
							&& fury.sy == 152
							|| (((fury.tx[2] + fury.x + fury.xt) <= (fury.sx
									+ fury.tur.getWidth() - 5)) && ((fury.tx[2]
									+ fury.x + fury.xt) >= (fury.sx
									- fury.tur.getWidth() + 10)))
							&& fury.sy == 152
							|| (((fury.tx[4] + fury.x + fury.xt1) <= (fury.sx
									+ fury.tur.getWidth() - 5)) && ((fury.tx[4]
									+ fury.x + fury.xt1) >= (fury.sx
									- fury.tur.getWidth() + 10)))
							&& fury.sy == 74
							|| (((fury.pumx[0] + fury.x + fury.xt) <= (fury.sx
									+ fury.pum.getWidth() - 5)) && ((fury.pumx[0]
									+ fury.x + fury.xt) >= (fury.sx
									- fury.pum.getWidth() + 10)))
							&& fury.sy == 152
							|| (((fury.pumx[1] + fury.x + fury.xt) <= (fury.sx
									+ fury.pum.getWidth() - 5)) && ((fury.pumx[1]
									+ fury.x + fury.xt) >= (fury.sx
								    - fury.pum.getWidth() + 10)))
							&& fury.sy == 152
							|| (((fury.porx[0] + fury.x + fury.xt) <= (fury.sx
									+ fury.por.getWidth() - 5)) && ((fury.porx[0]
									+ fury.x + fury.xt) >= (fury.sx
									- fury.por.getWidth() + 10)))
							&& fury.sy == 90 && fury.lev == 3) 
					{
						fury.hit++;

						fury.pow++;

					} 
					else 
					{
						fury.hit = 0;
					}

				}

				// Level 3 crocodiles: c1 runs 0 to 8, showing cro1 at y 180 for 0 to 4 and cro2 at
				// y 170 for 5 to 8. ct1 counts up past 60 drawn mirrored, then down below 0 drawn
				// plain.
				if (fury.lev == 3) 
				{
					fury.c1++;

					if (fury.c1 >= 9) 
					{
						fury.c1 = 0;
					}

					if (fury.ct == 0)
					{
						fury.ct1++;
						if (fury.ct1 > 60) 
						{
							fury.ct = 1;
						}
                       
						if (fury.c1 >= 0 && fury.c1 < 5) 
						{
							directGraphics
									.drawImage(fury.cro1, fury.crox[0]	+ fury.x + fury.ct1, 180,
											Graphics.TOP	| Graphics.LEFT,	DirectGraphics.FLIP_HORIZONTAL);	
							
							directGraphics.drawImage(fury.cro1,fury.crox[1] + fury.x + (2 * fury.ct1), 180,Graphics.TOP | Graphics.LEFT,	DirectGraphics.FLIP_HORIZONTAL);
							directGraphics.drawImage(fury.cro1, fury.crox[2] + fury.x + fury.ct1, 180, Graphics.TOP | Graphics.LEFT,	DirectGraphics.FLIP_HORIZONTAL);	
						}

						if (fury.c1 >= 5 && fury.c1 < 9) 
						{

							directGraphics.drawImage(fury.cro2, fury.crox[0] + fury.x + fury.ct1,170, Graphics.TOP| Graphics.LEFT,	DirectGraphics.FLIP_HORIZONTAL);
							
							directGraphics.drawImage(fury.cro2, fury.crox[1] + fury.x + (2 * fury.ct1),170, Graphics.TOP	| Graphics.LEFT,	DirectGraphics.FLIP_HORIZONTAL);
							
							directGraphics.drawImage(fury.cro2,	fury.crox[2] + fury.x + fury.ct1, 170,Graphics.TOP| Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);

						}
					} 
					else if (fury.ct == 1) 
					{
						fury.ct1--;

						if (fury.ct1 < 0) 
						{
							fury.ct = 0;
						}

							if (fury.c1 >= 0 && fury.c1 < 5) 
						{
							graphics.drawImage(fury.cro1, fury.crox[0] + fury.x + fury.ct1, 180,Graphics.TOP | Graphics.LEFT);	
							
							graphics.drawImage(fury.cro1, fury.crox[1] + fury.x + (2 * fury.ct1), 180,Graphics.TOP| Graphics.LEFT);	
							
							graphics.drawImage(fury.cro1, fury.crox[2]+ fury.x + fury.ct1, 180,Graphics.TOP | Graphics.LEFT);	
						}

						if (fury.c1 >= 5 && fury.c1 < 9) 
						{
							graphics.drawImage(fury.cro2,fury.crox[0] + fury.x + fury.ct1, 170,Graphics.TOP | Graphics.LEFT);
							
							graphics.drawImage(fury.cro2,fury.crox[1] + fury.x + (2 * fury.ct1),170, Graphics.TOP | Graphics.LEFT);
							
							graphics.drawImage(fury.cro2,fury.crox[2] + fury.x + fury.ct1, 170,Graphics.TOP| Graphics.LEFT);
						}
					}
					
					
					
					// Bat: bt runs 0 to 5, and bt / 3 picks frame 0 or 1 and drops frame 1 by 8
					// px. bx swings between -1 and 51, decreasing while bt1 == 0 and increasing,
					// drawn mirrored, while bt1 == 1.
					fury.bt++;
					if(fury.bt > 5)
					{
						fury.bt = 0;
					}
					if(fury.bt1 == 0)
					{
						fury.bx--;
						
						if(fury.bx < 0)
						{
							fury.bt1 = 1;
						}
						
						
						graphics.drawImage(fury.bat[(fury.bt/3)], fury.btx + fury.x + fury.bx, fury.bty+ (8*(fury.bt/3)), Graphics.TOP| Graphics.LEFT);
					}
					
					if(fury.bt1 == 1)
					{
						fury.bx++;
						
						if(fury.bx > 50)
						{
							fury.bt1 = 0;
						}
						
						
						directGraphics.drawImage(fury.bat[(fury.bt/3)], fury.btx + fury.x + fury.bx, fury.bty+ (8*(fury.bt/3)), Graphics.TOP| Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
					}
					
					// Touching the bat adds 1 to pow and knocks the sprite into a fall (u = 2).
					if(((fury.btx + fury.x + fury.bx <= fury.sx + fury.bat[(fury.bt/3)].getWidth() - 10)) && ((fury.btx + fury.x + fury.bx > fury.sx - fury.bat[(fury.bt/3)].getWidth() + 10)) && (fury.sy >= fury.bty - 10) && (fury.sy < fury.bty + 15))
					{
						fury.pow++;
						fury.u = 2;
					}
					
					// Past x -900 the bat moves to 950, 30 for the rest of the level; PlayAgain
					// puts it back at 600, 40.
					if(fury.x < -900)
					{
						fury.btx = 950;
						fury.bty = 30; 
					}

				}
				
				

				// All player drawing and movement in this block is skipped while sinking.
				if (fury.drown == 0) 
				{
					// Standing pose when not running and not in the air. Facing right, the duck
					// image (s5, 6 px lower) and the stand image (s4) appear only on frames where
					// hit % 3 == 0, so contact makes them blink; facing left only the stand image
					// blinks.
					if (fury.run == 0 && fury.u == 0 || (fury.l == 0 & fury.r == 0)
							&& fury.u == 0)
					{
						if (fury.dir == 0) 
						{
							if (fury.d == 1 && fury.hit % 3 == 0) 
							{

								graphics.drawImage(fury.s5, 17+ fury.pos, fury.sy + 6,
										Graphics.TOP | Graphics.LEFT);
							} 
							else if (fury.hit % 3 == 0) 
							{
								graphics.drawImage(fury.s4, 17 + fury.pos, fury.sy,
										Graphics.TOP | Graphics.LEFT);
							}
						} 
						else if (fury.dir == 1) 
						{
							if (fury.d == 1) 
							{
								directGraphics.drawImage(fury.s5, 17, fury.sy + 6,
										Graphics.TOP | Graphics.LEFT,
										DirectGraphics.FLIP_HORIZONTAL);				
							}

							else if (fury.hit % 3 == 0) 
							{
								directGraphics.drawImage(fury.s4, 17, fury.sy,
										Graphics.TOP | Graphics.LEFT,
										DirectGraphics.FLIP_HORIZONTAL);			
							}
						}

					}

					// Running right scrolls the world 4 px per frame unless a stone (hit1), an
					// animal (hit) or the level screen (levelScreen) blocks it.
					if ((fury.r == 1 && fury.u == 0) || fury.r == 1
							&& fury.u == 2) 
					{
						if (fury.hit1 == 0 && fury.hit == 0 && fury.levelScreen == 0) 
						{
							fury.x = fury.x - 4;
							// With the tiger at tix -10 or less, running also pushes it back 2 px;
							// with its own +1 per frame further down, running right moves it back
							// 1 px per frame, while standing still or being blocked lets it gain 1
							// px per frame.
							if (fury.tix <= -10) {
								fury.tix = fury.tix - 2;

							}
						}
						// On a surface run cycles 1 to 3 (s1, s2, s3) and each wrap clears hit1;
						// otherwise, as in a fall (dn == 1), run is held at 3.
						if (fury.dn == 0 && fury.levelScreen == 0) {
							fury.run++;
							if (fury.run > 3) {
								fury.run = 1;
								fury.hit1 = 0;

							}
						}

						else {
							fury.run = 3;
						}
						if (fury.run == 1 && fury.hit1 == 0 || fury.run == 1
								&& fury.hit == 0) {

							graphics.drawImage(fury.s1, fury.sx, fury.sy,
									Graphics.TOP | Graphics.LEFT);

						}
						if (fury.run == 2) {

							graphics.drawImage(fury.s2, fury.sx, fury.sy,
									Graphics.TOP | Graphics.LEFT);

						}

						if (fury.run == 3 && fury.hit1 == 0 || fury.run == 3
								&& fury.hit == 0) {

							graphics.drawImage(fury.s3, fury.sx, fury.sy,
									Graphics.TOP | Graphics.LEFT);
						}
					}

					// The mirror of running right, adding 4 px to x; the clamp further down keeps
					// x at 0 or below, so the player cannot go back past the level's start. This
					// block does not move the tiger.
					if ((fury.l == 1 && fury.u == 0) || fury.l == 1
							&& fury.u == 2) 
					{

						if (fury.hit1 == 0 && fury.hit == 0 && fury.levelScreen == 0 ) 
						{
							fury.x = fury.x + 4;
						}
						if (fury.dn == 0 && fury.levelScreen == 0) 
						{
							fury.run++;
							if (fury.run > 3) 
							{
								fury.run = 1;
								fury.hit1 = 0;

							}
						}

						else 
						{
							fury.run = 3;
						}

						if (fury.run == 1 && fury.hit1 == 0 || fury.run == 1
								&& fury.hit == 0)
						{

							directGraphics.drawImage(fury.s1, fury.sx, fury.sy,
									Graphics.TOP | Graphics.LEFT,
									DirectGraphics.FLIP_HORIZONTAL);
						}
						if (fury.run == 2)
						{

							directGraphics.drawImage(fury.s2, fury.sx, fury.sy,
									Graphics.TOP | Graphics.LEFT,
									DirectGraphics.FLIP_HORIZONTAL);
						}

						if (fury.run == 3 && fury.hit1 == 0 || fury.run == 3
								&& fury.hit == 0) {

							directGraphics.drawImage(fury.s3, fury.sx, fury.sy,
									Graphics.TOP | Graphics.LEFT,
									DirectGraphics.FLIP_HORIZONTAL);

						}
					}

					// In the air r and l are not set by a new press (dn == 1), so rt and lt steer
					// instead at 4 px per frame. With RIGHT held from the ground, a fall gets both
					// this and the running block, 8 px per frame, while the rise gets only this
					// one.
					if (fury.u != 0 && fury.rt == 1 && fury.levelScreen == 0) 
					{
						fury.x = fury.x - 4;
					}

					// Steering left in the air lets the tiger gain 2 more px per frame.
					if (fury.u != 0 && fury.lt == 1 && fury.levelScreen == 0) 
					{
						fury.x = fury.x + 4;
						if (fury.tix <= -10) 
						{
							fury.tix = fury.tix + 2;

						}
					}

					// Rising: 6 px per frame until more than 70 px above the take-off row sy1,
					// then falling. From the ground (152) that takes 12 frames and peaks at sy 80.
					// Starting a jump also clears a stone block.
					if (fury.u == 1) 
					{
						fury.hit1 = 0;
						fury.sy = fury.sy - 6;
						if (fury.sy < fury.sy1 - 70)
						{
							fury.u = 2;
							fury.sy1 = 0;
						}

						if (fury.dir == 0) 
						{
							graphics.drawImage(fury.s2, 15, fury.sy,
									Graphics.TOP | Graphics.LEFT);
						} 
						else if (fury.dir == 1) 
						{
							directGraphics.drawImage(fury.s2, 15, fury.sy,
									Graphics.TOP | Graphics.LEFT,
									DirectGraphics.FLIP_HORIZONTAL);
						}
					}

					// Falling: 5 px per frame until past 152, then back on the ground; from sy 80
					// that takes 15 frames. dn = 1 meanwhile keeps new RIGHT or LEFT presses from
					// setting r or l.
					if (fury.u == 2)
					{
						fury.dn = 1;
						fury.sy = fury.sy + 5;
						if (fury.sy > 152) 
						{
							fury.sy = 152;
							fury.u = 0;
							fury.dn = 0;
						}

						// The fall pose is drawn only when the running block is not drawing a pose
						// in the facing direction.
						if (fury.dir == 0 && fury.r == 0) 
						{
							graphics.drawImage(fury.s3, 15, fury.sy - 5,
									Graphics.TOP | Graphics.LEFT);
						}

						if (fury.dir == 1 && fury.l == 0) 
						{
							directGraphics.drawImage(fury.s3, 15, fury.sy - 5,
									Graphics.TOP | Graphics.LEFT,
									DirectGraphics.FLIP_HORIZONTAL);
						}

					}

				}
				
				// The tiger moves only while no level screen is shown: 1 px per frame toward the
				// player, and never further back than -250.
				if(fury.levelScreen == 0)
				{
					fury.tix++;
					if(fury.tix < -250)
					{
						fury.tix = -250;
					}
					
					fury.ti++;
					if(fury.ti > 5)
					{
						fury.ti = 0;
					}
					
					// Close behind (tix between -10 and 25) the tiger leaps: tiy rises 7 px per
					// frame from 161, and once it is above sy the tiger is put on the sprite and
					// End() runs. On the ground row that takes two frames, 161 to 154 to 147.
					if(fury.tix > -10 && fury.tix < 25)
					{
						if(fury.tj == 0)
						{
							
							fury.tiy = fury.tiy - 7;
							
							if(fury.tiy < fury.sy)
							{
								fury.tj = 0;
								fury.tix = fury.sx;
								fury.tiy = fury.sy;
								fury.End();
							}
							
							graphics.drawImage(fury.tig[1],  fury.tix, fury.tiy, Graphics.TOP | Graphics.LEFT);
							
						}
						
						if(fury.tj == 1)
						{
							
							fury.tiy = fury.tiy + 7;
							
							if(fury.tiy > 156)
							{
								fury.tiy = 161;
							}
							if(fury.tix > 0)
							{
								fury.End();
							}
							
							graphics.drawImage(fury.tig[2],  fury.tix, fury.tiy, Graphics.TOP | Graphics.LEFT);
						}
						
					}
					else
					{
						// Otherwise the running tiger frames are shown.
						graphics.drawImage(fury.tig[(fury.ti/2)],  fury.tix, fury.tiy, Graphics.TOP | Graphics.LEFT);
					}
					
					// ROAR!! flashes on every other frame while the tiger is between -50 and 10.
					if((fury.tix > -50) & (fury.tix < 10))
					{
						fury.ani++;
						if(fury.ani % 2 ==0)
						{
							graphics.setColor(255,255,255);
							graphics.drawString("ROAR!!", fury.w/2, fury.h/2 - 15, Graphics.TOP|Graphics.HCENTER);
						}
					}
					
					
					
					
				}

                
				// Keeps x at 0 or below, so scrolling left stops at the level's start.
				if (fury.x >= 0) 
					{
						fury.x = 0;
					}
				
				// Level 1 ends at x <= -1200, which is 300 frames of running at 4 px. The level
				// screen (levelScreen = 1) then waits for FIRE. pow is reduced by 25 and floored at 0,
				// and the tiger is reset to its farthest position.
				if(fury.lev == 1 && fury.x <= -1200)
				{
					fury.tj = 0;
					fury.levelScreen = 1;
					fury.km=4;
					fury.lev = 2;
					fury.x = 0;
					fury.pow = fury.pow - 25;
					
					if(fury.pow < 0)
					{
						fury.pow = 0;
					}
					fury.tix = -250;
					fury.Level();
				}
				
				// Level 2 ends at x <= -1600, 400 frames of running; it resets as level 1 does and
				// also shortens the level 3 patrols (xt2 55, xt3 20).
				if(fury.lev == 2 && fury.x <= -1600)
				{
					fury.tj = 0;
					fury.levelScreen = 1;
					fury.lev = 3;
					fury.x = 0;
					fury.xt2 = 55;
				    fury.xt3 = 20;
					fury.tix = -250;
					fury.pow = fury.pow - 25;
					fury.km=2;
					if(fury.pow < 0)
					{
						fury.pow = 0;
					}
					fury.Level();
				}
				
				// Level 3 ends at x <= -1850. Gameover reads suc only when it paints, so setting
				// it after End() still shows the success scene; PlayAgain sets it back to 0.
				if(fury.lev == 3 && fury.x <= -1850)
				{
					fury.End();
					fury.suc = 1;	
				}
				// While levelScreen == 1 the level screen covers the frame and input waits for FIRE.
				if(fury.levelScreen == 1)
				{
					graphics.setColor(0x573aaf);
					graphics.fillRect(0, 0, fury.w, fury.h);

					graphics.drawImage(fury.moved, 0,30, Graphics.TOP | Graphics.LEFT);
					
					graphics.setColor(255, 255, 255);
					graphics.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_SMALL));
					// lev has already been raised, so this shows the level about to start.
					graphics.drawString("Level :"+fury.lev, fury.w/2, 16, Graphics.TOP|Graphics.HCENTER);
				    graphics.drawString("Camp "+fury.km+" km away", fury.w/2, 28, Graphics.TOP |Graphics.HCENTER);
					graphics.drawString("Press 5 to start", fury.w/2, 40, Graphics.TOP|Graphics.HCENTER);
					
				}
				
				// Power bar: tme runs 1 to 20 and adds 1 to pow on 5, 10, 15 and 20, so time alone
				// costs 1 px every 5 frames (400 ms). The red bar starts at x = pow and runs to
				// the edge, so it shrinks from the left, and the game ends when pow passes w.
				// Example: with w 176 and nothing else changing pow, that is 880 frames, about 70
				// s.
				if(fury.levelScreen == 0)
				{
					
					fury.tme++;
					if(fury.tme % 5 == 0)
					{
					  fury.pow++;
					}
					if(fury.tme >= 20)
					{
					  fury.tme = 0;
					}
					
					graphics.setColor(0, 0, 0);
					graphics.fillRect(0, 2, fury.w, 4);
					graphics.setColor(0xff0000);
					graphics.fillRect(fury.pow, 2,fury.w, 3);
					
					if(fury.pow > fury.w)
					{
						fury.End();
						
					}
				}
				
				
				
			}
		}

		/**
		 * Called by the timer; repainting is the whole frame step.
		 */
		public void scroll() 
		{
			repaint();
		}

		/**
		 * Turns game actions into flags for the next paint. While the level screen is up only FIRE
		 * does anything, and it dismisses that screen.
		 */
		public void keyPressed(final int key) 
		{
			final int gameAction = getGameAction(key);

			switch (gameAction) 
			{

			case DOWN:

				// Both branches set d, so DOWN ducks whether or not the sprite is falling.
				if (fury.levelScreen == 0) 
				{

					if (fury.dn == 0) 
					{
						fury.d = 1;
					}
					else
					{
						fury.d = 1;
					}
				}

				break;

			case LEFT:

				// LEFT always turns the sprite and clears r, but sets l only when not falling; lt
				// steers in the air.
				if (fury.levelScreen == 0) 
				{
					if (fury.dn == 0) 
					{
						fury.l = 1;
					}
					fury.dir = 1;
					fury.r = 0;

					fury.lt = 1;
				}

				break;

			case RIGHT:

				if (fury.levelScreen == 0)
				{
					if (fury.dn == 0) 
					{
						fury.r = 1;
					}
					fury.l = 0;
					fury.dir = 0;

					fury.rt = 1;
				}
				break;

			// A jump starts only from a surface (u == 0), recording the take-off row in sy1.
			case UP:
				if (fury.levelScreen == 0) 
				{
					if (fury.u == 0) 
					{
						fury.sy1 = fury.sy;
						fury.u = 1;

					}
				}

				break;
			case FIRE:
                if(fury.levelScreen == 1)
                {
                	fury.levelScreen = 0;
                }
				
				break;

			// Soft key 1 goes to the menu. game stays 1 and gameend 0, so the menu offers
			// Continue2play, and choosing it returns here without PlayAgain, with the game state
			// as it was.
			default:
				if (key == FullCanvas.KEY_SOFTKEY1) 
				{
					fury.screen = 2;
					fury.display.setCurrent(fury.intro);
				}
				break;
			}

		}

		/**
		 * Releasing LEFT, RIGHT or DOWN clears every movement and duck flag together, so letting
		 * go of one key stops the sprite even if another is still held. Releasing UP changes
		 * nothing; a jump runs its full course.
		 */
		public void keyReleased(final int key) 
		{
			final int gameAction = getGameAction(key);

			switch (gameAction) 
			{
			case LEFT:
				fury.d = 0;
				fury.r = 0;
				fury.l = 0;

				fury.rt = 0;
				fury.lt = 0;

				break;
			case RIGHT:
				fury.d = 0;
				fury.r = 0;
				fury.l = 0;

				fury.rt = 0;
				fury.lt = 0;

				break;

			case DOWN:
				fury.d = 0;
				fury.r = 0;
				fury.l = 0;

				fury.rt = 0;
				fury.lt = 0;

				break;
			}
		}

	}

	/**
	 * End-of-game screen: it shows the success scene when suc == 1, otherwise the game-over image,
	 * and returns to the menu on FIRE or soft key 1.
	 */
	public static class Gameover extends FullCanvas 
	{
		private final JungleFury fury;

		/**
		 * Creating this canvas is what marks the game as over: gameend = 1 makes Intro call
		 * PlayAgain before the next game, and with game = 0 the menu's first item reads Play
		 * Again.
		 */
		public Gameover(final JungleFury fury) {

			this.fury = fury;
			fury.gameend = 1;
			fury.game = 0;

			

		}

		public void paint(final Graphics graphics) {
			final DirectGraphics directGraphics = DirectUtils
					.getDirectGraphics(graphics);

			// suc is 1 only after level 3 is finished.
			if (fury.suc == 1) 
			{

				graphics.setColor(0x573aaf);
				graphics.fillRect(0, 0, fury.w, fury.h);
				
				graphics.drawImage(fury.cloud, 60, 20, Graphics.TOP | Graphics.LEFT);

				graphics.drawImage(fury.plant, -10, 150, Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(fury.plant, 30, 155, Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(fury.plant, 50, 148, Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(fury.plant, 80, 160, Graphics.TOP | Graphics.LEFT);

				for (int i = 0; i < fury.graxint.length; i++) 
		        {

	                graphics.drawImage(fury.grass, fury.graxint[i],
			        183, Graphics.TOP | Graphics.LEFT);
		        }
				graphics.setColor(0xffffff);
				graphics.setFont(Font.getFont(Font.FACE_SYSTEM,
						Font.STYLE_PLAIN, Font.SIZE_SMALL));
				graphics.drawString("CONGRATS!! ", fury.w / 2, 30,
						Graphics.TOP | Graphics.HCENTER);
				graphics.drawString("You have reached ", fury.w / 2, 50,
						Graphics.TOP | Graphics.HCENTER);
				graphics.drawString("the camp site", fury.w / 2, 65,
						Graphics.TOP | Graphics.HCENTER);
				graphics.drawString("successfully.", fury.w / 2, 80,
						Graphics.TOP | Graphics.HCENTER);
				
				// The player is shown in the duck pose, facing left.
				directGraphics.drawImage(fury.s5, 90, 155, Graphics.TOP
						| Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);

			} else {

				graphics.drawImage(fury.imggameover, 0, 0, Graphics.TOP
						| Graphics.LEFT);

			}

		}

		public void keyPressed(final int key) {
			final int gameAction = getGameAction(key);

			switch (gameAction) 
			{

			case FIRE:
				// screen = 2 also hands the timer back to Intro.scroll1.
				fury.screen = 2;
				fury.display.setCurrent(fury.intro);
				break;

			default:
				if (key == FullCanvas.KEY_SOFTKEY1) 
				{
					fury.screen = 2;
					fury.display.setCurrent(fury.intro);
				}
				break;
			}

		}
	}

	/**
	 * One canvas for every screen outside play, chosen by screen: loading (0), intro (1), menu
	 * (2), two text pages (3, 4), a score heading (5), exit (6) and the hand-off to the game (10).
	 * Its keyPressed moves the menu cursor and latches FIRE, and scroll1 acts on the latch on each
	 * tick.
	 */
	public static class Intro extends FullCanvas
	{

		private final JungleFury fury;
		

		public Intro(final JungleFury fury) {

			this.fury = fury;
			
		}
		
	

		/**
		 * Draws the screen chosen by screen; the loading, exit and hand-off branches also change
		 * state, so a paint does more than draw.
		 */
		public void paint(final Graphics graphics) 
		{
			DirectUtils.getDirectGraphics(graphics);
            fury.count++;
			// Loading: the black fill grows 5 px per frame over the 105 px red bar and covers it
			// exactly at count 21; that frame moves on to the intro and starts its tune, about 1.7
			// s after start.
			if (fury.screen == 0) 
			{

				graphics.drawImage(fury.loading, 0, 0, Graphics.TOP
						| Graphics.LEFT);
				
				graphics.setColor(0xff0000);
				
				graphics.fillRect(39, 194, 105, 8);
				
				graphics.setColor(0, 0, 0);
				
				graphics.fillRect(39, 194,(fury.count * 5), 8);
			
				if (fury.count > 20) 
				{
					fury.screen = 1;
					fury.count = 0;
					fury.introShown = 0;
					fury.introsnd.play(1);

				}
			} 
			else if (fury.screen == 1) 
			{
				graphics.drawImage(fury.imgintro, 0, 0, Graphics.TOP
						| Graphics.LEFT);
				graphics.setColor(0, 0, 0);
				graphics
				.fillRect(39, 194, 105, 8);
				graphics.setColor(255, 255, 255);
				// The joystick image is left out when introcnt is 5 or 10, so it blinks; introcnt
				// runs 1 to 11 and then back to 0.
				fury.introcnt++;
				
				if (fury.introcnt % 5 != 0) 
				{

				graphics.drawImage(fury.imgjoy, 39, 194, Graphics.TOP
						| Graphics.LEFT);	
			
				}
			
				if(fury.introcnt > 10)
				{
					fury.introcnt = 0;
				}
				
				// Lets scroll1 tell that the intro has been drawn.
				fury.introShown = 5;
			} 
			else if (fury.screen == 2) 
			{

				graphics.drawImage(fury.imgmenu, 0, 0, Graphics.TOP
						| Graphics.LEFT);
				
				// The apple marks the item at selecty, 2 px above its label (labels at y 70 to
				// 130).
				graphics.drawImage(fury.apple, 30, fury.selecty, Graphics.TOP| Graphics.LEFT);
				
				graphics.setFont(Font.getFont(Font.FACE_SYSTEM,
						Font.STYLE_BOLD, Font.SIZE_SMALL));
								
				// First item label: Continue2play while game == 1, otherwise Play Again after a
				// finished game (gameend == 1) or Start2play before the first one.
				if(fury.gameend == 1)
				{
					if(fury.game == 1)
					{
						if (fury.no == 1) 
						{
							graphics.setColor(0xffcc00);
						} 

						else
						{
							graphics.setColor(0xffffff);	
						}
							
							graphics.drawString("Continue2play", 50, 70, Graphics.TOP
									| Graphics.LEFT);
						
					}
					
					else
					{
						if (fury.no == 1)
						{
							graphics.setColor(0xffcc00);
						} 

						else 
						    {
							graphics.setColor(0xffffff);	
						    }

							graphics.drawString("Play Again", 50, 70, Graphics.TOP
									| Graphics.LEFT);
						}
					}
			
			
				if(fury.gameend != 1)
				{
					if(fury.game == 1)
					{
					if (fury.no == 1) 
					{
						graphics.setColor(0xffcc00);
					} 

					else
						graphics.setColor(0xffffff);

					graphics.drawString("Continue2play", 50, 70, Graphics.TOP
							| Graphics.LEFT);
					}
					else
				    {
					if (fury.no == 1)
					  {
						graphics.setColor(0xffcc00);
					  } 

					else 
						graphics.setColor(0xffffff);

					graphics.drawString("Start2play", 50, 70, Graphics.TOP
							| Graphics.LEFT);
				    }
				}

				// Each item is drawn in 0xffcc00 when no selects it, white otherwise.
				if (fury.no == 2) 
				{
					graphics.setColor(0xffcc00);
					graphics.drawString("Game2play", 50, 85, Graphics.TOP
							| Graphics.LEFT);
				} 
				else 
				{
					graphics.setColor(0xffffff);
					graphics.drawString("Game2play", 50, 85, Graphics.TOP
							| Graphics.LEFT);
				}

				if (fury.no == 3) 
				{
					graphics.setColor(0xffcc00);
					graphics.drawString("How2play", 50, 100, Graphics.TOP
							| Graphics.LEFT);
				} else {
					graphics.setColor(0xffffff);
					graphics.drawString("How2play", 50, 100, Graphics.TOP
							| Graphics.LEFT);
				}

				if (fury.no == 4) 
				{
					graphics.setColor(0xffcc00);
					// The label shows the current sound setting.
					if (fury.sound == 0) 
					{
						graphics.drawString("Sound(on)", 50, 115,
								Graphics.TOP | Graphics.LEFT);
					} 
					else 
					{
						graphics.drawString("Sound(off)", 50, 115,
								Graphics.TOP | Graphics.LEFT);
					}
				} 
				else
				{
					graphics.setColor(0xffffff);
					if (fury.sound == 0) 
					{
						graphics.drawString("Sound(on)", 50, 115,
								Graphics.TOP | Graphics.LEFT);
					} 
					else
					{
						graphics.drawString("Sound(off)", 50, 115,
								Graphics.TOP | Graphics.LEFT);
					}
				}

				if (fury.no == 5)
				{
					graphics.setColor(0xffcc00);
					graphics.drawString("Exit", 50, 130, Graphics.TOP
							| Graphics.LEFT);
				} 
				else
				{
					graphics.setColor(0xffffff);
					graphics.drawString("Exit", 50, 130, Graphics.TOP
							| Graphics.LEFT);
				}
			} 
			else if (fury.screen == 3) 
			{
				graphics.drawImage(fury.imgmenu, 0, 0, Graphics.TOP
						| Graphics.LEFT);

				graphics.setColor(0xffffff);

				graphics.setFont(Font.getFont(Font.FACE_SYSTEM,
						Font.STYLE_BOLD, Font.SIZE_MEDIUM));
				graphics.drawString("Game2play ", fury.w / 2, 50,
						Graphics.TOP | Graphics.HCENTER);

				graphics.setFont(Font.getFont(Font.FACE_SYSTEM,
						Font.STYLE_PLAIN, Font.SIZE_SMALL));

				graphics.drawString("The hunter is the hunted.",
						fury.w / 2, 70, Graphics.TOP | Graphics.HCENTER);

				graphics.drawString("You are being chased by",
						fury.w / 2, 82, Graphics.TOP | Graphics.HCENTER);

				graphics.drawString("a tiger and you have to",
						fury.w / 2, 94, Graphics.TOP | Graphics.HCENTER);

				graphics.drawString("reach your camp before",
						fury.w / 2, 106, Graphics.TOP | Graphics.HCENTER);

				graphics.drawString("the tiger reaches you.",
						fury.w / 2, 118, Graphics.TOP | Graphics.HCENTER);

				graphics.drawString("Obstacles slow you down,",
						fury.w / 2, 130, Graphics.TOP | Graphics.HCENTER);

				graphics.drawString("but you have to escape.",
						fury.w / 2, 142, Graphics.TOP | Graphics.HCENTER);

				graphics.drawString("Run! Run! Run!", fury.w / 2, 154,
						Graphics.TOP | Graphics.HCENTER);

			} else if (fury.screen == 4)
			{
				graphics.drawImage(fury.imgmenu, 0, 0, Graphics.TOP
						| Graphics.LEFT);
				graphics.setColor(0xffffff);

				graphics.setFont(Font.getFont(Font.FACE_SYSTEM,
						Font.STYLE_BOLD, Font.SIZE_MEDIUM));
				graphics.drawString("How2play", fury.w / 2, 50,
						Graphics.TOP | Graphics.HCENTER);

				graphics.setFont(Font.getFont(Font.FACE_SYSTEM,
						Font.STYLE_PLAIN, Font.SIZE_SMALL));

				graphics.drawString("Move Right: RIGHT.", fury.w / 2,
						70, Graphics.TOP | Graphics.HCENTER);

				graphics.drawString("Move Left: LEFT.", fury.w / 2, 82,
						Graphics.TOP | Graphics.HCENTER);

				graphics.drawString("Jump: UP.", fury.w / 2, 94,
						Graphics.TOP | Graphics.HCENTER);

				graphics.drawString("Duck down: DOWN.", fury.w / 2, 106,
						Graphics.TOP | Graphics.HCENTER);

				graphics.drawString("Watch out for the other",
						fury.w / 2, 118, Graphics.TOP | Graphics.HCENTER);

				graphics.drawString("beasts and also the power",
						fury.w / 2, 130, Graphics.TOP | Graphics.HCENTER);

				graphics.drawString("bar above.", fury.w / 2, 142,
						Graphics.TOP | Graphics.HCENTER);

			} 
			else if (fury.screen == 5) 
			{
				graphics.drawImage(fury.imgmenu, 0, 0, Graphics.TOP
						| Graphics.LEFT);
				graphics.setColor(0xffffff);
				graphics.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_SMALL));
				graphics.drawString("You Scored:", getWidth() / 2, 35,
						Graphics.TOP | Graphics.HCENTER);
				
			} 
			else if (fury.screen == 6) 
			{
				// Screen 6 ends the MIDlet from inside paint.
				fury.destroyApp(false);
				fury.notifyDestroyed();

			}
			else if (fury.screen == 10) 
			{
				// Hand-off to the game. After a finished game PlayAgain resets everything first;
				// after a pause (gameend 0) the state is kept. screen is already 10, so from the
				// next tick the timer drives the game canvas.
				if (fury.gameend == 1) 
				{
					fury.PlayAgain();
					fury.gameend = 0;
				}

				fury.display.setCurrent(fury.gameCanvas);
			}
		}

		/**
		 * Called on each tick while screen != 10; the else-if chain consumes at most one press per
		 * tick. A press no branch matches, as on the loading screen, stays latched and sends the
		 * intro to the menu on the first tick after the intro has painted.
		 */
		public void scroll1() 
		{
			// introShown is 5 only after the intro screen has painted, so a press there goes to the
			// menu before any menu choice is read.
			if(fury.fire == 1 && fury.introShown == 5)
		    {
				fury.screen = 2;
				fury.introShown = 0;
				fury.fire = 0;
		    }
			else if (fury.fire == 1 && fury.screen == 2 && fury.no == 1) 
			{
				fury.screen = 10;
				fury.fire = 0;
			} 
			else if (fury.fire == 1 && fury.screen == 2 && fury.no == 2) 
			{

				fury.screen = 3;
				fury.fire = 0;

			} 
			else if (fury.fire == 1 && fury.screen == 3 && fury.no == 2) {

				fury.screen = 2;
				fury.fire = 0;

			} else if (fury.fire == 1 && fury.screen == 2 && fury.no == 3) {

				fury.screen = 4;
				fury.fire = 0;

			} else if (fury.fire == 1 && fury.screen == 4 && fury.no == 3) {

				fury.screen = 2;
				fury.fire = 0;

			} else if (fury.fire == 1 && fury.screen == 2 && fury.no == 4
					&& fury.sound == 0) {

				fury.sound = 1;
				fury.fire = 0;

			} else if (fury.fire == 1 && fury.screen == 2 && fury.no == 4
					&& fury.sound == 1) {

				fury.sound = 0;
				fury.fire = 0;

			} else if (fury.fire == 1 && fury.screen == 2 && fury.no == 5) {
				fury.screen = 6;
				fury.fire = 0;
			}

			// Repaints every tick, so the loading bar and the blinking intro advance without
			// input.
			repaint();

		}

		/**
		 * Menu navigation and the FIRE latch; UP and DOWN act only on the menu screen.
		 */
		public void keyPressed(final int key) {

			final int gameAction = getGameAction(key);

			switch (gameAction) {

			case UP:

				if (fury.screen == 2) 
				{

					// no wraps around (UP from 1 goes to 5 with the cursor at 128, DOWN from 5
					// goes to 1 with it at 68) while selectno is clamped, and each step moves the
					// cursor by 15; for example, no 3 with DOWN gives no 4 and selecty 113.
					if (fury.selectno > 1) 
					{

						fury.selectno--;

						fury.selecty = fury.selecty - 15;

					}
					if (fury.selectno <= 1)
					{
						fury.selectno = 1;
					}

					fury.no--;
					if (fury.no < 1) 
					{
						// Wrapping also drops a pending press.
						fury.fire = 0;
						fury.selecty = 128;
						fury.selectno = 5;
						fury.no = 5;
					}
				}

				break;
			case DOWN:
				if (fury.screen == 2) 
				{

					if (fury.selectno <= 4) 
					{

						fury.selectno++;

						fury.selecty = fury.selecty + 15;
					}

					fury.no++;
					if (fury.no > 5) 
					{
						fury.fire = 0;
						fury.selecty = 68;
						fury.selectno = 1;
						fury.no = 1;
					}
				}

				break;

			// Only latched here; a second press before scroll1 consumes the first has no effect.
			case FIRE:
				if (fury.fire == 0) {
					fury.fire = 1;
				}

				break;

			default:
				// Soft key 1 latches the same press as FIRE.
				if (key == FullCanvas.KEY_SOFTKEY1 && fury.fire == 0) {
					fury.fire = 1;
				}
				break;
			}

		}

	}

	
}
