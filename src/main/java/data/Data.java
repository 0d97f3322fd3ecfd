/*
 * Holds the joke texts in one string array. Jokes reads it by index and Menu reads only its length
 * to pick a random starting joke.
 */
package data;

/**
 * Has no methods or constructor logic, so creating a Data only builds the array.
 */
public class Data {
    /**
     * Public and not final, and each Data instance allocates its own array. Jokes and Menu each
     * create one and agree on indices only because every instance is filled from the same literal
     * list. Order matters: index 0 is what the Jokes menu item opens first, and entry i is shown
     * with title number i + 1. The list has 58 entries, so valid indices are 0 to 57. Adding or
     * removing entries moves the wrap points in Jokes and the random range in Menu with no other
     * edits, because both read jokes.length.
     */
    public String jokes[] = new String[]{
        "Chuck Norris can sneeze with his eyes open.",
        "Guns don't kill people. Chuck Norris kills People.",
        "If you have five dollars and Chuck Norris has five dollars, Chuck Norris has more money than you.",
        "There is no 'ctrl' button on Chuck Norris's computer. Chuck Norris is always in control.",
        "Chuck Norris destroyed the periodic table, because he only recognizes the element of surprise.",
        "Chuck Norris does not sleep. He waits.",
        "Chuck Norris has two speeds. Walk, and Kill.",
        "Chuck Norris uses pepper spray to spice up his steaks.",
        "The Great Wall of China was originally created to keep Chuck Norris out. It failed miserably.",
        "If you ask Chuck Norris what time it is, he always says, two seconds til. After you ask, Two seconds til what? He roundhouse kicks you in the face.",
        "The quickest way to a man's heart is with Chuck Norris' fist.",
        "There is no theory of evolution, just a list of creatures Chuck Norris allows to live.",
        "Chuck Norris is the only man to ever defeat a brick wall in a game of tennis.",
        "Chuck Norris doesn\u2019t wash his clothes, he disembowels them.",
        "If you spell Chuck Norris in Scrabble, you win. Forever.",
        "Chuck Norris once shot down a German fighter plane with his finger, by yelling, Bang!",
        "Chuck Norris is not hung like a horse... horses are hung like Chuck Norris.",
        "In the Bible, Jesus turned water into wine. But then Chuck Norris turned that wine into beer.",
        "Chuck Norris doesn't shower, he only takes blood baths.",
        "Chuck Norris once ate a whole cake before his friends could tell him there was a stripper in it.",
        "When Chuck Norris falls in water, Chuck Norris doesn't get wet. Water gets Chuck Norris.",
        "Chuck Norris doesn't actually write books, the words assemble themselves out of fear.",
        "Chuck Norris can divide by zero.",
        "When Chuck Norris talks, everybody listens. And dies.",
        "Chuck Norris doesnt shave; he kicks himself in the face. The only thing that can cut Chuck Norris is Chuck Norris.",
        "If you Google search Chuck Norris getting his ass kicked you will generate zero results. It just doesn't happen.",
        "It takes Chuck Norris 20 minutes to watch 60 Minutes.",
        "The Bermuda Triangle used to be the Bermuda Square, until Chuck Norris Roundhouse kicked one of the corners off.",
        "Chuck Norris doesn't believe in Germany.",
        "When Chuck Norris is in a crowded area, he doesn't walk around people. He walks through them.",
        "Chuck Norris played Russian Roulette with a fully loaded gun and won.",
        "Some people wear Superman pajamas. Superman wears Chuck Norris pajamas.",
        "Chuck Norris counted to infinity - twice.",
        "Once, while having sex in a tractor-trailer, part of Chuck Norris' sperm escaped and got into the engine. We now know this truck as Optimus Prime.",
        "Chuck Norris doesn't read books. He stares them down until he gets the information he wants.",
        "Chuck Norris sleeps with a night light. Not because Chuck Norris is afraid of the dark, but the dark is afraid of Chuck Norris",
        "Chuck Norris can squeeze orange juice out of a lemon.",
        "Chuck Norris doesn't have hair on his testicles, because hair does not grow on steel.",
        "Chuck Norris can drown a fish.",
        "The reason newborn babies cry is because they know they have just entered a world with Chuck Norris.",
        "When Chuck Norris enters a room, he doesn't turn the lights on, he turns the dark off.",
        "Chuck Norris does not know where you live, but he knows where you will die.",
        "Chuck Norris can speak braille.",
        "If Chuck Norris is late, time better slow the fuck down.",
        "The following is a short list of things Chuck Norris cannot do:   . ",
        "When the Boogeyman goes to sleep every night he checks his closet for Chuck Norris.",
        "Chuck Norris has an unbeatable poker face, concealed beneath an even more unbeatable poker beard.",
        "When Chuck Norris sends in his taxes, he sends blank forms and includes only a picture of himself, crouched and ready to attack. Chuck Norris has not had to pay taxes ever.",
        "The chief export of Chuck Norris is Pain.",
        "Chuck Norris can slam a revolving door.",
        "Chuck Norris can blow bubbles with beef jerky.",
        "Chuck Norris can get Blackjack with just one card.",
        "Chuck Norris makes onions cry!",
        "If you can see Chuck Norris, he can see you. If you can't see Chuck Norris, you may be only seconds away from death.",
        "Chuck Norris doesn't throw up if he drinks too much. Chuck Norris throws down!",
        "Chuck Norris can touch MC Hammer.",
        "There is no chin behind Chuck Norris' beard. There is only another fist.",
        "Chuck Norris does not hunt because the word hunting implies the probability of failure. Chuck Norris goes killing."
    };
}
