/*
 * Picks each skin through the skin form and checks what it changes on the running game, then
 * builds a new Game to see the choice read back.
 */
package sokoban;

import javax.microedition.lcdui.ChoiceGroup;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SkinTest {

    @Test
    public void eachSkinChangesTheFramesAndTheNameAndIsBackAfterARestart() throws Exception {
        Host.start();
        String[] names = {"default", "Debian", "Red Hat", "Mandrake", "Gentoo"};
        int[] stoneFrames = {4, 0, 2, 1, 3};
        // Visits indexes 1 to 4, then 0, then 1 again, so each skin is chosen from a different one
        // and the last choice is Debian.
        int[] order = {1, 2, 3, 4, 0, 1};
        int selected = 0;
        for (int k = 0; k < order.length; k++) {
            int i = order[k];
            Host.choose("Select skin");
            Host.shows(SokobanTux.skinForm);
            ChoiceGroup group = (ChoiceGroup) SokobanTux.skinForm.get(0);
            assertEquals(selected, group.getSelectedIndex());
            group.setSelectedIndex(i, true);
            Host.choose("Ok");
            Host.shows(SokobanTux.game);
            selected = i;
            // The skin number is 8 plus the form index, so Gentoo at index 4 gives 12.
            assertEquals(8 + i, SokobanTux.game.getSkin());
            SpriteManager sprites = (SpriteManager) Host.field(SokobanTux.game, "spriteMan");
            assertEquals(stoneFrames[i], sprites.getSprite(SpriteManager.OBJETO).activeSprite);
            assertEquals(names[i], Host.field(Host.field(SokobanTux.game, "slideshow"), "_distro"));
        }
        // a restarted game reads the skin back from the record store
        Game restarted = new Game(Host.midlet);
        // 9 is Debian, the last skin chosen in the loop.
        assertEquals(9, restarted.getSkin());
        SpriteManager sprites = (SpriteManager) Host.field(restarted, "spriteMan");
        assertEquals(0, sprites.getSprite(SpriteManager.OBJETO).activeSprite);
        assertEquals("Debian", Host.field(Host.field(restarted, "slideshow"), "_distro"));
    }
}
