/*
 * Loads the skin constant, a banner counter and a first-run flag as strings from the HashRMS store
 * "sokobanconfig" and writes defaults for missing keys; setDistro persists skin changes.
 */
package sokoban;

import velvavia.store.HashRMS;

import javax.microedition.rms.RecordStoreException;

public class SokobanConfig extends HashRMS
{
	public int _distro;
	public int _countBanner;
	public boolean _initPrints;
	
	public SokobanConfig() throws RecordStoreException
	{
		super("sokobanconfig");
		String tmp;
		if ((tmp = get("distro")) != null)
		{
			_distro = Integer.parseInt(tmp);
			// The else branch stores banner together with distro, so banner is expected whenever
			// distro exists.
			_countBanner = Integer.parseInt(get("banner"));
		}
		else
		{
			put("distro", Integer.toString(SpriteManager.DEFAULT));
			_distro = SpriteManager.DEFAULT;
			_countBanner = 0;
			put("banner", "0");
		}
		
		if ((tmp = get("init")) == null)
		{
			put("init", "isTrue");
			_initPrints = true;
		}
		else
			_initPrints = (tmp.compareTo("isTrue") == 0);
	}	
	
	public void setDistro(int pint) throws RecordStoreException
	{
		// Writes to the store only when the value changes.
		if (pint!=_distro)
		{
			put("distro", Integer.toString(pint));
			_distro = pint;
		}
	}
}
