/*
 * Mutable pair of integer coordinates, held in public fields x and y.
 */
package velvavia.video;

public class Point {
    public int x, y;

    public Point (final int _x, final int _y) {
        x = _x;
        y = _y;
    }
}
