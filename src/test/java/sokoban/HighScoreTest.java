package sokoban;

import javax.microedition.lcdui.TextField;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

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
        ((TextField) SokobanTux.scoreForm.get(0)).setString("TUX");
        Host.choose("Done");
        Host.shows(SokobanTux.game);
        assertEquals(Game.HISCORE_STATE, SokobanTux.game.getState());

        int place = score >= 980 ? 0 : 1;
        assertEquals("TUX", SokobanTux.scores.names[place]);
        assertEquals(score, SokobanTux.scores.values[place]);
        Scores stored = new Scores();
        assertEquals("TUX", stored.names[place]);
        assertEquals(score, stored.values[place]);

        // the next game over of the same game goes on to the title without asking
        Host.waitState(Game.BANNER_STATE);
        Host.waitState(Game.HISCORE_STATE);
        Host.waitState(Game.TITLE_STATE);
    }
}
