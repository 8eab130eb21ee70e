/*
 * Steps screens by hand with a fixed 1/50-second frame rather than running Main. play fires on a
 * level select and takes the GameScreen it returns, fly holds one game key for a number of frames,
 * and pause opens the pause menu and picks an item by index. Each test deletes the save file and
 * calls Res.init first.
 */
package BelteRo;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

/**
 * The level select and the levels, stepped with fixed frame times.
 */
public class GameTest {
    /**
     * 65536 / 50 is 1310, about 0.02 seconds.
     */
    private static final int FRAME = FP.toFP(1) / 50;

    @Before
    public void init() {
	new File(System.getProperty("user.home"), "starffic.rms").delete();
	Res.init();
    }

    private static GameScreen play(Screen level_select) {
	level_select.keyPressed(0, 8);
	return (GameScreen)level_select.updateFrame(FRAME);
    }

    /**
     * Holds a key for up to the given frames; returns the screen the game goes to, if any.
     */
    private static Screen fly(GameScreen game, int game_key, int frames) {
	game.keyPressed(0, game_key);
	Screen next = null;
	// The loop stops as soon as a frame returns a screen, such as the level select on reaching the
	// goal.
	for (int i = 0; (i < frames) && (next == null); i++)
	    next = game.updateFrame(FRAME);
	// The release matters because GameScreen keeps each held key as a bit until it is released.
	game.keyReleased(0, game_key);
	return next;
    }

    /**
     * Fire, down to the item, and fire again.
     */
    private static Screen pause(GameScreen game, int item) {
	game.keyPressed(0, 8);
	Screen menu = game.updateFrame(FRAME);
	for (int i = 0; i < item; i++)
	    menu.keyPressed(0, 6);
	menu.keyPressed(0, 8);
	return menu.updateFrame(FRAME);
    }

    @Test
    public void firstLevelFlownUpToTheGoalOpensTheNext() {
	// Game key 1 is up; within 500 frames, 10 seconds, the ship must reach the goal and beat the
	// gold time.
	Screen next = fly(play(new LevelSelectScreen(999)), 1, 500);
	assertTrue(next instanceof LevelSelectScreen);
	int time = Res.hiscores.getScore(0);
	assertTrue((time > 0) && (time <= Res.manifest.entries[0].time_gold));
	assertEquals(1, play(next).getLevelIndex());
    }

    @Test
    public void wallStopsTheShip() {
	GameScreen game = new GameScreen(Res.manifest.entries[1].res_name, 1);
	assertNull(fly(game, 1, 300));
	// The wall's underside is at y 66, and the ship's radius is 4.
	assertTrue(game.m_ship.pos[1] > FP.toFP(69));
    }

    @Test
    public void pauseMenuItems() {
	GameScreen game = play(new LevelSelectScreen(0));
	fly(game, 1, 20);
	int clock = game.m_clock;
	assertSame(game, pause(game, 0));
	// Resuming must leave the clock as it was, and the next frame returns null, so the pending
	// menu screen was used up.
	assertEquals(clock, game.m_clock);
	assertNull(game.updateFrame(FRAME));
	assertSame(game, pause(game, 1));
	assertEquals(0, game.m_clock);
	// Restart must put pos and old_pos both at the level start, y 112, with the clock back at 0.
	assertEquals(FP.toFP(112), game.m_ship.pos[1]);
	assertEquals(game.m_ship.pos[1], game.m_ship.old_pos[1]);
	assertTrue(pause(game, 2) instanceof LevelSelectScreen);
	assertTrue(pause(game, 3) instanceof MainMenuScreen);
    }

    @Test
    public void levelSelectOpensByBronzeAndWrapsAmongOpenLevels() {
	int bronze = Res.manifest.entries[0].time_bronze;
	// One fixed-point unit over bronze must leave level 0 the one play opens, while exactly bronze
	// opens level 1.
	Res.hiscores.updateScore(0, bronze + 1);
	assertEquals(0, play(new LevelSelectScreen(999)).getLevelIndex());
	Res.hiscores.updateScore(0, bronze);
	Screen select = new LevelSelectScreen(0);
	assertEquals(1, play(select).getLevelIndex()); // on to the level just opened
	select.keyPressed(0, 5);
	assertEquals(0, play(select).getLevelIndex());
	select.keyPressed(0, 2);
	assertEquals(1, play(select).getLevelIndex());
	select.keyPressed(0, 6); // Back
	select.keyPressed(0, 8);
	assertTrue(select.updateFrame(FRAME) instanceof MainMenuScreen);
	// With no levels, level select goes straight back to the main menu.
	Res.manifest.entries = new Manifest.Entry[0];
	assertTrue(new LevelSelectScreen(0).updateFrame(FRAME) instanceof MainMenuScreen);
    }

    @Test
    public void bestTimesAreSavedAndKeptForTheSameManifestOnly() throws Exception {
	try {
	    // Opening without create must fail while no save file exists.
	    RecordStore.openRecordStore("starffic", false);
	    fail();
	} catch (IOException x) {
	}
	int id = Res.manifest.manifest_id;
	Res.hiscores.updateScore(2, FP.toFP(20));
	Res.hiscores.updateScore(2, FP.toFP(21));
	// A slower time must not replace the best, and a different manifest id, or a Hiscores for only
	// 2 levels, must give a negative score for level 2.
	assertEquals(FP.toFP(20), new Hiscores(id, 3).getScore(2));
	assertTrue(new Hiscores(id + 1, 3).getScore(2) < 0);
	assertTrue(new Hiscores(id, 2).getScore(2) < 0);
    }

    @Test
    public void timesShowRoundedToHundredths() {
	assertEquals("12.05", MiscUtils.timeToString(FP.toFP(1205) / 100));
	assertEquals("0.07", MiscUtils.timeToString(FP.toFP(7) / 100));
    }
}
