/*
 * A stone on the map grid that remembers the tile it covers, so a move restores that tile and
 * marks the new cell as a plain or placed stone.
 */
package sokoban;

public class Stone {
	private int mX;
	private int mY;
	private byte oldSprite;		
	private Gamemap map;
	
	public Stone(int x, int y, byte sprite, Gamemap gm) {
		map = gm;
		oldSprite = sprite;
		mX = x;
		mY = y;		
	}
	
	public void move(int x, int y) {
		map.setItem(mX, mY, oldSprite);
		// The covered tile decides isFinalPos and is written back on the next move.
		oldSprite = map.getItem(x, y);
		if (oldSprite == SpriteManager.DESTINO) { // Ready
			map.setItem(x, y, SpriteManager.OBJ_DESTINO);
		} else {
			map.setItem(x, y, SpriteManager.OBJETO);
		}
						
		mX = x;
		mY = y;
	}
	
	public final boolean isFinalPos(){		
		return (oldSprite == SpriteManager.DESTINO); // readySprite
	}
	
	public final boolean isPosition(int x, int y) {
		return (mX == x) && (mY == y);
	}
    
    public byte getSprite() {
        return oldSprite;
    }
}
