/*
 * A MIDlet whose frame thread sleeps about 20 ms, converts the elapsed time to fixed-point seconds
 * and steps the current screen. frame and the canvas's paint and key callbacks all lock the Main
 * instance, so stepping, drawing and key handling never overlap on m_screen.
 */
package BelteRo;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * A frame thread steps the current screen; the canvas draws it and hands it the keys.
 */
public class Main extends MIDlet implements Runnable {
    protected void startApp() {
	// Setup runs only on the first start; a resume after pauseApp keeps the current screen and
	// only starts a new thread.
	if (m_screen == null) {
	    Res.midlet = this;
	    Res.display = Display.getDisplay(this);
	    Res.init();
	    m_screen = new MainMenuScreen();
	    Res.display.setCurrent(m_canvas);
	}
	m_thread = new Thread(this);
	m_thread.start();
    }

    protected void pauseApp() {
	m_thread = null;
    }

    public void run() {
	long last = System.currentTimeMillis();
	// Ends when paused, or when a new thread takes over.
	while (m_thread == Thread.currentThread()) {
	    try {
		Thread.sleep(20);
	    } catch (InterruptedException x) {
	    }
	    long now = System.currentTimeMillis();
	    // Shifting before dividing keeps the fraction: 20 ms gives (20 << 16) / 1000 = 1310, about
	    // 0.02 s.
	    frame((int)(((now - last) << 16) / 1000));
	    last = now;
	}
    }

    synchronized void frame(int fp_secs) {
	Screen next = m_screen.updateFrame(fp_secs);
	if (next != null)
	    m_screen = next;
	m_canvas.repaint();
    }

    Screen m_screen;
    private volatile Thread m_thread;
    private Canvas m_canvas = new Canvas() {
	    protected void paint(Graphics g) {
		synchronized (Main.this) {
		    m_screen.render(g, getWidth(), getHeight());
		}
	    }

	    protected void keyPressed(int key) {
		synchronized (Main.this) {
		    m_screen.keyPressed(key, getGameAction(key));
		}
	    }

	    protected void keyReleased(int key) {
		synchronized (Main.this) {
		    m_screen.keyReleased(key, getGameAction(key));
		}
	    }
	};
}
