package BelteRo;

/**
 * The levels, from /manifest.txt: the manifest id, then a line a level with its resource, its
 * bronze, silver and gold times in seconds, and its name.
 */
public class Manifest {
    public static class Entry {
	public String name, res_name;
	public int time_bronze, time_silver, time_gold;
    }

    public Manifest() {
	String[] lines = MiscUtils.readLines("/manifest.txt");
	manifest_id = Integer.parseInt(lines[0]);
	entries = new Entry[lines.length - 1];
	for (int i = 0; i < entries.length; i++) {
	    String[] parts = lines[i + 1].split(" +", 5);
	    Entry e = new Entry();
	    e.res_name = parts[0];
	    e.time_bronze = FP.toFP(Integer.parseInt(parts[1]));
	    e.time_silver = FP.toFP(Integer.parseInt(parts[2]));
	    e.time_gold = FP.toFP(Integer.parseInt(parts[3]));
	    e.name = parts[4];
	    entries[i] = e;
	}
    }

    public int manifest_id;
    public Entry[] entries;
}
