package sokoban;

import velvavia.video.Sprite;
import velvavia.video.UpdateScreen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game Canvas
 * 
 * @description
 * Game Engine
 */
public class Game extends Canvas implements Runnable
{
	public static final byte HISCORE_STATE = 0;
	public static final byte TITLE_STATE =1;
	public static final byte CONTROL_STATE =2;
	public static final byte BANNER_STATE =5;
	public static final byte GAMEOVER_STATE =6;
	public static final byte NEWHIGHSCORE_STATE =7;
	public static final byte GAME_GNU =8;
	public static final byte LOAD_STATE =9;
	public static final byte GAME_STATE = 10;
	/*
	 * Controls the game state 
	 */
	private byte _state=TITLE_STATE;	
	/*
	 * Game slideshow
	 */
	private Slideshow slideshow;
	/*
	 * Game Score
	 */
	private int _score;
	private int _levelScore;
	private char[] _scoreString;
	private int _level;
	/*
	 * Some game flags
	 */
	private boolean _paused;
       /*
        * Double buffer image and graphics
        */
	private Image _buffer;	
	private Graphics gr;
	/*
	 * keys discharged and kept updated
	 * to be used in the gameLoop
	 * this is for make an accurate control
	 * of the keys and avoid losing
	 * any key pulsed
	 */
	private int _lastKeyPressed;
	private boolean _isRepeatedKey;
	
	/**
	 * SpriteManager of the Game engine
	 */
	private SpriteManager spriteMan;
	
	/**
	 * Gamemap for the Game engine
	 */
	private Gamemap gamemap;
	
	/**
	 * Size of different parts of the gameMap
	 * **
	 * w-> Screen width 
	 * h -> Screen height
         ** xC -> Width separation from the center
         ** yC -> Height separation from the center
         **
         ** Those values are indications for a centering
         ** of the gameMapimages
	 */
	public int w;
	public int h;
	public int xC;
	public int yC;
	
	/**
	 * Pointer to the tux object
	 */
	private Tux tux;
	
	/**
	 * Updating engine
	 */
	private UpdateScreen uScreen;
	
	/**
	 * Counter to change state
	 */
	private int waitTime = 2000;
	private long time = 0;
	private SokobanConfig sokobanConfig;
	/**
	 * Main Thread of the Game engine
	 */
	private Thread thread = null;
	
	private SokobanTux sokoban = null;
	/**
	 * Creates a new Canvas Game
	 * @param sokoban the owning MIDlet
	 * **
	 * The needed configurations for loading the
	 * Spritemanager, gamemap and the other objects that 
	 * wouldn't variate when we change to a different level
	 * and the screen data for starting rendering
	 */
	public Game(SokobanTux sokoban)
	 {
	    this.sokoban = sokoban;
            this.w = this.getWidth();
            this.h = this.getHeight();
	    _scoreString=new char[4];
	    _buffer =Image.createImage(w,h);
	    gr =_buffer.getGraphics();	
	    uScreen = new UpdateScreen(w,h,SpriteManager.SIZE);
		try {
		  sokobanConfig = new SokobanConfig();
		  spriteMan = new SpriteManager();
		  spriteMan.setSkin(sokobanConfig._distro);
		  slideshow = new Slideshow(_buffer,sokobanConfig);
		  slideshow.setDistro(sokobanConfig._distro);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		// setState draws through slideshow at once, so it must come after slideshow is created
		// above.
		setState(TITLE_STATE);
		gamemap = new Gamemap();
		_level = 0;
	}
	/*Center the background image on the terminal screen*/
	private final void centerImage()
	{
		// Centers a map of 14 px tiles when it is narrower than the screen, else the offset is 0.
		// Subtraction binds before the shift, so a 176 px screen and a 10-tile map give
		// (176-140)>>1 = 18.
		xC = w>(gamemap.getW()*SpriteManager.SIZE)?w-(gamemap.getW()*SpriteManager.SIZE)>>1:0;
	    yC = h>(gamemap.getH()*SpriteManager.SIZE)?h-(gamemap.getH()*SpriteManager.SIZE)>>1:0;
    } 
	/**
     * Configure the Game for a Game Starting
     */
	public final void newGame()
	{
            _lastKeyPressed=0;
            _isRepeatedKey=false;
	     /*Colors, background and objects for the prologue*/
	    clearScreen();
	    setState(GAME_GNU);
	    /*Loading the actual level*/
	    tux = gamemap.loadLevel(_level);
	    centerImage();
	    setScore(0);
	    _levelScore = 1000;
	}
	
	   /**
     * Configure the Game to the actual distro
     */
	public void setSkin(int distro)
	{
		try{
			// A failure here is ignored, and the skin is applied from whatever _distro holds.
			sokobanConfig.setDistro(distro);
		}catch(Exception ex){}
		spriteMan.setSkin(sokobanConfig._distro);
        slideshow.setDistro(sokobanConfig._distro);
	}
	
	public int getSkin()
	{
		return sokobanConfig._distro;
	}
	
		/**
     * Configure the Game for a Level Starting	
     */
	public final void nextLevel()
	{
            _lastKeyPressed=0;
            _isRepeatedKey=false;
	    _level++;
	    clearScreen();
	    setState(LOAD_STATE);
	    /*Loading the actual level*/
	    tux = gamemap.loadLevel(_level);
	    centerImage();
	    _levelScore = 1000;
	}
	
	public final boolean loadLevel(String level)
	{
		// Only indexes from 0 to countLevels()-1 are accepted. The numeric field gives digits with
		// an optional '-', so an empty string or a negative number is refused as well.
		if(level.length() > 0 && level.charAt(0) != '-' && Integer.parseInt(level)<gamemap.countLevels())
		{
			_level = Integer.parseInt(level);
			// resetLevel reloads the map only while in GAME_STATE.
			resetLevel();
			centerImage();
			System.gc();
			return true; 
		}
		else return false;
	}
	/**
     * Reset the level
     */
	public final void resetLevel()
	{
            _lastKeyPressed=0;
            _isRepeatedKey=false;
	    if(_state == GAME_STATE )
	    {
		clearScreen();
		/*Loading the actual level*/
		tux = gamemap.loadLevel(_level);
	    }
	}
	/**
     * Get the actual Score 
     */
	public final int getScore(){		
		return _score;
	}
	
	/**
     * Set the actual Score 
     */
	public final void setScore(int score){
		_score = score;
		Scores.toCharArray(_score,_scoreString);
	}
	
    /**
     * Clear the Game Screen
     * fill black to the fondoImg size
     */
	private final void clearScreen(){
	    // The outline reaches column w-1 and row h-1, which the fillRect of size w-1 by h-1 leaves
	    // out.
	    gr.setColor(0x000000);
	    gr.drawRect(0,0,w-1,h-1);
	    gr.fillRect(0,0,w-1,h-1);
	}
	/**
     * Paint event of the Canvas 
     */
	public void paint (Graphics g){		
		// Other states show what slideshow drew into the shared _buffer.
		if(_state == GAME_STATE)
		{
			clearScreen();
			renderSprites();
		}	   
		g.drawImage(_buffer,0,0,Graphics.TOP | Graphics.LEFT);		   
	}
	
	/**
     * rending of the Sprites
     */
	private final void renderSprites(){
		int sp=0;
		int st=0;
		int w = gamemap.getW();
		int h = gamemap.getH();
		
		// Once tux reaches column spriteW-1 the map scrolls left by whole tiles: spriteW 12 and
		// tux at x 15 give (12-15-2)*14 = -70 px. Rows follow the same rule.
		int scX = (tux.getX()<(uScreen.spriteW-1))?0:(uScreen.spriteW-tux.getX()-2)*SpriteManager.SIZE;
		int scY = (tux.getY()<(uScreen.spriteH-1))?0:(uScreen.spriteH-tux.getY()-2)*SpriteManager.SIZE;
		// For the positive offset of de X coordinates
		for(int y =sp,iY=0;y<h;y++,iY++)
			for(int x =st,iX=0;x<w;x++,iX++)
			{
	              /*collectData from the Mapobject*/
				  byte item = gamemap.getItem(x,y);
                  /*draw imageBuffer copy*/
				  if(item!= SpriteManager.BLANCO)
				  {
					  // BLANCO marks cells outside the level's rows. They are not drawn and stay
					  // black from clearScreen.
					  Sprite sprite = spriteMan.getSprite(item);
	                 gr.drawImage(sprite.getImage(),xC+scX+(iX*sprite.size),
				 yC+scY+(iY*sprite.size),
		                         Graphics.TOP | Graphics.LEFT);	                
				  }
			}
	}
	
	/**
     * Response to key press 
     */
	protected void keyPressed(int keyCode){
		_lastKeyPressed = keyCode;		
	}
	/**
     * Response to key press 
     */
	protected void keyRepeated(int keyCode)
	{	
		_lastKeyPressed = keyCode;		
		_isRepeatedKey=true;
	}
	
	public final byte getState()
	{
		return _state;
	}
	
	private final void processStates()
	{
		if(gamemap.goNextLevel())	      
		{
			// _levelScore starts at 1000 and loses 5 per processTime tick, never going below 0.
			// Finishing after 40 ticks adds 800 + 10.
			_score += _levelScore + 10;
			System.out.println(_score);
			// The last level solved ends the game.
			if(_level < gamemap.countLevels()-1)
				this.nextLevel();
			else
				setState(GAMEOVER_STATE);
		}
	}
	
	private final void processChanges()
	{
		// Only for the DEFAULT skin: the TUX sprite moves from frames 0-1 to 2-3 while tux.isDes()
		// and slideshow.isDefaultSkin() both hold, and moves back otherwise.
		if(sokobanConfig._distro==SpriteManager.DEFAULT)
		{
			Sprite s = spriteMan.getSprite(SpriteManager.TUX);	
			if(tux.isDes() && slideshow.isDefaultSkin())
				s.setSprite(((s.activeSprite<2)?s.activeSprite+2:s.activeSprite));
			else
				s.setSprite(((s.activeSprite>1)?s.activeSprite-2:s.activeSprite));
		}
	}
	
	private final void processTime(long t)
	{
		Sprite s = spriteMan.getSprite(SpriteManager.TUX);	
		if(t>waitTime)
		{
			// Toggles within the current frame pair: 0 and 1, or 2 and 3.
			if((s.activeSprite%2)!=0)
				s.setSprite(s.activeSprite-1);
			else
				s.setSprite(s.activeSprite+1);
			if(_levelScore>0)
				_levelScore-=5;
		}
	}
	
	/**
     * Change the state of the engine 
     */
	public void setState(byte newState){
		_state = newState;
		slideshow.clearScreen();
		// Values 2, 3 and 4 all show the control screen. 3 and 4 have no constant.
		if(_state < BANNER_STATE && _state >= CONTROL_STATE)
		{
			slideshow.drawControlScreen();
			waitTime = 2000;
		}else
			switch (_state) {
			case HISCORE_STATE:
				slideshow.drawHighScoresScreen();
				waitTime = 2000;
				break;
			case TITLE_STATE:
				slideshow.drawTitleScreen();
				waitTime = 2000;
				break;
			case BANNER_STATE:
				slideshow.drawBannerScreen();
				waitTime = 2000;
				break;
			case GAMEOVER_STATE:
				// _state is redirected within this call: to NEWHIGHSCORE, which asks for the
				// initials, or to HISCORE, so the next changeState leads to TITLE.
				if(SokobanTux.scores.isHighScore(_score))
					setState(NEWHIGHSCORE_STATE);
				else{
					slideshow.drawGameOverScreen();
					waitTime = 2000;
					_state = HISCORE_STATE;		
				}
				break;
			case NEWHIGHSCORE_STATE:
				if(SokobanTux.display.getCurrent() != SokobanTux.scoreForm)
					SokobanTux.enterHighScore();
				break;
			case GAME_GNU:
				slideshow.drawGNU();
				waitTime = 7000;
			break;
			case LOAD_STATE:
				slideshow.drawLevel(_level);
				waitTime = 1000;
				break;
			case GAME_STATE:
				waitTime = 200;
				break;
			default:
			break;	
			}	
		 // Every state change restarts the wait counter.
		 time=0;
	}
	
	/**
     * Change the state of the engine 
     */
	private final void changeState(){
		// States advance in numeric order: TITLE runs through the control screens, BANNER and
		// GAMEOVER, and GAME_GNU leads to LOAD_STATE and then GAME_STATE. Renumbering the
		// constants changes this flow.
		setState((byte)(_state+1));	
	}
	
	public final void pause(){
		_paused = true;
	}
	public final void start(){
		// A thread is created only while thread is null. The loop in run ends once _paused is set,
		// and run sets thread back to null, so _paused is cleared before a new thread starts.
		_paused = false;	
		if(thread==null){
			thread = new Thread(this);
			thread.start();
		}
	}
	
	public void run()
	{
		time=0;				
		try{
			while (!_paused) { 
				if(_state == GAME_STATE)
				{
				//dispatchEvents
					if(_lastKeyPressed!=0)
					{
						// Only the latest key since the previous frame is handled. Earlier presses
						// in the same frame are overwritten.
						int keyCode = _lastKeyPressed;
						int op = getGameAction(keyCode);
						if(op!=0) 
							switch(op)
							{
							    // GAME_A moves up, the same as UP.
							    case GAME_A:
								case UP:
									tux.moveUp();
							    break;
							    case DOWN:
									tux.moveDown();
							    break;
								case LEFT:
									tux.moveLeft();
								break;
								case RIGHT:
									tux.moveRight();
						    	break;
								default:break;
							}
						_lastKeyPressed=0;
						_isRepeatedKey=false;	
					}
					// process other data
					processStates();
					processChanges();
				}
				else
				{			
					// a key skips the GNU screen
					if(_state == GAME_GNU && _lastKeyPressed!=0)
					{
						// Only keys that map to a game action skip the GNU screen.
						if(getGameAction(_lastKeyPressed)!=0)
							changeState();
						// The key is used up here and does not move tux on the board.
						_lastKeyPressed=0;
					}
				}
				// Paint the Screen
				long luTime = System.currentTimeMillis();
				repaint();
				serviceRepaints();				
				long bTime =System.currentTimeMillis()-luTime;
				// Math.max(60-time,60) is 60 while time is not negative. Each frame therefore adds
				// the paint duration plus the 60 ms slept below, so a 15 ms paint advances time by
				// 75.
				time+=bTime+Math.max(60-time,60);
				/*Limit the frame rate: sleep at least 60 ms per frame */						 
				try {	
					Thread.sleep(Math.max(60-time,60));
				}catch(InterruptedException e){}	
				// Non-game screens advance after waitTime, and the step into GAME_STATE adds the
				// play menu. NEWHIGHSCORE waits for the score form's Done.
				if(time > waitTime &&_state != GAME_STATE && _state != NEWHIGHSCORE_STATE)
				{
					changeState();
					if(_state == GAME_STATE)
					{
						sokoban.addMenuPlay();
					}
				}
				else if(_state == GAME_STATE)
				{
					// In play waitTime is 200, so at 75 ms per frame processTime acts on every
					// third frame (225 > 200), and then time restarts.
					processTime(time);
					if(time > waitTime) time=0;
				}
			}
		}catch(Exception e){ e.printStackTrace();}
		thread = null;
	}		
}
