/*
 * Shows a splash stage between screens. create picks an image by loadingImageCode, sets up labels,
 * decides whether an interstitial ad will follow, and starts a scale animation whose last step
 * sets animationDone. update is then polled repeatedly: once enough polls have passed and the
 * animation has finished, it creates the next screen exactly once, steps asset loading, and after
 * a short extra delay swaps the current screen either directly or inside the interstitial's
 * callback. create must run before render, resize or dispose, because it builds the stage.
 */
package unnamed;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.FitViewport;

public final class LoadingScreen extends BaseScreen {
	public final MainScreen game;
	/**
	 * Negative codes skip the image and finish at once. 0 to 20 map to "loadingImage" plus the
	 * code. 21 to 26 select named story images, and other codes above 20 fall back to
	 * loadingImage1. Code 7 adds an elephant sound and code 11 a camera sound and animation.
	 */
	public final int loadingImageCode;
	public Stage stage;
	public Image mainImage;
	public Image loadingLabel, continueLabel, messageLabel;
	/**
	 * Advanced by 0.01 per update call rather than by real time, so the default threshold of 1.5
	 * needs about 150 calls.
	 */
	public float elapsedTime = 0;
	/**
	 * Counts update calls after assets finish loading; passing 0.1 takes about 11 more calls.
	 */
	public float delayTime = 0f;
	public float waitThreshold = 1.5f;
	public boolean animationDone = false;
	public boolean screenCreated = false;
	/**
	 * Guards against starting the screen swap twice, since update keeps running after the swap has
	 * started.
	 */
	public boolean transitionStarted = false;
	public boolean showInterstitial = false;
	public Sound elephantSound, cameraSound;
	public Image rectImage;
	public Group actorGroup;
	public final AdsController postQueue;
	public final BillingInterface launcher;
	/**
	 * Always true as constructed. In the run actions both branches set animationDone; only the
	 * elephant sound depends on this flag.
	 */
	public final boolean autoClose;
	public Image overlayBox;
	public boolean soundEnabled;

	public LoadingScreen(int i, AdsController handlerInterface, BillingInterface requestHandlerInterface, MainScreen mGame2) {
		postQueue = handlerInterface;
		launcher = requestHandlerInterface;
		game = mGame2;
		loadingImageCode = i;
		autoClose = true; //default is true
	}

	@Override
	public final void create() {
		final MainScreen game = this.game;
		final int loadingImageCode = this.loadingImageCode;

		// Sounds are loaded only for codes 7 and 11, so for other codes the null checks below skip
		// playback.
		if (loadingImageCode == 7) {
			elephantSound = AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/animals/elephant", game, game.assets.assetManager, Sound.class);
		}
		if (loadingImageCode == 11){
        	cameraSound = AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/camera", game, game.assets.assetManager, Sound.class);
		}

		final SaveManager saveManager = game.settings;
		final AdsController adsController = game.ads;

		String musicSetting = saveManager.music;
		
		// Strips '#' before comparing, so "#0" disables sound. Any other value, including an empty
		// string, enables it.
		musicSetting = musicSetting.replaceAll("#", "");
		
		if (musicSetting.equalsIgnoreCase("0")) {
			soundEnabled = false;
		} else {
			soundEnabled = true;
		}

		stage = new Stage(new FitViewport(MainScreen.designWidth, MainScreen.designHeight));

		if (loadingImageCode >= 0) {

			// Story images above 20 are tilted 8 degrees after being chosen.
			if (loadingImageCode > 20) {
				if (loadingImageCode == 21) {
					mainImage = new Image(MainScreen.atlas.getRegion("mouseAndLion"));
				}
				else if (loadingImageCode == 22) {
					mainImage = new Image(MainScreen.atlas.getRegion("peacockAndCrane"));
				}
				else if (loadingImageCode == 23) {
					mainImage = new Image(MainScreen.atlas.getRegion("antAndElephant"));
				}
				else if (loadingImageCode == 24) {
					mainImage = new Image(MainScreen.atlas.getRegion("crowAndJug"));
				}
				else if (loadingImageCode == 25) {
					mainImage = new Image(MainScreen.atlas.getRegion("boyAndLion"));
				}
				else if (loadingImageCode == 26) {
					mainImage = new Image(MainScreen.atlas.getRegion("bullsAndLion"));
				} else {
					mainImage = new Image(MainScreen.atlas.getRegion("loadingImage1"));
				}
				mainImage.rotateBy(8.0f);
			} else {
				mainImage = new Image(MainScreen.atlas.getRegion("loadingImage" + loadingImageCode));
			}

			ActorMath.alignTo(mainImage, 2, stage.getViewport().getWorldHeight() / 2, mainImage, ActorAlignX.alignX(mainImage, 2, stage.getViewport().getWorldWidth() / 2));
			mainImage.setOrigin(1);
			// Scale starts at 0 so the scale actions grow the image in from nothing.
			mainImage.setScale(0.0f);

			// A flash overlay with the same size and origin as the main image. It stays at scale
			// 0, and so is not visible, except in the camera sequence for code 11.
			rectImage = new Image(MainScreen.atlas.getRegion("default-rect"));
			rectImage.setSize(mainImage.getWidth(), mainImage.getHeight());
			ActorMath.alignTo(mainImage, 2, stage.getViewport().getWorldHeight() / 2, rectImage, ActorAlignX.alignX(mainImage, 2, stage.getViewport().getWorldWidth() / 2));

			rectImage.setOrigin(1);
			rectImage.setScale(0.0f);

			// A uiLanguage of "0" selects the regions without the EN suffix.
			if (game.settings.uiLanguage.equalsIgnoreCase("0")) {
				loadingLabel = new Image(MainScreen.atlas.getRegion("loading"));
				continueLabel = new Image(MainScreen.atlas.getRegion("continueAfterAd"));
			} else {
				loadingLabel = new Image(MainScreen.atlas.getRegion("loadingEN"));
				continueLabel = new Image(MainScreen.atlas.getRegion("continueAfterAdEN"));
			}

			// The loading label sits at the bottom right with a 20-unit margin; the continue label
			// is centred horizontally at the same height.
			loadingLabel.setPosition(stage.getViewport().getWorldWidth() - loadingLabel.getWidth() - 20, 20);
			loadingLabel.setOrigin(1);
			continueLabel.setPosition(stage.getViewport().getWorldWidth() / 2 - continueLabel.getWidth() / 2, 20);
			continueLabel.setOrigin(1);
			overlayBox = new Image(game.skin.getRegion("boxWhite"));
			overlayBox.setColor(Color.WHITE);
			// 40 units larger than the world so the white box covers the edges; it is added before
			// the images, so it is drawn behind them.
			overlayBox.setSize(stage.getViewport().getWorldWidth() + 40, stage.getViewport().getWorldHeight() + 40);
			actorGroup = new Group();
			Gdx.app.log("IAB", "----- showInterstitialAfterLoadingScreen true?: " + game.shouldShowAd());
			Gdx.app.log("IAB", "----- mygdxgame.getSettings().getAPPOPENED() > 2?: " + game.settings.appOpened);
			Gdx.app.log("IAB", "----- mygdxgame.getAdsController().IsInterstitialLoaded(): " + adsController.isInterstitialLoaded());
			Gdx.app.log("IAB", "----- loadingImageCode != 11?: " + loadingImageCode);
			// All four conditions are needed, and code 11 never gets an ad. appOpened must parse
			// as an integer or parseInt throws. With an ad, the continue label replaces the
			// loading label and the white box fades in over 3 seconds.
			if (game.shouldShowAd() && Integer.parseInt(game.settings.appOpened) > 1 && adsController.isInterstitialLoaded() && (loadingImageCode != 11)) {
				showInterstitial = true;
				actorGroup.addActor(continueLabel);
				stage.addActor(overlayBox);
				overlayBox.addAction(sequence(
					alpha(0, 0, null),
					alpha(1, 3, Interpolation.fade)
				));
			} else {
				showInterstitial = false;
				actorGroup.addActor(loadingLabel);
			}
			stage.addActor(mainImage);
			stage.addActor(rectImage);
			stage.addActor(actorGroup);

			if (game.settings.uiLanguage.equalsIgnoreCase("0")) {
				messageLabel = new Image(MainScreen.atlas.getRegion("message"));
			} else {
				messageLabel = new Image(MainScreen.atlas.getRegion("messageEN"));
			}

			messageLabel.setPosition(ActorAlignX.alignX(messageLabel, 2, stage.getViewport().getWorldWidth() / 2), mainImage.getY() - messageLabel.getHeight() - 20);

			// For codes 7 to 10 the message is shown only when the relevant purchase is not owned.
			// launcher must be an AndroidLauncher or the cast throws. Platform type 2 checks
			// animalIdOwned; any other type checks animalsOwned.
			if (loadingImageCode >= 7 && loadingImageCode < 11) {
				messageLabel.setPosition(ActorAlignX.alignX(messageLabel, 2, stage.getViewport().getWorldWidth() / 2), mainImage.getY() - messageLabel.getHeight() - 20);

				final AndroidLauncher androidLauncher = (AndroidLauncher) launcher;
				boolean skuPurchased;
				
				if (game.platformType == 2){
					skuPurchased  = androidLauncher.skuConfig.animalIdOwned;
				} else {
					skuPurchased  = androidLauncher.skuConfig.animalsOwned;
				}
				
				if (!skuPurchased) {
					stage.addActor(messageLabel);
				}
			}

			// Camera sequence: grow to 1.15 and settle to 1 (0.75 s), wait 0.2 s, flash the
			// overlay and play the shutter sound, then wait 0.8 s, tilt to 3 degrees over 0.3 s,
			// and wait 0.9 s. animationDone is set about 2.95 s after the start.
			if (loadingImageCode == 11){
				mainImage.addAction(sequence(
					scaleTo(1.15f, 1.15f, 0.6f, Interpolation.pow2Out),
					scaleTo(1f, 1f, 0.15f, Interpolation.pow2Out), delay(0.2f),
					run(new Runnable() {
						@Override
						public void run() {
							rectImage.addAction(sequence( 
								delay(0.2f),
								parallel(  
									alpha(0.6f,0.1f, Interpolation.smooth), 
									scaleTo(0.95f, 0.9f, 0.1f, Interpolation.smooth)
								),
								alpha(0.0f,0.1f, Interpolation.smooth)  
							));

							if (cameraSound != null && soundEnabled){
								System.out.println("cekrek");
								cameraSound.play(0.2f);
							}
						}
					}), delay(0.8f),  
					rotateTo(3f, 0.3f, Interpolation.pow2Out),
					delay(0.9f),
					run(new Runnable() {
						@Override
						public void run() {
							if (autoClose) {
								animationDone = true;
							} else {
								animationDone = true;
							}
						}
					})));

			} else {
				// Tablets overshoot to 1.15 and settle at 1.0; other devices overshoot to 0.8 and
				// settle at 0.66. Codes above 20 always settle at 1.
				boolean enlargeAnimal = game.isTablet;
				if (loadingImageCode <= 20) {
					mainImage.addAction(sequence(
						scaleTo((enlargeAnimal ? 1.15f : 0.8f), (enlargeAnimal ? 1.15f : 0.8f), 0.6f, Interpolation.pow2Out),
						scaleTo((enlargeAnimal ? 1.0f : 0.66f), (enlargeAnimal ? 1.0f : 0.66f), 0.15f, Interpolation.pow2Out),
						delay(0.0f),
						delay(0.2f),
						run(new Runnable() {
							@Override
							public void run() {
								if (autoClose) {
									if (elephantSound != null && soundEnabled) {
										elephantSound.play(0.1f);
									}
									animationDone = true;
								} else {
									animationDone = true;
								}
							}
						})));
		
				} else {
					mainImage.addAction(sequence(
						scaleTo((enlargeAnimal ? 1.15f : 0.8f), (enlargeAnimal ? 1.15f : 0.8f), 0.6f, Interpolation.pow2Out),
						scaleTo(1f, 1f, 0.15f, Interpolation.pow2Out),
						delay(0.0f),
						delay(0.2f),
						
						run(new Runnable() {
							@Override
							public void run() {
								animationDone = true;
							}
						})));
				}
			}
			
		} else {
			// With no image, only about 10 update calls pass before the swap logic starts.
			waitThreshold = 0.1f;
			animationDone = true;
		}
		
		// The monthly price is passed back to setMonthlyPrice only when it is longer than 3
		// characters.
		if (!game.monthlyPrice.isEmpty() && (game.monthlyPrice.length() > 3)){
			Gdx.app.debug("IAB", "Sub Monthly Price has been updated");
			game.setMonthlyPrice(game.monthlyPrice);
		} else {
			Gdx.app.debug("IAB", "Not updated Sub Monthly Price, already updated");
		}
	}

	@Override
	public final void resize(int width, int height) {
		// The final true recentres the camera on the fitted viewport after each resize.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public final void render() {
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public final void pause() {
	}

	@Override
	public final void resume() {
		// Blocks until every queued asset is loaded, so the progress check in update can succeed
		// right after resuming.
		var descriptor = game.assets.assetManager;
		descriptor.update();
		descriptor.finishLoading();
	}

	@Override
	public final void dispose() {
		stage.dispose();
	}

	@Override
	public final void update() {
		// The elapsed counter freezes once the next screen has been created.
		if (!screenCreated) {
			elapsedTime += 0.01;
		}
		if (elapsedTime >= waitThreshold && animationDone) {
			MainScreen game2 = game;
			if (!screenCreated) {
				screenCreated = true;
				// The next screen is created here, once, so its assets are queued before the
				// progress check below.
				game2.activityHolder.nextScreen.create();
			}

			var descriptor = game2.assets.assetManager;
			// Each call loads a step of the queued assets; the swap waits until progress reaches
			// 1.
			descriptor.update();

			if (descriptor.getProgress() >= 1) {
				delayTime += 0.01;
				if (delayTime > 0.1f) {
					if (!transitionStarted) {
						transitionStarted = true;
						// With an ad, the swap runs only when the ads controller invokes this
						// runnable. Without one, it happens in this call.
						if (showInterstitial) {
							AdsController handler0 = postQueue;
							Runnable runnable0 = new Runnable() {
								@Override
								public void run() {
									ScreenManager activityHolder = game.activityHolder;
									BaseScreen currentScreen2 = activityHolder.currentScreen;

									// Disposes the outgoing screen before making the next screen
									// current, so the old stage is released.
									if (currentScreen2 != null) {
										currentScreen2.dispose();
										activityHolder.currentScreen = null;
									}
									activityHolder.currentScreen = activityHolder.nextScreen;
								}
							};
							handler0.showInterstitial(runnable0);
						} else {
							Gdx.app.log("IAB", "LoadingScreen > not showing interstitial because still in delay or appOpen less than =<1: " + game2.settings.appOpened);
							ScreenManager activityHolder = game2.activityHolder;
							BaseScreen currentScreen = activityHolder.currentScreen;

							if (currentScreen != null) {
								currentScreen.dispose();
								activityHolder.currentScreen = null;
							}
							activityHolder.currentScreen = activityHolder.nextScreen;
						}
					}
				}
			}
		}
	}

	/**
	 * Calls from the activity are ignored on this screen.
	 */
	@Override
	public final void fromMainActivity(final int i) {
	}
}
