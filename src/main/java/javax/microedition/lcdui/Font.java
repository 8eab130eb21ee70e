package javax.microedition.lcdui;

import java.awt.FontMetrics;
import java.awt.Toolkit;

/**
 * MIDP fonts: face 32 is monospace, style bits 1 bold and 2 italic, size 8 small, 0 medium and
 * 16 large.
 */
public class Font {
    public static Font getFont(int face, int style, int size) {
	String name = (face == 32) ? java.awt.Font.MONOSPACED : java.awt.Font.SANS_SERIF;
	int points = (size == 8) ? 10 : (size == 16) ? 16 : 12;
	return new Font(new java.awt.Font(name, style & 3, points));
    }

    private Font(java.awt.Font font) {
	m_font = font;
	m_metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
    }

    public int getHeight() {
	return m_metrics.getHeight();
    }

    public int stringWidth(String str) {
	return m_metrics.stringWidth(str);
    }

    java.awt.Font m_font;
    FontMetrics m_metrics;
}
