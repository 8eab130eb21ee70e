/*
 * Drawing and parsing helpers: readLines and readInts turn text resources into trimmed lines and
 * ints, and the write methods draw text with a one-pixel shadow.
 */
package BelteRo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class MiscUtils {
    /**
     * A dark copy one pixel down and right, then the text in the current colour.
     */
    public static void writeShadowed(Graphics g, String text, int x, int y) {
	// The caller's colour is saved and then restored, so drawing the shadow leaves it unchanged.
	int color = g.getColor();
	g.setColor(0xff000000);
	g.drawString(text, x + 1, y + 1);
	g.setColor(color);
	g.drawString(text, x, y);
    }

    public static void writeCentered(Graphics g, String text, int y, int w) {
	// Centres by half the leftover width: a 100-pixel string in 240 pixels starts at x 70.
	writeShadowed(g, text, (w - g.getFont().stringWidth(text)) / 2, y);
    }

    public static String timeToString(int fp_seconds) {
	return FP.toString(fp_seconds);
    }

    /**
     * The non-blank lines of a resource, trimmed.
     */
    public static String[] readLines(String res_name) {
	Vector lines = new Vector();
	try {
	    BufferedReader in = new BufferedReader(
		new InputStreamReader(Res.getResourceAsStream(res_name), "UTF-8"));
	    for (String line = in.readLine(); line != null; line = in.readLine()) {
		if (line.trim().length() > 0)
		    lines.addElement(line.trim());
	    }
	    in.close();
	} catch (IOException x) {
	    // Read failures become unchecked exceptions that name the resource, so callers need no
	    // throws clause.
	    throw new RuntimeException(res_name + ": " + x);
	}
	String[] result = new String[lines.size()];
	lines.copyInto(result);
	return result;
    }

    /**
     * The numbers of a line, e.g. "4 0 62".
     */
    public static int[] readInts(String line) {
	// Splitting on runs of spaces allows padded columns, and readLines has already trimmed each
	// line, so no empty first part reaches parseInt.
	String[] parts = line.split(" +");
	int[] result = new int[parts.length];
	for (int i = 0; i < parts.length; i++)
	    result[i] = Integer.parseInt(parts[i]);
	return result;
    }

    private MiscUtils() {
    }
}
