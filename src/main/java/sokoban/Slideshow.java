/*
 * Draws the game's text screens on top of the inherited Menu drawing state: title, how to play,
 * banner, game over, high scores, story and level number. The story table _bash holds five-line
 * blocks at entries 0 to 24 for drawGNU. It holds two-line tips at 25 to 30 for the default skin
 * and at 31 to 36 for the other skins. The shared cursor iBashLine is moved by drawGNU,
 * drawControlScreen and setDistro. The skin name chosen in setDistro decides which tips appear and
 * is appended to tip 31. High scores come from the static SokobanTux.scores table.
 */
package sokoban;

import velvavia.video.Menu;
import velvavia.video.Surface;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Slideshow extends Menu
{

	private static final String NAME = "SOKOBAN TUX";
	private static final String WEB = "go tuxgames.example";
	private static final String GAME_CRT_TITLE = "How to play?";
	private static final String GAME_CRT_TEXT = "Move tux width up/down left/right";
	private static final String HIGH_SCORES = "High Scores";
	private static final String GAME_OVER = "Game Over";
	private String _distro = "default";
	private static final String[] _bash = {"Go tux! you have  ", "to save computers ", "from the evil bill",
		"OS, and the blue  ", "screen of dead    ", "tux, Bill has     ", 
		"infected those    ", "computers with his", "code. you have to ",
		"set then free!    ", "tux, resident     ", "bill's OS is      ",
		"possessing those  ", "computers with his", "code. free them!  ",
		"tux, bill gates'  ", "code has been     ", "enforced in all   ",
		"computers in  the ", "city. free them!  ", "tux! are you      ",
		"really ready??    ", "                  ", "                  ",
		"                  ", "Go tux! put the   ", "balls in the holes",
		"be quick but don't", "lock in yourself  ", "nor put in bad place.",
		"you have to do it!", "Put ", "in the computers! ",
		"be quick but don't", "lock in yourself  ", 
		"nor put in bad place.", "you have to do it!!!"};
	/**
	 * Cursor into _bash: a block number 0 to 4 after drawGNU, or the first entry of the next tip
	 * page after drawControlScreen.
	 */
	private int iBashLine;
	private byte state;
	
	private static Font smallFont =	Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private SokobanConfig config;
	

	public Slideshow(Image image, SokobanConfig pconfig)
	{
		super(image);
		loadFont("/fontazul.png", 9);
		loadFont("/fontrojo.png", 9);
		config = pconfig;
		// _distro is still "default" here, so the tips start at 25.
		iBashLine = (_distro != "default") ? 31 : 25;
	}

	public void setDistro(int pconst)
	{
		switch(pconst)
		{
			case SpriteManager.DEFAULT:
				_distro = "default";
				break;			
			case SpriteManager.DEBIAN:
				_distro = "Debian";
				break;			
			case SpriteManager.REDHAT:
				_distro = "Red Hat";
				break;	
			case SpriteManager.MANDRAKE:
				_distro = "Mandrake";
				break;
			case SpriteManager.GENTOO:
				_distro = "Gentoo";
				break;
		}
		// Constants not handled by the switch keep the old name, and either way the tip cursor
		// restarts at the first page for the current skin.
		iBashLine = (_distro != "default") ? 31 : 25;
	}

	public void drawTitleScreen()
	{
		drawImgCenter("/presentacion.png"); 
	}

	public void drawControlScreen()
	{
		writelnCenter(GAME_CRT_TITLE);                
		
		Surface image = drawImgCenter("/gnu2.png");
		int x0 = mW - image.getWidth();
		// Shift binds looser than minus, so this is (mH - height) / 2; 160 and 60 give 50.
		int y0 = mH - image.getHeight()>>1;

		mG.setFont(smallFont);
		mG.setColor(128,128,255); 
		// Text starts one WEB width left of the right-aligned image, or at x 2 when that would run
		// past the left edge.
		x0 = (x0 - smallFont.stringWidth(WEB)) < 0 ? 2 : x0 - smallFont.stringWidth(WEB);
		// Strings are anchored at their bottom, so the first tip line ends at the image's bottom
		// edge and the second sits one font height lower.
		y0 += image.getHeight(); 

		// keep the current two-line page only while it lies inside the skin text block
		if ((iBashLine > 25) && (iBashLine <= 36) && (iBashLine != 31))
			;
		else
			iBashLine = (_distro != "default") ? 31 : 25;
		// The default skin cycles through 25, 27 and 29 and resets when it reaches 31. Other skins
		// cycle through 31, 33 and 35 and reset once past 36. Page 31 gets the skin name appended.
		if (iBashLine == 31)
		{
			mG.drawString(_bash[iBashLine].concat(_distro), x0, y0, Graphics.BOTTOM | Graphics.LEFT);
			mG.drawString(_bash[iBashLine+1], x0, y0+smallFont.getHeight(), Graphics.BOTTOM | Graphics.LEFT);
		}
		else
		{
			mG.drawString(_bash[iBashLine], x0, y0, Graphics.BOTTOM | Graphics.LEFT);
			mG.drawString(_bash[iBashLine+1], x0, y0+smallFont.getHeight(), Graphics.BOTTOM | Graphics.LEFT);
		}
		// Moves to the next page for the following call.
		iBashLine += 2;
	}
	
	public void drawBannerScreen()
	{  
		clearScreen();        
		setFont(Font.STYLE_BOLD);
		writelnCenter(NAME);
		int y0 = line * getSize() + smallFont.getHeight();
		// Centres WEB horizontally as (mW - width) >> 1.
		int x0 = mW - smallFont.stringWidth(WEB)>>1;
		mG.setFont(smallFont);
		mG.setColor(128,128,255);        
		mG.drawString(WEB, x0, y0, Graphics.BOTTOM | Graphics.LEFT);
		drawImgCenter("/paypal.png"); 
	}

	public void drawGameOverScreen()
	{ 
		center();        
		writelnCenter(GAME_OVER);
	}	

	public void drawHighScoresScreen()
	{ 
		center();    
		setFont(Font.STYLE_BOLD);    
		writelnCenter(HIGH_SCORES);
		setFont(0);
		// The three rows match the three entries Scores keeps.
		for(int i=0; i < 3; i++)
			writelnCenter(new StringBuffer().append(SokobanTux.scores.names[i]).append(" ").append(new Integer(SokobanTux.scores.values[i]).toString()).toString());
	}
	
	public void drawGNU()
	{
		clearScreen();
		Image image = loadResource("/gnu.png");
		int x0 = mW - image.getWidth();
		// Again (mH - height) / 2, with the image right-aligned by x0.
		int y0 = mH - image.getHeight() >> 1;
			
		// pick a five-line story block: fixed for the default skin, random otherwise
		if (_distro == "default")
			iBashLine = 4;
		else if (iBashLine > 3) 
			iBashLine = Math.abs(new Random().nextInt()) >> 29;
		mG.drawImage(image, x0, y0, Graphics.TOP | Graphics.LEFT);
		
		mG.setFont(smallFont);
		mG.setColor(128,128,255); 
		x0 = (x0 - smallFont.stringWidth(WEB)) < 0 ? 2 : x0 - smallFont.stringWidth(WEB);
		
		// The default skin shows block 4 (entries 20 to 24). Other skins pick a block from 0 to 3,
		// because a non-negative int shifted right by 29 is at most 3. A cursor already at 3 or
		// below is kept, so the same block repeats until drawControlScreen moves it past 3.
		mG.drawString(_bash[5*iBashLine], x0, y0+2*smallFont.getHeight(), Graphics.BOTTOM | Graphics.LEFT);
		mG.drawString(_bash[5*iBashLine+1], x0, y0+3*smallFont.getHeight(), Graphics.BOTTOM | Graphics.LEFT);
		mG.drawString(_bash[5*iBashLine+2], x0, y0+4*smallFont.getHeight(), Graphics.BOTTOM | Graphics.LEFT);
		mG.drawString(_bash[5*iBashLine+3], x0, y0+5*smallFont.getHeight(), Graphics.BOTTOM | Graphics.LEFT);
		mG.drawString(_bash[5*iBashLine+4], x0, y0+6*smallFont.getHeight(), Graphics.BOTTOM | Graphics.LEFT);
	}

	public void drawLevel(int iLevel)
	{    
		center();
		setFont(0);
		writelnCenter(new StringBuffer().append("Level ").append(iLevel).toString());
		
	}
	
	public final boolean isDefaultSkin()
	{
		// Stays true until setDistro receives one of the non-default constants.
		return (_distro == "default");
	}
}
