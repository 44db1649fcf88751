/*
 * Keeps Sprites sharing one frame size, indexed by load order; the first argument chooses the
 * sprite, the second the frame.
 */
package velvavia.video;

import java.util.Vector;

import javax.microedition.lcdui.Image;

public class Spritemap {
    private Vector sprites;
    public int size;

    public Spritemap (int _size) {
        sprites = new Vector();
        size = _size;
    }
    public void loadSprite (String _name) {
        sprites.addElement(new Sprite(_name, size));
    }
    public Image getImage (int _i, int _x) {
        return getSprite(_i).getImage(_x);
    }   
    public Image getImage (int _i) {
        return getSprite(_i).getImage();
    }   
    public void setImage (int _i, int _x) {
        getSprite(_i).setSprite(_x);
    }
    public Sprite getSprite (int _i) {
        return (Sprite) sprites.elementAt(_i);
    }
}
