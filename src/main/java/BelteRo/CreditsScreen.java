/*
 * Draws centred text over the menu background until fire is pressed; the next frame then returns a
 * new main menu.
 */
package BelteRo;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class CreditsScreen extends MenuBackgroundScreen {
    public Screen updateFrame(int fp_secs) {
	return m_next;
    }

    public void render(Graphics g, int w, int h) {
	super.render(g, w, h);
	g.setFont(Font.getFont(32, 1, 0));
	int text_h = g.getFont().getHeight();
	String[] lines = {
	    "Fly the ship",
	    "to the goal,",
	    "fast as you can.",
	    "",
	    "Made by this",
	    "project's team",
	    "",
	    "Version " + Res.version
	};
	g.setColor(0xffffffff);
	// Each line sits one font height below the last, starting a sixth of the way down, and the
	// empty strings leave blank rows.
	for (int i = 0; i < lines.length; i++)
	    MiscUtils.writeCentered(g, lines[i], h / 6 + i * text_h, w);
    }

    public void keyPressed(int key, int game_key) {
	if (game_key == 8) // fire
	    m_next = new MainMenuScreen();
    }

    private Screen m_next;
}
