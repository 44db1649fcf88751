/*
 * Declares getters and setters for a rectangle's position and size.
 */
package velvavia.video;

public interface ISurface {
  public int getX();
  public void setX(int _x);
  public void setY(int _y);
  public int getY();
  public int getHeight();
  public void setHeight(int _h);
  public void setWidth(int _w);
  public int getWidth();
}
