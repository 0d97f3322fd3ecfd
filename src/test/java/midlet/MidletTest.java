/*
 * JUnit tests that boot the midlet inside MicroEmulator's Headless host at a chosen screen size,
 * then drive it only through the host's key, pointer, command and paint entry points and check
 * which screen results. Each test calls start first, because the helpers that touch the host read
 * the midlet and display fields it sets. waitFor and assertEnded poll for a new screen or for the
 * midlet to go away. flush drains the host's serial queue before a check that nothing changed.
 * assertJoke and jokeNumber read a joke form's title and its single item.
 */
package midlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Enumeration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

import canvas.Jokes;
import data.Data;
import menu.Menu;
import unnamed.JokeData;
import unnamed.JokeForm;
import unnamed.MainMenu;

/**
 * Runs midlet.Midlet in MicroEmulator's Headless host and acts only through the host, as a phone
 * would.
 */
public class MidletTest {
    /**
     * Expected texts; joke number n is at index n - 1.
     */
    private static final String[] JOKES = new JokeData().jokes;
    private MIDlet midlet;
    private DisplayAccess display;

    /**
     * Passes the device size and midlet class to Headless.main, then takes the running midlet and
     * its display access from MIDletBridge. Returns only once MainMenu is current, so tests may
     * start pressing keys at once.
     */
    private void start(int width, int height) throws Exception {
	Headless.main(new String[]{"--resizableDevice", "" + width, "" + height, "--rms", "memory",
		"--appclassloader", "system", "midlet.Midlet"});
	midlet = MIDletBridge.getCurrentMIDlet();
	assertTrue(midlet instanceof Midlet);
	display = MIDletBridge.getMIDletAccess().getDisplayAccess();
	waitFor(MainMenu.class);
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 seconds, then asserts the class so a timeout fails
     * with the screen actually shown.
     */
    private Displayable waitFor(Class<?> screen) throws Exception {
	for (int i = 0; i < 100 && !screen.isInstance(display.getCurrent()); i++) {
	    Thread.sleep(50);
	}
	assertTrue("shows " + display.getCurrent(), screen.isInstance(display.getCurrent()));
	return display.getCurrent();
    }

    /** Waits until the host has handled every event put before this call and the screen it set. */
    private void flush() throws Exception {
	// Two rounds: the first run is queued behind pending events, and re-queueing once lets
	// anything those events queued, such as a screen switch, run before the latch opens.
	final CountDownLatch done = new CountDownLatch(2);
	final Runnable step = new Runnable() {
	    public void run() {
		done.countDown();
		if (done.getCount() > 0) {
		    display.getDisplay().callSerially(this);
		}
	    }
	};
	display.getDisplay().callSerially(step);
	// Fails the test if both rounds have not run within 5 seconds.
	assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /**
     * Turns game actions into this device's key codes via the current Canvas, so the test does not
     * depend on the key layout; it throws if the current screen is not a Canvas.
     */
    private void keys(int... gameActions) {
	Canvas canvas = (Canvas) display.getCurrent();
	for (int action : gameActions) {
	    display.keyPressed(canvas.getKeyCode(action));
	}
    }

    /**
     * Fires the command found by label among the current screen's commands, passing the screen
     * captured before the search; an unknown label fails the test.
     */
    private void command(String label) {
	Displayable current = display.getCurrent();
	for (Enumeration e = display.getCurrentUI().getCommandsUI().elements(); e.hasMoreElements();) {
	    Command command = ((CommandUI) e.nextElement()).getCommand();
	    if (command.getLabel().equals(label)) {
		display.commandAction(command, current);
		return;
	    }
	}
	throw new AssertionError("no command " + label);
    }

    private void assertJoke(Form form, int number, String[] jokes) {
	assertEquals("Chuck Norris joke #" + number, form.getTitle());
	assertEquals(1, form.size());
	assertEquals(jokes[number - 1], ((StringItem) form.get(0)).getText());
    }

    /**
     * Bounded by jokes.length so a form that never reaches 19 fails at assertJoke instead of
     * looping forever.
     */
    private void assertNextFrom19ShowsANewJoke(Form form, String[] jokes) {
	for (int i = 0; i < jokes.length && jokeNumber(form) != 19; i++) {
	    command("Next");
	}
	assertJoke(form, 19, jokes);
	command("Next");
	assertJoke(form, 20, jokes);
	assertNotEquals(jokes[18], ((StringItem) form.get(0)).getText());
    }

    private int jokeNumber(Form form) {
	// Reads the digits after the title prefix, e.g. "Chuck Norris joke #7" gives 7.
	return Integer.parseInt(form.getTitle().substring("Chuck Norris joke #".length()));
    }

    /**
     * Same 5 second poll as waitFor, until MIDletBridge stops reporting this midlet.
     */
    private void assertEnded() throws Exception {
	for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
	    Thread.sleep(50);
	}
	assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void startShowsMainMenuThatPaintsOnEveryScreenBand() throws Exception {
	int[][] screens = {{128, 128}, {128, 160}, {176, 220}, {240, 320}};
	for (int[] screen : screens) {
	    start(screen[0], screen[1]);
	    Image image = Image.createImage(screen[0], screen[1]);
	    display.paint(image.getGraphics());
	    int[] pixels = new int[screen[0] * screen[1]];
	    image.getRGB(pixels, 0, screen[0], 0, 0, screen[0], screen[1]);
	    int black = 0;
	    for (int pixel : pixels) {
		// Masks off alpha so only opaque-black RGB counts.
		black += (pixel & 0xFFFFFF) == 0 ? 1 : 0;
	    }
	    // The labels are drawn last, so black pixels show that paint got past both images.
	    assertEquals(0xE2B149, pixels[0] & 0xFFFFFF);
	    assertTrue("labels painted at height " + screen[1], black > 0);
	}
    }

    @Test
    public void downAndUpStepAndWrapThenFireActsOnTheItemReached() throws Exception {
	start(176, 220);
	// With items Jokes, Random, Exit: down goes 1, 2, then wraps to 0; up wraps to 2, then 1; down
	// reaches 2, so fire on Exit ends the midlet.
	keys(Canvas.DOWN, Canvas.DOWN, Canvas.DOWN, Canvas.UP, Canvas.UP, Canvas.DOWN, Canvas.FIRE);
	assertEnded();
    }

    @Test
    public void upOnJokesReachesExitAndFireEndsTheMidlet() throws Exception {
	start(176, 220);
	keys(Canvas.UP, Canvas.FIRE);
	assertEnded();
    }

    @Test
    public void fireOnJokesOpensTheFirstJoke() throws Exception {
	start(176, 220);
	keys(Canvas.FIRE);
	assertJoke((Form) waitFor(JokeForm.class), 1, JOKES);
    }

    @Test
    public void keyWithNoGameActionAcceptsLikeFire() throws Exception {
	start(176, 220);
	// Confirms the pound key has no game action here, so the press below exercises the fallback
	// path.
	assertEquals(0, ((Canvas) display.getCurrent()).getGameAction(Canvas.KEY_POUND));
	display.keyPressed(Canvas.KEY_POUND);
	assertJoke((Form) waitFor(JokeForm.class), 1, JOKES);
    }

    @Test
    public void nextAndPreviousStepByOneAndWrap() throws Exception {
	start(176, 220);
	keys(Canvas.FIRE);
	Form form = (Form) waitFor(JokeForm.class);
	// From joke 1, Previous wraps to the last joke; after 57, two Nexts go 58 and then wrap to 1.
	command("Previous");
	assertJoke(form, JOKES.length, JOKES);
	assertEquals(58, JOKES.length);
	command("Previous");
	assertJoke(form, JOKES.length - 1, JOKES);
	command("Next");
	command("Next");
	assertJoke(form, 1, JOKES);
	command("Next");
	assertJoke(form, 2, JOKES);
	assertNextFrom19ShowsANewJoke(form, JOKES);
    }

    @Test
    public void randomOpensAJokeNumberedByItsIndex() throws Exception {
	start(176, 220);
	keys(Canvas.DOWN, Canvas.FIRE);
	Form form = (Form) waitFor(JokeForm.class);
	// The number is read from the title because the choice is random; the text must match that
	// index.
	assertJoke(form, jokeNumber(form), JOKES);
    }

    @Test
    public void menuCommandShowsANewMainMenu() throws Exception {
	start(176, 220);
	Displayable first = display.getCurrent();
	keys(Canvas.FIRE);
	waitFor(JokeForm.class);
	command("Menu");
	// Menu builds a new MainMenu rather than reshowing the first one.
	assertNotSame(first, waitFor(MainMenu.class));
    }

    @Test
    public void tapInsideABandActsLikeFireAndElsewhereDoesNothing() throws Exception {
	start(176, 220);
	Displayable menu = display.getCurrent();
	// For h=220 the bands are 27-83, 83-137 and 137-193, bounds excluded.
	int[] nothing = {10, 27, 83, 137, 193, 210};
	// Every y here lies outside a band or on a bound; flush lets all presses be handled before the
	// screen is compared.
	for (int y : nothing) {
	    display.pointerPressed(20, y);
	}
	flush();
	assertSame(menu, display.getCurrent());
	// 50 is in the first band, 110 below in the second and 160 in the third, giving joke 1, a
	// random joke and exit.
	display.pointerPressed(20, 50);
	assertJoke((Form) waitFor(JokeForm.class), 1, JOKES);
	command("Menu");
	waitFor(MainMenu.class);
	display.pointerPressed(20, 110);
	Form form = (Form) waitFor(JokeForm.class);
	assertJoke(form, jokeNumber(form), JOKES);
	command("Menu");
	waitFor(MainMenu.class);
	display.pointerPressed(20, 160);
	assertEnded();
    }

    @Test
    public void secondCopyOpensJokesThatWrapAndReturnToANewMenu() throws Exception {
	start(176, 220);
	// Shows the second menu on the same Display directly, bypassing MainMenu; its jokes come from
	// Data instead of JokeData.
	Menu menu = new Menu(display.getDisplay());
	display.setCurrent(menu);
	waitFor(Menu.class);
	keys(Canvas.FIRE);
	Form form = (Form) waitFor(Jokes.class);
	String[] jokes = new Data().jokes;
	assertJoke(form, 1, jokes);
	command("Previous");
	assertJoke(form, jokes.length, jokes);
	assertNextFrom19ShowsANewJoke(form, jokes);
	command("Menu");
	assertNotSame(menu, waitFor(Menu.class));
    }
}
