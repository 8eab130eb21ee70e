/*
 * The constructor loads every record into memory, the record calls change only that in-memory
 * list, and closeRecordStore writes the whole list back over the file.
 */
package javax.microedition.rms;

import java.applet.Applet;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Records numbered from 1, kept in one file named after the store in the user's home folder:
 * the record count, then each record's length and bytes. Written when the store is closed.
 */
public class RecordStore {
    public static Applet g_cur_applet;

    public static RecordStore openRecordStore(String name, boolean create) throws IOException {
	File file = new File(System.getProperty("user.home"), name + ".rms");
	// A missing file fails here without create; with create, the store starts empty and the file
	// only appears on close.
	if (!file.exists() && !create)
	    throw new FileNotFoundException(file.getPath());
	return new RecordStore(file);
    }

    private RecordStore(File file) throws IOException {
	m_file = file;
	m_records = new Vector();
	if (!file.exists())
	    return;
	DataInputStream in = new DataInputStream(new FileInputStream(file));
	try {
	    // A file that is cut short makes readInt or readFully throw, and the finally still closes
	    // the stream.
	    for (int count = in.readInt(); count > 0; count--) {
		byte[] data = new byte[in.readInt()];
		in.readFully(data);
		m_records.addElement(data);
	    }
	} finally {
	    in.close();
	}
    }

    /**
     * Filter and comparator are not supported: all records, in id order.
     */
    public RecordEnumeration enumerateRecords(Object filter, Object comparator,
					      boolean keep_updated) {
	// The enumeration takes the size at this call, so records added later are not walked.
	return new RecordEnumeration(m_records.size());
    }

    public byte[] getRecord(int id) {
	// Ids start at 1, so id - 1 is the index; the clone keeps callers from changing the stored
	// bytes.
	return ((byte[])m_records.elementAt(id - 1)).clone();
    }

    public int addRecord(byte[] data, int offset, int len) {
	m_records.addElement(copy(data, offset, len));
	// The new id is the new size, so the first record added to an empty store gets id 1.
	return m_records.size();
    }

    public void setRecord(int id, byte[] data, int offset, int len) {
	m_records.setElementAt(copy(data, offset, len), id - 1);
    }

    public void closeRecordStore() throws IOException {
	DataOutputStream out = new DataOutputStream(new FileOutputStream(m_file));
	try {
	    out.writeInt(m_records.size());
	    for (int i = 0; i < m_records.size(); i++) {
		byte[] data = (byte[])m_records.elementAt(i);
		out.writeInt(data.length);
		out.write(data);
	    }
	} finally {
	    out.close();
	}
    }

    private static byte[] copy(byte[] data, int offset, int len) {
	byte[] result = new byte[len];
	// Only the given range is copied, so later changes to the caller's array do not reach the
	// store.
	System.arraycopy(data, offset, result, 0, len);
	return result;
    }

    private File m_file;
    private Vector m_records;
}
