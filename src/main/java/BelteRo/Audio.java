package BelteRo;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class Audio {
    public Audio() {
	try {
	    music_menu = Manager.createPlayer(Res.getResourceAsStream("/menu.mid"), "audio/midi");
	} catch (Throwable t) {
	    // No sound device: the game runs silent.
	    System.out.println("No music: " + t);
	}
    }

    /**
     * Loops music, stopping what played before; music already playing goes on.
     */
    public void playMusic(Player music) {
	if (music == m_playing)
	    return;
	if (m_playing != null)
	    m_playing.stop();
	m_playing = music;
	if (music != null) {
	    music.setLoopCount(-1);
	    music.start();
	}
    }

    public Player music_menu;
    Player m_playing;
}
