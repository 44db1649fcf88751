package velvavia.video;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Spritefont extends Sprite {
	public int bgColor = 0;

	public Spritefont(String _img, int _size) {
		super(_img, _size);
	}
	public void setBgColor (int _i) {
		bgColor = _i;
	}
	
	private Image imageBlank () {
		Image img = Image.createImage(size, size);
		Graphics g = img.getGraphics();
		g.setColor(bgColor);
		g.fillRect(0, 0, size, size);
		return img;
	}
	
	public final Image getImageString(String _s) {
		int length = _s.length();
		// Each character gets one cell that is size pixels square.
		Image img = Image.createImage(length * size, size);
		Graphics g = img.getGraphics();
		// Uppercasing makes lowercase letters use the uppercase glyphs.
		byte[] bytes = _s.toUpperCase().getBytes();
		for (int index = 0; index < length; index++) {
			int i = getImageIndex(bytes[index]);
			if (i < 0)
				g.drawImage(imageBlank(), index * size, 0, Graphics.TOP | Graphics.LEFT);
			else
				g.drawImage(imgArr[i], index * size, 0, Graphics.TOP | Graphics.LEFT);
		}
		return img;
	}
	// maps a character code to its frame in the font strip; -1 means no glyph
	private int getImageIndex(final byte code) {
		// The lower bound is exclusive and the upper inclusive, so code 0x22 maps to frame 1 and
		// 'Z' (0x5A) to frame 57.
		if (code > 0x21 && code <= 0x5A)
			return code - 0x21;
		return -1;
	}
}
