/*
 * Checks how the high score table orders entries, starting from its initial entries, and how a
 * score is formatted as four digits.
 */
package sokoban;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The table's rules; its record store is tested through the host in HighScoreTest. */
public class ScoresTest {

    @Test
    public void aNewScoreTakesItsPlaceAboveAnEqualOneAndBelowTheThirdIsLeftOut() {
        Scores scores = new Scores();
        scores.addHighScore(700, "NEW");
        assertArrayEquals(new int[] {980, 700, 675}, scores.values);
        assertArrayEquals(new String[] {"LAU", "NEW", "RAG"}, scores.names);
        // A second 700 goes above the first one and pushes 675 out of the top three.
        scores.addHighScore(700, "TIE");
        assertArrayEquals(new String[] {"LAU", "TIE", "NEW"}, scores.names);
        // The third place is now 700, so 699 is refused while a tie qualifies.
        assertFalse(scores.isHighScore(699));
        assertTrue(scores.isHighScore(700));
        scores.addHighScore(699, "LOW");
        assertArrayEquals(new String[] {"LAU", "TIE", "NEW"}, scores.names);
    }

    @Test
    public void toCharArrayWritesFourDigits() {
        char[] digits = new char[4];
        // 42 is written zero-padded to four digits.
        Scores.toCharArray(42, digits);
        assertEquals("0042", new String(digits));
    }
}
