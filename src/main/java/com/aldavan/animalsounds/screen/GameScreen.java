/*
 * Shows a wide scene that the player pans sideways by dragging. When a touch on the scene is
 * released over an animal's rectangle, it plays that animal's sound and shows its picture and name
 * for three seconds. update handles input: a music toggle and a quit button in fixed menuCam
 * coordinates, and a quit dialog that blocks the scene while open. present draws the scene through
 * guiCam, which update pans, then the fixed overlay through menuCam. The two methods share
 * activeAnimal, timer, currentText and quitMenu, and previousClickX/Y carry a held touch's last
 * point into the frame it is released.
 */
package com.aldavan.animalsounds.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.aldavan.animalsounds.IActivityRequestHandler;
import com.aldavan.animalsounds.core.Animation;
import com.aldavan.animalsounds.core.Assets;
import com.aldavan.animalsounds.core.Game;
import com.aldavan.animalsounds.core.GameState;
import com.aldavan.animalsounds.core.OverlapTester;
import com.aldavan.animalsounds.core.World;
import com.aldavan.animalsounds.core.WorldRenderer;
import com.aldavan.animalsounds.objects.DynamicGameObject;

public class GameScreen extends Screen {
	public static final int GAME_READY = 0;
	public static final int GAME_RUNNING = 1;
	public static final int GAME_PAUSED = 2;
	public static final int GAME_LEVEL_END = 3;
	public static final int GAME_OVER = 4;
	
	WorldRenderer renderer;
	
	World world;
	World.WorldListener worldListener;
	int screenWidth = 480;
	int screenHeight = 800;
	
	/**
	 * Animal hit areas in scene coordinates, built from corner pairs. The background spans 1380
	 * units, and guiCam shows a 480-wide slice of it.
	 */
	Rectangle rectBear = createRect(30, 90, 210, 350);
	Rectangle rectOwl = createRect(150, 490, 250, 680);
	Rectangle rectSquirrel = createRect(300, 260, 430, 400);
	Rectangle rectBlueBird = createRect(440, 520, 590, 660);
	
	Rectangle rectDog = createRect(510, 255, 640, 385);
	Rectangle rectPig = createRect(675, 320, 775, 450);
	Rectangle rectLion = createRect(770, 110, 920, 320);
	
	Rectangle rectSheep = createRect(850, 320, 1000, 460);
	Rectangle rectFrog = createRect(1090, 115, 1220, 300);
	Rectangle rectDuck = createRect(1220, 310, 1340, 450);
	Rectangle rectPelican = createRect(1040, 600, 1210, 770);
	
	private boolean debug = false;
	private int footerHeight = 80;
	
	boolean dragging = false;
	boolean quitMenu = false;
	float previousX = 0;
	
	/**
	 * previousClickX doubles as a flag: zero means no press is in progress, and nonzero holds the
	 * last scene point of the current press.
	 */
	boolean wasClicked = false;
	float previousClickX = 0;
	float previousClickY = 0;
	
	int currentTextX = 0;
	String currentText = "";
	TextureRegion activeAnimal = null;
	float timer = 0;
	
	IActivityRequestHandler admobHandler;
	
	public int state;
		
	OrthographicCamera guiCam;
	OrthographicCamera menuCam;
	Vector3 touchPoint;
	SpriteBatch batcher;
	
	Rectangle pauseBounds;
	Rectangle resumeBounds;
	Rectangle quitBounds;
	
	private Stage ui;
	
	public GameScreen (Game game, IActivityRequestHandler _admobHandler) {
		super(game); 
		if(_admobHandler!=null){
			admobHandler = _admobHandler;
			admobHandler.hideSplash(true);
			admobHandler.showAds(true);
		}
		if(GameState.MUSIC_ENABLED) {
			Assets.startMusic(Assets.musicTypes.MAIN_MUSIC);
		}
		
		state = GAME_RUNNING;
		// Both cameras show 480 by 800 centred on the view's middle. Only guiCam is moved later,
		// so things drawn with menuCam stay put while the scene scrolls.
		guiCam = new OrthographicCamera(screenWidth, screenHeight);
		guiCam.position.set(screenWidth / 2, screenHeight / 2, 0);
		
		menuCam = new OrthographicCamera(screenWidth, screenHeight);
		menuCam.position.set(screenWidth / 2, screenHeight / 2, 0);
				
        touchPoint = new Vector3();
        batcher = new SpriteBatch();
        
        pauseBounds = new Rectangle(256, 416, 64, 64);
        resumeBounds = new Rectangle(64, 240, 192, 36);
        quitBounds = new Rectangle(64, 204, 192, 36);
	}

	@Override
	public void update (float deltaTime) {
		if(Gdx.input.justTouched()){
			// Buttons are tested in menuCam coordinates, which never pan, so the hit areas match
			// where present draws the icons.
			menuCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(OverlapTester.pointInRectangle(new Rectangle(0, screenHeight - 80, 60, 80), touchPoint.x, touchPoint.y)){
				GameState.changeMusicState();
				
				if(GameState.MUSIC_ENABLED) {
					Assets.startMusic(Assets.musicTypes.MAIN_MUSIC);
				}
				else Assets.stopAllMusic();
			}
			else if(quitMenu){
				// While the dialog is open, Cancel closes it and returns at once, so the same
				// touch is not also tested against the quit button below.
				if(OverlapTester.pointInRectangle(new Rectangle(255, 357, 140, 40), touchPoint.x, touchPoint.y)){
					//cancel
					quitMenu = false;
					Assets.playSound(Assets.clickSound, 0.5f);
					return;
				}
				else if(OverlapTester.pointInRectangle(new Rectangle(86, 357, 140, 40), touchPoint.x, touchPoint.y)){
					//quit
					Assets.playSound(Assets.clickSound, 0.5f);
					Gdx.app.exit();
				}
			}
			
			// This check also runs while the dialog is already open. A tap in the top-right area
			// just keeps quitMenu true.
			if(OverlapTester.pointInRectangle(new Rectangle(400, screenHeight - 74, 80, 74), touchPoint.x, touchPoint.y)){
				//open quit menu
				Assets.playSound(Assets.clickSound, 0.5f);
				quitMenu = true;
			}
		}
		// The scene ignores all touches while the quit dialog is up.
		if(!quitMenu){
			// A press starts only in the frame the finger lands, so a finger still down from a
			// button on the menu or the quit menu is not also a press on the scene.
			if(Gdx.input.isTouched() && (previousClickX != 0 || Gdx.input.justTouched())){			
				guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				// From the second frame of a press, the camera pans by the change in raw screen x
				// since the last frame, so dragging left moves the view right. A move that would
				// put the centre below 240 or above 1140 is dropped whole, which keeps the view
				// inside the 1380-wide background. Example: centre 1130 with a 20 pixel drag left
				// gives 1150, so there is no pan.
				if(previousClickX != 0 ){
					float move = previousX - Gdx.input.getX(); 
					if(guiCam.position.x + move < 240){
						move = 0;
					}
					if(guiCam.position.x + move > 1140){
						move = 0;
					}
					guiCam.position.x += move;
				}
				previousX = Gdx.input.getX();
				dragging = true;
				wasClicked = true;
				// This point was unprojected before this frame's pan, and it is the point tested
				// against the animals once the finger lifts.
				previousClickX = touchPoint.x;	//record click Point.	
				previousClickY = touchPoint.y;
			}
			else if( previousClickX != 0 ){
				if( OverlapTester.pointInRectangle(rectBear, previousClickX, previousClickY)){
					Assets.playSound(Assets.bearSound, 0.5f); 
					activeAnimal = Assets.trBear;
					currentText = "bear";
					currentTextX = 220;
					enableTimer();
				}
				if( OverlapTester.pointInRectangle(rectOwl, previousClickX, previousClickY)){
					Assets.playSound(Assets.owlSound, 0.5f); 
					activeAnimal = Assets.trOwl;
					currentText = "owl";
					currentTextX = 220;
					enableTimer();
				}
				if( OverlapTester.pointInRectangle(rectSquirrel, previousClickX, previousClickY)){
					Assets.playSound(Assets.squirrelSound, 0.5f); 
					activeAnimal = Assets.trSquirrel;
					currentText = "squirrel";
					currentTextX = 180;
					enableTimer();
				}
				if( OverlapTester.pointInRectangle(rectBlueBird, previousClickX, previousClickY)){
					Assets.playSound(Assets.birdSound, 0.5f);
					activeAnimal = Assets.trBlueBird;
					currentText = "bird";
					currentTextX = 220;
					enableTimer();
				}
				if( OverlapTester.pointInRectangle(rectDog, previousClickX, previousClickY)){
					Assets.playSound(Assets.dogSound, 0.5f); 
					activeAnimal = Assets.trDog;
					currentText = "dog";
					currentTextX = 220;
					enableTimer();
				}
				if( OverlapTester.pointInRectangle(rectPig, previousClickX, previousClickY)){
					Assets.playSound(Assets.pigSound, 0.5f); 
					activeAnimal = Assets.trPig;
					currentText = "pig";
					currentTextX = 220;
					enableTimer();
				}
				if( OverlapTester.pointInRectangle(rectLion, previousClickX, previousClickY)){
					Assets.playSound(Assets.lionSound, 0.5f); 
					activeAnimal = Assets.trLion;
					currentText = "lion";
					currentTextX = 220;
					enableTimer();
				}
				if( OverlapTester.pointInRectangle(rectSheep, previousClickX, previousClickY)){
					Assets.playSound(Assets.sheepSound, 0.5f); 
					activeAnimal = Assets.trSheep;
					currentText = "sheep";
					currentTextX = 214;
					enableTimer();
				}
				if( OverlapTester.pointInRectangle(rectFrog, previousClickX, previousClickY)){
					Assets.playSound(Assets.frogSound, 0.5f); 
					activeAnimal = Assets.trFrog;
					currentText = "toad";
					currentTextX = 214;
					enableTimer();
				}
				if( OverlapTester.pointInRectangle(rectDuck, previousClickX, previousClickY)){
					Assets.playSound(Assets.duckSound, 0.5f); 
					activeAnimal = Assets.trDuck;
					currentText = "duck";
					currentTextX = 214;
					enableTimer();
				}
				if( OverlapTester.pointInRectangle(rectPelican, previousClickX, previousClickY)){
					Assets.playSound(Assets.pelicanSound, 0.5f); 
					activeAnimal = Assets.trPelican;
					currentText = "pelican";
					currentTextX = 194;
					enableTimer();
				}
				dragging = false;
				wasClicked = false;
				previousX = 0;
				previousClickX = 0; //re-initialize only after unclick
				previousClickY = 0;
			}
		}
	}
	
	/**
	 * Sets the display time in seconds. present subtracts each frame's delta and clears
	 * activeAnimal when it reaches zero.
	 */
	public void enableTimer(){
		timer = 3;
	}

	@Override
	public void present (float deltaTime) {
		// While paused, nothing is drawn and the timer is not counted down, so a shown animal
		// keeps its remaining time.
		if(state == GAME_PAUSED) return;
		
		GL20 gl = Gdx.gl;
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		gl.glEnable(3);
		
		guiCam.update();
		
		batcher.setProjectionMatrix(guiCam.combined);
		
		// The background goes in its own unblended batch before blending is turned on for the
		// parts drawn over it.
		batcher.disableBlending();
		
		batcher.begin();
			batcher.draw(Assets.backgroundRegion, 0, 0, 1380, screenHeight);						
		batcher.end();
		
		batcher.enableBlending();
		batcher.begin();
		
		if(debug){
			drawRegion(rectBear);
			drawRegion(rectOwl);
			drawRegion(rectSquirrel);
			drawRegion(rectBlueBird);

			drawRegion(rectDog);
			drawRegion(rectPig);
			drawRegion(rectLion);

			drawRegion(rectSheep);
			drawRegion(rectFrog);
			drawRegion(rectDuck);
			drawRegion(rectPelican);
		}
		
		if(activeAnimal != null){
			timer -= deltaTime;
			// guiCam.position.x - 240 is the scene x of the view's left edge, so the card follows
			// the pan. Example: a camera at 700 puts the grey panel at scene x 500.
			batcher.draw(Assets.bgGrey, guiCam.position.x - 240 + 40 , 140, 400, 540);
			batcher.draw(activeAnimal, guiCam.position.x - 240 + 60 , 170, 360, 540);
			// currentTextX is a per-name offset chosen in update, added to the same left-edge base
			// as the card.
			Assets.font_comic_sans_50_green.draw(batcher, currentText, guiCam.position.x - 260 + currentTextX, 220);
			if(timer<=0){
				timer = 0;
				activeAnimal = null;
			}
		}
		
		batcher.end();
		
		// The second pass uses menuCam, so the quit dialog, music icon, quit button and black
		// footer stay fixed on screen. The footer is drawn last, on top of the rest.
		menuCam.update();
        batcher.setProjectionMatrix(menuCam.combined);
        
        batcher.enableBlending();
        batcher.begin();
        if(quitMenu){
        	batcher.draw(Assets.leavegameRegion, 0, 0, screenWidth, screenHeight);
        } 
        
        if(GameState.MUSIC_ENABLED)
			batcher.draw(Assets.musicOnRegion, 0, screenHeight - 80, 60, 80);
		else
			batcher.draw(Assets.musicOffRegion, 0, screenHeight - 80, 60, 80);
        
        batcher.draw(Assets.quitRegion, screenWidth-49, screenHeight - 49, 49, 49);
        
        batcher.draw(Assets.bgBlack, 0, 0, screenWidth, 90);
        batcher.end();
	}
	
	/**
	 * Converts corner coordinates to x, y, width, height. For example, rectBear (30, 90, 210, 350)
	 * becomes x 30, y 90, 180 wide and 260 high.
	 */
	public Rectangle createRect(int x0, int y0, int x1, int y1){
		return new Rectangle(x0, y0, (x1-x0), (y1-y0));
	}
	
	/**
	 * In present it is called only when debug is set, to shade each animal's hit area grey.
	 */
	public void drawRegion(Rectangle r){
		batcher.draw(Assets.bgGrey, r.x, r.y, r.width, r.height);
	}
	
	private void drawAnim( DynamicGameObject dgo, Animation anim, float width, float height ){
		TextureRegion frame = anim.getKeyFrame( dgo.stateTime, Animation.ANIMATION_LOOPING );						
		batcher.draw(frame, dgo.position.x, dgo.position.y, (int)width, (int)height);		
	}
	
	private void drawFooter(){
		batcher.draw(Assets.bgBlack, 0, 0, screenWidth, footerHeight);
	}
	
	private boolean isClicked(Rectangle bounds, float click_x, float click_y){
		return OverlapTester.pointInRectangle(bounds, click_x, click_y);			
	}

	@Override
	public void pause () {
		// present checks this state and skips drawing while paused. update does not check it.
		state = GAME_PAUSED;
	}

	@Override
	public void resume () {
		state = GAME_RUNNING;
	}
	

	@Override
	public void dispose () {
		batcher.dispose();
	}
}
