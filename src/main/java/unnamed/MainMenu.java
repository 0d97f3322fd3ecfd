/*
 * Start-screen canvas for the unnamed package, shown first by Midlet.startApp and again when
 * JokeForm's Menu command is chosen. It sizes images and layout from getHeight() and draws a
 * highlight bar under one of three labels. Taps are dispatched by y band and keys by
 * selectedPosition, either opening JokeForm at the start or at a random index, or calling
 * Midlet.die.
 */
package unnamed;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import midlet.Midlet;

public final class MainMenu extends Canvas {
    private Display display;
    private JokeForm jokeForm;
    private JokeData jokeData = new JokeData();
    private int positionYofSelect;
    private int widthOfSelect;
    private int selectedPosition = 1;
    private int numberOfdiv;
    private Image norisImage;
    private Image textImage;
    private Random random = new Random();

    public MainMenu(Display disp) {
	display = disp;
	setFullScreenMode(true);
	try {
	    // At height 160 the second band applies (129..160), so the set 3 files are loaded.
	    if (getHeight() <= 128) {
		norisImage = Image.createImage("/noris4.png");
		textImage = Image.createImage("/text4.png");
	    }
	    if (getHeight() <= 160 && getHeight() > 128) {
		norisImage = Image.createImage("/noris3.png");
		textImage = Image.createImage("/text3.png");
	    }
	    if (getHeight() <= 220 && getHeight() > 160) {
		norisImage = Image.createImage("/noris2.png");
		textImage = Image.createImage("/text2.png");
	    }
	    if (getHeight() > 220) {
		norisImage = Image.createImage("/noris1.png");
		textImage = Image.createImage("/text1.png");
	    }
	} catch (IOException ex) {
	    ex.printStackTrace();
	}
	switch (getHeight()) {
	    case 320:
		numberOfdiv = 16;
		break;
	    default:
		numberOfdiv = 13;
		break;
	}
	// At height 160 the divisor is 13, so the first bar starts at 40 - 12 = 28. keyPressed would
	// put the same item at 40 - 10 = 30.
	positionYofSelect = getHeight() / 4 - getHeight() / numberOfdiv;
    }

    protected final void paint(Graphics g) {
	switch (selectedPosition) {
	    case 1:
		widthOfSelect = getHeight() / 2;
		break;
	    case 2:
		widthOfSelect = getHeight() / 2;
		break;
	    case 3:
		widthOfSelect = getHeight() / 2;
		break;
	}
	g.setColor(226, 177, 73);
	g.fillRect(0, 0, getWidth(), getHeight());
	g.setColor(171, 119, 7);
	// At height 160 the bar is 17 px tall and 80 wide, drawn from x = -10.
	g.fillRoundRect(-10, positionYofSelect, widthOfSelect, getHeight() / 9, 20, 20);
	g.drawImage(norisImage, getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
	g.drawImage(textImage, getWidth() / 2, getHeight() / 64, Graphics.TOP | Graphics.HCENTER);
	g.setColor(0, 0, 0);
	g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
	// At height 160 the label bottoms are at 44, 84 and 124, with x = 3.
	g.drawString("Jokes", getHeight() / 46, getHeight() / 4 + getHeight() / 40, Graphics.BOTTOM | Graphics.LEFT);
	g.drawString("Random", getHeight() / 46, 2 * (getHeight() / 4) + getHeight() / 40, Graphics.BOTTOM | Graphics.LEFT);
	g.drawString("Exit", getHeight() / 46, 3 * (getHeight() / 4) + getHeight() / 40, Graphics.BOTTOM | Graphics.LEFT);
    }

    protected final void pointerPressed(int tx, int ty) {
	// Logs the tap x and y to standard output.
	System.out.println(tx);
	System.out.println(ty);
	// At height 160 the bands are Jokes 20..60, Random 60..100 and Exit 100..140, all exclusive.
	if (ty > getHeight() / 8 && ty < getHeight() / 2 - getHeight() / 8) {
	    jokeForm = new JokeForm(display, 0, 1);
	    display.setCurrent(jokeForm);
	}
	if (ty > getHeight() / 2 - getHeight() / 8 && ty < getHeight() / 2 + getHeight() / 8) {
	    // The index comes from 0..length-1 and its title number is index + 1, matching what
	    // JokeForm shows when paging.
	    final int randomjoke = Math.abs(random.nextInt(jokeData.jokes.length));
	    jokeForm = new JokeForm(display, randomjoke, randomjoke + 1);
	    display.setCurrent(jokeForm);
	}
	if (ty > getHeight() / 2 + getHeight() / 8 && ty < getHeight() - getHeight() / 8) {
	    Midlet.die();
	}
    }

    protected final void keyPressed(int keyCode) {
	switch (getGameAction(keyCode)) {
	    case Canvas.UP:
		if (selectedPosition == 1) {
		    selectedPosition = 4;
		}
		selectedPosition--;
		// For example, position 3 at height 160 gives 3*40 - 10 = 110.
		positionYofSelect = selectedPosition * (getHeight() / 4) - getHeight() / 16;
		repaint();
		break;
	    case Canvas.DOWN:
		if (selectedPosition == 3) {
		    selectedPosition = 0;
		}
		selectedPosition++;
		positionYofSelect = selectedPosition * (getHeight() / 4) - getHeight() / 16;
		repaint();
		break;
	    /*
	     * These are buttons which are responsible for accepting. They are
	     * nearly universal.
	     */
	    case 0:
	    // Unmapped keys (game action 0) and FIRE both act on the highlighted item, and the inner
	    // switch then falls into the outer default.
	    case Canvas.FIRE:
		switch (selectedPosition) {
		    case 1:
			jokeForm = new JokeForm(display, 0, 1);
			display.setCurrent(jokeForm);
			break;
		    case 2:
			final int randomjoke = Math.abs(random.nextInt(jokeData.jokes.length));
			jokeForm = new JokeForm(display, randomjoke, randomjoke + 1);
			display.setCurrent(jokeForm);
			break;
		    case 3:
			Midlet.die();
			break;
		    default:
			break;
		}
	    default:
		break;
	}
    }
}
