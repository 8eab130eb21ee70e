package javax.microedition.lcdui;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

/**
 * Drawn through its display's AWT component; keys arrive as AWT key codes.
 */
public abstract class Canvas extends Displayable {
    protected abstract void paint(Graphics g);

    protected void keyPressed(int key) {
    }

    protected void keyReleased(int key) {
    }

    public int getGameAction(int key) {
	switch (key) {
	case KeyEvent.VK_UP: return 1;
	case KeyEvent.VK_LEFT: return 2;
	case KeyEvent.VK_RIGHT: return 5;
	case KeyEvent.VK_DOWN: return 6;
	case KeyEvent.VK_ENTER:
	case KeyEvent.VK_SPACE: return 8; // fire
	}
	return 0;
    }

    public int getWidth() {
	return m_display.g_canvas.getWidth();
    }

    public int getHeight() {
	return m_display.g_canvas.getHeight();
    }

    public void repaint() {
	m_display.g_canvas.repaint();
    }

    public void doPaint(Graphics g) {
	// Painted off screen first, as on a double buffered phone, so frames don't flicker.
	int w = getWidth();
	int h = getHeight();
	if ((m_buffer == null) || (m_buffer.getWidth() != w) || (m_buffer.getHeight() != h))
	    m_buffer = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
	java.awt.Graphics buffer_g = m_buffer.getGraphics();
	paint(new Graphics(buffer_g));
	buffer_g.dispose();
	g.m_g.drawImage(m_buffer, 0, 0, null);
    }

    /**
     * type 0 is a press, 1 a release.
     */
    public void doKeyEvent(int key, int type) {
	if (type == 0)
	    keyPressed(key);
	else
	    keyReleased(key);
    }

    private BufferedImage m_buffer;
}
