package javax.microedition.media;

import java.io.InputStream;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequencer;

/**
 * Plays a MIDI stream through javax.sound.midi; fails to be made when there is no sound device.
 */
public class Player {
    Player(InputStream stream) throws Exception {
	m_sequencer = MidiSystem.getSequencer();
	m_sequencer.open();
	m_sequencer.setSequence(stream);
    }

    /**
     * count is how many times it plays; -1 loops forever.
     */
    public void setLoopCount(int count) {
	m_sequencer.setLoopCount((count < 0) ? Sequencer.LOOP_CONTINUOUSLY : count - 1);
    }

    public void start() {
	m_sequencer.start();
    }

    public void stop() {
	m_sequencer.stop();
    }

    private Sequencer m_sequencer;
}
