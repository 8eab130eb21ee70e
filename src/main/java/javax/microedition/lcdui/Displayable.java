package javax.microedition.lcdui;

/**
 * What a Display can show; it knows the display once shown there.
 */
public abstract class Displayable {
    Display m_display;
}
