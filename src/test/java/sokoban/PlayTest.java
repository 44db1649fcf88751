/*
 * Plays levels through the running host: moves and pushes, solving a level, finishing the last
 * one, Restart, Go to level and the License screen. All tests share one emulator started once for
 * the class. Each test begins with Host.play, so it starts from a freshly loaded level whatever
 * the test before it left.
 */
package sokoban;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PlayTest {

    @BeforeClass
    public static void start() {
        Host.start();
    }

    /**
     * Flattens the board row by row: index i is cell (i % W, i / W), so with a width of 12, index
     * 13 is (1,1).
     */
    private static byte[] cells(Gamemap map) {
        byte[] cells = new byte[map.getW() * map.getH()];
        for (int i = 0; i < cells.length; i++)
            cells[i] = map.getItem(i % map.getW(), i / map.getW());
        return cells;
    }

    /**
     * The layout a level has when first loaded, taken from a separate Gamemap to compare with the
     * game's board.
     */
    private static byte[] level(int level) {
        Gamemap map = new Gamemap();
        map.loadLevel(level);
        return cells(map);
    }

    @Test
    public void tuxWalksAndPushesOneStoneButWallsStonesAndBlockedStonesStopHim() throws Exception {
        Host.play(0);
        Gamemap map = Host.map();
        Host.key(Canvas.LEFT);
        assertEquals("a wall", "3,2", Host.tux());
        Host.key(Canvas.DOWN);
        assertEquals("two stones", "3,2", Host.tux());
        // Here GAME_A moves Tux up a cell, as UP does in the License test.
        Host.key(Canvas.GAME_A);
        assertEquals("3,1", Host.tux());
        // From 3,1 these eight moves end at 2,4, below a stone at 2,3 that has a wall behind it.
        Host.keys("DRDDDLLU");
        assertEquals("2,4", Host.tux());
        Host.key(Canvas.UP);
        assertEquals("a stone before a wall", "2,4", Host.tux());
        assertEquals(SpriteManager.OBJETO, map.getItem(2, 3));
        Host.key(Canvas.RIGHT);
        assertEquals("3,4", Host.tux());
        assertEquals("the stone left its target for free floor", SpriteManager.OBJETO, map.getItem(4, 4));
        assertEquals(SpriteManager.TUX, map.getItem(3, 4));
        assertEquals("the target under Tux is back", SpriteManager.DESTINO, map.getItem(2, 4));
    }

    @Test
    public void solvingALevelAddsItsScorePlusTenAndLoadsTheNext() throws Exception {
        Host.play(0);
        Host.keys("RDDLRUULDUULLDD");
        // Read before the last push, so the level's score can be compared with the total once the
        // level is solved.
        int levelScore = ((Integer) Host.field(SokobanTux.game, "_levelScore")).intValue();
        Host.key(Canvas.RIGHT);
        Host.waitState(Game.LOAD_STATE);
        int score = SokobanTux.game.getScore();
        // one tick of the level clock may take 5 off between reading it and the last push
        assertTrue(score + " for " + levelScore, score == levelScore + 10 || score == levelScore + 5);
        Host.waitState(Game.GAME_STATE);
        assertEquals(1, Host.field(SokobanTux.game, "_level"));
        // The game has moved on to level 1, and its board matches a fresh load of that level.
        assertArrayEquals(level(1), cells(Host.map()));
    }

    @Test
    public void solvingTheLastLevelEndsTheGameThroughGameOver() throws Exception {
        Host.play(100);
        // A full solution of level 100; finishing it leads to game over.
        Host.keys("URRUDDDRRRUUULLUULLDRLLDDDRURURRRDDDLLLUULLUURURRDLULLDDDRRURLULULDD");
        // the score is among the best three, so game over asks for initials
        Host.shows(SokobanTux.scoreForm);
        assertEquals(Game.NEWHIGHSCORE_STATE, SokobanTux.game.getState());
        Host.choose("Done");
        Host.shows(SokobanTux.game);
        assertEquals(Game.HISCORE_STATE, SokobanTux.game.getState());
    }

    @Test
    public void restartReloadsTheLevelAsItStarted() throws Exception {
        Host.play(0);
        Host.keys("RDDL");
        Host.choose("Restart");
        // After four moves, Restart gives back the board as first loaded and Tux's start cell.
        assertArrayEquals(level(0), cells(Host.map()));
        assertEquals("3,2", Host.tux());
    }

    @Test
    public void goToLevelLoadsUpToTheLastAndPastItReturnsToTheTitle() throws Exception {
        Host.play(100);
        assertEquals(100, Host.field(SokobanTux.game, "_level"));
        assertArrayEquals(level(100), cells(Host.map()));
        // 101 is past the last level, so the game returns to the title instead of loading a level.
        Host.goTo("101");
        assertEquals(Game.TITLE_STATE, SokobanTux.game.getState());
        Host.goTo("");
        assertEquals("an empty field is refused too", Game.TITLE_STATE, SokobanTux.game.getState());
        Host.goTo("-1");
        assertEquals(Game.TITLE_STATE, SokobanTux.game.getState());
    }

    @Test
    public void licenseOpensAndOkReturnsToTheGame() throws Exception {
        Host.play(0);
        Host.choose("License");
        Host.shows(SokobanTux.licenseForm);
        Host.choose("Ok");
        Host.shows(SokobanTux.game);
        Host.key(Canvas.UP);
        assertEquals("3,1", Host.tux());
    }
}
