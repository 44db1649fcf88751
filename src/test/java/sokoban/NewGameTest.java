/*
 * Drives the running game from the title through Start: the story screen with no commands, then
 * the loading of level 0, then the board with its play menu.
 */
package sokoban;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewGameTest {

    @Test
    public void startShowsTheStoryThenLevelZeroThenTheBoardWithThePlayMenu() throws Exception {
        Host.start();
        Host.choose("Start");
        assertEquals(Game.GAME_GNU, SokobanTux.game.getState());
        assertTrue(Host.labels().isEmpty());
        Host.key(Canvas.RIGHT);
        assertEquals(Game.LOAD_STATE, SokobanTux.game.getState());
        assertEquals(0, Host.field(SokobanTux.game, "_level"));
        Host.waitState(Game.GAME_STATE);
        // Polled, because the play menu appears only after the state has changed.
        Host.waitFor(() -> Host.labels().equals(Arrays.asList("Exit", "Restart", "Go to level", "Select skin", "License")));
        // the key that skipped the story does not move Tux
        assertEquals("3,2", Host.tux());
    }
}
