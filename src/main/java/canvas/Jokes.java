/*
 * Shows one joke at a time from the Data array on a form and pages through it with Next and
 * Previous, wrapping at both ends, while Menu returns to the canvas menu. Menu builds the form
 * with an array index and a title number. commandAction moves the two together, so the title stays
 * at index plus one when started that way. The index alone decides which string is appended after
 * the form is cleared.
 */
package canvas;

import data.Data;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import menu.Menu;

public class Jokes extends Form implements CommandListener {

    private Display display;
    private Command next = new Command("Next", Command.SCREEN, 1);
    private Command prev = new Command("Previous", Command.SCREEN, 1);
    private Command menu = new Command("Menu", Command.BACK, 2);
    private Data data = new Data();
    /**
     * Zero-based index into data.jokes of the string now on the form.
     */
    private int actualJoke;
    /**
     * Number shown in the title. It moves in step with actualJoke but is never derived from it, so
     * a mismatched pair from the caller keeps its offset until the next wrap resets it.
     */
    private int numberOfJoke;

    public Jokes(Display display, int actualJoke, int jokeNumber) {
        super("");
        this.display = display;
        this.actualJoke = actualJoke;
        this.numberOfJoke = jokeNumber;
        setTitle("Chuck Norris joke #" + numberOfJoke);
        addCommand(next);
        addCommand(prev);
        addCommand(menu);
        // actualJoke must be in 0..jokes.length-1, or this throws ArrayIndexOutOfBoundsException.
        append(data.jokes[actualJoke]);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable d) {
        if (command == next) {
            // Wrapping forward sets the index to -1 and the number to 0, so the block below still
            // does its usual increment. With 58 jokes, index 57 becomes 0 and the title becomes
            // #1.
            if (actualJoke == data.jokes.length - 1) {
                numberOfJoke = 0;
                actualJoke = -1;
            }
            if (actualJoke < data.jokes.length - 1) {
                // Clearing first keeps only the new string on the form; otherwise append would add
                // it below the old one.
                deleteAll();
                actualJoke++;
                numberOfJoke++;
                append(data.jokes[actualJoke]);
                setTitle("Chuck Norris joke #" + numberOfJoke);
            }
        }
        if (command == prev) {
            if (actualJoke == 0) {
                // Wrapping backward mirrors Next by putting the index one past the end, so the
                // decrement lands on the last entry. With 58 jokes, index 0 becomes 57 and the
                // title becomes #58.
                numberOfJoke = data.jokes.length + 1;
                actualJoke = data.jokes.length;
            }
            if (actualJoke > 0) {
                deleteAll();
                actualJoke--;
                numberOfJoke--;
                append(data.jokes[actualJoke]);
                setTitle("Chuck Norris joke #" + numberOfJoke);
            }
        }
        if (command == menu) {
            // A new Menu is built on each return, so its highlight starts again on the first item
            // and its images are loaded again.
            display.setCurrent(new Menu(display));
        }
    }
}
