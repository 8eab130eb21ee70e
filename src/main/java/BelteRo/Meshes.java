package BelteRo;

/**
 * Closed outlines from /meshes.txt, a line each of x y pairs: 0 is the ship, 1 the goal, then the
 * wall pieces.
 */
public class Meshes {
    public Meshes() {
	String[] lines = MiscUtils.readLines("/meshes.txt");
	outlines = new int[lines.length][];
	for (int i = 0; i < lines.length; i++) {
	    outlines[i] = MiscUtils.readInts(lines[i]);
	    for (int j = 0; j < outlines[i].length; j++)
		outlines[i][j] = FP.toFP(outlines[i][j]);
	}
    }

    public int[][] outlines;
}
