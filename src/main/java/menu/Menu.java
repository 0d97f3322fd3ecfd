/*
 * Draws the full-screen start menu with Jokes, Random and Exit, and turns a tap or key press into
 * one of three actions: open Jokes at the first entry, open Jokes at a random entry, or end the
 * application through Midlet.die. The constructor picks image files by screen height and sets the
 * first highlight position. keyPressed moves selectedPosition and positionYofSelect together and
 * repaints, and paint draws the highlight bar at that y. Taps are mapped by y band alone and
 * ignore selectedPosition.
 */
package menu;

import canvas.Jokes;

import data.Data;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import midlet.Midlet;

public class Menu extends Canvas {
    private Display display;
    private Jokes jokes;
    private Data data = new Data();
    /**
     * Top y of the highlight bar. It is set by the constructor and keyPressed and read only by
     * paint.
     */
    private int positionYofSelect;
    /**
     * Recomputed in every paint call. It is half the screen height for each of the three
     * positions.
     */
    private int widthOfSelect;
    /**
     * 1 is Jokes, 2 is Random and 3 is Exit; keyPressed keeps the value within 1 to 3.
     */
    private int selectedPosition = 1;
    /**
     * Divisor used only for the constructor's first bar offset.
     */
    private int numberOfdiv;
    private Image norisImage;
    private Image textImage;
    Random random = new Random();

    public Menu(Display display) {
        this.display = display;
        setFullScreenMode(true);
        try {
            // The height bands do not overlap: up to 128 loads set 4, 129 to 160 set 3, 161 to 220
            // set 2, and above 220 set 1.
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
            // A failed load is only printed and construction carries on.
            ex.printStackTrace();
        }
        // Only a height of exactly 320 uses 16. At 320 the first bar y is 80 - 20 = 60, the same
        // value keyPressed computes for position 1 (1*80 - 320/16).
        switch (getHeight()) {
            case 320:
                numberOfdiv = 16;
                break;
            default:
                numberOfdiv = 13;
                break;
        }
        positionYofSelect = getHeight() / 4 - getHeight() / numberOfdiv;
    }

    protected void paint(Graphics g) {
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
        // The bar starts 10 px left of the screen, so its left rounded corners fall off the edge.
        // It is a ninth of the height tall, so at height 320 the first-item bar spans y 60 to 95.
        g.fillRoundRect(-10, positionYofSelect, widthOfSelect, getHeight() / 9, 20, 20);
        g.drawImage(norisImage, getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
        g.drawImage(textImage, getWidth() / 2, getHeight() / 64, Graphics.TOP | Graphics.HCENTER);
        g.setColor(0, 0, 0);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        // Labels are anchored by their bottom edge just below each quarter line. At height 320 the
        // bottoms are at 88, 168 and 248, with x = 6.
        g.drawString("Jokes", getHeight() / 46, getHeight() / 4 + getHeight() / 40, Graphics.BOTTOM | Graphics.LEFT);
        g.drawString("Random", getHeight() / 46, 2 * (getHeight() / 4) + getHeight() / 40, Graphics.BOTTOM | Graphics.LEFT);
        g.drawString("Exit", getHeight() / 46, 3 * (getHeight() / 4) + getHeight() / 40, Graphics.BOTTOM | Graphics.LEFT);
    }

    protected void pointerPressed(int tx, int ty) {
        // Prints the screen height and the tap y to standard output.
        System.out.println(getHeight());
        System.out.println(ty);
        // Tap bands use only y, with strict bounds. At height 320, Jokes is 40..120, Random is
        // 120..200 and Exit is 200..280, all exclusive. Taps on a boundary or in the top and
        // bottom eighths do nothing.
        if (ty > getHeight() / 8 && ty < getHeight() / 2 - getHeight() / 8) {
            jokes = new Jokes(display, 0, 1);
            display.setCurrent(jokes);
        }
        if (ty > getHeight() / 2 - getHeight() / 8 && ty < getHeight() / 2 + getHeight() / 8) {
            // nextInt(n) already returns 0..n-1, so the index is in range and the title number is
            // index + 1.
            int randomjoke = Math.abs(random.nextInt(data.jokes.length));
            jokes = new Jokes(display, randomjoke, randomjoke + 1);
            display.setCurrent(jokes);
        }
        if (ty > getHeight() / 2 + getHeight() / 8 && ty < getHeight() - getHeight() / 8) {
            Midlet.die();
        }
    }

    protected void keyPressed(int keyCode) {
        switch (getGameAction(keyCode)) {
            case Canvas.UP:
                // UP on the first item goes to 4 before the decrement, wrapping to Exit; DOWN
                // mirrors this from 3 to 1.
                if (selectedPosition == 1) {
                    selectedPosition = 4;
                }
                selectedPosition--;
                // The bar y is the item's quarter line minus a sixteenth of the height. For
                // example, position 2 at height 320 gives 160 - 20 = 140.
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
            // getGameAction returns 0 for keys with no game action, so such keys act on
            // selectedPosition exactly as FIRE does.
            case Canvas.FIRE:
                switch (selectedPosition) {
                    case 1:
                        jokes = new Jokes(display, 0, 1);
                        display.setCurrent(jokes);
                        break;
                    case 2:
                        int randomjoke = Math.abs(random.nextInt(data.jokes.length));
                        jokes = new Jokes(display, randomjoke, randomjoke + 1);
                        display.setCurrent(jokes);
                        break;
                    case 3:
                        Midlet.die();
                        break;
                    default:
                        break;
                }
            // The accept branch has no break, so it falls into this default, which only breaks.
            default:
                break;
        }
    }
}
