package sokoban;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;

/**
 * Starts SokobanTux in the windowless MicroEmulator, once a JVM, and drives it as the host does:
 * the commands the current screen carries through the host's DisplayAccess, keys on the canvas.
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
    public static Vector labels() {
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

    private static Vector commands() {
        try {
            Method m = Displayable.class.getDeclaredMethod("getCommands");
            m.setAccessible(true);
            return (Vector) m.invoke(display().getCurrent());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Presses the key of a game action on the game canvas and waits until the game loop took it. */
    public static void key(int action) throws Exception {
        Field last = Game.class.getDeclaredField("_lastKeyPressed");
        last.setAccessible(true);
        SokobanTux.game.keyPressed(SokobanTux.game.getKeyCode(action));
        waitFor(() -> {
            try {
                return last.getInt(SokobanTux.game) == 0;
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** Goes to a level through the Go to level form, skips the story and waits for the board. */
    public static void play(int level) throws Exception {
        goTo(Integer.toString(level));
        waitState(Game.GAME_GNU);
        key(Canvas.FIRE);
        waitState(Game.GAME_STATE);
        // the play menu comes just after the state
        waitFor(() -> labels().contains("License"));
    }

    public static void goTo(String level) throws Exception {
        choose("Go to level");
        shows(SokobanTux.gotoForm);
        ((TextField) SokobanTux.gotoForm.get(0)).setString(level);
        choose("Done");
        shows(SokobanTux.game);
    }

    /** Presses the keys of a solution: U, D, L and R. */
    public static void keys(String moves) throws Exception {
        int[] actions = {Canvas.UP, Canvas.DOWN, Canvas.LEFT, Canvas.RIGHT};
        for (int i = 0; i < moves.length(); i++)
            key(actions["UDLR".indexOf(moves.charAt(i))]);
    }

    public static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    public static Gamemap map() throws Exception {
        return (Gamemap) field(SokobanTux.game, "gamemap");
    }

    /** Tux's cell as "x,y". */
    public static String tux() throws Exception {
        Tux tux = (Tux) field(SokobanTux.game, "tux");
        return tux.getX() + "," + tux.getY();
    }

    /** Waits until the host shows this screen: it changes screens on its own thread. */
    public static void shows(Displayable screen) {
        waitFor(() -> display().getCurrent() == screen);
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
