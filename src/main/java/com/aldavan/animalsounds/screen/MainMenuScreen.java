/*
 * Shows the title menu and routes taps to its buttons: one opens a GameScreen, and the help,
 * restart and quit buttons open popups that take over input until closed. activePopup is the
 * shared state: update reads it to decide which buttons respond, and drawPopup reads it to draw
 * the matching overlay on a grey backdrop. The constructor loads saved preferences before it reads
 * the music setting, and it hides ads.
 */
package com.aldavan.animalsounds.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.aldavan.animalsounds.IActivityRequestHandler;
import com.aldavan.animalsounds.core.Assets;
import com.aldavan.animalsounds.core.Game;
import com.aldavan.animalsounds.core.GameState;
import com.aldavan.animalsounds.core.OverlapTester;

public class MainMenuScreen extends Screen {	
	
	IActivityRequestHandler admobHandler;
	int screenWidth = 480;
	int screenHeight = 800;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Vector3 touchPoint;
	private boolean debug = false;
	// 0 none, 1 help page 1, 11 help page 2, 2 restart, 3 quit
	private int activePopup = 0;
				
	public MainMenuScreen (Game game, IActivityRequestHandler _admobHandler) {
		super(game);
		
		if(_admobHandler!=null){
			admobHandler = _admobHandler;
			admobHandler.showAds(false);
		}
		
		guiCam = new OrthographicCamera(screenWidth, screenHeight);
		guiCam.position.set(screenWidth / 2, screenHeight / 2, 0);
				
        batcher = new SpriteBatch();
        touchPoint = new Vector3();
        
        GameState.initPrefs();
               
        if(GameState.MUSIC_ENABLED) {
        	Assets.startMusic(Assets.musicTypes.MAIN_MUSIC);
        }
	}

	@Override
	public void update (float deltaTime) {
		if(Gdx.input.justTouched()){
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// An open popup captures every touch, so the menu buttons behind it cannot be hit.
			// Taps outside the popup's buttons do nothing.
			if(activePopup!=0){
				switch(activePopup){
				case 1: 
					// Help page 1 has only Next, and the same spot on page 2 is Close, so repeated
					// taps there step forward and then close.
					if(OverlapTester.pointInRectangle(new Rectangle(255, 119, 140, 40), touchPoint.x, touchPoint.y)){
						//go next page
						activePopup = 11;
						Assets.playSound(Assets.clickSound, 0.5f);
					}
					break;
				case 11:
					if(OverlapTester.pointInRectangle(new Rectangle(255, 119, 140, 40), touchPoint.x, touchPoint.y)){
						//cancel
						activePopup = 0;
						Assets.playSound(Assets.clickSound, 0.5f);
					}
					else if(OverlapTester.pointInRectangle(new Rectangle(86, 119, 140, 40), touchPoint.x, touchPoint.y)){
						//go previous page
						activePopup = 1;
						Assets.playSound(Assets.clickSound, 0.5f);
					}	
					break;
				case 2:
					// The restart and quit dialogs share button positions: the left one confirms
					// and the right one cancels.
					if(OverlapTester.pointInRectangle(new Rectangle(86, 357, 140, 44), touchPoint.x, touchPoint.y)){
						//restart!
						GameState.resetLevel();
						Assets.playSound(Assets.clickSound, 0.5f);
						activePopup = 0;
					}
					else if(OverlapTester.pointInRectangle(new Rectangle(255, 357, 140, 44), touchPoint.x, touchPoint.y)){
						//cancel
						activePopup = 0;
						Assets.playSound(Assets.clickSound, 0.5f);
					}
					break;
				case 3:
					if(OverlapTester.pointInRectangle(new Rectangle(86, 357, 140, 44), touchPoint.x, touchPoint.y)){
						//quit
						Gdx.app.exit();
					}
					else if(OverlapTester.pointInRectangle(new Rectangle(255, 357, 140, 44), touchPoint.x, touchPoint.y)){
						//cancel
						activePopup = 0;
						Assets.playSound(Assets.clickSound, 0.5f);
					}
					break;
				}
			}
			else if(OverlapTester.pointInRectangle(new Rectangle(84, 426, 310, 80), touchPoint.x, touchPoint.y)){
				// The new screen receives the same ad handler, and its constructor turns ads on.
				game.setScreen(new GameScreen(game, admobHandler));
				Assets.playSound(Assets.clickSound, 0.5f);
			}
			else if(OverlapTester.pointInRectangle(new Rectangle(84, 336, 310, 80), touchPoint.x, touchPoint.y)){
				activePopup = 1;
				Assets.playSound(Assets.clickSound, 0.5f);
			}
			else if(OverlapTester.pointInRectangle(new Rectangle(84, 250, 310, 80), touchPoint.x, touchPoint.y)){
				activePopup = 2;
				Assets.playSound(Assets.clickSound, 0.5f);
			}
			else if(OverlapTester.pointInRectangle(new Rectangle(84, 162, 310, 80), touchPoint.x, touchPoint.y)){
				activePopup = 3;
				Assets.playSound(Assets.clickSound, 0.5f);
			}
			else if(OverlapTester.pointInRectangle(new Rectangle(20, 20, 60, 80), touchPoint.x, touchPoint.y)){
				GameState.changeMusicState();
				
				if(GameState.MUSIC_ENABLED) {
					Assets.startMusic(Assets.musicTypes.MAIN_MUSIC);
				}
			}	
			else if(OverlapTester.pointInRectangle(new Rectangle(100, 20, 60, 80), touchPoint.x, touchPoint.y)){
				GameState.changeFxEffectsState();				
			}
		}		
	}

	@Override
	public void present (float deltaTime) {		
		guiCam.update();
		
		batcher.setProjectionMatrix(guiCam.combined);
		
		// The menu image is opaque, so it is drawn without blending in its own batch, before the
		// blended icons and popups.
		batcher.disableBlending();
		batcher.begin();	
			batcher.draw(Assets.screenMenuRegion, 0, 0, screenWidth, screenHeight);						
		batcher.end();
		
		batcher.enableBlending();
		batcher.begin();
		
		if(GameState.MUSIC_ENABLED)
			batcher.draw(Assets.musicOnRegion, 20, 20, 60, 80);
		else
			batcher.draw(Assets.musicOffRegion, 20, 20, 60, 80);
				
		// The popup is drawn last so its grey layer covers the music icon.
		drawPopup();
		
		batcher.end();
	}

	private void drawPopup() {
		if(activePopup != 0){
			// The grey layer dims the whole menu. The help pages are 350 by 600 panels, while the
			// restart and quit images fill the screen.
			batcher.draw(Assets.bgGrey, 0, 0, screenWidth, screenHeight);
			switch(activePopup){
			case 1: 
				batcher.draw(Assets.popupHelp1Region, 65, 100, 350, 600);
				break;
			case 11:
				batcher.draw(Assets.popupHelp2Region, 65, 100, 350, 600);
				break;
			case 2:
				batcher.draw(Assets.popupRestartGameRegion, 0, 0, screenWidth, screenHeight);
				break;
			case 3:
				batcher.draw(Assets.popupQuitGameRegion, 0, 0, screenWidth, screenHeight);
				break;
			}
		}
	}
	
	@Override
	public void pause () {
	}

	@Override
	public void resume () {
	}

	@Override
	public void dispose () {
		batcher.dispose();
	}
}
