/*
 * Pause menu for a running GameScreen: Continue returns that same game, Restart resets it first,
 * and the others open level selection at its current level or the main menu.
 */
package BelteRo;

public class GameMenuScreen extends MenuScreen {
    public GameMenuScreen(GameScreen game) {
	m_game = game;
    }
    
    protected String[] getItems() {
	return new String[] {
	    "Continue",
	    "Restart level",
	    "Level select",
	    "Main menu"
	};
    }
    
    protected Screen selectItem(int idx) {
	switch (idx) {
	case 0: return m_game;
	case 1: m_game.restart();
	    return m_game;
	case 2: return new LevelSelectScreen(m_game.getLevelIndex());
	case 3: return new MainMenuScreen();
	}
	return null;
    }
    
    private GameScreen m_game;
}
