package sokoban;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;

/**
 * Starts SokobanTux in the windowless MicroEmulator, once a JVM, and drives it as the host does:
 * commands the current screen carries and keys, through the host's DisplayAccess.
 */
public class Host {
    public static SokobanTux midlet;

    public static SokobanTux start() {
        if (midlet == null) {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "sokoban.SokobanTux"});
            waitFor(() -> SokobanTux.display != null && SokobanTux.display.getCurrent() == SokobanTux.game);
            midlet = (SokobanTux) MIDletBridge.getCurrentMIDlet();
        }
        return midlet;
    }

    public static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    /** The labels of the commands that the current screen carries. */
    public static Vector labels() throws Exception {
        Vector labels = new Vector();
        for (Object c : commands())
            labels.add(((Command) c).getLabel());
        return labels;
    }

    /** Picks the command with this label on the current screen, as the host's menu does. */
    public static void choose(String label) throws Exception {
        Displayable current = display().getCurrent();
        for (Object c : commands())
            if (((Command) c).getLabel().equals(label)) {
                display().commandAction((Command) c, current);
                return;
            }
        throw new AssertionError(label + " is not on " + current.getTitle());
    }

    private static Vector commands() throws Exception {
        Method m = Displayable.class.getDeclaredMethod("getCommands");
        m.setAccessible(true);
        return (Vector) m.invoke(display().getCurrent());
    }

    /** Presses the key of a game action on the game canvas and waits until the game loop took it. */
    public static void key(int action) throws Exception {
        Field last = Game.class.getDeclaredField("_lastKeyPressed");
        last.setAccessible(true);
        int code = SokobanTux.game.getKeyCode(action);
        display().keyPressed(code);
        display().keyReleased(code);
        waitFor(() -> {
            try {
                return last.getInt(SokobanTux.game) == 0;
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        });
    }

    public static void waitState(int state) {
        waitFor(() -> SokobanTux.game.getState() == state);
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
