package javax.microedition.midlet;

import javax.microedition.lcdui.Display;

/**
 * The game's application; the host starts and pauses it through doStartApp and doPauseApp.
 */
public abstract class MIDlet {
    protected abstract void startApp();
    protected abstract void pauseApp();

    public void doStartApp() {
	// An ended MIDlet does not start again.
	if (!m_destroyed)
	    startApp();
    }

    public void doPauseApp() {
	pauseApp();
    }

    public void notifyDestroyed() {
	m_destroyed = true;
	pauseApp();
	g_display.setCurrent(null);
    }

    public Display g_display = new Display();
    private boolean m_destroyed;
}
