/*
 * Draws font text and centered images onto one off-screen image through its Graphics. loadFont
 * appends fonts to a list and setFont picks the index. write, writeln, writelnCenter, center and
 * getSize all use the active font, so at least one font must be loaded before they run. The text
 * calls move the shared line and column cursor, and clearScreen resets it to the top left.
 */
package velvavia.video;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws text and images onto one image. line and column are a text cursor counted in glyph cells,
 * not pixels.
 */
public class Menu extends Surface {
    private Image img;
    protected Graphics mG;
    private int screenColor = 0;
    protected int line = 0; protected int column = 0;
    private int activeFont = 0;
    private Vector fonts;

    public Menu (Image camada) {
        img = camada;
        mG = img.getGraphics();
        // The inherited width and height take the image's pixel size, so centering and clearing
        // cover the whole image.
        mW = img.getWidth();
        mH = img.getHeight();
        this.fonts = new Vector();
    }
    /**
     * Throws a RuntimeException naming the resource when it cannot be read.
     */
    protected Image loadResource(String _file) {
        Image _img = null;
        try {
            _img = Image.createImage(_file);
        } catch (IOException e) {
            throw new RuntimeException(_file);
        }
        return _img;
    } 

    protected final Surface drawImgCenter (String file) {
        Image img = loadResource(file);
        Point point = centerImage(img);
        mG.drawImage(img, point.x, point.y, Graphics.TOP | Graphics.LEFT);
        // The returned Surface gives the drawn image's position and size, so callers can place
        // other content relative to it.
        return new Surface(point.x, point.y, img.getWidth(), img.getHeight());
    }
    public int getSize () {
        return getActiveFont().size;
    }
    public final void writeln(String _s) {
        Spritefont font = getActiveFont();
        // A blank or whitespace-only string draws nothing but still ends the line.
        if (!_s.trim().equals(""))
            mG.drawImage(font.getImageString(_s), column * font.size, line * font.size, Graphics.TOP | Graphics.LEFT);
        column  = 0;
        line++;
    }
    public final void writeln() {
        column  = 0;
        line++;
    }
    public final void write(String _s) {
        Spritefont font = getActiveFont();
        mG.drawImage(font.getImageString(_s), column * font.size, line * font.size, Graphics.TOP | Graphics.LEFT);
        // The column advances by one cell per character, because each glyph is one cell wide.
        column += _s.length();
    }
    public final void writelnCenter (String _s) {
        Spritefont font = getActiveFont();
        // The column is ignored here: with a width of 240, 5 characters and size 16, x = (240 -
        // 80) >> 1 = 80.
        mG.drawImage(font.getImageString(_s), (mW - (_s.length() * font.size)) >> 1, line * font.size, Graphics.TOP | Graphics.LEFT);
        column  = 0;
        line++;
    }
    public void setBgColor (int _color) {
        screenColor = _color;
    }
    public void clearScreen () {
        mG.setColor(screenColor);
        // fillRect of width mW - 1 leaves out the last pixel column and row, and this drawRect
        // outline covers them.
        mG.drawRect(0, 0, mW - 1, mH - 1);
        mG.fillRect(0, 0, mW - 1, mH - 1);
        column = 0;
        line = 0;
    }
    public void setFont (int _index) {
        // An index outside the loaded range is ignored and the previous font stays active.
        if (_index >= 0 && _index < fonts.size())
            activeFont = _index;
    }
    public void loadFont (String _file, int _size) {
        fonts.addElement(new Spritefont(_file, _size));
    }
    private Spritefont getActiveFont () {
        return (Spritefont) fonts.elementAt(activeFont);
    }   
    public final void center() {
        // Integer division puts the cursor in the cell holding the midpoint: 240 wide at size 16
        // gives column 120 / 16 = 7.
        column = (mW >> 1) / getActiveFont().size;
        line = (mH >> 1) / getActiveFont().size;
    }
    public Point centerImage(Image _i) {
        // The offsets go negative when the image is larger than the screen.
        return new Point((mW - _i.getWidth()) / 2, (mH - _i.getHeight()) / 2);
    }
}
