package sokoban;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class HighScoreTest {

    @Test
    public void aTopThreeScoreAsksForInitialsOnceAndTheyAreKept() throws Exception {
        Host.start();
        Host.play(0);
        Host.keys("RDDLRUULDUULLDDR");
        Host.waitState(Game.LOAD_STATE);
        int score = SokobanTux.game.getScore();
        // past the last level: back to the title, whose screens lead to game over
        Host.goTo("101");
        Host.shows(SokobanTux.scoreForm);
        Thread.sleep(2500);
        assertEquals("the form holds the game", Game.NEWHIGHSCORE_STATE, SokobanTux.game.getState());
        ((TextField) SokobanTux.scoreForm.get(0)).setString("TUZ");
        Host.choose("Done");
        Host.shows(SokobanTux.game);
        assertEquals(Game.HISCORE_STATE, SokobanTux.game.getState());

        int place = score >= 980 ? 0 : 1;
        // the High Scores screen draws the entry under its title, Z with a glyph as U has
        int y = ((SokobanTux.game.h >> 1) / 9 + 1 + place) * 9 + 4;
        int x = (SokobanTux.game.w - ("TUZ " + score).length() * 9 >> 1) + 4;
        Image screen = (Image) Host.field(SokobanTux.game, "_buffer");
        int[] cells = new int[28];
        screen.getRGB(cells, 0, 28, x, y, 28, 1);
        assertNotEquals("U and the blank space", cells[27], cells[9]);
        assertEquals("U and Z", cells[9], cells[18]);

        assertEquals("TUZ", SokobanTux.scores.names[place]);
        assertEquals(score, SokobanTux.scores.values[place]);
        Scores stored = new Scores();
        assertEquals("TUZ", stored.names[place]);
        assertEquals(score, stored.values[place]);

        // the next game over of the same game goes on to the title without asking
        Host.waitState(Game.BANNER_STATE);
        Host.waitState(Game.HISCORE_STATE);
        Host.waitState(Game.TITLE_STATE);
    }
}
