package javax.microedition.lcdui;

import java.awt.Component;

import javax.microedition.midlet.MIDlet;

/**
 * Shows one Displayable at a time on g_canvas, the AWT component set by the host.
 */
public class Display {
    public static Display getDisplay(MIDlet midlet) {
	return midlet.g_display;
    }

    public void setCurrent(Displayable d) {
	g_current = d;
	if (d != null)
	    d.m_display = this;
	if (g_canvas != null)
	    g_canvas.repaint();
    }

    public Component g_canvas;
    public Displayable g_current;
}
