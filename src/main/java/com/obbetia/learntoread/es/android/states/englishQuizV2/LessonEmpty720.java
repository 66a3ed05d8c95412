/*
 * A libGDX screen with a background, a spinning sun, a home button, a settings button that fans
 * out voice and reset buttons, and a first-run tooltip over the home button, all on one Stage with
 * a FitViewport. create must run before render, update or dispose, because it builds every actor
 * they use. The home button leads to backToMenu, which picks the next screen from the game's ad
 * status. allowAction is shared by the home and reset listeners, so only one of their press
 * animations runs at a time.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.SkinMathQuiz;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import unnamed.ActorCenterX;
import unnamed.AdsController;
import unnamed.AnimatedFrameActor;
import com.badlogic.gdx.Gdx;
import unnamed.BaseScreen;
import unnamed.BillingInterface;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import unnamed.ComponentFactory2;
import unnamed.CricketMenuScreen;
import unnamed.DebugPrinter;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.math.Interpolation;
import unnamed.LoadingScreen;
import unnamed.MainScreen;
import unnamed.ScubaBubbleScreen;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.audio.Sound;
import unnamed.SpanishAudioLoader;
import unnamed.SunSkin;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import unnamed.TransportContextLoader;
import unnamed.UiHelpers;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class LessonEmpty720 extends BaseScreen {

	private Stage stage;
	/**
	 * Cleared by the home and reset taps. Only the reset animation sets it back, so after a home
	 * tap both buttons ignore further presses.
	 */
	private boolean allowAction = true;
	private Sound click;
	private SkinMathQuiz mySkin;
	private InputMultiplexer multiplexer;
	private InputAdapter backProcessor;
	/**
	 * Off only when settings.showConsole is "0", compared without regard to case; any other value
	 * turns the console on.
	 */
	private boolean showConsole = false;
	private Label console;
	/**
	 * Mirrored in buttonVoice's disabled state: a disabled button means the voice is off.
	 */
	private boolean voiceON = true;
	private boolean isOptionsOpen = false;
	private ImageButton buttonHome;
	private ImageButton buttonVoice;
	private ImageButton buttonReset;
	private ImageButton buttonSetting;
	private ImageButton backButtonToolTips;
	private BillingInterface iabInterface;
	private AdsController adsController;
	private MainScreen mygdxgame;
	private int activeUILanguage = 0;
	/**
	 * Set by dispose so that a pending tooltip-hide callback does nothing.
	 */
	private boolean disposing = false;
	private float width;
	private float height;
	private Image imBG1;
	private SunSkin sunSkin;
	private  AnimatedFrameActor sun;

	/**
	 * The asset report is built once in create and re-printed on every update while the console is
	 * shown.
	 */
	private String stConsole;

	/**
	 * Builds no UI; it only stores the collaborators and hides the banner. Actors are created
	 * later in create.
	 */
	public LessonEmpty720(MainScreen aGdxGame,
			AdsController adController, BillingInterface mIabInterface) {

		mygdxgame = aGdxGame;
		iabInterface = mIabInterface;
		adsController = adController;
		hideBannerAds();
	}

	@Override
	public void create() {

		// Integer.parseInt throws NumberFormatException if uiLanguage is not a whole number.
		activeUILanguage = Integer.parseInt(mygdxgame.settings.uiLanguage);

		if (mygdxgame.settings.showConsole
				.equalsIgnoreCase("0")) {
			showConsole = false;
		} else {
			showConsole = true;
		}

		activeUILanguage = Integer
				.parseInt(mygdxgame.settings.uiLanguage);

		// finishLoading blocks until every queued asset is loaded. assetManager.get below throws
		// for an asset that is not loaded yet.
		mygdxgame.assets.assetManager.finishLoading();

		mySkin = new SkinMathQuiz(mygdxgame);

		Viewport viewport = new FitViewport(MainScreen.designWidth,
				MainScreen.designHeight);
		stage = new Stage(viewport);

		mygdxgame.assets.assetManager.finishLoading();

		// The FitViewport keeps the world at the design size whatever the screen size, so all
		// layout below uses these design units.
		width = stage.getViewport().getWorldWidth();
		height = stage.getViewport().getWorldHeight();

		imBG1 = new Image(mySkin.getBG1());

		// Stretches the background to the world width but keeps its own height.
		imBG1.setSize(width, imBG1.getHeight());
		imBG1.setPosition(0, 0);
		

		click = mygdxgame.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);

		buttonHome = new ImageButton(mySkin.getImageButtonHome());
		// Origin 1 centres the scale pulse on the button. setTransform(true) makes the group draw
		// its scale and rotation.
		buttonHome.setOrigin(1);
		buttonHome.setTransform(true);

		buttonHome.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					@SuppressWarnings("hiding") int pointer, int button) {

				// Check is button enabled
				if (!buttonHome.isDisabled() && allowAction  ) {
					allowAction = false;
					if (click != null)
						click.play();
					buttonHome.addAction(Actions.sequence( 
							Actions.scaleTo(0.85f, 0.85f) , 
							Actions.scaleTo( 1.0f, 1.0f, 0.7f, Interpolation.bounceOut) ,
							Actions.run( new Runnable() 
							{ public void run () {

								backToMenu();

							} } ))
						);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		}
				);

		buttonHome.setPosition(20, 20);

		buttonHome.setDisabled(false);

		buttonHome.setPosition(
				 20,
				20);

		backButtonToolTips = new 
				ImageButton(mySkin.getImageButtonStyleBackButton());		

		// Centre the tooltip over the home button
		float homeCenterX = ActorCenterX.computeCenterX(
				buttonHome, 2.0f, buttonHome.getX());
		float tipX = TransportContextLoader.computeRightAlignedX(
				backButtonToolTips, 2.0f, homeCenterX);
		float homeCenterY = ComponentFactory2.computeY(
				buttonHome, 2.0f, buttonHome.getY());
		UiHelpers.applyPosition(backButtonToolTips, 2.0f, homeCenterY,
				backButtonToolTips, tipX);
		// Scale 0 hides the tooltip until showBackButtonToolTips grows it.
		backButtonToolTips.setScale(0.0f);
		backButtonToolTips.setTransform(true);
		backButtonToolTips.setOrigin(1);
		// Checked when uiLanguage is "0", so the style's checked image shows; any other language
		// shows the unchecked one.
		boolean isEnglish = mygdxgame.settings.uiLanguage
				.equalsIgnoreCase("0");
		if (isEnglish)
			backButtonToolTips.setChecked(true);
		else
			backButtonToolTips.setChecked(false);
		// Disabled so that touching the tooltip cannot toggle its checked state.
		backButtonToolTips.setDisabled(true);

		buttonSetting = new ImageButton(mySkin.getImageButtonStyleSetting());
		buttonSetting.setOrigin(1);
		buttonSetting.setTransform(true);
		buttonSetting.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					@SuppressWarnings("hiding") int pointer, int button) {

				// While the open or close animation runs, the button stays disabled. The run
				// actions at the end of each slide re-enable it, so animations never overlap.
				if (buttonSetting.isDisabled() )
					return super.touchDown(event, x, y, pointer, button );

				buttonSetting.setDisabled(true);

                if ( click != null )
				    click.play();
				showOptions(   );

				return super.touchDown(event, x, y, pointer, button);
			}
		}
				);

		// Voice and reset are placed at this same spot and added to the stage before settings, so
		// they sit hidden under it until showOptions slides them out.
		buttonSetting.setPosition(width-buttonSetting.getWidth() - 20, 20);

		buttonVoice = new ImageButton(mySkin.getImageButtonStyleSetting() );
		buttonVoice.setOrigin(1);
		buttonVoice.setTransform(true);
		buttonVoice.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					@SuppressWarnings("hiding") int pointer, int button) {

                if ( click != null )
				click.play();
				showToolTips(0);
				// Each tap flips the voice state; the click sound plays either way.
				turnOnOFFVoice();

				return super.touchDown(event, x, y, pointer, button);
			}
		}
				);

		buttonVoice.setPosition(width-buttonVoice.getWidth() - 20, 20);

		if (voiceON)
			buttonVoice.setDisabled(false);
		else
			buttonVoice.setDisabled(true);


		buttonReset = new ImageButton(mySkin.getImageButtonStyleReset());
		buttonReset.setOrigin(1);
		buttonReset.setTransform(true);
		buttonReset.addListener(new ClickListener(){
			@Override
            public void touchUp(InputEvent event, float x, float y,
                    @SuppressWarnings("hiding") int pointer, int button) {

                super.touchUp(event, x, y, pointer, button);
                
                if (  allowAction == false )
                    return;
                
                allowAction = false;
                
                if ( click != null )
				click.play();
				showToolTips(1);
				buttonReset.addAction(Actions.sequence( Actions.scaleTo(0.85f, 0.85f) , 
						Actions.scaleTo( 1.0f, 1.0f, 0.7f, Interpolation.bounceOut),
				         Actions.run( new Runnable() 
				         { public void run () {
				     
				        	 // Restoring the flag after the 0.85→1.0 bounce limits reset to one
				        	 // press per 0.7 s.
				        	 allowAction = true;				     
				     } } )));
                super.touchUp(event, x, y, pointer, button);
			}
		}
				);

		buttonReset.setPosition(width-buttonReset.getWidth() - 20, 20);

		// Returns false for every key, so no key event is consumed here.
		backProcessor = new InputAdapter() {

			@Override
			public boolean keyDown(int keycode) {
				if (buttonHome.isDisabled()) {
					
					return false;
				}

					return false;
			}
		};

		multiplexer = new InputMultiplexer();

		sunSkin  = new SunSkin( mygdxgame );
		sun = new AnimatedFrameActor(sunSkin.sunAnimation);


		sun.setScale(0.8f);
		// rotateBy(0.3f) has no duration, so forever adds 0.3 degrees on each act. At 60 frames a
		// second that is 18 degrees a second, so the speed follows the frame rate.
		sun.setPosition(20, (int) height - 120 );
		sun.setOrigin( 1);
		sun.addAction(Actions.forever(Actions.rotateBy(0.3f)));

		// Actors draw in the order they are added: background first, settings last and on top.
		stage.addActor(imBG1);
		stage.addActor(sun);
		stage.addActor(backButtonToolTips);
		stage.addActor(buttonHome);
		stage.addActor(buttonReset);
		stage.addActor(buttonVoice);
		stage.addActor(buttonSetting);

		console = mygdxgame.debugLabel;
		if (showConsole) {
			stage.addActor(console);
		}


		// Clearing first, then installing the multiplexer, gives the stage each event before
		// backProcessor.
		Gdx.input.setInputProcessor(null);
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(backProcessor);
		Gdx.input.setInputProcessor(multiplexer);

		// Catches key code 4, so the platform does not handle it itself.
		Gdx.input.setCatchKey(4, true);

		stConsole = mygdxgame.buildAssetReport();

		// The two delays total 1 s, the fade takes 1.8 s and the last delay 8 s. So
		// "LearningColors" is logged about 10.8 s after create, and only if the stage is still
		// acting.
		stage.addAction( Actions.sequence(
				 Actions.delay( 0.0f ) ,
				 Actions.delay( 1.0f ) ,
				 Actions.fadeIn( 1.8f, Interpolation.linear ),
				 Actions.delay( 8.0f ) ,
				 Actions.run( new Runnable() 
		         { public void run ( ) {
		     
		        	 adsController.logEvent("LearningColors");
		         }
		         } )
				 ) );

		showBackButtonToolTips();
	}

	@Override
	public void render() {

		// act runs before draw, so each frame is drawn with its actions already advanced.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

	}

	@Override
	public void dispose() {

		// Set before anything is disposed, so a tooltip callback that fires during or after
		// disposal returns at once.
		disposing = true;

		mySkin.dispose();
		stage.dispose();
	}

	@Override
	public void resize(int width, int height) {

		// Recomputes the letterboxed area for the new window size; world units stay the same.
		stage.getViewport().update(width, height);
	}

	@Override
	public void pause() {
		 
	}

	@Override
	public void resume() {

		// Blocks until assets are reloaded after resume.
		mygdxgame.assets.assetManager.update();
		mygdxgame.assets.assetManager.finishLoading();

	}

	private void backToMenu() {

		// The 0.5 s delay lets the home bounce play before the switch. Status 0 goes to the menu,
		// 3 to ScubaBubbleScreen, and 1 shows an interstitial that switches to the menu in its
		// callback. Any other status switches nothing.
		stage.addAction(Actions.sequence(Actions.delay(0.5f),Actions.run(
				 new Runnable() 
		         
		         { public void run ( )
		         
		         {	
		         
				if (mygdxgame.getAdStatus() == 0) {
					
					mygdxgame.activityHolder.switchScreen(
									new CricketMenuScreen(mygdxgame,
											adsController, iabInterface ),
							new LoadingScreen( -1, adsController,iabInterface,
									mygdxgame ) );
					
					return;
				}

				if (mygdxgame.getAdStatus() == 3 ) {
					
					mygdxgame.activityHolder.switchScreen( new ScubaBubbleScreen(
							3,
							adsController, iabInterface,
							mygdxgame ), 
								new LoadingScreen( -1, adsController, iabInterface,
											mygdxgame ) );

					return;
				}

				if (mygdxgame.getAdStatus() == 1) {
					
					adsController.showInterstitial(new Runnable() {
						@Override
						public void run() {
		                	
		                	mygdxgame.activityHolder.switchScreen(
									new CricketMenuScreen(mygdxgame,
											adsController, iabInterface ),
											new LoadingScreen( -1,adsController, iabInterface,
											mygdxgame ) );
							
						}
					});
					
		            return;
				}

		         } } ) ) );

	}

	private void showBannerAds() {
		
		// Casting fails with ClassCastException unless the billing interface is an
		// AndroidLauncher. Premium users get the banner hidden; everyone else gets it shown.
		AndroidLauncher mylauncher = (AndroidLauncher) iabInterface;
		if (mylauncher.skuConfig.isPremium(mygdxgame.platformType)) {
			
			adsController.hideBanner();
		} else {
			
			adsController.showBanner();
		}

	}

	private void hideBannerAds() {
		adsController.hideBanner();
	}

	private void showBackButtonToolTips() {

		// Shown only while appOpened is at most 3: "2" shows the tooltip, "4" returns here. A
		// non-numeric value throws.
		if (Integer.parseInt(mygdxgame.settings.appOpened) > 3) {
			return;
		}

		Interpolation easeOut = Interpolation.pow2Out;
		// The tooltip rises by the home button's height plus 1, then settles 5 lower. In parallel
		// it snaps from 0 to 0.7 scale and grows to 1. Its hide is scheduled 1.5 + 0.5 + 14 = 16 s
		// after this call.
		backButtonToolTips.addAction(Actions.parallel(
				Actions.sequence(
						Actions.delay(1.5f),
						Actions.moveBy(0, buttonHome.getHeight() + 1, 0.5f, easeOut),
						Actions.delay(0.25f),
						Actions.moveBy(0, -5, 0.25f, Interpolation.smooth)),
				Actions.sequence(
						Actions.delay(1.5f),
						Actions.scaleTo(0.7f, 0.7f),
						Actions.scaleTo(1.0f, 1.0f, 0.5f, easeOut),
						Actions.delay(14.0f),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								hideBackButtonToolTips();
							}
						}))));
	}

	private void hideBackButtonToolTips() {

		if (disposing) {
			return;
		}

		// It lifts 4 units, waits 0.3 s, then drops by the home height plus 4 while shrinking back
		// to 0.7.
		SequenceAction slideDown = Actions.sequence(
				Actions.moveBy(0, 4, 0.1f, Interpolation.pow2Out),
				Actions.delay(0.3f),
				Actions.moveBy(0, -buttonHome.getHeight() - 4, 0.3f, Interpolation.smooth));
		backButtonToolTips.addAction(UiHelpers.combineActions(0.0f, 0.0f,
				Actions.delay(0.4f),
				Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.smooth),
				slideDown));
	}

	private void turnOnOFFVoice() {
		
		System.out.println("buttonVoice: " + buttonVoice.isDisabled() );

		// The button's disabled flag flips together with voiceON, keeping the two in step.
		if (voiceON) {
			voiceON = false;

			buttonVoice.setDisabled(true);

		} else {
			voiceON = true;

			buttonVoice.setDisabled(false);

		}
	}

	private void showToolTips(int i  )
	{

	
	}

	/**
	 * Opening: voice and reset snap to -90 degrees and rotate back to 0 while settings spins 360.
	 * The Run action inside parallel fires on the first frame, so the slides start with the spin.
	 * With buttons 100 wide, voice ends 110 units left of where it started and reset 220, leaving
	 * a 10-unit gap between them. Closing reverses this to settings' position at scale 0.95.
	 */
	private void showOptions( ) {
		if (!isOptionsOpen) {
			isOptionsOpen = true;
			buttonVoice.setRotation(-90);
			buttonReset.setRotation(-90);

			buttonSetting.addAction(Actions.parallel(
					Actions.rotateBy(360, 0.8f, Interpolation.pow2Out),
					Actions.run(new Runnable() {
						@Override
						public void run() {

							float waitTime = 0.8f;

							Interpolation easeOut = Interpolation.pow2Out;
							buttonVoice.addAction(Actions.parallel(
									Actions.rotateBy(90, waitTime, easeOut),
									Actions.scaleTo(1, 1, waitTime, easeOut),
									Actions.sequence(
											Actions.moveTo(buttonVoice.getX()
													- buttonVoice.getWidth()
													- 10,
											buttonVoice.getY(),
											waitTime, easeOut),
											Actions.run(new Runnable() {
												@Override
												public void run() {

													buttonSetting
															.setDisabled(false);

												}
											}))));
							buttonReset.addAction(Actions.parallel(Actions
									.rotateBy(90, waitTime, easeOut), Actions
									.scaleTo(1, 1, waitTime, easeOut), Actions
									.sequence(Actions.moveTo(buttonReset
											.getX()
											- (buttonReset.getWidth() * 2)-20,
											buttonReset.getY(), waitTime,
											easeOut), Actions.run(new Runnable() {
										@Override
										public void run() {

											buttonSetting.setDisabled(false);

										}
									}))));
						}
					})));

		} else { // close it

			// Closing moves both buttons back to settings' position, not by a relative offset.
			// Repeated open/close cycles therefore return to the same place.
			isOptionsOpen = false;
			buttonSetting.addAction(Actions.parallel(
					Actions.rotateBy(-360, 0.8f, Interpolation.pow2Out),
					Actions.run(new Runnable() {
						@Override
						public void run() {

							float waitTime = 0.8f;

							Interpolation easeOut = Interpolation.pow2Out;
							Interpolation easeInOut = Interpolation.smooth;
							buttonVoice.addAction(Actions.parallel(
									Actions.rotateBy(-90, waitTime, easeOut),
									Actions.scaleTo(0.95f, 0.95f, waitTime,
											easeInOut),
									Actions.sequence(Actions.moveTo(
											buttonSetting.getX(),
											buttonSetting.getY(), waitTime,
											easeInOut), Actions
											.run(new Runnable() {
												@Override
												public void run() {

													buttonSetting
															.setDisabled(false);

												}
											}))));
							buttonReset.addAction(Actions.parallel(Actions
									.rotateBy(-90, waitTime, easeOut), Actions
									.scaleTo(0.95f, 0.95f, waitTime, easeInOut),
									Actions.sequence(Actions.moveTo(
											buttonSetting.getX(),
											buttonSetting.getY(), waitTime,
											easeInOut), Actions
											.run(new Runnable() {
												@Override
												public void run() {

													buttonSetting
															.setDisabled(false);

												}
											}))));
						}
					})));

		}

	}

	@Override
	public void update() {
		
		// The console label is refilled from the report saved in create, not from a fresh one.
		if (showConsole) {
			DebugPrinter.printConsole(mygdxgame , new StringBuilder().append(stConsole) , console);
		}
		
		sun.update();


	}

	/**
	 * Every request code is ignored on this screen.
	 */
	@Override
	public void fromMainActivity(int requestCode) {
	}

}
