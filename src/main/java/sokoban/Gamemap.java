package sokoban;

/**
 * Gamemap 
 * 
 * @description
 * Loads the gamemap to fill 
 * 
 */
public class Gamemap extends Levels
{
	/**
	 * Dimentions in tiles of the  Gamemap 
	 */
	protected int mW;
	protected int mH;
	
	/*current map level of this object*/
	private String mapLevel;
	/*number total of Stones in the Gamemap */
	private byte nObjetos = 0;
	
	private Stone[] stones;
	/**
	 * This is the gamemap object representation
	 */
	private byte[] data;
	
	public Gamemap()
	{
		mW=0;
		mH=0;
	}
	
	public final int getW()
	{
		return mW;
	}
	
	public final int getH()
	{
		return mH;
	}
	
	/**
	 * Returns the actual item of the gameMap
	 */
	public byte getItem(int x,int y)
	{
		// Cells are stored row by row: cell (x,y) is at y*mW+x, so x must be below mW.
		return data[y*mW+x];
	}
	/**
	 * Sets the actual item of the gameMap for an expecific value
	 */
	public void setItem(int x,int y,byte item)
	{
		data[y*mW+x]=item;
	}
	
	/**
	 * Resets the GameMap and reloads the current level
	 */
	public void resetLevel()
	{
		initMapArray();
		String line = "";
		int line_p=0;
		// Level rows are separated by commas. The last row has no trailing comma and is written
		// after the loop.
		for(int k =0;k<mapLevel.length();k++)
			 if(mapLevel.charAt(k)==',')
			 {
			    processLine(line,line_p);
				line_p++;
				line="";
			 }
			 else line=line+mapLevel.charAt(k);		
		processLine(line,line_p);
	}
	
	/**
	 * Loads a new Level based on a level number
	 */
	public Tux loadLevel(int level)
	{
		System.out.println(level);
		return loadLevel(this.level[level]);
	}
	/**
	 * Loads a new Level 
	 */
	private final Tux loadLevel(String levelMap)
	{
		mapLevel = levelMap;
		int rowWidth=0;
		mW= mH=0;
		// mW ends as the longest row length and mH as the row count: the rows "####,#@ $#" give mW
		// 5 and mH 2.
		for(int k =0;k<mapLevel.length();k++)
		if(mapLevel.charAt(k)==',')
		{
			 rowWidth=0;
			 mH++;
		}
		else { mW=(rowWidth< mW)?mW:rowWidth; rowWidth++; }
		mH++;mW++;
		// reset the level
		resetLevel();
		nObjetos = countObjects();
		//Generate Stones
		generateStones();		
		return getTux();
	}
	
	/**
	 * Return a Tux element for the actual  Gamemap
	 */
	private final Tux getTux()
	{
		// Returns a Tux at the first TUX cell, scanning row by row, or null if there is none.
		Tux tux = null;
		boolean f=false; 
		for(int y = 0;y<mH && !f;y++)
		for(int x = 0 ;x<mW && !f;x++)
		   { 
			   f=(data[(y*mW+x)]==SpriteManager.TUX);
			   if(f)
			    tux=new Tux(x,y,this);
		   }
		return tux;
	}
	
	/**
	 * Fills the array redudency with
	 * default values empy positions (defined on the array)
	 */
	private final void initMapArray()
	{
		// BLANCO fills cells past the end of shorter rows, and the renderer skips it.
		data = new byte[mW*mH];
		for(int i=(mW*mH)-1;i>=0;i--)
			data[i]=SpriteManager.BLANCO;
	}
	
	/**
	 * Returns the number of objects of the actual level
	 * objects = stones, including those already on a target
	 */
	private final byte countObjects()
	{
		byte counter=0;
		// The count sizes the stones array, so it must match the cells that generateStones finds
		// as OBJETO or OBJ_DESTINO.
		for(int k =0;k<mapLevel.length();k++)
			if(mapLevel.charAt(k)=='H'||mapLevel.charAt(k)=='B')
			   counter++;
		return counter;
	}
	
	/**
	 * This function returns fills correctly the
	 * line in the map
	 */
	private final void processLine(String line,int line_p)
	{
		// Row line_p fills data from line_p*mW for line.length() cells. The rest of the row keeps
		// BLANCO.
		int  old= line_p*mW;
		int i =0;
		for(int k=line_p*mW+line.length();old<k;old++,i++)
			data[old]=convertToByte(line.charAt(i));
	}
	
	private final void generateStones()
	{
		stones = new Stone[nObjetos];
		byte k=0;
		int p=0;
		
		for(int y=0;y<mH;y++)
		for(int x =0;x<mW;x++)
		{
			// An OBJETO stone stands on CAMINO and an OBJ_DESTINO stone on DESTINO, the codes
			// convertToByte gives to space and target.
			if(data[p]==SpriteManager.OBJETO)
			{
				stones[k]= new Stone(x,y,SpriteManager.CAMINO,this);
				k++;
			}
			else if(data[p]==SpriteManager.OBJ_DESTINO)
			{
				stones[k]= new Stone(x,y,SpriteManager.DESTINO,this);
				k++;
			}
			p++;
		}
	}
	/**
	 * Return the Stone at x,y
	 * The search stops at the first match; if none matches the last stone is returned
	 */
	public final Stone getStone(int x,int y)
	{
		byte j=0;		
		for(boolean f=false;
		    j<nObjetos && !f;
		    f=stones[j].isPosition(x,y),j++);		
		return stones[j-1];
	}
	
	public final boolean goNextLevel()
	{
		// A level with no stones never counts as solved. Otherwise every stone must be in its
		// final position.
		boolean valid = nObjetos>0;		
		for(byte i=0;i<nObjetos && valid;i++)
			valid=stones[i].isFinalPos();
		return valid;
	}
	/**
	 * The map is represented by specificfull
	 * characters to make some processing.
	 * **
	 * This is the LingoMap transformation, so we
	 * need to transform them to al lengine understands
	 */
	private static final byte convertToByte(char g)
	{
		// Unlisted characters keep the value OBJETO, the code of a stone.
		byte value = SpriteManager.OBJETO;
		switch(g)
		{
			// Target Stone  <-> Target 
			case '.':case 'o': value =SpriteManager.DESTINO; break;
			// Normal Stone  <-> Mine
			case 'H':case '$': value =SpriteManager.OBJETO;break;
			// Stand on Stone <-> Stand on Mine
			case '*':case 'B': value =SpriteManager.OBJ_DESTINO;break;
			// Space <-> NoValue
			case ' ':case ':':  value =SpriteManager.CAMINO;break;
			// Wall <-> Water
			case '#':            value =SpriteManager.MURO;break;
			// Tux <-> chair 
			case '@': value=SpriteManager.TUX;break;
		}
		return value;
	}
}
