package javax.microedition.media;

import java.applet.Applet;
import java.io.InputStream;

public class Manager {
    public static Applet g_owner_applet;

    /**
     * Only MIDI is played, whatever the type.
     */
    public static Player createPlayer(InputStream stream, String type) throws Exception {
	return new Player(stream);
    }
}
