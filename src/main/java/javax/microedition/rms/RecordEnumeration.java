/*
 * Hands out ids from 1 up to the count; destroy sets the count to 0, so hasNextElement then
 * returns false.
 */
package javax.microedition.rms;

/**
 * Walks the record ids 1 to count.
 */
public class RecordEnumeration {
    RecordEnumeration(int count) {
	m_count = count;
	m_next = 1;
    }

    public boolean hasNextElement() {
	return m_next <= m_count;
    }

    public int nextRecordId() {
	return m_next++;
    }

    public void destroy() {
	m_count = 0;
    }

    private int m_count, m_next;
}
