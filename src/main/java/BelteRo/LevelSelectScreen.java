/*
 * Lets the player pick among the unlocked levels, shows the chosen level's name, medal times and
 * best time, and offers Play or Back. Left and right step the level, up and down move the menu
 * row, and fire commits. The choice is kept in m_next and handed back by updateFrame on the
 * following frame. Unlock progress is worked out only once, in the constructor, from the manifest
 * and saved scores.
 */
package BelteRo;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class LevelSelectScreen extends MenuBackgroundScreen {
    public LevelSelectScreen(int start_level) {
	m_sel_level = start_level;
	m_last_open_level = getLastOpenLevel();
	Res.audio.playMusic(Res.audio.music_menu);
	if (m_sel_level > m_last_open_level) // clamp level to accessible
	    m_sel_level = m_last_open_level; // range
	
	if ((m_sel_level == (m_last_open_level - 1)) && // If we're on the
	    (Res.hiscores.getScore(m_last_open_level) < 0)) // last level, and
	    m_sel_level  = m_last_open_level; // haven't beaten it yet, go to
    }                                     // the next incomplete level
    
    public Screen updateFrame(int fp_secs) {
	// With no manifest entries there is nothing to select, so the screen goes straight to the main
	// menu.
	if (Res.manifest.entries.length == 0)
	    return new MainMenuScreen();
	if (m_next != null)
	    return m_next;
	return null;
    }
    
    public void render(Graphics g, int w, int h) {
	super.render(g, w, h);
	Font f = Font.getFont(32, 1, 0);
	g.setFont(f);
	int text_h = f.getHeight();
	int entry_count = Res.manifest.entries.length;
	if (m_sel_level >= entry_count)
	    return;
	Manifest.Entry entry = Res.manifest.entries[m_sel_level];

	int y = 5;
	g.setColor(0xffafafaf);
	MiscUtils.writeShadowed(g,
				"#" + (m_sel_level + 1) + " / " +
				(m_last_open_level + 1) + "  " +
				"(total: " + entry_count + ")",
				5, y);
	y += text_h;
	int cur_score = Res.hiscores.getScore(m_sel_level);
	String cur_score_str = cur_score < 0 ?
	    "none" :
	    MiscUtils.timeToString(cur_score);
	// A negative marker would pass every <= test below and light all medals, so it is swapped for
	// FP.toFP(9999) after the text is built.
	if (cur_score < 0)
	    cur_score = FP.toFP(9999);

	g.setColor(0xffafefaf);
	MiscUtils.writeCentered(g, entry.name, y, w);
	y += text_h * 2;

	int col_yes = 0xffffffa0;
	int col_no = 0xffafaf70;

	// A medal row is lit when the best time is at or under its limit, so smaller times are better.
	g.setColor((cur_score <= entry.time_bronze) ?
		   col_yes : col_no);
	MiscUtils.writeCentered(g, "Bronze: " +
				MiscUtils.timeToString(entry.time_bronze),
				y, w);
	y += text_h;

	g.setColor((cur_score <= entry.time_silver) ?
		   col_yes : col_no);
	MiscUtils.writeCentered(g, "Silver: " +
				MiscUtils.timeToString(entry.time_silver),
				y, w);
	y += text_h;

	g.setColor((cur_score <= entry.time_gold) ?
		   col_yes : col_no);
	MiscUtils.writeCentered(g, "Gold: " +
				MiscUtils.timeToString(entry.time_gold),
				y, w);
	y += text_h * 2;

	g.setColor(0xffa0a0ff);
	MiscUtils.writeCentered(g, "Current: " + cur_score_str,
				y, w);
	y += text_h;
	
	y += text_h;

	// The arrows appear only when more than one level is open, since left and right otherwise stay
	// on level 0.
	if (m_last_open_level > 0) {
	    int side_text_y = y + text_h / 2;
	    g.setColor(0xffffffff);
	    MiscUtils.writeCentered(g, "<<             >>",
				    side_text_y, w);
	}
	for (int i = 0; i < m_items.length; i++) {
	    if (i == m_menu_sel)
		g.setColor(0xffffffff);
	    else
		g.setColor(0xff888888);
	    MiscUtils.writeCentered(g, m_items[i], y, w);
	    y += text_h;
	}
    }
    
    public void keyPressed(int key, int game_key) {
	if (game_key == 8) { // fire
	    switch (m_menu_sel) {
	    case 0: m_next = new GameScreen(Res.manifest.entries[m_sel_level].res_name,
					    m_sel_level);
		break;
	    case 1: m_next = new MainMenuScreen();
		break;
	    }
	} else {
	    if (game_key == 1) { // up
		m_menu_sel--;
		if (m_menu_sel < 0)
		    m_menu_sel = m_items.length - 1;
	    }
	    
	    if (game_key == 6) { // down
		m_menu_sel++;
		if (m_menu_sel >= m_items.length)
		    m_menu_sel = 0;
	    }

	    // Left and right wrap within 0..m_last_open_level, so locked levels can't be reached; with
	    // m_last_open_level 2, left from 0 lands on 2.
	    if (game_key == 2) { // left
		m_sel_level--;
		if (m_sel_level < 0)
		    m_sel_level = m_last_open_level;
	    }
	    
	    if (game_key == 5) { // right
		m_sel_level++;
		if (m_sel_level > m_last_open_level)
		    m_sel_level = 0;
	    }
	}
    }
    
    /**
     * Returns the first level with no score or a time slower than its bronze limit; that level is
     * playable and every later one is locked. Example: scores 20 and none, with bronze 30 for
     * each, give 1. If every level has bronze, or all are unlocked, the result is the last index.
     */
    private int getLastOpenLevel() {
	if (Res.manifest.entries.length <= 0)
	    return 0;
	if (Res.hiscores.all_levels_unlocked)
	    return Res.manifest.entries.length - 1;
	for (int i = 0; i < Res.manifest.entries.length; i++) {
	    int bronze_time = Res.manifest.entries[i].time_bronze;
	    int cur_time = Res.hiscores.getScore(i);
	    if ((cur_time < 0) ||
		(cur_time > bronze_time))
		return i;
	}
	return Res.manifest.entries.length - 1;
    }
    
    private int m_sel_level;
    private int m_menu_sel;
    private int m_last_open_level;
    private Screen m_next;

    private String[] m_items = {
	"Play",
	    "Back"
    };
}
