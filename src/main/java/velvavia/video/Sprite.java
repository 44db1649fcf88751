/*
 * At construction, loads one image and cuts it into square frames of the given size. Frames are
 * read by index, or through activeSprite, which setSprite changes without a range check.
 */
package velvavia.video;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite {
	protected Image[] imgArr;
	public int size = 0, activeSprite = 0;
	
	public Sprite(final String _name, final int _size) {
		this.imgArr = this.cutImage(_name, _size);
		this.size = _size;
	}
	public Image getImage (final int _index) {
		return  this.imgArr[_index];
	}
	public Image getImage () {
		return  this.imgArr[this.activeSprite];
	}
	public void setSprite (final int _i) {
		this.activeSprite = _i;
	}
	protected Image loadResource(final String _file) {
		Image _img = null;
		try {
			_img = Image.createImage(_file);
		} catch (IOException e) {
			throw new RuntimeException(_file);
		}
		return _img;
	}
	// slices a horizontal strip into square frames of the given size
	protected Image[] cutImage (final String _name, final int _size) {
		Image img = loadResource(_name);
		// Integer division drops leftover pixels: a 100-pixel strip at size 16 gives 6 frames and
		// discards 4 pixels.
		int frames = img.getWidth() / _size;
		Image[] _image = new Image[frames];
		for (int i = 0; i < frames; i++) {
			_image[i] = Image.createImage(_size, _size);
			// Drawing the strip at x = -(i * size) shifts frame i into the size-by-size window.
			_image[i].getGraphics().drawImage(img, -(i * _size), 0, Graphics.TOP | Graphics.LEFT);
		}
		return _image;
	}
}
