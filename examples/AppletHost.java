// Stands in for the browser: shows WebApplet in a phone-sized window and drives its life cycle.
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AppletHost {
    public static void main(String[] args) {
	final WebApplet applet = new WebApplet();
	final Frame frame = new Frame("WebApplet");
	applet.setPreferredSize(new Dimension(240, 320));
	frame.add(applet);
	frame.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
		    applet.stop();
		    applet.destroy();
		    frame.dispose();
		    System.exit(0);
		}
	    });
	frame.pack();
	frame.setVisible(true);
	applet.init();
	applet.start();
	applet.requestFocus();
    }
}
