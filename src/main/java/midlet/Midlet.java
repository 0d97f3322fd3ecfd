/*
 * Starts the application by showing a MainMenu canvas on the MIDlet's display. It keeps the
 * constructed instance in a static field so die() can end the application from any screen.
 */
package midlet;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.MainMenu;

public class Midlet extends MIDlet {

	private Display display = Display.getDisplay(this);
	private MainMenu mainMenu;
	private static MIDlet instance;

	public Midlet() {
		instance = this;
	}

	public void startApp() {
		mainMenu = new MainMenu(display);
		display.setCurrent(mainMenu);
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	public static void die() {
		instance.notifyDestroyed();
	}
}
