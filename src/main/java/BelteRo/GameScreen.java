/*
 * Runs one level: the constructor reads start, goal and wall placements into fixed point, and each
 * updateFrame adds the frame time to the clock, turns held arrow keys into thrust, steps the ship,
 * pushes it out of each wall piece and checks the goal distance. Key events only set or clear bits
 * in m_keys, and updateFrame reads those bits.
 */
package BelteRo;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A level: the ship, a circle, flies by the arrow keys among the wall pieces to the goal. The
 * level resource holds the start, the goal, then a line "mesh x y" for each wall piece placed.
 */
public class GameScreen extends Screen {
    public GameScreen(String res_name, int level) {
	m_level = level;
	String[] lines = MiscUtils.readLines(res_name);
	m_start = readPos(lines[0]);
	m_goal = readPos(lines[1]);
	// The lines after the start and goal each give one wall, stored as the mesh index, then x and
	// y in fixed point.
	m_walls = new int[lines.length - 2][];
	for (int i = 0; i < m_walls.length; i++) {
	    int[] wall = MiscUtils.readInts(lines[i + 2]);
	    m_walls[i] = new int[] { wall[0], FP.toFP(wall[1]), FP.toFP(wall[2]) };
	}
	restart();
    }

    private static int[] readPos(String line) {
	int[] pos = MiscUtils.readInts(line);
	return Vec2.create(FP.toFP(pos[0]), FP.toFP(pos[1]));
    }

    public void restart() {
	m_ship.resetPos(m_start);
	m_clock = 0;
	m_keys = 0;
    }

    public int getLevelIndex() {
	return m_level;
    }

    public Screen updateFrame(int fp_secs) {
	// A pending menu is returned once and then cleared, so coming back to this screen resumes
	// play; the clock does not advance on that frame.
	if (m_next != null) {
	    Screen next = m_next;
	    m_next = null;
	    return next;
	}
	m_clock += fp_secs;
	// held gives 0 or 1, so each axis is -1, 0 or 1 before scaling, and holding left and right
	// together cancels out.
	int[] accel = Vec2.create(FP.toFP(held(5) - held(2)), // right - left
				  FP.toFP(held(6) - held(1))); // down - up
	Vec2.scale(accel, THRUST);
	// integrate takes the squared frame time: a frame of 1/50 s is 1310, and FP.mul(1310, 1310) is
	// 26.
	m_ship.integrate(FP.mul(fp_secs, fp_secs), accel);
	for (int i = 0; i < m_walls.length; i++)
	    collide(m_walls[i]);
	if (Vec2.dist(m_ship.pos, m_goal) < GOAL_DIST) {
	    Res.hiscores.updateScore(m_level, m_clock);
	    return new LevelSelectScreen(m_level);
	}
	return null;
    }

    private int held(int game_key) {
	return (m_keys >> game_key) & 1;
    }

    /**
     * Pushes the ship out of each edge of the wall piece that it overlaps, damps its slide along
     * the edge and bounces it back.
     */
    private void collide(int[] wall) {
	int[] mesh = Res.meshes.outlines[wall[0]];
	int[] point = Vec2.create();
	int[] tangent = Vec2.create();
	int[] normal = Vec2.create();
	for (int i = 0; i < mesh.length; i += 2) {
	    // The points are x y pairs, so j wraps to the first point and the last edge closes the
	    // outline.
	    int j = (i + 2) % mesh.length;
	    Vec2.set(point, wall[1] + mesh[i], wall[2] + mesh[i + 1]);
	    Vec2.set(tangent, wall[1] + mesh[j] - point[0], wall[2] + mesh[j + 1] - point[1]);
	    int len = Vec2.normalize(tangent);
	    Vec2.sub(normal, m_ship.pos, point);
	    // Clamping the projection between 0 and the edge length keeps the nearest point on the
	    // edge, landing on a corner when the ship is past an end.
	    int along = Math.max(0, Math.min(len, Vec2.dot(normal, tangent)));
	    Vec2.addScaled(point, point, tangent, along); // the nearest point of the edge
	    Vec2.sub(normal, m_ship.pos, point);
	    int dist = Vec2.normalize(normal);
	    // At distance 0 there is no direction to push along, and from RADIUS out the ship does not
	    // touch the edge.
	    if ((dist == 0) || (dist >= RADIUS))
		continue;
	    Vec2.set(point, normal);
	    Vec2.scale(point, RADIUS - dist);
	    m_ship.movePosRel(point);
	    m_ship.applyFriction(tangent, FRICTION);
	    m_ship.getVelocity(point);
	    int speed = Vec2.dot(point, normal);
	    // Only motion into the wall bounces, with 1.5 times its speed along the normal.
	    if (speed < 0)
		m_ship.bump(normal[0], normal[1], FP.mul(-speed, BOUNCE));
	}
    }

    public void render(Graphics g, int w, int h) {
	g.setColor(0xff000000);
	g.fillRect(0, 0, w, h);
	// The world is 96 by 128 units; a 240-pixel width gives 15728640 / 96 = 163840, which is 2.5
	// pixels a unit.
	int scale_x = FP.toFP(w) / WORLD_W;
	int scale_y = FP.toFP(h) / WORLD_H;
	g.setColor(0xff8080ff);
	for (int i = 0; i < m_walls.length; i++)
	    drawMesh(g, m_walls[i][0], m_walls[i][1], m_walls[i][2], scale_x, scale_y);
	g.setColor(0xff40ff40);
	drawMesh(g, 1, m_goal[0], m_goal[1], scale_x, scale_y);
	g.setColor(0xffffffff);
	drawMesh(g, 0, m_ship.pos[0], m_ship.pos[1], scale_x, scale_y);
	g.setFont(Font.getFont(32, 1, 0));
	MiscUtils.writeShadowed(g, MiscUtils.timeToString(m_clock), 2, 2);
    }

    private void drawMesh(Graphics g, int mesh_idx, int x, int y, int scale_x, int scale_y) {
	int[] mesh = Res.meshes.outlines[mesh_idx];
	int[] point = Vec2.create();
	int[] from = Vec2.create();
	int[] to = Vec2.create();
	// i reaches mesh.length and indexes modulo the length, so the last line returns to the first
	// point; the first pass only sets from.
	for (int i = 0; i <= mesh.length; i += 2) {
	    Vec2.set(point, x + mesh[i % mesh.length], y + mesh[(i + 1) % mesh.length]);
	    Vec2.getScaledInt(to, point, 0, 0, scale_x, scale_y);
	    if (i > 0)
		g.drawLine(from[0], from[1], to[0], to[1]);
	    Vec2.set(from, to);
	}
    }

    public void keyPressed(int key, int game_key) {
	if (game_key == 8) { // fire
	    m_next = new GameMenuScreen(this);
	    m_keys = 0; // their releases go to the menu
	} else
	    m_keys |= 1 << game_key;
    }

    public void keyReleased(int key, int game_key) {
	m_keys &= ~(1 << game_key);
    }

    private static final int WORLD_W = 96, WORLD_H = 128;
    private static final int RADIUS = FP.toFP(4);
    private static final int GOAL_DIST = FP.toFP(10);
    private static final int THRUST = FP.toFP(60);
    private static final int FRICTION = FP.toFP(1) / 5;
    private static final int BOUNCE = FP.toFP(3) / 2;

    private int m_level;
    private int[] m_start, m_goal;
    private int[][] m_walls;
    final Verlet m_ship = new Verlet();
    int m_clock;
    private int m_keys;
    private Screen m_next;
}
