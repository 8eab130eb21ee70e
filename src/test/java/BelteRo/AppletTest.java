/*
 * Creates WebApplet by reflection, starts it at phone size and then drives Main directly. key
 * delivers AWT key events to the applet as its KeyListener, and keys runs one Main.frame with zero
 * time, so each screen change shows without waiting for the frame thread. Every test starts with
 * the save file deleted and ends by stopping the applet and clearing Res.pc_can_exit.
 */
package BelteRo;

import static org.junit.Assert.*;

import java.applet.Applet;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the game as a browser does, through WebApplet.
 */
public class AppletTest {
    @Before
    public void startApplet() throws Exception {
	new File(System.getProperty("user.home"), "starffic.rms").delete();
	m_applet = (Applet)Class.forName("WebApplet").newInstance();
	m_applet.setSize(240, 320);
	m_applet.start();
	// Starting the applet sets Res.midlet, and the tests reach the Main instance through it.
	m_main = (Main)Res.midlet;
    }

    @After
    public void stopApplet() {
	m_applet.stop();
	Res.pc_can_exit = false;
    }

    private void key(int code, boolean down) {
	KeyEvent e = new KeyEvent(m_applet, 0, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
	if (down)
	    ((KeyListener)m_applet).keyPressed(e);
	else
	    ((KeyListener)m_applet).keyReleased(e);
    }

    /**
     * Presses and releases each key, then runs a frame; returns the screen shown then.
     */
    private Screen keys(int... codes) {
	for (int i = 0; i < codes.length; i++) {
	    key(codes[i], true);
	    key(codes[i], false);
	}
	// A zero time step lets the current screen return its next screen without moving anything on.
	m_main.frame(0);
	return m_main.m_screen;
    }

    @Test
    public void startShowsTheMainMenu() {
	assertTrue(m_main.m_screen instanceof MainMenuScreen);
	BufferedImage image = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
	((Canvas)Res.display.g_current).doPaint(new Graphics(image.getGraphics()));
	// The corner must hold the menu background colour, and the row at y 86 is scanned for any
	// white pixel from the selected item.
	assertEquals(0x182040, image.getRGB(0, 0) & 0xffffff);
	boolean white = false;
	for (int x = 0; x < 240; x++)
	    white |= (image.getRGB(x, 80 + 6) & 0xffffff) == 0xffffff; // "Play", selected
	assertTrue(white);
    }

    @Test
    public void menuKeysWrapAndCreditsComeBack() {
	// Up from Play wraps to Credits, down from Credits wraps to Play.
	assertTrue(keys(KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER)
		   instanceof CreditsScreen);
	assertTrue(keys(KeyEvent.VK_SPACE) instanceof MainMenuScreen);
	assertTrue(keys(KeyEvent.VK_ENTER) instanceof LevelSelectScreen);
    }

    @Test
    public void quitEndsTheMidletWhenShown() {
	Res.pc_can_exit = true;
	// Down and fire open the credits, and fire there makes a new main menu, built after
	// pc_can_exit was set.
	keys(KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
	keys(KeyEvent.VK_ENTER); // a main menu with Quit
	keys(KeyEvent.VK_UP, KeyEvent.VK_ENTER);
	assertNull(Res.display.g_current);
	// Once the MIDlet is ended, starting the applet again must leave the display empty.
	m_applet.start();
	assertNull(Res.display.g_current);
    }

    @Test
    public void menuMusicPlaysOnAcrossMenus() {
	assertNotNull(Res.audio.music_menu);
	// The menu music starts with the game and must still be the same Player after the credits, the
	// main menu and the level select.
	assertSame(Res.audio.music_menu, Res.audio.m_playing);
	keys(KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
	keys(KeyEvent.VK_ENTER);
	assertTrue(keys(KeyEvent.VK_ENTER) instanceof LevelSelectScreen);
	assertSame(Res.audio.music_menu, Res.audio.m_playing);
    }

    @Test
    public void stopDropsKeysAndFramesAndStartResumes() throws Exception {
	Recorder r = new Recorder();
	m_main.m_screen = r;
	// After stop, frames and keys must not reach the screen; the sleep lets the frame thread
	// finish any frame it was running.
	m_applet.stop();
	Thread.sleep(60);
	int frames = r.m_frames;
	key(KeyEvent.VK_LEFT, true);
	key(KeyEvent.VK_LEFT, false);
	Thread.sleep(100);
	assertEquals(frames, r.m_frames);
	assertEquals("", r.m_log);
	m_applet.start();
	Thread.sleep(100);
	assertTrue(r.m_frames > frames);
	// A held key repeats its press; only the first goes on, with its release.
	key(KeyEvent.VK_LEFT, true);
	key(KeyEvent.VK_LEFT, true);
	key(KeyEvent.VK_LEFT, false);
	// Game action 2 is left, as Canvas.getGameAction maps it.
	assertEquals("P2 R2 ", r.m_log);
    }

    /**
     * Counts frames and logs each key event as P or R followed by its game action, so tests see
     * what reaches the current screen.
     */
    static class Recorder extends Screen {
	public Screen updateFrame(int fp_secs) {
	    m_frames++;
	    return null;
	}

	public void render(Graphics g, int w, int h) {
	}

	public void keyPressed(int key, int game_key) {
	    m_log += "P" + game_key + " ";
	}

	public void keyReleased(int key, int game_key) {
	    m_log += "R" + game_key + " ";
	}

	/**
	 * volatile because the frame thread increments it while the test thread reads it.
	 */
	volatile int m_frames;
	String m_log = "";
    }

    private Applet m_applet;
    private Main m_main;
}
