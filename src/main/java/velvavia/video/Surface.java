/*
 * A rectangle with position and size that implements ISurface. Menu uses mW and mH as its drawing
 * bounds.
 */
package velvavia.video;

public class Surface implements ISurface {
    protected int mX = 0, mY = 0, mW = 0, mH = 0;
    public Surface () {} 
    /**
     * The position stays at 0,0.
     */
    public Surface (final int _w, final int _h) {
        mW = _w;
        mH = _h;
    } 
    public Surface (final int _x, final int _y, final int _w, final int _h) {
        mX = _x;
        mY = _y;
        mW = _w;
        mH = _h;
    }    
    public final int getWidth() {
        return mW;
    }
    public final void setWidth(int _w) {
        mW = _w;
    }
    public final int getHeight() {
        return mH;
    }
    public final void setHeight(int _h) {
        mH = _h;
    }
    public final int getX() {
        return mX;
    }
    public final int getY() {
        return mY;
    }
    public final void setX(int _x) {
        mX = _x;
    }
    public final void setY(int _y) {
        mY = _y;
    }
}
