/*
 * Checks the defaults SokobanConfig stores on a first run, and that a new instance reads back a
 * changed value.
 */
package sokoban;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SokobanConfigTest {

    @Test
    public void theFirstRunStoresTheDefaultsAndAChangeIsReadBackInPlace() throws Exception {
        Host.start();
        // the game's own SokobanConfig was the first run on this empty store
        SokobanConfig config = new SokobanConfig();
        assertEquals(8, config._distro);
        assertEquals("0", config.get("banner"));
        assertTrue(config._initPrints);
        assertNull(config.get("never stored"));

        config.setDistro(11);
        // A second instance reads the stored value rather than the first instance's memory.
        SokobanConfig again = new SokobanConfig();
        assertEquals(11, again._distro);
        assertEquals("11", again.get("distro"));
        // Opened without create, so this fails unless the store already exists.
        RecordStore rs = RecordStore.openRecordStore("sokobanconfig", false);
        assertEquals("one record a key, rewritten in place", 3, rs.getNumRecords());
        rs.closeRecordStore();
    }
}
