package javax.microedition.lcdui;

import java.awt.Color;

/**
 * Draws on a java.awt.Graphics.
 */
public class Graphics {
    public Graphics(java.awt.Graphics g) {
	m_g = g;
    }

    public void setColor(int argb) {
	// The alpha byte is ignored, as in MIDP.
	m_g.setColor(new Color(argb & 0xffffff));
    }

    public int getColor() {
	return m_g.getColor().getRGB() & 0xffffff;
    }

    public void setFont(Font font) {
	m_font = font;
	m_g.setFont(font.m_font);
    }

    public Font getFont() {
	return m_font;
    }

    /**
     * (x, y) is the top left corner of the text.
     */
    public void drawString(String str, int x, int y) {
	m_g.drawString(str, x, y + m_font.m_metrics.getAscent());
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
	m_g.drawLine(x1, y1, x2, y2);
    }

    public void fillRect(int x, int y, int w, int h) {
	m_g.fillRect(x, y, w, h);
    }

    java.awt.Graphics m_g;
    private Font m_font;
}
