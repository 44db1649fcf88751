/*
 * Tests Gamemap directly, without the host: loading a level from Levels, moving Tux and stones,
 * and detecting a solved level. The second test swaps Levels.level for a small hand-made set, so
 * the array is kept and put back after every test.
 */
package sokoban;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GamemapTest {
    /**
     * JUnit builds a new instance for each test, so this captures the array before that test's own
     * change.
     */
    private final String[] levels = Levels.level;

    @After
    public void restoreTheLevels() {
        Levels.level = levels;
    }

    @Test
    public void aLevelIsReadRowByRowWithItsStonesAndTux() throws Exception {
        Gamemap map = new Gamemap();
        Tux tux = map.loadLevel(3);
        assertEquals("the longest row", 12, map.getW());
        assertEquals("the rows", 6, map.getH());
        assertEquals("a space in a row is floor", SpriteManager.CAMINO, map.getItem(6, 0));
        assertEquals(SpriteManager.MURO, map.getItem(4, 5));
        // Row 5 is shorter than the width of 12, so x=5 lies past its end.
        assertEquals("past the end of a short row", SpriteManager.BLANCO, map.getItem(5, 5));
        assertEquals(10, tux.getX());
        assertEquals(2, tux.getY());
        assertEquals(3, ((Stone[]) Host.field(map, "stones")).length);
        assertTrue(map.getStone(3, 2).isPosition(3, 2));
        assertTrue(map.getStone(2, 3).isPosition(2, 3));
        assertFalse(map.getStone(2, 3).isFinalPos());
    }

    @Test
    public void movesRestoreTheFloorAndAStoneOnATargetIsFinal() {
        Levels.level = new String[] {"######,#@Ho:#,######", "###,#@#,###"};
        Gamemap map = new Gamemap();
        // Row 1 has Tux at x=1, a stone at x=2 and a target at x=3, so the first move right pushes
        // the stone onto the target.
        Tux tux = map.loadLevel(0);
        tux.moveRight();
        assertEquals(SpriteManager.CAMINO, map.getItem(1, 1));
        assertEquals(SpriteManager.TUX, map.getItem(2, 1));
        assertEquals(SpriteManager.OBJ_DESTINO, map.getItem(3, 1));
        assertTrue(map.getStone(3, 1).isFinalPos());
        assertTrue(map.goNextLevel());

        tux.moveRight();
        assertEquals(SpriteManager.OBJETO, map.getItem(4, 1));
        assertTrue(tux.isDes());
        // The stone has left the only target, so the level no longer counts as solved.
        assertFalse(map.goNextLevel());
        tux.moveRight();
        assertEquals("a stone before a wall", 3, tux.getX());
        tux.moveLeft();
        assertEquals("the target under Tux is back", SpriteManager.DESTINO, map.getItem(3, 1));

        map.loadLevel(1);
        assertFalse("a level with no stones is never solved", map.goNextLevel());
    }
}
