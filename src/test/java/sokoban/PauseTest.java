/*
 * Pauses and resumes the MIDlet as the host would, checks that a key still moves Tux, then exits.
 */
package sokoban;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PauseTest {

    @Test
    public void playGoesOnAfterTheHostPausesAndResumesAndExitEndsTheMidlet() throws Exception {
        SokobanTux midlet = Host.start();
        Host.play(0);
        MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
        access.pauseApp();
        Thread.sleep(300);
        access.startApp();
        Host.key(Canvas.RIGHT);
        // One step right from the start cell 3,2.
        assertEquals("4,2", Host.tux());

        // Taken before Exit, which clears SokobanTux.game, so the loop thread can still be joined
        // afterwards.
        Thread loop = (Thread) Host.field(SokobanTux.game, "thread");
        Host.choose("Exit");
        assertNull(SokobanTux.game);
        loop.join(2000);
        assertEquals(false, loop.isAlive());
    }
}
