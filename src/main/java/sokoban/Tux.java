package sokoban;

public class Tux {

	private int mX;
	private int mY;		
	public byte oldSprite;	
	
	private Gamemap map;
	
	public Tux(int x, int y, Gamemap gm) {
		map = gm;

		mX = x;
		mY = y;	
		// WARNING: el valor seteado aqui no es importante 
		// depende del tipo de piso
		this.oldSprite = SpriteManager.CAMINO;
	}
	
	public final int getX() {
		return mX;
	}   
	
	public final int getY() {
		return mY;
	}
	
	public final boolean isDes() {
		return oldSprite == SpriteManager.DESTINO;
	}
	
	private void move(int x, int y) {
		if (isMove(x, y)) {
			// The target is read before the stone moves, because stone.move overwrites it.
			byte spriteNew = map.getItem(x, y);
			// restore old item
			map.setItem(mX, mY, oldSprite);
			// if spriteNew is a stone, Tux moves the stone			
			if (spriteNew == SpriteManager.OBJETO || spriteNew == SpriteManager.OBJ_DESTINO) {
				// The item test above ensures a stone is at (x, y).
				Stone stone = map.getStone(x, y);
				    
				// Moves are one step, so exactly one coordinate differs and picks the push
				// direction.
				if (mX < x) { // move to right
					stone.move(x+1, y); 					
				} else 
				if (mX > x) { // move to left
					stone.move(x-1, y);
				} else
				if (mY < y) { // move down
					stone.move(x, y+1);
				} else { // move up					
					stone.move(x, y-1);
				}				
			}						
			
			// After a push, stone.move has already put the floor back here.
			oldSprite = map.getItem(x, y);
			// Tux now is in this posicion...
			map.setItem(x, y, SpriteManager.TUX);
			// update position
			mX = x;
			mY = y;
		}
	}
	
	/** 
	 * Return false if item[x, y] can not be walked on, or is a rock
	 * that can not be moved in direction of Tux move
	 * @param x
	 * @param y
	 * @return true if Tux can move to [x, y]
	 */
	private boolean isMove(int x, int y){		
		byte item = map.getItem(x, y);
		
		// TUX, MURO and BLANCO can never be entered.
		if (item == SpriteManager.CAMINO || item == SpriteManager.DESTINO) {
			return true;
		} else
		if (item == SpriteManager.OBJETO || item == SpriteManager.OBJ_DESTINO) {
			// determine the position of the stone in the next move
			byte spriteNew;
			if (mX < x) {
				spriteNew = map.getItem(x+1, y); // right
			} else
			if (mX > x) {
				spriteNew = map.getItem(x-1, y); // left
			} else
			if (mY < y) {
				spriteNew = map.getItem(x, y+1); // down
			} else {
				spriteNew = map.getItem(x, y-1); // up
			}
			
			// A stone cannot be pushed into a wall or another stone.
			return spriteNew == SpriteManager.CAMINO || spriteNew == SpriteManager.DESTINO;
		}
		
		return false;
	}
	
	/************ Tux Commands ***************/
	public void moveLeft() {
		move(mX - 1, mY);
	}
	
	public void moveRight() {
		move(mX + 1, mY);
	}
	
	public void moveUp() {
		move(mX, mY - 1);
	}
	
	public void moveDown() {
		move(mX, mY + 1);
	}
	
}
