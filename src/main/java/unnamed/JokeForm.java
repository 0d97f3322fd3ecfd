/*
 * Works the same paging form as canvas.Jokes, but reads its strings from a JokeData instance, and
 * its Menu command returns to a new MainMenu. Next and Previous clear the form, move the index and
 * title number by one, and wrap around at both ends of jokeData.jokes.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class JokeForm extends Form implements CommandListener {

    private Display display;
    private Command next = new Command("Next", Command.SCREEN, 1);
    private Command prev = new Command("Previous", Command.SCREEN, 1);
    private Command menu = new Command("Menu", Command.BACK, 2);
    private JokeData jokeData = new JokeData();
    private int actualJoke;
    private int numberOfJoke;

    public JokeForm(Display disp, int aJoke, int numberOfJoke) {
	super("");
	display = disp;
	actualJoke = aJoke;
	this.numberOfJoke = numberOfJoke;
	setTitle("Chuck Norris joke #" + this.numberOfJoke);
	addCommand(next);
	addCommand(prev);
	addCommand(menu);
	append(jokeData.jokes[actualJoke]);
	setCommandListener(this);
    }

    public final void commandAction(Command c, Displayable d) {
	if (c == next) {
	    // At the last index, -1 and 0 let the increment below land on index 0 with title #1.
	    if (actualJoke == jokeData.jokes.length - 1) {
		numberOfJoke = 0;
		actualJoke = -1;
	    }
	    if (actualJoke < jokeData.jokes.length - 1) {
		deleteAll();
		actualJoke++;
		numberOfJoke++;
		append(jokeData.jokes[actualJoke]);
		setTitle("Chuck Norris joke #" + this.numberOfJoke);
	    }
	}
	if (c == prev) {
	    // At index 0, setting the index to the length makes the decrement land on the last entry,
	    // whose title number is the length.
	    if (actualJoke == 0) {
		numberOfJoke = jokeData.jokes.length + 1;
		actualJoke = jokeData.jokes.length;
	    }
	    if (actualJoke > 0) {
		deleteAll();
		actualJoke--;
		numberOfJoke--;
		append(jokeData.jokes[actualJoke]);
		setTitle("Chuck Norris joke #" + this.numberOfJoke);
	    }
	}
	if (c == menu) {
	    // A fresh MainMenu starts again with the first item highlighted.
	    display.setCurrent(new MainMenu(display));
	}
    }
}
