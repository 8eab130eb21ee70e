/*
 * Fills the whole area with dark blue behind menu screens.
 */
package BelteRo;

import javax.microedition.lcdui.Graphics;

public abstract class MenuBackgroundScreen extends Screen {
    public void render(Graphics g, int w, int h) {
	g.setColor(0xff182040);
	g.fillRect(0, 0, w, h);
    }
}
