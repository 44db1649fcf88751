/*
 * Keeps a string-to-string table in memory and mirrors it in a named MIDP record store. The
 * constructor loads every record into two tables that share the same keys: values holds each value
 * and ids its record id. get reads only memory. put writes the record first, reusing the key's id
 * so that a key keeps one record, and then updates memory. Each store access opens the store and
 * closes it in a finally block.
 */
package velvavia.store;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * String pairs kept in one record store, a record for each key: the key, then the value, as UTF.
 */
public class HashRMS {
    private String name;
    private Hashtable values = new Hashtable();
    /**
     * Record id of each key; a key absent here gets a new record in put, and a key present here
     * has its record rewritten in place.
     */
    private Hashtable ids = new Hashtable();

    public HashRMS (String _name) throws RecordStoreException {
        name = _name;
        RecordStore rs = RecordStore.openRecordStore(name, true);
        try {
            // No filter or comparator, so records come in no set order; if two records held the
            // same key, the one read last would win.
            RecordEnumeration re = rs.enumerateRecords(null, null, false);
            while (re.hasNextElement()) {
                int id = re.nextRecordId();
                DataInputStream dis = new DataInputStream(new ByteArrayInputStream(rs.getRecord(id)));
                String key = dis.readUTF();
                values.put(key, dis.readUTF());
                ids.put(key, new Integer(id));
            }
        } catch (IOException e) {
            throw new RecordStoreException(e.getMessage());
        } finally {
            rs.closeRecordStore();
        }
    }
    /**
     * Returns null for a key never stored.
     */
    public String get (String _key) {
        return (String) values.get(_key);
    }
    public void put (String _key, String _value) throws RecordStoreException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            dos.writeUTF(_key);
            dos.writeUTF(_value);
        } catch (IOException e) {
            throw new RecordStoreException(e.getMessage());
        }
        byte[] record = baos.toByteArray();
        RecordStore rs = RecordStore.openRecordStore(name, true);
        try {
            Integer id = (Integer) ids.get(_key);
            if (id == null)
                ids.put(_key, new Integer(rs.addRecord(record, 0, record.length)));
            else
                rs.setRecord(id.intValue(), record, 0, record.length);
        } finally {
            rs.closeRecordStore();
        }
        // Memory changes only after the store has accepted the record, so a failed write leaves
        // what get returns unchanged.
        values.put(_key, _value);
    }
}
