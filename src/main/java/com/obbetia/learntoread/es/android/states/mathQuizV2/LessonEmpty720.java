/*
 * A single libGDX screen that shows a background, a rotating sun, a home button, a settings button
 * that fans the voice and reset buttons out to its left, and an animated tooltip that rises above
 * the home button on the first few app launches. create() builds every actor and wires input, so
 * it must run before render(), update() or dispose(), which all use the stage, sun and skin it
 * creates. The allowAction flag is shared by the home and reset listeners so that only one of
 * their animations runs at a time. Leaving goes through backToMenu(), which fades the stage out
 * and then picks the next screen from the game's ad status.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.SkinMathQuiz;

import unnamed.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Actor;
import unnamed.ActorCenterX;
import unnamed.ActorCenterY;
import unnamed.ActorOriginX;
import unnamed.AdsController;
import unnamed.AnimatedFrameActor;
import com.badlogic.gdx.Gdx;
import unnamed.BaseScreen;
import unnamed.BillingInterface;
import unnamed.CricketMenuScreen;
import unnamed.DebugPrinter;
import unnamed.MainScreen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.math.Interpolation;
import unnamed.LoadingScreen;
import unnamed.ScubaBubbleScreen;
import com.badlogic.gdx.audio.Sound;
import unnamed.SpanishAudioLoader;
import unnamed.SunSkin;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class LessonEmpty720 extends BaseScreen
{

	private SkinMathQuiz mySkin;
	private Stage stage;

	private ImageButton buttonSetting, buttonVoice, buttonReset, buttonHome;
	private InputAdapter backProcessor;
	private Sound  click;
	/**
	 * allowAction is cleared by the home and reset taps; the home tap never sets it back because
	 * the screen is leaving, while the reset tap restores it when its bounce ends. voiceON starts
	 * true and is mirrored into buttonVoice's disabled state; isOptionsOpen records which way the
	 * next showOptions() call animates.
	 */
	private boolean allowAction=true, showConsole=false, voiceON=true, isOptionsOpen = false; 
	private int activeUILanguage=0;
	private MainScreen mygdxgame;
	private BillingInterface iabInterface ;
	private Label console;
	private String stConsole;
	private InputMultiplexer multiplexer ;
	private AdsController adsController;
	private Image imBG1 ;
	private float width, height;
	private ImageButton backButtonToolTips ;
	/**
	 * Set first thing in dispose() so that a hide animation still waiting in a delayed run action
	 * adds no new actions once the screen is torn down.
	 */
	private boolean disposing=false;
	private SunSkin sunSkin;
	private AnimatedFrameActor sun;

	/**
	 * The banner is hidden as soon as the screen is constructed, so adsController must not be null
	 * here.
	 */
	public LessonEmpty720(MainScreen game, AdsController adsController, BillingInterface iabInterface) 
	{
		mygdxgame = game;
		this.iabInterface = iabInterface;
		this.adsController = adsController;
		adsController.hideBanner();
	}

	@Override
	public void create()
	{		


		// uiLanguage is stored as a string, so a non-numeric value makes parseInt throw
		// NumberFormatException. For showConsole, any value other than "0" (in any case) turns the
		// on-screen console on.
		activeUILanguage = Integer.parseInt(mygdxgame.settings.uiLanguage);
		if(mygdxgame.settings.showConsole.equalsIgnoreCase("0"))
			showConsole= false;

		else
			showConsole = true;



		activeUILanguage = Integer.parseInt(mygdxgame.settings.uiLanguage);

		// finishLoading blocks until every queued asset is loaded, so the skin and the click sound
		// fetched below are available; AssetManager.get throws if the requested asset was never
		// loaded.
		mygdxgame.assets.assetManager.finishLoading();



		mySkin = new SkinMathQuiz(mygdxgame);

		float mainWidth = MainScreen.designWidth;
		float mainHeight = MainScreen.designHeight;
		// FitViewport keeps the design aspect ratio and letterboxes, so the world width and height
		// read below always equal the design size.
		Viewport view = new FitViewport(mainWidth, mainHeight); 	

		stage = new Stage(view);


		mygdxgame.assets.assetManager.finishLoading();

		width = stage.getViewport().getWorldWidth();
		height =  stage.getViewport().getWorldHeight();

		
		

		// imBG1
		imBG1 = new Image(mySkin.getBG1());
		// Stretches the background across the full world width but keeps the texture's own height.
		imBG1.setSize(width, imBG1.getHeight()); 
		imBG1.setPosition(0, 0);
		
		
		click = mygdxgame.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
		
		//buttonHome
				buttonHome = new ImageButton(mySkin.getImageButtonHome());
				// Origin 1 is libGDX's centre alignment, so the scale bounce happens around the
				// button's middle; setTransform(true) is needed for scale and rotation actions to
				// show.
				buttonHome.setOrigin(1);
				buttonHome.setTransform(true); 
				buttonHome.addListener(new ClickListener() {

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer,
							int button) {

						// The squeeze goes to 0.85, then bounces back to 1.0 over 0.7 s, and only
						// then is backToMenu() called. allowAction stays false, so further home or
						// reset taps are ignored while the screen leaves.
						if(!buttonHome.isDisabled() && allowAction)
						{
							allowAction = false;
							
							if (click!= null)  
								click.play();
							
							

							buttonHome.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f),
									Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.bounceOut),
									Actions.run(new Runnable() {

										@Override
										public void run() {
											
											backToMenu();
										}
									})));

							

							return super.touchDown(event, x, y, pointer, button);

						}

						return super.touchDown(event, x, y, pointer, button);
					}

				});
				buttonHome.setPosition(20, 20);
				buttonHome.setDisabled(false);
				buttonHome.setPosition(20, 20);
				
				
				
		backButtonToolTips = new ImageButton(mySkin.getImageButtonStyleBackButton());
		ImageButton localref = backButtonToolTips;

		// centre the tooltip on the home button
		float homeCenterX = ActorCenterX.get(buttonHome, 2.0f, buttonHome.getX());
		float tipX = ActorOriginX.get(localref, 2.0f, homeCenterX);
		float homeCenterY = ActorCenterY.get(buttonHome, 2.0f, buttonHome.getY());
		ActionFactory.setCenteredPosition(localref, 2.0f, homeCenterY, localref, tipX);
		// A scale of 0 keeps the tooltip invisible until showBackButtonToolTips() grows it; when
		// that method returns early, the tooltip stays at scale 0.
		localref.setScale(0.0f);
		localref.setTransform(true);
		localref.setOrigin(1);
		// The checked state picks which of the style's images is drawn, so UI language "0" shows
		// the checked image. The tooltip is then disabled so that taps never toggle it.
		if(mygdxgame.settings.uiLanguage.equalsIgnoreCase("0"))
			backButtonToolTips.setChecked(true);
				
		else
			backButtonToolTips.setChecked(false);

		backButtonToolTips.setDisabled(true);
		
		//buttonSetting
		buttonSetting = new ImageButton(mySkin.getImageButtonStyleSetting());
				buttonSetting.setOrigin(1);
				buttonSetting.setTransform(true); 
				buttonSetting.addListener(new ClickListener() {

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer,
							int button) {

						// The settings button disables itself until one of the run actions at the
						// end of the fan-out or fold animation re-enables it, so taps during the
						// animation do nothing.
						if(buttonSetting.isDisabled())
							return super.touchDown(event, x, y, pointer, button);
						else
							buttonSetting.setDisabled(true);



						if (click!= null)  
							click.play();

						showOptions();


						return super.touchDown(event, x, y, pointer, button);
					}

				});
				// Settings, voice and reset all start at the same bottom-right spot, 20 units from
				// the right and bottom edges. Settings is added to the stage last, so it hides the
				// other two until showOptions() moves them.
				buttonSetting.setPosition(width - buttonSetting.getWidth()- 20, 20);
		
		
		//buttonVoice
		buttonVoice = new ImageButton(mySkin.getImageButtonStyleSetting());
				buttonVoice.setOrigin(1);
				buttonVoice.setTransform(true); 
				buttonVoice.addListener(new ClickListener() {

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer,
							int button) {


						if (click!= null)  
							click.play();

						showToolTips(0);

						turnOnOFFVoice();

						
						return super.touchDown(event, x, y, pointer, button);
					}

				});

		buttonVoice.setPosition(width - buttonVoice.getWidth()- 20, 20);

		// voiceON is still true here, so the voice button always starts enabled; its disabled look
		// stands for voice off.
		if(voiceON)
			buttonVoice.setDisabled(false);

		else
			buttonVoice.setDisabled(true);
		
		
		
		
		//buttonReset
		buttonReset = new ImageButton(mySkin.getImageButtonStyleReset());
				buttonReset.setOrigin(1);
				buttonReset.setTransform(true); 
				buttonReset.addListener(new ClickListener() {

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer,int button) {


						super.touchUp(event, x, y, pointer, button);
						
						// A reset tap is ignored while a home or reset animation holds allowAction
						// false. The flag is restored only after the 0.7 s bounce finishes.
						if(!allowAction)
							return;
						
						allowAction = false;
						

						if (click!= null)  
							click.play();

						showToolTips(1);

						buttonReset.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f),
								Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.bounceOut),
								Actions.run(new Runnable() {

									@Override
									public void run() {
										
										allowAction = true;
									}
								})));
						

						super.touchUp(event, x, y, pointer, button);
					}

				});

		buttonReset.setPosition(width - buttonReset.getWidth()- 20, 20);
				
				

		// Returns false for every key, so no key event is consumed by this processor.
		backProcessor = new InputAdapter(){
			@Override
			public boolean keyDown(int keycode) {

		        buttonHome.isDisabled();
		        return false;

		    }

		};
		
		multiplexer = new InputMultiplexer();
		sunSkin = new SunSkin(mygdxgame);
		sun = new AnimatedFrameActor(sunSkin.frames);
		sun.setScale(0.8f);
		// The sun sits 20 units from the left edge and 120 below the top. A zero-duration rotateBy
		// inside forever repeats once per act() call, so it turns 0.3 degrees per frame, about 18
		// degrees per second at 60 fps.
		sun.setPosition(20,(int)height - 120);
		sun.setOrigin(1);
		sun.addAction(Actions.forever(Actions.rotateBy(0.3f)));

		// add ui elements
		stage.addActor(imBG1); 
		
		stage.addActor(sun);

		stage.addActor(backButtonToolTips);
		stage.addActor(buttonHome);
		stage.addActor(buttonReset);
		stage.addActor(buttonVoice);
		stage.addActor(buttonSetting);
		// console is assigned in both branches so that update() can always reference it; it is
		// drawn only when showConsole is on.
		if(showConsole)
			stage.addActor(console = mygdxgame.debugLabel);
		else
			console = mygdxgame.debugLabel;
		
		Gdx.input.setInputProcessor(null);
		// The stage is added before backProcessor, so UI actors get touch and key events first.
		// Keycode 4 is libGDX's BACK key; catching it stops Android from handling the back press
		// itself.
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(backProcessor);

		
		Gdx.input.setInputProcessor(multiplexer);
		Gdx.input.setCatchKey(4, true);

		// The asset report is built once here; update() reprints the same text each frame while
		// the console is on.
		stConsole = mygdxgame.buildAssetReport();
		
		
		

		// The stage snaps to transparent, waits 1 s and fades in over 1.8 s. After 8 s more, about
		// 10.8 s after create(), it logs an analytics event, provided the stage is still acting.
		stage.addAction(
				Actions.sequence( 

						Actions.fadeOut(0),
						Actions.delay(1),
						Actions.fadeIn(1.8f, Interpolation.linear),
						Actions.delay(8),
						Actions.run(new Runnable() {


							@Override
							public void run() {
								
						        adsController.logEvent("LearningColors");
							}
						})
						)
				);
		
		showBackButtonToolTips();
	}

	/**
	 * Fades the whole stage out over 0.5 s, then routes by ad status. Status 0 goes straight to
	 * the cricket menu, 3 goes to the scuba bubble screen, and 1 shows an interstitial and
	 * switches to the menu from its callback. Any other value switches nothing.
	 */
	private void backToMenu ()
	{


		stage.addAction(
				Actions.sequence(
						Actions.fadeOut(0.5f),
						Actions.run(new Runnable() {
							
							@Override
							public void run() {
								
								if(mygdxgame.getAdStatus() == 0)
  									mygdxgame.activityHolder.switchScreen(new CricketMenuScreen(mygdxgame, adsController, iabInterface), new LoadingScreen(-1, adsController, iabInterface,mygdxgame  ));
  							else if(mygdxgame.getAdStatus() == 3)
  								mygdxgame.activityHolder.switchScreen(new ScubaBubbleScreen(3, adsController, iabInterface,mygdxgame  ), new LoadingScreen(-1, adsController, iabInterface,mygdxgame  ));
  							
  		 						else if(mygdxgame.getAdStatus() == 1)
  							 	adsController.showInterstitial(new Runnable()
		  	       				 {   							

		  							@Override
		  							public void run() 
		  							{
	  							    	 
  										mygdxgame.activityHolder.switchScreen(new CricketMenuScreen(mygdxgame, adsController, iabInterface), new LoadingScreen(-1, adsController, iabInterface,mygdxgame  ));
		  							}

		  							 });
							}
							
						})
						)
				);

	}
	
	private void hideBannerAds() {

				adsController.hideBanner();
	}
	
	/**
	 * iabInterface must actually be an AndroidLauncher, or the cast throws ClassCastException.
	 * Premium users get the banner hidden; everyone else gets it shown.
	 */
	private void showBannerAds() {

				final boolean skuFull = ((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType);
				if(skuFull)
				{
					adsController.hideBanner();
				}
				else
				{
					adsController.showBanner();
				}

	}
	
	/**
	 * appOpened must parse as an integer. The tooltip animates only while it is 3 or less. Two
	 * tracks run in parallel, each starting after 1.5 s. The first rises by the home height plus 1
	 * over 0.5 s, pauses 0.25 s and then settles 5 units, a net rise of height minus 4. The second
	 * snaps the scale to 0.7, grows it to 1 over 0.5 s, holds for 14 s, then hides the tooltip.
	 */
	private void showBackButtonToolTips() {

		if(Integer.parseInt(mygdxgame.settings.appOpened) > 3)
			return;
		
		
		final Actor quickinfo = backButtonToolTips;
		quickinfo.addAction(
				Actions.parallel(
						Actions.sequence(
								Actions.delay(1.5f),
								Actions.moveBy(
										0,
										buttonHome.getHeight()+ 1,
										0.5f,
										Interpolation.pow5Out),

										Actions.delay(0.25f),
										Actions.moveBy(0, -5, 0.25f, Interpolation.pow2Out)
								),
								Actions.sequence(
										Actions.delay(1.5f),
										Actions.scaleTo(.7f, .7f),
										Actions.scaleTo(1.0f, 1.0f, 0.5f,
												Interpolation.pow5Out),
												Actions.delay(14.0f),
												Actions.run(new Runnable() {

													@Override
													public void run() {


														hideBackButtonToolTips();
													}
												}))

												)
				
				
				);



	}
	
	
	/**
	 * The moves shown here go 4 units up over 0.1 s, pause 0.3 s, then drop by the home height
	 * plus 4 over 0.3 s, taking the tooltip back down behind the home button while it shrinks to
	 * 0.7.
	 */
	private void hideBackButtonToolTips() {

		if(disposing)
			return;
		
		
		final Actor quickinfo = backButtonToolTips;
		quickinfo.addAction(
				ActionFactory.combine(
						0,
						0,

						Actions.delay(0.4f),
						Actions.scaleTo( 0.7f, 0.7f, 0.3f, Interpolation.pow2Out),
						Actions.sequence(

								Actions.moveBy(0, 4, 0.1f, Interpolation.pow5Out),
								Actions.delay(0.3f),
								Actions.moveBy(
										0,
										-buttonHome.getHeight()-4,
										0.3f,
										Interpolation.pow2Out)
								)
								)
				
				
				);

	}
	
	private void showOptions()
	  {

		  // Opening pre-rotates voice and reset to -90 so their +90 spin ends upright. The run
		  // action inside parallel fires on the first frame, so both buttons start moving with the
		  // settings spin. Their targets come from their current x: with width w, voice moves left
		  // by w+10 and reset by 2w+20. Whichever finishes first re-enables settings.
		  if(!isOptionsOpen)
		  {
			  isOptionsOpen = true;
			  buttonVoice.setRotation(-90);
			  buttonReset.setRotation(-90);
			  buttonSetting.addAction(
					  Actions.parallel(
							  Actions.rotateBy(360, 0.8f, Interpolation.pow5Out),
							  Actions.run(
			                          new Runnable() {

										@Override
										public void run() {

											buttonVoice.addAction(
													Actions.parallel(
															Actions.rotateBy(90, 0.8f, Interpolation.pow5Out),
															Actions.scaleTo(1.0f, 1.0f, 0.8f, Interpolation.pow5Out),
															Actions.sequence(
																	Actions.moveTo(buttonVoice.getX() - buttonVoice.getWidth() - 10, buttonVoice.getY(), 0.8f, Interpolation.pow5Out),
																	Actions.run(new Runnable() {
																		@Override
						                              				    public void run() {


						                                					buttonSetting.setDisabled(false);

						                            					}
																	})

																	))

													);
											buttonReset.addAction(
													Actions.parallel(
															Actions.rotateBy(90, 0.8f, Interpolation.pow5Out),
															Actions.scaleTo(1.0f, 1.0f, 0.8f, Interpolation.pow5Out),
															Actions.sequence(
																	Actions.moveTo(buttonReset.getX() - (buttonReset.getWidth() * 2) - 20, buttonReset.getY(), 0.8f, Interpolation.pow5Out),
																	Actions.run(new Runnable() {
																		@Override
						                              				    public void run() {


						                                					buttonSetting.setDisabled(false);

						                            					}
																	})

																	))

													);

										}

									})
							)
					  );

		  }

		  else
		  {
			  // Closing spins settings back by 360, turns voice and reset by -90 to 0.95 scale,
			  // and slides both onto the settings button's position. The next opening resets their
			  // rotation explicitly before fanning out.
			  isOptionsOpen = false;
			  
			  buttonSetting.addAction(
					  Actions.parallel(
			                          
			                          Actions.rotateBy(-360, 0.8f, Interpolation.pow5Out),
			                          Actions.run(
				                              new Runnable() {

													@Override
													public void run() {

														buttonVoice.addAction(
																Actions.parallel(
																		Actions.rotateBy(-90, 0.8f, Interpolation.pow5Out),
																		Actions.scaleTo(0.95f, 0.95f, 0.8f, Interpolation.pow4Out),
																		Actions.sequence(
																				Actions.moveTo(buttonSetting.getX(), buttonSetting.getY(), 0.8f, Interpolation.pow4Out),
																				Actions.run(new Runnable() {
																					@Override
									                              				    public void run() {


									                                					buttonSetting.setDisabled(false);

									                            					}
																				})

																				))

																);
														
														buttonReset.addAction(
																Actions.parallel(
																		Actions.rotateBy(-90, 0.8f, Interpolation.pow5Out),
																		Actions.scaleTo(0.95f, 0.95f, 0.8f, Interpolation.pow4Out),
																		Actions.sequence(
																				Actions.moveTo(buttonSetting.getX(), buttonSetting.getY(), 0.8f, Interpolation.pow4Out),
																				Actions.run(new Runnable() {
																					@Override
									                              				    public void run() {


									                                					buttonSetting.setDisabled(false);

									                            					}
																				})

																				))

																);

													}

												})
			                          
			                          )
					  
					  );


		  }

	  }
	
	/**
	 * Flips voiceON and mirrors it into the button's disabled state. The voice listener never
	 * checks isDisabled, so tapping the disabled button still turns the voice back on.
	 */
	private void turnOnOFFVoice()
	{
		System.out.println("buttonVoice: "+buttonVoice.isDisabled());
		if(voiceON) 
		{
			
			voiceON = false;
			buttonVoice.setDisabled(true);
		}
		else
		{
			voiceON = true;
			buttonVoice.setDisabled(false);
		}

	}



	@Override
	public void render() {

		// act() advances every queued action, including the fades, bounces and the sun's rotation,
		// before draw() renders the stage.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	

	@Override
	public void update() {

		if(showConsole)
			DebugPrinter.print(mygdxgame, new StringBuilder().append(stConsole), console);

		sun.update();
	}


	@Override
	public void resize(int width, int height) {

		// Recomputes the letterboxed screen area for the new window size; world coordinates stay
		// at the design size.
		stage.getViewport().update(width, height);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

		mygdxgame.assets.assetManager.update();
		// finishLoading blocks until every asset still queued in the manager has been loaded
		// before the screen continues.
		mygdxgame.assets.assetManager.finishLoading();
		
	}

	@Override
	public void dispose() {

		// The flag is set before the skin and stage are disposed so that a pending hide callback
		// returns without touching them.
		disposing = true;
		
		mySkin.dispose();
		
		stage.dispose();
	}

	@Override
	public void fromMainActivity(int request) {
	}
	
	private void showToolTips(int request)
	{
	}
}
