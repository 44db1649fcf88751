/*
 * Checks the title screen's menu and the sequence of states the game cycles through on its own,
 * with no key pressed.
 */
package sokoban;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest {

    @Test
    public void theHostShowsTheTitleAndCyclesTheAttractScreens() throws Exception {
        Host.start();
        assertEquals(Game.TITLE_STATE, SokobanTux.game.getState());
        assertEquals(Arrays.asList("Exit", "Start", "Go to level", "Select skin", "License"), Host.labels());
        Vector seen = new Vector();
        seen.add(new Byte(SokobanTux.game.getState()));
        // Eight states cover one whole cycle and the start of the next.
        while (seen.size() < 8) {
            byte state = SokobanTux.game.getState();
            // Only a change from the last recorded state is added, so a state held over many polls
            // counts once.
            if (state != ((Byte) seen.lastElement()).byteValue())
                seen.add(new Byte(state));
            Thread.sleep(10);
        }
        // title, how to play (three pages), banner, game over (drawn as it turns to 0), title again
        assertEquals(Arrays.asList((byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5, (byte) 0, (byte) 1, (byte) 2), seen);
    }
}
