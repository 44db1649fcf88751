/*
 * Keeps the sprite images for the Sokoban tiles and switches the image each tile shows when a skin
 * is chosen. Tile ids 0 to 6 index the sprites, while skin ids 8 to 12 are consecutive, so
 * SokobanTux adds a choice index to DEFAULT, as in index 2 plus 8 giving REDHAT.
 */
package sokoban;

import velvavia.video.Spritemap;

public class SpriteManager extends Spritemap {
    
    public static final byte OBJETO      = 0;
    public static final byte OBJ_DESTINO = 1;
    public static final byte DESTINO     = 2;
    public static final byte MURO        = 3;
    public static final byte CAMINO      = 4;
    public static final byte TUX         = 5;
    public static final byte BLANCO      = 6;
    
    /**
     * Skin ids run consecutively from DEFAULT, in the same order as the names the skin form in
     * SokobanTux appends.
     */
    public static final byte DEFAULT  = 8;
    public static final byte DEBIAN   = 9;
    public static final byte REDHAT   = 10;
    public static final byte MANDRAKE = 11;
    public static final byte GENTOO   = 12;
    
    public static final int SIZE = 14;
	
    /** 
     * 00 Stones
     * 01 Ready stone
     * 02 Dest
     * 03 Wall
     * 04 Road
     * 05 Tux
     */
    public SpriteManager() {
        // The capacity passed to Spritemap is SIZE, 14. Six sprites are then loaded in the order
        // of the tile constants OBJETO to TUX, so each constant names its own sprite.
        super(SpriteManager.SIZE);
        loadSprite("/sobjetos.png");     // 00
        loadSprite("/sobjdestino.png");  // 01
        loadSprite("/sdestino.png");     // 02
        loadSprite("/smuro.png");        // 03
        loadSprite("/scamino.png");      // 04
        loadSprite("/stux.png");         // 05
     }

        
    /**
     * For each of the six loaded tiles this picks an image number within its sprite. OBJETO and
     * OBJ_DESTINO change with each skin, DESTINO and MURO use 1 only under DEFAULT, and CAMINO and
     * TUX stay at 0. A type outside 8 to 12 matches no case and leaves the images unchanged.
     */
    public void setSkin(int type) {
        switch(type) {
            case DEFAULT:
                setImage(OBJETO,4);
                setImage(OBJ_DESTINO,4);
                setImage(DESTINO,1);
                setImage(MURO,1);
                setImage(CAMINO,0);
                setImage(TUX,0);
                break;
                
            case DEBIAN:
                setImage(OBJETO,0);
                setImage(OBJ_DESTINO,0);
                setImage(DESTINO,0);
                setImage(MURO,0);
                setImage(CAMINO,0);
                setImage(TUX,0);
                break;
                
            case REDHAT:
                setImage(OBJETO,2);
                setImage(OBJ_DESTINO,2);
                setImage(DESTINO,0);
                setImage(MURO,0);
                setImage(CAMINO,0);
                setImage(TUX,0);
                break;
                
            case MANDRAKE:
                setImage(OBJETO,1);
                setImage(OBJ_DESTINO,1);
                setImage(DESTINO,0);
                setImage(MURO,0);
                setImage(CAMINO,0);
                setImage(TUX,0);
                break;
                
            case GENTOO:
                setImage(OBJETO,3);
                setImage(OBJ_DESTINO,3);
                setImage(DESTINO,0);
                setImage(MURO,0);
                setImage(CAMINO,0);
                setImage(TUX,0);
                break;
        }
    }
    
}
