package BelteRo;

import javax.microedition.lcdui.Graphics;

/**
 * One screen of the game; Main steps, draws and hands keys to the current one.
 */
public abstract class Screen {
    /**
     * Returns the screen to go to, or null to stay.
     */
    public abstract Screen updateFrame(int fp_secs);
    public abstract void render(Graphics g, int w, int h);
    public abstract void keyPressed(int key, int game_key);

    public void keyReleased(int key, int game_key) {
    }
}
