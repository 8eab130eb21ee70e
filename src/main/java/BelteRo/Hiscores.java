/*
 * Keeps one best time per level in memory and mirrors it to the first record of a device record
 * store. The constructor tries load first and keeps the stored table only when its manifest id and
 * level count match the caller's. Otherwise it starts every level at FP.toFP(-1), which is written
 * out only on the next improving updateScore. The record holds an int manifest id, a short count,
 * then that many int scores.
 */
package BelteRo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class Hiscores {
    public Hiscores(int manifest_id, int levels) {
	// A mismatch, such as a stored count of 10 against 12 levels, throws away the loaded table.
	if (load() && (m_manifest_id == manifest_id) &&
	    (m_scores.length == levels))
	    return;
	m_manifest_id = manifest_id;
	m_scores = new int[levels];
	for (int i = 0; i < m_scores.length; i++)
	    m_scores[i] = FP.toFP(-1);
    }
    
    public int getScore(int level) {
	if ((level < 0) || (level >= m_scores.length))
	    return FP.toFP(-1);
	return m_scores[level];
    }
    
    public void updateScore(int level, int score) {
	if ((level < 0) || (level >= m_scores.length))
	    return;
	int old = m_scores[level];
	// Lower is better: a stored 30 is replaced by 25 but not by 35. A negative stored value counts
	// as no score, so any first time is taken.
	if ((score < old) || (old < 0)) {
	    m_scores[level] = score;
	    save();
	}
    }
    
    public boolean save() {
	RecordStore rs = null;
	try {
	    rs = RecordStore.openRecordStore("starffic", true);
	    RecordEnumeration renum =
		rs.enumerateRecords(null, null, false);
	    int id = -1;
	    // Only the first record is ever rewritten; an empty store gets a new record instead.
	    if (renum.hasNextElement())
		id = renum.nextRecordId();
	    renum.destroy();
	    ByteArrayOutputStream baos =
		new ByteArrayOutputStream();
	    DataOutputStream out =
		new DataOutputStream(baos);
	    out.writeInt(m_manifest_id);
	    out.writeShort(m_scores.length);
	    for (int i = 0; i < m_scores.length; i++)
		out.writeInt(m_scores[i]);
	    out.close();
	    byte[] rdata = baos.toByteArray();
	    baos = null;
	    out = null;
	    if (id == -1) {
		rs.addRecord(rdata, 0, rdata.length);
	    } else {
		rs.setRecord(id, rdata, 0, rdata.length);
	    }
	    rdata = null;
	    return true;
	} catch (Throwable t) {
	    System.out.println("Hiscore save error:");
	    t.printStackTrace();
	} finally {
	    try {
		if (rs != null)
		    rs.closeRecordStore();
	    } catch (Throwable t) {
	    }
	}
	return false;
    }
    
    private boolean load() {
	RecordStore rs = null;
	try {
	    rs = RecordStore.openRecordStore("starffic",
					     false);
	    RecordEnumeration renum =
		rs.enumerateRecords(null, null, false);
	    if (!renum.hasNextElement()) {
		renum.destroy();
		return false;
	    }
	    int id = renum.nextRecordId();
	    renum.destroy();
	    byte[] rdata = rs.getRecord(id);
	    DataInputStream in =
		new DataInputStream(new ByteArrayInputStream(rdata));
	    m_manifest_id = in.readInt();
	    // readShort is signed, so a count above 32767 reads negative. The array allocation then
	    // throws and load reports false.
	    int amt = in.readShort();
	    m_scores = new int[amt];
	    for (int i = 0; i < amt; i++)
		m_scores[i] = in.readInt();
	    in.close();
	    return true;
	} catch (Throwable t) {
	    System.out.println("Hiscore load error:");
	    t.printStackTrace();
	} finally {
	    try {
		if (rs != null)
		    rs.closeRecordStore();
	    } catch (Throwable t) {
	    }
	}
	return false;
    }
    
    private int m_manifest_id;
    private int[] m_scores;
    /**
     * Not written to the record store; getLastOpenLevel in LevelSelectScreen reads it to open
     * every level.
     */
    public boolean all_levels_unlocked = false;

}
