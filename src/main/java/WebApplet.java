/*
 * Hosts the game in a browser applet. It points the record store and media globals at itself,
 * creates the Main midlet once, and forwards start, stop, repaint and key events to the midlet's
 * current Canvas. Drawing happens in update, while paint does nothing.
 */
import BelteRo.Main;
import BelteRo.Res;

import java.applet.Applet;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.Manager;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class WebApplet extends Applet implements KeyListener {
    public WebApplet() {
	m_keys_down = new Vector();
    }
    
    public void start() {
	// Globals and the key listener are wired only on the first start; later starts just resume the
	// midlet.
	if (!m_initialized) {
	    m_initialized = true;
	    RecordStore.g_cur_applet = this;
	    Manager.g_owner_applet = this;
	    Res.pc_mode = true;
	    addKeyListener(this);
	}
	if (midlet == null) {
	    midlet = new Main();
	    midlet.g_display.g_canvas = this;
	}
	try {
	    midlet.doStartApp();
	    running = true;
	} catch (Throwable t) {
	    t.printStackTrace();
	}
    }

    public void stop() {
	try {
	    midlet.doPauseApp();
	} catch (Throwable t) {
	}
	running = false;
    }
    
    public void paint(Graphics scr_g) {
    }
    
    public void update(Graphics scr_g) {
	Canvas c = getJ2MECanvas();
	if (c != null) {
	    c.doPaint(new javax.microedition.lcdui.Graphics(scr_g));
	}
    }

    public void keyPressed(KeyEvent e) {
	Integer key = new Integer(e.getKeyCode());
	// Held keys make AWT send repeated presses, so the set of down codes lets through only the
	// first press and its matching release.
	if (m_keys_down.contains(key)) {
	    return;
	}
	m_keys_down.add(key);
	Canvas c = getJ2MECanvas();
	if (c != null) {
	    c.doKeyEvent(mapKey(e.getKeyCode()), 0); // key down
	}
    }

    public void keyReleased(KeyEvent e) {
	Integer key = new Integer(e.getKeyCode());
	if (!m_keys_down.contains(key)) {
	    return;
	}
	m_keys_down.remove(key);
	Canvas c = getJ2MECanvas();
	if (c != null) {
	    c.doKeyEvent(mapKey(e.getKeyCode()), 1); // key up
	}
    }

    public void keyTyped(KeyEvent e) {
    }

    /**
     * Returns null before start, after stop, or when the current displayable isn't a Canvas, so
     * events are dropped in those cases.
     */
    private Canvas getJ2MECanvas() {
	if ((midlet == null) || !running) {
	    return null;
	}
	Displayable d = midlet.g_display.g_current;
	if ((d == null) || !(d instanceof Canvas)) {
	    return null;
	}
	return (Canvas)d;
    }

    private int mapKey(int key) {
	return key;
    }

    private MIDlet midlet;
    private boolean running, m_initialized;
    private Vector m_keys_down;
}
