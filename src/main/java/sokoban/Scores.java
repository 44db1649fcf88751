/*
 * Keeps a three-entry high-score table, ranked highest first, in two parallel arrays and mirrors
 * it in the record store "sokobansc". There, rank i is record id i+1, holding an int score
 * followed by a UTF name. The constructor loads the table when the store has records and otherwise
 * seeds the store with the built-in defaults, which lets addHighScore later overwrite ids 1 to 3.
 * Store errors are caught and ignored, leaving only the in-memory arrays, and the store is closed
 * in finally.
 */
package sokoban;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public class Scores
{

	public String[] names = { "LAU", "RAG", "NES" };

	public int[] values = { 980, 675, 172 };

	/**
	 * Writes four ASCII digits, thousands first, into pcBuffer[0..3]; 980 gives '0','9','8','0'.
	 * Only values 0 to 9999 yield four digit characters.
	 */
	public static void toCharArray(int iNumber, char[] pcBuffer)
	{
		pcBuffer[0] = (char)(0x30+(iNumber/1000));
		iNumber = iNumber%1000;
		pcBuffer[1] = (char)(0x30+(iNumber/100));
		iNumber = iNumber%100;
		pcBuffer[2] = (char)(0x30+(iNumber/10));
		pcBuffer[3] = (char)(0x30+(iNumber%10));
	}

	public Scores()
	{
		RecordStore rs = null;

		try
		{
			rs = RecordStore.openRecordStore("sokobansc", true);
			if (rs.getNumRecords() > 0)
				for (int i=0; i < names.length; i++)
				{
					// RMS record ids start at 1, so rank i is record i+1.
					byte[] raw = rs.getRecord(i+1);
					DataInputStream dis = new DataInputStream(new ByteArrayInputStream(raw, 0, raw.length));
					values[i] = dis.readInt();
					names[i] = dis.readUTF();
				}
			else
			{							
				for (int i=0; i < names.length; i++)					
				{
					ByteArrayOutputStream baos = new ByteArrayOutputStream(12);
					DataOutputStream dos = new DataOutputStream(baos); 			
					// stack item
					dos.writeInt(values[i]);
					dos.writeUTF(names[i]);
					dos.flush();
					dos.close();			
					byte[] record = baos.toByteArray();
					rs.addRecord(record, 0, record.length);
				}
			}
		}
		catch(Exception e)
		{
		}
		finally
		{
			if (rs != null)
				try
				{
					rs.closeRecordStore();
				}
			catch(Exception e) { }
		}
	}

	public boolean isHighScore(int score)
	{
		// Ties count, so a score of 172 against the table 980, 675, 172 qualifies.
		for (int i=0; i < names.length; i++)
			if (score >= values[i])
				return true;
		return false;
	}

	public void addHighScore(int score, String name)
	{
		int i = 0;
		// Finds the first rank the score meets or beats, so on a tie the new entry goes above the
		// older one.
		for (i=0; i < names.length; i++)
			if (score >= values[i])
				break;
		if (i == names.length)
			return;
		// Shifts lower ranks down one place and drops the last one; adding 700 to 980, 675, 172
		// gives 980, 700, 675.
		for (int j=names.length-1; j > i; j--)
		{
			values[j] = values[j-1];
			names[j] = names[j-1];			
		}
		values[i] = score;
		names[i] = name;
		RecordStore rs = null;

		try
		{
			rs = RecordStore.openRecordStore("sokobansc", true);
			for(i=0; i < names.length; i++)					
			{
				ByteArrayOutputStream baos = new ByteArrayOutputStream(12);
				DataOutputStream dos = new DataOutputStream(baos); 			
				// stack item
				dos.writeInt(values[i]);
				dos.writeUTF(names[i]);
				dos.flush();
				dos.close();			
				byte[] record = baos.toByteArray();
				// setRecord needs ids 1 to 3 to exist already, which the constructor's seeding
				// provides.
				rs.setRecord(i+1, record, 0, record.length);
			}
		}
		catch(Exception e)
		{
		}
		finally
		{
			if (rs != null)
				try
				{
					rs.closeRecordStore();
				}
			catch(Exception e) { }
		}
	}

}
