package sokoban;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * MIDlet entry point and command hub. All screens and the game live in static fields, so the class
 * assumes only one instance at a time.
 */
public class SokobanTux extends MIDlet implements CommandListener {
	
	public static Game game;
	public static Form scoreForm;
	public static Form gotoForm;
    public static Form licenseForm;
    public static Form skinForm;
    public static Scores scores;
    public static Display display;
    
	private static Command _exitCommand;
	private static Command _startCommand;
	private static Command _reStartCommand;
	private static Command _gotoCommand;
    private static Command _skinCommand;
    private static Command _licenseCommand;
    private static Command _scoreOkCommand;
    private static Command _licenseOkCommand;
    private static Command _skinOkCommand;
    private static Command _gotoOkCommand;
    
    private static ChoiceGroup skinChoiceGroup;

	private static TextField _scoreField;
    private static TextField _gotoField;
    
    private static Displayable _currentDisplayable;
            
    public SokobanTux() {
		 // Get Display object for this MIDlet
		 display = Display.getDisplay(this);
         
		 // Create commands, forms, and textfields
		 // and add to canvas
		 
         // The form displayed when the user presses 'License'
         licenseForm = new Form("License");
         // The form holds only this fixed text, and its Ok command returns to the game.
         licenseForm.append("This game is free software licensed under the GNU General Public License. See www.sokoban-midlet.example Graphics by Example Art TeamGo to sokoban-midlet.example");
         _licenseOkCommand = new Command("Ok", Command.SCREEN, 1);
         licenseForm.addCommand(_licenseOkCommand);
         licenseForm.setCommandListener(this);
        
		// Restart is not put on the game screen here. Only addMenuPlay and a successful level jump
		// add it.
		_reStartCommand = new Command("Restart", Command.SCREEN, 1);
         
		// The form displayed when the player has a high score
		 scoreForm = new Form("Congratulations");
		 // A maximum size of 3 limits the initials to three characters, but an empty string can
		 // still be submitted.
		 _scoreField = new TextField("Your score is one of the 3 best. Enter your initials", "", 3, TextField.ANY);
		 scoreForm.append(_scoreField);
		 _scoreOkCommand = new Command("Done", Command.SCREEN, 1);
		 scoreForm.addCommand(_scoreOkCommand);
		 scoreForm.setCommandListener(this);
        
         // The form displayed when the player presses 'GoTo'
		 gotoForm = new Form("Go to Level");
		 // NUMERIC with at most 3 characters allows levels up to 999. The field may also be left
		 // empty, and loadLevel gets the raw string.
		 _gotoField = new TextField("Enter the level you want", "", 3, TextField.NUMERIC);
		 gotoForm.append(_gotoField);
		 _gotoOkCommand = new Command("Done", Command.SCREEN, 1);
		 gotoForm.addCommand(_gotoOkCommand);
		 gotoForm.setCommandListener(this);
        
        // The form displayed when the player chooses to change skins
        skinForm = new Form("Select Skin");
        // The entries must stay in the order of the SpriteManager skin ids 8..12. Index = skin -
        // 8, for example Gentoo is index 4 and skin 12.
        skinChoiceGroup = new ChoiceGroup("",Choice.EXCLUSIVE);
        // Skin select box
        skinChoiceGroup.append("Default",null);
        skinChoiceGroup.append("Debian",null);
        skinChoiceGroup.append("Red Hat",null);
        skinChoiceGroup.append("Mandrake",null);
        skinChoiceGroup.append("Gentoo",null);
        _skinOkCommand = new Command("Ok", Command.SCREEN, 1);
        skinForm.append(skinChoiceGroup);
        skinForm.addCommand(_skinOkCommand);
        skinForm.setCommandListener(this);
        
		 // Init game and set this class to listen to any commands.
		 game = new Game(this);
		 
		 // Add the commands...
		 _exitCommand = new Command("Exit", Command.EXIT, 1);
		 _startCommand = new Command("Start", Command.SCREEN, 1);
		 _gotoCommand = new Command("Go to level", Command.SCREEN, 2);
         _skinCommand = new Command("Select skin", Command.SCREEN, 3);
         _licenseCommand = new Command("License", Command.SCREEN, 4);
         
         // .. and add them to 'game' game display
		 game.addCommand(_exitCommand);
		 game.addCommand(_startCommand);
		 game.addCommand(_gotoCommand);
         game.addCommand(_skinCommand);
         game.addCommand(_licenseCommand);
		 game.setCommandListener(this);
         
         // Set game as displayable current
		 _currentDisplayable = game;
         
		 // Create a high score object
		 scores = new Scores();
		 
	 }	
    
    // setDisplayable: remembers the current displayable
    // and shows it on the display
    public static void setDisplayable(Displayable displayable) {
        // Remembering the screen lets startApp bring back the same form after a pause instead of
        // always showing the game.
        _currentDisplayable = displayable;
        display.setCurrent(displayable);
    }
    
    // enterHighScore: this method is called from Game
    // when the player has a new high score.
    public static void enterHighScore() {
		// Clears the previous player's initials before showing the form.
		_scoreField.setString("");
		setDisplayable(scoreForm);
	}
	
    protected void startApp() {
		// On the first start this is the game screen set in the constructor.
		setDisplayable(_currentDisplayable);
		game.start();
	}
    
    protected void pauseApp() {
		game.pause();
	}
    
    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
         // Set app to pause mode, 
		game.pause();
		// pause is called first because game is set to null right after.
		game = null;	
        scores = null;
        display = null;
        _exitCommand = null;
        _startCommand = null;
        _scoreOkCommand = null;
        scoreForm = null;
        licenseForm = null;
        _scoreField = null;
        _currentDisplayable = null;
    }
    
    // removes the commands that should be invisible
    // when game is loaded, but not started yet
    public void clearMenuInit() {
		game.removeCommand(_exitCommand);
		game.removeCommand(_startCommand);
		game.removeCommand(_gotoCommand);
		game.removeCommand(_skinCommand);
        game.removeCommand(_licenseCommand);
	}
	
    // removes the start command and adds the commands
    // that should be visible while playing
    public void addMenuPlay() {
		game.removeCommand(_startCommand);
		game.addCommand(_exitCommand);
		game.addCommand(_reStartCommand);
		game.addCommand(_gotoCommand);
        game.addCommand(_skinCommand);
        game.addCommand(_licenseCommand);
	}

	// handles the commands of the game display and
    // of all forms
    public void commandAction(Command command, Displayable displayable) {
        if (command == _exitCommand) {
            try {
                // destroyApp is called directly because notifyDestroyed does not call it. The
                // exception is ignored and the MIDlet still exits.
                destroyApp(false);
            } catch(MIDletStateChangeException ex) {
                ; // nop
            }
            notifyDestroyed();
        } else
        if (command == _startCommand) {
			game.setState(Game.GAME_GNU);
			game.newGame();
			// Removes every game-screen command, including Start. addMenuPlay puts the play
			// commands back.
			clearMenuInit();
			setDisplayable(game);
		} else
		if (command == _scoreOkCommand) {
			// The score is read from the game at confirm time and stored with the initials as
			// typed, possibly empty.
			scores.addHighScore(game.getScore(), _scoreField.getString());
			// The stored score is not asked for again at the next game over.
			game.setScore(0);
			game.setState(Game.HISCORE_STATE);
			setDisplayable(game);
		} else
        if (command == _licenseCommand) {
            setDisplayable(licenseForm);
        } else
        if (command == _licenseOkCommand) {
            // Back to game
            game.setState(game.getState());
            setDisplayable(game);
        } else
        if (command == _reStartCommand) {
			game.resetLevel();
		} else
		if (command == _gotoCommand) {
			setDisplayable(gotoForm);
		} else
        if (command == _gotoOkCommand) {
			// GAME_STATE is set before loadLevel runs. Success moves to GAME_GNU, the same as
			// Start, and failure to TITLE_STATE.
			game.setState(Game.GAME_STATE);
			if (game.loadLevel(_gotoField.getString())) {
				game.setState(Game.GAME_GNU);
				game.newGame();
				clearMenuInit();
				// Start is already gone after clearMenuInit; removing an absent command does
				// nothing in MIDP. Only Restart is added back.
				game.removeCommand(_startCommand);
				game.addCommand(_reStartCommand);
			} else {
				game.setState(Game.TITLE_STATE);
			}
			setDisplayable(game);
		} else
        if (command == _skinCommand) {
            // Converts skin id to choice index by subtracting DEFAULT, for example REDHAT 10
            // becomes index 2.
            skinChoiceGroup.setSelectedIndex(game.getSkin()-SpriteManager.DEFAULT,true);
            setDisplayable(skinForm);
        } else
        if (command == _skinOkCommand) {
            // Inverse of the mapping above: index 0..4 becomes skin 8..12.
            game.setSkin(skinChoiceGroup.getSelectedIndex() + SpriteManager.DEFAULT);
            game.setState(game.getState());
            setDisplayable(game);
            // start is called again once the game screen is current with the new skin.
            game.start();
        }
    }

}
