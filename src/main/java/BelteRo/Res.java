/*
 * Static registry of shared game services and platform flags, which other classes read directly.
 */
package BelteRo;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class Res {
    public static final boolean debug_version = false;
    public static final String version = "1.1";
    
    public static MIDlet midlet;
    public static Display display;
    public static Audio audio;
    public static Meshes meshes;
    public static Manifest manifest;
    public static Hiscores hiscores;
    public static Random random;
    public static boolean pc_mode, pc_can_exit;
    public static DataLoader pc_loader;
    public static byte[] editor_level_data = null;
    public static byte[] editor_mesh_data = null;

    /**
     * Manifest must be built before Hiscores, which takes its id and entry count to decide whether
     * saved scores still apply.
     */
    public static void init() {
	audio = new Audio();
	meshes = new Meshes();
	manifest = new Manifest();
	hiscores = new Hiscores(manifest.manifest_id,
				manifest.entries.length);
	random = new Random();
    }

    public static InputStream getResourceAsStream(String name) {
	// While editor level data is present, no resource is loaded; otherwise the PC loader, if set,
	// takes the place of a classpath lookup.
	if (editor_level_data != null)
	    return null;
	if (pc_loader == null) {
	    return Res.class.getResourceAsStream(name);
	} else
	    return pc_loader.getResourceAsStream(name);
    }
}
