/*
 * Base for simple vertical menus. Subclasses supply the labels and map a chosen index to the next
 * screen, while this class draws the list, wraps the up/down selection and returns the chosen
 * screen from updateFrame.
 */
package BelteRo;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class MenuScreen extends MenuBackgroundScreen {
    public MenuScreen() {
	// This runs before subclass field initialisers and constructor bodies, so getItems overrides
	// must not rely on subclass fields.
	m_items = getItems();
    }
    
    abstract protected String[] getItems();
    abstract protected Screen selectItem(int idx);
    
    public Screen updateFrame(int fp_secs) {
	if (m_next != null)
	    return m_next;
	return null;
    }
    
    public void render(Graphics g, int w, int h) {
	super.render(g, w, h);
	g.setFont(Font.getFont(32, 1, 0));
	int text_h = g.getFont().getHeight();
	int y = h / 4;
	for (int i = 0; i < m_items.length; i++) {
	    if (i == m_selected)
		g.setColor(0xffffffff);
	    else
		g.setColor(0xff888888);
	    MiscUtils.writeCentered(g, m_items[i], y, w);
	    y += (text_h * 3) / 2;
	}
    }
    
    public void keyPressed(int key, int game_key) {
	if (game_key == 8) { // fire
	    m_next = selectItem(m_selected);
	} else {
	    if (game_key == 1) { // up
		m_selected--;
		if (m_selected < 0)
		    m_selected = m_items.length - 1;
	    }
	    
	    if (game_key == 6) { // down
		m_selected++;
		if (m_selected >= m_items.length)
		    m_selected = 0;
	    }
	}
    }
    
    private String[] m_items;
    private int m_selected;
    private Screen m_next;
}
