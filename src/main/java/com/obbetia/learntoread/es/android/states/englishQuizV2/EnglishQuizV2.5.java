/*
 * Builds the quiz panel of a quiz screen: createTable makes the labels, button styles, scroll
 * panels and buttons, stacks the question table with a minimize button, a dimming cover and a
 * maximize icon inside mainStack, and ends by calling loadQuestionSet(false). It reads fonts,
 * mySkin, width, height, englishGrade, activeUILanguage and the ad and billing controllers from
 * fields, so these must hold values before createTable runs. The minimize and maximize listeners
 * share mainStack, mainTableCover, iconContainer and maximaziIcon. Minimize shrinks the stack and
 * fades in the cover and a pulsing icon, and maximize reverses both. Ad taps go through
 * adsController and dialogShowAdMathQuizDisposable, gated by the allowAction flag.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.englishQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.MessageDialogShowAdMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.SkinMathQuiz;
import unnamed.ClickListener;
import unnamed.EmptyWidget;
import unnamed.ActorLayout;
import unnamed.BaseScreen;
import unnamed.AspectRatioScaler;
import unnamed.ScrollPanel;
import unnamed.ActorGroup;
import unnamed.BitmapFont;
import unnamed.TextureRegion;
import unnamed.CustomButton;
import unnamed.SpriteHolder;
import unnamed.Actions;
import unnamed.Label;
import unnamed.Scheduler;
import unnamed.BillingInterface;
import unnamed.Value;
import unnamed.InputEvent;
import unnamed.ConstraintStyle;
import unnamed.AndroidContext;
import unnamed.ImageActor;
import unnamed.ImageButton;
import unnamed.Interpolation;
import unnamed.ButtonTable;
import unnamed.AdsController;
import unnamed.Touchable;
import unnamed.Actor;
import unnamed.Color;
import unnamed.GameApp;

public class EnglishQuizV2 extends BaseScreen implements MessageDialogMathQuizInterface,
 MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface
{
	private GameApp mygdxgame;

	private BillingInterface iabInterface;
	private AdsController adsController;
	private MessageDialogShowAdMathQuizDisposable dialogShowAdMathQuizDisposable;

	private BitmapFont fontQuestionBig,fontNameTaq,fontOptions;
	private BitmapFont fontRegular,fontRegularLarger;
	private BitmapFont fontYouWin,fontYouGoodJob, fontMedium16;


	private ImageActor splash;
	private Label question, nametaq, labelPlayAudioSeeIamge;
	private Label  questionBigPreview;
	private CustomButton labelQuestionIndex;

	private ScrollPanel    scrollB,scrollQuestionPreview;
	private float width,height;

	private ButtonTable mainTableA;
	private ImageActor mainTableCover;

	private EmptyWidget mainStack;

	private ImageActor buttonMinimizeTable,maximaziIcon;

	private ActorLayout<ImageActor> buttonMinimizeTableContainer,iconContainer;

	private ImageActor imMatress,imTable;

	/**
	 * Gate for the show-ad button: the listener sets it to false before opening the dialog, and
	 * nothing in createTable sets it back, so later taps return early until other code resets it.
	 */
	private boolean allowAction = true;
	private ImageButton buttonShowAd_unused;
	private Label  labYouWin,labGoodJob;
	private SkinMathQuiz mySkin;

	private CustomButton.BuilderResult textButtonStyleOption;
	private ActorGroup howToGroup;


	private ButtonTable containScrollChildTableC , containScrollChildTableVictoryPanel,tableQuestionPreview;
	private ButtonTable tableHelper,tableQuestion;


	private int activeUILanguage = 0;
	String largerFont = "0"; // 0 = regular, 1=bigger font

	String panelOnTheLeft = "1";// 1 = left panel, otherwise right panel
	/**
	 * Kept as a field and not a local, so the question label's style object stays reachable after
	 * createTable; its font is chosen from largerFont when the table is built.
	 */
	Label.LabelStyle labQuestionStyle = new Label.LabelStyle();
	private String englishGrade;


	/**
	 * Must run after the fonts, skins, sizes and controllers are set. Every listener it attaches
	 * reads fields such as mainStack and howToGroup only when clicked, not when attached, so
	 * assigning mainStack later in this method is enough.
	 */
	public void createTable()
	{

		Label.LabelStyle labQuestionBigPreviewStyle = new Label.LabelStyle();
		// Tablets get the big question font and phones the regular larger font.
		labQuestionBigPreviewStyle.font = mygdxgame.isTablet ? fontQuestionBig : fontRegularLarger;
		labQuestionBigPreviewStyle.fontColor = Color.e;

		String dummyTextPreview = "question";

		questionBigPreview = new Label(dummyTextPreview,labQuestionBigPreviewStyle);
		// Centers the preview horizontally using the label's width at creation, which is the width
		// of the placeholder text, and places it 30 units up.
		questionBigPreview.setPosition(width/2 - questionBigPreview.getWidth()/2 ,  30);

		questionBigPreview.setTouchable(Touchable.disabled);
		questionBigPreview.setWrap(true);



		Label.LabelStyle labYouWinStyle = new Label.LabelStyle();
		labYouWinStyle.font = fontYouWin;
		labYouWinStyle.fontColor = Color.e;
		String dummyTextYouWin = "Kamu\nPintar!";
		labYouWin = new Label(dummyTextYouWin,labYouWinStyle);
		labYouWin.setTouchable(Touchable.disabled);
		labYouWin.setWrap(true);
		labYouWin.setAlignment(1,1);
		labYouWin.setColor(Color.valueOf("f36c28"));
		labYouWin.setVisible(false);

		Label.LabelStyle labGoodJobStyle = new Label.LabelStyle();
		labGoodJobStyle.font = fontYouGoodJob;
		labGoodJobStyle.fontColor = Color.e;

		labGoodJob = new Label("Good Job!",labGoodJobStyle);
		labGoodJob.setTouchable(Touchable.disabled);
		labGoodJob.setWrap(true);
		labGoodJob.setColor(Color.i);
		labGoodJob.setAlignment(1,1);
		labGoodJob.setVisible(false);


		// option button style
		textButtonStyleOption = new CustomButton.BuilderResult();
		textButtonStyleOption.font1 = fontOptions;
		textButtonStyleOption.fontColor = Color.i;
		textButtonStyleOption.up = mySkin.getSkin().getDrawable("englishQuizOptionDefault");
		textButtonStyleOption.checked = mySkin.getSkin().getDrawable("englishQuizOptionTrue");

		TextureRegion myTextureRegionSplash = GameApp.atlas.getDrawable("englishQuizSplash");
		splash = new ImageActor(myTextureRegionSplash);
		splash.setVisible(false);



		// Start Table Preview
		tableQuestionPreview = new ButtonTable();

		ScrollPanel.NinePatchHolder my9patch = new ScrollPanel.NinePatchHolder();
		my9patch.background = GameApp.atlas.getDrawable("blank");
		my9patch.corner = GameApp.atlas.getDrawable("blank");
		my9patch.hScroll = GameApp.atlas.getDrawable("blank");
		my9patch.hScrollKnob = GameApp.atlas.getDrawable("blank");

		scrollQuestionPreview = new ScrollPanel(tableQuestionPreview,my9patch);

		scrollQuestionPreview.setFlickScroll(true);
		scrollQuestionPreview.setCancelTouchFocus(false);
		scrollQuestionPreview.setSmoothScrolling(true);
		scrollQuestionPreview.setFadeScrollBars(true);
		scrollQuestionPreview.setScrollBarPositions(false,true);

		scrollQuestionPreview.setVariableSizeKnobs(false);
		boolean scrollDisabled = true;//value = false, when allow scroll
		scrollQuestionPreview.setScrollingDisabled(scrollDisabled,false);
		// End Table Preview


		labQuestionStyle.font = largerFont.equalsIgnoreCase("0") ? fontRegular : fontYouGoodJob;
		labQuestionStyle.fontColor = Color.i;

		question = new Label("question",labQuestionStyle);
		question.setWrap(true);

		CustomButton.BuilderResult textStyleQuestionNumbered = mySkin.getTextButtonStyle();

		labelQuestionIndex = new CustomButton("1/2",textStyleQuestionNumbered);
		labelQuestionIndex.getLabel().setAlignment(1,1);
		// Negative padding lets the index text extend past the cell, with the most overhang at the
		// bottom (-20).
		labelQuestionIndex.getLabelCell().pad(-5,-5,-20,-5);

		TextureRegion myTextureRegionMinimize = GameApp.atlas.getDrawable("closeQuizPanel");
		buttonMinimizeTable = new ImageActor(myTextureRegionMinimize);

		buttonMinimizeTable .addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// shrink towards the side the panel is on
				if(panelOnTheLeft.equalsIgnoreCase("1"))
				{
					mainStack.setOrigin(12);
				}else
				{
					mainStack.setOrigin(20);
				}
				// Closes the how-to group first if it is fully shown (scaleX exactly 1).
				if(howToGroup.getScaleX() == 1) 	hideHowTo();

				// The pop sound plays at volume 0.3 only when the asset manager reports it loaded
				// and find returns it; otherwise the minimize runs silently.
				if(	mygdxgame.assets.manager.isLoaded(Scheduler.class, new StringBuilder().append(mygdxgame.getSoundDirectory()).append("/popLow").append(mygdxgame.getAudioExtension()).toString()) )
				{
					if (mygdxgame.assets.manager.find(new StringBuilder().append(mygdxgame.getSoundDirectory()).append("/popLow").append(mygdxgame.getAudioExtension()).toString()) != null)
					{
						((Scheduler)(mygdxgame.assets.manager.get(Scheduler.class, new StringBuilder().append(mygdxgame.getSoundDirectory())
								.append("/popLow").append(mygdxgame.getAudioExtension()).toString()))).play(0.3f);
					}
				}
				// Shrinks the stack to 20% over 0.3 s, and only after that does the run step show
				// the cover and icon, so they appear on the already-small panel.
				mainStack.addAction(Actions.sequence(Actions.scaleTo(0.2f,0.2f,0.3f,Interpolation.o),Actions.run(()->
				{
					mainTableCover.setVisible(true);
					iconContainer.setVisible(true);
					mainTableCover.getColor().d = 0;
					// The cover fades up to 0.75 over 0.5 s, leaving the shrunken panel partly
					// visible beneath it.
					mainTableCover.addAction(Actions.alpha(.75f,0.5f,Interpolation.c));

					iconContainer.getColor().d =0;
					iconContainer.addAction(Actions.fadeIn(0.5f,Interpolation.c));

					maximaziIcon.setOrigin(1);

					// Pulses the maximize icon 1 → 1.1 → 1, one second each way, with no end; the
					// maximize listener clears these actions.
					maximaziIcon.addAction(Actions.forever(Actions.sequence(
							Actions.scaleTo(1.1f, 1.1f, 1, Interpolation.k),
							Actions.scaleTo(1, 1, 1, Interpolation.k)
					)));

				})));


				super.touchUp(event, x, y, pointer, button);
			}
		});

		buttonMinimizeTableContainer = new ActorLayout<>(buttonMinimizeTable);
		buttonMinimizeTableContainer.setTransform(true);
		buttonMinimizeTableContainer.pack();
		buttonMinimizeTableContainer.size(buttonMinimizeTable.getWidth(), buttonMinimizeTable.getHeight());
		buttonMinimizeTableContainer.fill();
		buttonMinimizeTableContainer.top();
		buttonMinimizeTableContainer.padTop = ((Value.g) null).b(10.0F);
		buttonMinimizeTableContainer.padRight = ((Value.g) null).b(10.0F);
		buttonMinimizeTableContainer.pack();

		Label.LabelStyle labelPlayAudioSeeIamgeStyle = new Label.LabelStyle();
		labelPlayAudioSeeIamgeStyle.font = fontMedium16;
		labelPlayAudioSeeIamgeStyle.fontColor = Color.h;

		labelPlayAudioSeeIamge = new Label("(Listen to Audio)", labelPlayAudioSeeIamgeStyle);


		mainTableA = new ButtonTable();
		mainTableA.setTransform(true);

		mainTableA.setBackground(mygdxgame.skin.getDrawable("panelMatthQuestion"));

		// Example: on a 1280×720 phone the table is 1280·0.4−40 = 472 wide and 720−120 = 600 tall;
		// on a tablet of the same size it is 1280·0.45−40 = 536 by 720−200 = 520.
		mainTableA.setSize(width * (mygdxgame.isTablet ? 0.45f :0.4f) - 40, height - (mygdxgame.isTablet ? 200 : 120));
		// Starts at an x past GameApp.getMaxScreenDimension() plus 20, vertically centered.
		mainTableA.setPosition(GameApp.getMaxScreenDimension() + 20, height / 2 - mainTableA.getHeight() / 2);

		mainTableA.pad(5, 5, 10, 2);

		TextureRegion myTextureRegionBackGround = mySkin.getEnglishQuizDialog();
		mainTableCover = new ImageActor(myTextureRegionBackGround);
		mainTableCover.setColor(Color.q);

		TextureRegion myTextureRegionMaximize = GameApp.atlas.getDrawable("maximizeQuizPanel");
		maximaziIcon = new ImageActor(myTextureRegionMaximize);

		maximaziIcon.addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				if(	mygdxgame.assets.manager.isLoaded(Scheduler.class, new StringBuilder().append(mygdxgame.getSoundDirectory()).append("/popLow").append(mygdxgame.getAudioExtension()).toString()) )
				{
					if (mygdxgame.assets.manager.find(new StringBuilder().append(mygdxgame.getSoundDirectory()).append("/misc/whoosh").append(mygdxgame.getAudioExtension()).toString()) != null)
					{
						((Scheduler)(mygdxgame.assets.manager.get(Scheduler.class, new StringBuilder().append(mygdxgame.getSoundDirectory())
								.append("/popLow").append(mygdxgame.getAudioExtension()).toString()))).play(0.3f);
					}
				}



				// Restores full scale over 0.4 s, then stops the pulse before fading out, so the
				// forever action does not keep running on the hidden icon.
				mainStack.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.4f, Interpolation.o), Actions.run(() ->
				{
					maximaziIcon.clearActions();
					mainTableCover.addAction(Actions.sequence(
							Actions.parallel(
									Actions.fadeOut(0.5f, Interpolation.c),
									Actions.run(() -> iconContainer.addAction(Actions.fadeOut(0.5f, Interpolation.c)))
							),


							Actions.run(() ->
							{

								// Hiding after the fades finish stops the invisible cover and icon
								// from taking touches meant for the table beneath.
								mainTableCover.setVisible(false);
								iconContainer.setVisible(false);

							})
					));

				})));

				super.touchUp(event, x, y, pointer, button);
			}
		});
		maximaziIcon.setOrigin(1);

		mainStack = new EmptyWidget();

		mainStack.setTransform(true);
		// mainStack copies the table's size and position here, so mainTableA must be sized and
		// placed before this point.
		mainStack.setSize(mainTableA.getWidth(), mainTableA.getHeight());
		mainStack.setPosition(mainTableA.getX() , mainTableA.getY());
		mainStack.add(mainTableA);
		mainStack.add(buttonMinimizeTableContainer);
		// Child order sets drawing order: table, then minimize button, then the cover, then the
		// maximize icon on top.
		mainStack.add(mainTableCover);
		// The cover fills the whole stack and stretches its texture to that size, whatever the
		// texture's aspect ratio.
		mainTableCover.setFillParent(true);
		mainTableCover.setScaling(AspectRatioScaler.stretch);

		iconContainer = new ActorLayout<>(maximaziIcon);
		iconContainer.align = 1;
		iconContainer.pack();
		iconContainer.size(maximaziIcon.getWidth(), maximaziIcon.getHeight());

		mainStack.add(iconContainer);


		// Cover and icon start hidden and are shown only by the minimize listener.
		mainTableCover.setVisible(false);
		iconContainer.setVisible(false);


		SpriteHolder matressTextureRegion = mySkin.getMatress();
		imMatress = new ImageActor(matressTextureRegion);

		SpriteHolder imTableRegion = mySkin.getTableEnglishQuiz();
		imTable = new ImageActor(imTableRegion);


		Label.LabelStyle nametaqStyle = new Label.LabelStyle(); //Label style
		nametaqStyle.background = mygdxgame.skin.getDrawable("nametaq");
		nametaqStyle.font = fontNameTaq;
		String dummyText;
		// For language 0 the grade becomes an ordinal, for example englishGrade "2" gives "2nd "
		// plus the translated "grade". Values other than 1 to 3 get a fixed suffix. englishGrade
		// must not be null here because equalsIgnoreCase is called on it.
		if(activeUILanguage == 0)
		{
			String grade4th = "";
			if(englishGrade.equalsIgnoreCase("1"))
			{
				grade4th = "1st";
			}else
			if(englishGrade.equalsIgnoreCase("2"))
			{
				grade4th = "2nd";
			}else
			if(englishGrade.equalsIgnoreCase("3"))
			{
				grade4th = "3rd";
			}
			else
			{
				grade4th = "1th";
			}
			dummyText = new StringBuilder().append(grade4th).append(" ").append(mygdxgame.strings.translate(activeUILanguage, "grade")).toString();

		}else
		{
			// Other languages use the raw grade text, for example "2" plus a space plus the
			// translation.
			dummyText = new StringBuilder().append(englishGrade).append(" ").append(mygdxgame.strings.translate(activeUILanguage, "grade")).toString();
		}



		// The label text goes through GameApp.fontFactory.processText before display.
		dummyText = GameApp.fontFactory.processText(dummyText);
		nametaq = new Label(dummyText,nametaqStyle);
		nametaq.setAlignment(1,1);

		setPanelSizeAndPosition();



		containScrollChildTableC = new ButtonTable();
		containScrollChildTableVictoryPanel = new ButtonTable();

		// Both scroll contents are 60 narrower than mainTableA, for example 472−60 = 412 on the
		// phone example above, and as tall as the table.
		containScrollChildTableC.setSize(mainTableA.getWidth() - 60,mainTableA.getHeight());
		containScrollChildTableVictoryPanel.setSize(mainTableA.getWidth() - 60,mainTableA.getHeight());


		tableQuestion = new ButtonTable();
		question.setWidth(tableQuestion.getWidth());

		ScrollPanel.NinePatchHolder my9patch2 = new ScrollPanel.NinePatchHolder();
		my9patch2.background = GameApp.atlas.getDrawable("blank");
		my9patch2.corner = GameApp.atlas.getDrawable("blank");
		my9patch2.hScroll = GameApp.atlas.getDrawable("blank");
		my9patch2.hScrollKnob = GameApp.atlas.getDrawable("blank");

		scrollB = new ScrollPanel(containScrollChildTableC,my9patch2);

		scrollB.setFlickScroll(true);
		scrollB.setCancelTouchFocus(false);
		scrollB.setSmoothScrolling(true);
		scrollB.setFadeScrollBars(true);
		scrollB.setScrollBarPositions(false,true);

		scrollB.setVariableSizeKnobs(false);
		boolean scrollDisabled2 = true;//value = false, when allow scroll
		scrollB.setScrollingDisabled(scrollDisabled2,false);

		TextureRegion whatsapp = GameApp.atlas.getDrawable("whatsapp");
		Actor whatsappImage = new ImageActor(whatsapp);
		whatsappImage.addListener(new ClickListener()
		{
			@Override
			public void touchUp (InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);

				// Requests an interstitial with a null argument, then reloads the question set
				// right away without waiting for the ad to close.
				adsController.showInterstitial(null);
				System.out.println("ad show");
				loadQuestionSet(false);

			}
		});

		ImageButton.ButtonStyle buttonShowAdStyle = new ImageButton.ButtonStyle();
		buttonShowAdStyle.a = GameApp.atlas.getDrawable("whatsapp");
		buttonShowAdStyle.d = GameApp.atlas.getDrawable("whatsapp");
		buttonShowAd_unused = new ImageButton(buttonShowAdStyle);
		buttonShowAd_unused.addListener(new ClickListener()
		{
			@Override

			public void touchUp (InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				// Three checks in order (gate, disabled state, ad loaded) each log under the "IAB"
				// tag and return without changing state.
				if(!allowAction)
				{
					AndroidContext.app.log("IAB", new StringBuilder().append("!allowAction = ").append("FALSE").toString());

					return;
				}
				if(buttonShowAd_unused.isDisabled())
				{
					AndroidContext.app.log("IAB", new StringBuilder().append("buttonShowAd.isDisabled()").append("").toString());

					return;
				}
				if(!adsController.isInterstitialLoaded())
				{
					AndroidContext.app.log("IAB", new StringBuilder().append("!adsController.isInterstitialLoaded()").append(": FALSE ").toString());

					return;
				}
				allowAction = false;

				String keytoPremium = "englishQuizShowAd";

				// Premium users, as reported by the launcher's skuConfig for this platform, get a
				// different dialog message key; the dialog is shown either way.
				if(((AndroidLauncher)iabInterface).skuConfig.isPremium(mygdxgame.platformType)) // is premium
				{
					keytoPremium = "removeTwoOptionsPremium";

				}


				dialogShowAdMathQuizDisposable.showDialog(mygdxgame.strings.translate(activeUILanguage, keytoPremium),2);

			}
		});

		// Disabled at build time if no interstitial is loaded yet; the listener still re-checks
		// isInterstitialLoaded on each tap.
		if(!adsController.isInterstitialLoaded()) buttonShowAd_unused.setDisabled(true);
		tableHelper = new ButtonTable();

		tableHelper.add(whatsappImage).space(10);
		tableHelper.add(buttonShowAd_unused).space(10);


		ConstraintStyle questionIndexCell = mainTableA.add(labelQuestionIndex);
		questionIndexCell.expandX();
		questionIndexCell.top();
		ConstraintStyle minimizeSpacerCell = mainTableA.add();
		// An empty cell as wide as the minimize button keeps the index label clear of the button,
		// which mainStack draws over the table's top corner.
		minimizeSpacerCell.width(buttonMinimizeTable.getWidth());
		minimizeSpacerCell.right();
		minimizeSpacerCell.top();
		ConstraintStyle scrollCell = mainTableA.add(scrollB);
		scrollCell.expandX();
		scrollCell.fill();




		// Fills the panel only after all widgets, styles and cells exist.
		loadQuestionSet(false);

	}
}
