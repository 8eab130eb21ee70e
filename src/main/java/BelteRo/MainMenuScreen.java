/*
 * Top menu that starts the menu music and opens level selection at the furthest unlocked level
 * (999 is clamped down), credits, or quit. Quit is hidden in PC mode when exiting isn't allowed.
 */
package BelteRo;

public class MainMenuScreen extends MenuScreen {
    public MainMenuScreen() {
	Res.audio.playMusic(Res.audio.music_menu);
    }
    
    protected String[] getItems() {
	if (Res.pc_mode && !Res.pc_can_exit) {
	    return new String[] {
		"Play",
		"Credits"
	    };
	} else {
	    return new String[] {
		"Play",
		"Credits",
		"Quit"
	    };
	}
    }
    
    protected Screen selectItem(int idx) {
	switch(idx) {
	case 0: return new LevelSelectScreen(999);
	case 1: return new CreditsScreen();
	case 2: Res.midlet.notifyDestroyed();
	    break;
	}
	return null;
    }
}
