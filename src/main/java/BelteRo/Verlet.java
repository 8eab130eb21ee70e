/*
 * A point whose velocity is not stored but implied by the gap between pos and old_pos. The
 * velocity setters move only old_pos, and integrate steps pos to 2*pos - old_pos plus accel scaled
 * by time_step_2.
 */
package BelteRo;

public class Verlet {
    public Verlet() {
	pos = Vec2.create();
	old_pos = Vec2.create();
    }
    
    /**
     * Setting both ends equal gives zero velocity.
     */
    public void resetPos(int[] new_pos) {
	Vec2.set(pos, new_pos);
	Vec2.set(old_pos, new_pos);
    }
    
    public void setVelocity(int[] vel) {
	Vec2.sub(old_pos, pos, vel);
    }
    
    public void addVelocity(int[] vel) {
	Vec2.sub(old_pos, vel);
    }
    
    public void getVelocity(int[] dest_vel) {
	Vec2.sub(dest_vel, pos, old_pos);
    }
    
    public void movePosRel(int[] delta_vec) {
	Vec2.add(pos, delta_vec);
	Vec2.add(old_pos, delta_vec);
    }
    
    /**
     * Removes, along tangent, amt times the dot of velocity with tangent. g_temp_vec is one static
     * array shared by every instance.
     */
    public void applyFriction(int[] tangent, int amt) {
	getVelocity(g_temp_vec);
	amt = FP.mul(amt, Vec2.dot(tangent, g_temp_vec));
	Vec2.addScaled(g_temp_vec,
		       g_temp_vec, tangent,
		       -amt);
	setVelocity(g_temp_vec);
    }
    
    public void bump(int nx, int ny, int amt) {
	getVelocity(g_temp_vec);
	g_temp_vec[0] += FP.mul(nx, amt);
	g_temp_vec[1] += FP.mul(ny, amt);
	setVelocity(g_temp_vec);
    }
    
    public void integrate(int time_step_2, int[] accel) {
	for (int i = 0; i < 2; i++) {
	    int old = old_pos[i];
	    old_pos[i] = pos[i];
	    pos[i] = (pos[i] << 1) - old;
	    if (accel[i] != 0) {
		pos[i] += FP.mul(accel[i], time_step_2);
	    }
	}
    }
    
    public int[] pos;
    public int[] old_pos;
    private static final int[] g_temp_vec = new int[2];
}
