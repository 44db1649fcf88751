/*
 * Counts whole sprite cells across and down; for example, 240 wide at size 16 gives 15.
 */
package velvavia.video;

public class UpdateScreen extends Surface {
	public int spriteW, spriteH;
	
	public UpdateScreen (final int _w, final int _h, final int _size) {
		spriteW = getSize(_w, _size);
		spriteH = getSize(_h, _size);
	}
	private int getSize (final int _size, final int _sprite) {
		return _size / _sprite;
	}
}
