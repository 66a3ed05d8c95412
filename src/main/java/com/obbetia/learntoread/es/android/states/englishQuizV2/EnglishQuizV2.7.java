/*
 * Builds the screen for one quiz question, the one at 1-based position lastQ in questionsBab, and
 * rebuilds it on each call. The raw question text is parsed for bracket tags: image or sound
 * media, tags that turn option audio off, an optional quote part and dialogue lines. These set
 * questionType and optionWithAudio, which later decide the layout. The option buttons are created,
 * shuffled and laid out as rows in the scroll table, with an optional play button over each one.
 * Touch handlers share allowAction and currentQuestionHasBeenAnsweredCorrectly so that only one
 * tap per load reaches checkAnswer. Users who have not purchased get an ad or an offline prompt
 * every adEverySeconds questions.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.englishQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.BlackboardActor;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.DialogLine;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.QuizQuestion;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.SkinMathQuiz;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.VerticalBarsActor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.Actions;
import unnamed.ActorGroup;
import unnamed.ActorLayout;
import unnamed.Actor;
import unnamed.AdsController;
import unnamed.BaseScreen;
import unnamed.BillingInterface;
import unnamed.BitmapFont;
import unnamed.BuyPremiumScreen;
import unnamed.ButtonGroup;
import unnamed.ButtonTable;
import unnamed.Color;
import unnamed.ConstraintStyle;
import unnamed.EmptyWidget;
import unnamed.ImageActor;
import unnamed.ImageButton;
import unnamed.Interpolation;
import unnamed.InputEvent;
import unnamed.LabelButton;
import unnamed.MainScreen;
import unnamed.PanelStyles;
import unnamed.SoundEffect2;
import unnamed.Soundtrack;
import unnamed.TextLabel;
import unnamed.TextureRegion;
import unnamed.TouchListener;
import unnamed.Value;
import unnamed.ObjectArray;

public class EnglishQuizV2 extends BaseScreen implements
        MessageDialogMathQuizInterface,
        MessageDialogShowAdMathQuizInterface,
        DialogMathQuizInterface,
        DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {
    /**
     * Game object that supplies translations, the texture atlas, the asset manager, the tablet
     * flag and the platform type.
     */
    private MainScreen mygdxgame;
    private BillingInterface iabInterface;
    private AdsController adsController;
    private ButtonTable tableQuestion, mainTableA, containScrollChildTableC, containScrollChildTableVictoryPanel;
    private SkinMathQuiz mySkin;
    /**
     * Chapter number shown in the question index label.
     */
    private int activeBab;
    private Soundtrack questionMusic;
    private float width;
    private ObjectArray<QuizQuestion> questionsBab;
    /**
     * 1-based position of the current question in questionsBab, so the question itself is
     * questionsBab.get(lastQ - 1).
     */
    private int lastQ;
    private LabelButton labelQuestionIndex;
    private BitmapFont fontRegular, fontRegularLarger, fontBoldQuestion, fontBoldQuestionLarger,
            fontBoldQuestionLargerTablet,
            fontRegular26, fontOptions, fontOptionsLarger, fontItalicSmall, fontItalicMedium;
    private TextLabel question;
    private ObjectArray<LabelButton> options;
    private ObjectArray<ButtonTable> optionContainer;
    private ButtonGroup<LabelButton> buttonGroup;
    /**
     * Answer gate: set to true on each load and to false by the first counted option tap, so later
     * taps are ignored until the next load.
     */
    private boolean allowAction = true, questionHasDialogues;
    private String correctAnswer;
    private LabelButton.TextButtonStyle textButtonStyleOption;
    private LabelButton optionLabel;
    private ImageActor insertImageOrSound;
    private int activeUILanguage = 0;
    private ImageButton buttonShowAd_unused;
    private String questionType;
    private EmptyWidget stackInsertImageOrSound = new EmptyWidget();
    private ActorGroup groupStackInsertImageOrSound = new ActorGroup();
    private ImageButton buttonRemoveTwoOptions;
    private boolean twoOptionsRemoved = false;
    private PanelStyles scrollB;
    private VerticalBarsActor bars;
    private BuyPremiumScreen seabedOfflineAd;
    /**
     * Counts questions, not seconds: the ad branch runs whenever questionAsked % adEverySeconds ==
     * 0.
     */
    public int adEverySeconds = 4;
    private ActorGroup howToGroup;
    private TextLabel labelPlayAudioSeeIamge;
    private boolean currentQuestionHasBeenAnsweredCorrectly = false;
    /**
     * largerFont "0" picks the default fonts and any other value picks larger ones;
     * showInstruction "1" makes media questions show the how-to group.
     */
    String largerFont = "0", showInstruction = "0";
    /**
     * Translation keys, one of which is picked at random when an ad cannot be shown.
     */
    private String[] offlineMessage = new String[]{"buyPremiumVersion", "PremiumVersionIsBetter"};
    private BlackboardActor miniBoard;
    /**
     * Play-button containers of the current options, cleared at the start of each load.
     */
    private ObjectArray<ActorLayout> arrayContainerOverlayButton = new ObjectArray<>();
    TextLabel.LabelStyle labQuestionStyle = new TextLabel.LabelStyle();
    String activeQuestionCode = "";
    /**
     * Number of loads after the first; drives the ad interval.
     */
    public int questionAsked = 0;
    /**
     * When true, each option gets a play button and its left 60 pixels act as a play area instead
     * of an answer.
     */
    boolean optionWithAudio = true;
    /**
     * Audio names indexed by the displayed position of an option, read by the play-button click
     * handler.
     */
    public ObjectArray<String> optionAudios = new ObjectArray<>();

    /**
     * firstTime skips the questionAsked increment, so the first load is counted as question 0.
     */
    public void loadQuestionSet(boolean firstTime) {
        System.out.println("--loadQuestionSet--: " + activeBab);
        arrayContainerOverlayButton.clear();
        // The previous question's music is stopped and disposed before anything new is loaded, so
        // two tracks cannot play at once.
        if (questionMusic != null) {
            questionMusic.stop();
            questionMusic.dispose();
            questionMusic = null;
        }
        // Both content tables are 60 pixels narrower than mainTableA, and all later row widths are
        // taken from containScrollChildTableC.
        containScrollChildTableC.setSize(mainTableA.getWidth() - 60, mainTableA.getHeight());
        containScrollChildTableVictoryPanel.setSize(mainTableA.getWidth() - 60, mainTableA.getHeight());
        // Media containers are emptied, and bars is detached so that only sound questions add it
        // back.
        groupStackInsertImageOrSound.clear();
        stackInsertImageOrSound.clearChildren();
        stackInsertImageOrSound.clear();
        bars.remove();

        // Example: largerFont "0" gives fontRegular; otherwise a tablet gets fontRegular26 and a
        // phone gets fontRegularLarger.
        labQuestionStyle.font = largerFont.equalsIgnoreCase("0") ? fontRegular : (mygdxgame.isTablet ? fontRegular26 : fontRegularLarger);
        labQuestionStyle.fontColor = Color.WHITE;

        textButtonStyleOption.font = largerFont.equalsIgnoreCase("0") ? fontOptions : (mygdxgame.isTablet ? fontRegular : fontOptionsLarger);

        question.setStyle(labQuestionStyle);

        currentQuestionHasBeenAnsweredCorrectly = false;
        if (!firstTime) {
            questionAsked++;
        }
        if (!((AndroidLauncher) iabInterface).skuConfig.isPurchased(mygdxgame.platformType)) {
            // Since the first load does not increment questionAsked, 0 % 4 == 0 runs this branch
            // on the first load; after that it runs on every fourth load.
            if (questionAsked % adEverySeconds == 0) {
                if (adsController.isLoaded() && adsController.isOnline()) {
                    adsController.show(null);
                } else {
                    // randomBelow(length) picks one of the two message keys; UI language 3 reads
                    // its translation from column 5, and every other language reads from column 0.
                    String s = offlineMessage[MainScreen.fontFactory.randomBelow(offlineMessage.length)];
                    seabedOfflineAd.showPrompt(mygdxgame.translations.get(activeUILanguage == 3 ? 5 : 0, s));
                }
            }
        }
        allowAction = true;
        System.out.println("--loadQuestionSet--: " + lastQ);
        containScrollChildTableC.clear();
        containScrollChildTableC.padTop(10);
        tableQuestion.clear();
        // Per-question flags are reset here and then recomputed from the tags below.
        twoOptionsRemoved = false;
        optionWithAudio = true;
        // Clamps lastQ to at most size, as questionsBab.get(lastQ - 1) below needs 1 <=
        // lastQ <= size; lastQ of 0 or less is not guarded here.
        lastQ = lastQ > questionsBab.size ? questionsBab.size : lastQ;
        System.out.println("lastQ434: " + lastQ);

        System.out.println("questionsBab.size: " + questionsBab.size);

        // Reads from position lastQ - 1, so lastQ must be at least 1 here.
        activeQuestionCode = questionsBab.get(lastQ - 1).code;
        System.out.println("activeBab: " + activeBab);
        System.out.println("activeQuestionCodeXXX: " + activeQuestionCode);


        String quesAndAudio = questionsBab.get(lastQ - 1).question;

        // ss[1] is the text that becomes the visible question; ss[0] is shown later as an italic
        // quote when it is not empty.
        optionWithAudio = !containsOptionsAudioOff(quesAndAudio);
        String[] ss = extractInBlock(quesAndAudio);
        // Strip the media and option tags from the visible question text
        String s = ss[1].replaceAll("\\[image:[^\\]]+\\]", "");
        s = s.replaceAll("\\[sound:[^\\]]+\\]", "");
        s = s.replaceAll("\\[soundButOptionsOff:[^\\]]+\\]", "");
        s = s.replaceAll("\\[optionsOff]", "");
        s = s.replaceAll("\\[optionsAudioOff\\]", "");
        // Curly double quotes are turned into straight quotes before the text is shown.
        question.setText(s.trim()
                .replaceAll("[\u201C\u201D]", "\"")
                .replaceAll("[\u201C\u201D]", "\\\\\"")
                .replace("\u201C", "\"")
                .replace("\u201D", "\""));

        // Example: activeBab 3, lastQ 2 and 10 questions give the title-cased chapter word
        // followed by " 3 - (2/10)".
        labelQuestionIndex.setText(toTitleWordWithSpace(mygdxgame.translations.get(activeUILanguage, "chapter") + " " + activeBab) + " - (" + lastQ + "/" + questionsBab.size + ")");

        System.out.println(labelQuestionIndex.getText() + "- - - - - -");

        // The first choice is the correct answer; on screen its position is random because the
        // options are shuffled later.
        correctAnswer = questionsBab.get(lastQ - 1).choices.get(0);

        // Captures the media type and a name made of letters, digits and underscores, for example
        // an [image: cat_1] tag gives type "image" and name "cat_1".
        Pattern pattern = Pattern.compile("\\[(image|sound|soundButOptionsOff):\\s*([a-zA-Z0-9_]+)]");
        // The check is case-sensitive, so it catches [optionsOff] but not soundButOptionsOff,
        // which is handled in the loop below.
        if (questionsBab.get(lastQ - 1).question.contains("optionsOff")) {
            optionWithAudio = false;
        }
        Matcher matcher = pattern.matcher(questionsBab.get(lastQ - 1).question);
        // A fresh actor on every load means no drawable or listener from the previous question
        // carries over.
        insertImageOrSound = new ImageActor();
        insertImageOrSound.clearActions();
        insertImageOrSound.setName("");
        insertImageOrSound.clearListeners();
        // "0" means no media tag was found; with several tags, the last one decides questionType.
        questionType = "0";
        while (matcher.find()) {
            // Check for type and name
            questionType = matcher.group(1); // Capture the media type
            String name = matcher.group(2); // Capture the name after the colon
            System.out.println("asss:name " + name);
            System.out.println("asss:type " + questionType);
            // Handle based on the type
            if (questionType.equals("image")) {
                // If the image cannot be loaded, a broken-image placeholder is shown together with
                // a toast instead of the picture.
                try {
                    setImageTextureForPreview(name);
                } catch (Exception e) {
                    System.out.println("Exception: " + e.getMessage());
                    insertImageOrSound.setDrawable(mygdxgame.atlas.findRegion("brokenImage_wide"));
                    showToast(mygdxgame.translations.get(activeUILanguage, "fileNotFound"));
                }
            } else if (questionType.equalsIgnoreCase("sound") || questionType.equals("soundButOptionsOff")) {
                if (questionType.equalsIgnoreCase("soundButOptionsOff")) {
                    optionWithAudio = false;
                    System.out.println("asdasdss yo");
                }
                // For sound questions, tapping the media actor hides the how-to group if it is
                // fully shown and then plays the question audio.
                loadQuestionSound(name);
                insertImageOrSound.addListener(new TouchListener() {
                    @Override
                    public void touchUp(InputEvent pc, float x, float y, int pointer, int button) {
                        super.touchUp(pc, x, y, pointer, button);
                        insertImageOrSound.setOrigin(1);
                        if (howToGroup.getScaleX() == 1) {
                            hideHowTo();
                        }
                        playQuestionAudio();
                    }
                });
            }
        }
        // New options and a new group on each load; minCheckCount 0 lets the group have no button
        // checked, which the uncheckAll calls rely on.
        options = new ObjectArray<LabelButton>();
        buttonGroup = new ButtonGroup<LabelButton>();
        buttonGroup.minCheckCount = 0;
        buttonGroup.uncheckAll();
        for (int i = 0; i < questionsBab.get(lastQ - 1).choices.size; i++) {
            String optionCaption = questionsBab.get(lastQ - 1).choices.get(i);

            optionCaption = MainScreen.fontFactory.capitalizeFirst(optionCaption);
            optionLabel = new LabelButton(optionCaption, textButtonStyleOption);

            // The name is the raw choice plus "#" and its index before the shuffle, so "#0" marks
            // the correct answer.
            optionLabel.setName(questionsBab.get(lastQ - 1).choices.get(i) + "#" + i);
            final LabelButton finalOptionLabel = optionLabel;
            buttonGroup.add(optionLabel);
            TextLabel labSource = optionLabel.getLabel();
            labSource.setWrap(true);
            labSource.setPrefSize(8, 8);
            optionLabel.setWidth(tableQuestion.getWidth());
            options.add(optionLabel);
            // The 50-pixel left padding keeps the text clear of the play button when options have
            // audio.
            options.get(i).getLabelCell().setPadding(-5, optionWithAudio ? 50 : 0, -5, 0);
            optionLabel.addListener(new TouchListener() {
                @Override
                public boolean touchDown(InputEvent pc, float x, float y, int pointer, int button) {
                    if (!scrollB.isPanning() && !scrollB.isDragging() && !scrollB.isFlinging()) {
                        System.out.println("allowAction000 = " + allowAction);
                        if (allowAction) {
                            if (lastQ < questionsBab.size) {
                                if (optionWithAudio && x <= 60) {
                                    System.out.println("DOWN Tap ignored ??? x is " + x + " (must be > 50)");
                                    return super.touchDown(pc, x, y, pointer, button);
                                }
                            } else {
                                System.out.println("touchDown allowAction 345 quizActiveIndex >= questions.size " + allowAction);
                                return super.touchDown(pc, x, y, pointer, button);
                            }
                        } else {
                            System.out.println("touchDown allowAction 345 RETURN " + allowAction);
                            return super.touchDown(pc, x, y, pointer, button);
                        }
                    }
                    return super.touchDown(pc, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent pc, float x, float y, int pointer, int button) {
                    super.touchUp(pc, x, y, pointer, button);
                    // Taps that end a scroll gesture never count as answers.
                    if (!scrollB.isPanning()) {
                        if (!scrollB.isDragging() && !scrollB.isFlinging()) {
                            if (allowAction) {
                                // Taps on the play button area of an option do not count as an answer
                                if (optionWithAudio && x <= 60) {
                                    System.out.println("DOWN Tap ignored ??? x is " + x + " (must be > 50)");
                                    if (!currentQuestionHasBeenAnsweredCorrectly) {
                                        buttonGroup.uncheckAll();
                                    }
                                } else {
                                    System.out.println("yo: " + x);
                                    System.out.println("allowAction = " + allowAction);
                                    // allowAction is cleared before checkAnswer, so a second quick
                                    // tap on any option is ignored.
                                    allowAction = false;
                                    checkAnswer(finalOptionLabel);
                                }
                            } else {
                                System.out.println("touchUp allowAction TGG RETURN " + allowAction);
                                return;
                            }
                        }
                    } else {
                        // A scroll gesture unchecks the selection unless the question has already
                        // been answered correctly.
                        if (!currentQuestionHasBeenAnsweredCorrectly) {
                            buttonGroup.uncheckAll();
                        }
                    }
                }
            });
        }
        // The shuffle decides the displayed order; optionsT and the play buttons both follow this
        // shuffled order.
        options.shuffle();
        // Assumes at most four choices; a fifth would go past the end of this array.
        String[] optionsT = new String[4];
        for (int i = 0; i < options.size; i++) {
            // getText returns the capitalised caption, which holds no "#" suffix, so name[0] is
            // the whole caption before it is turned into snake case.
            String[] name = options.get(i).getText().toString().split("#");
            optionsT[i] = MainScreen.fontFactory.toSnakeCase(name[0]);
        }
        // The remove-two-options button is offered only when there are more than two options:
        // always enabled for premium users, and for others only while online.
        if (options.size > 2) {
            System.out.println("options sizeXX: " + options);
            if (((AndroidLauncher)iabInterface).skuConfig.isPurchased(mygdxgame.platformType)
            ) {
                buttonRemoveTwoOptions.setDisabled(false);
                showButtonRemoveTwoOptionsPremium();
            } else {
                if (adsController.isOnline()) {
                    buttonShowAd_unused.setDisabled(false);
                }
                if (adsController.isOnline()) {
                    buttonRemoveTwoOptions.setDisabled(false);
                }
                if (!buttonRemoveTwoOptions.isVisible()&&adsController.isOnline()) {
                    showButtonRemoveTwoOptions();
                }
            }
        } else {
            buttonRemoveTwoOptions.setVisible(false);
        }
        // Audio names are passed in displayed order, so optionAudios.get(pos) matches the option
        // shown at row pos.
        loadOptionAudios(optionsT);
        optionContainer = new ObjectArray<ButtonTable>();
        // Media sizes: a sound question gets 131.25x75 on a tablet and 140x80 on a phone; an image
        // takes the content width and width / 1.75 as its height, for example 600 gives about
        // 342.9.
        if (!questionType.equalsIgnoreCase("0")) {
            System.out.println("type55bb5b: " + questionType);
            if (mygdxgame.isTablet) {
                if ((questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("soundButOptionsOff"))) {
                    stackInsertImageOrSound.add(insertImageOrSound);
                    stackInsertImageOrSound.add(bars);
                    groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                    groupStackInsertImageOrSound.setSize(131.25f, 75.0f);
                } else {
                    stackInsertImageOrSound.add(insertImageOrSound);
                    groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                    groupStackInsertImageOrSound.setSize(containScrollChildTableC.getWidth(), largerFont.equalsIgnoreCase("0") ? containScrollChildTableC.getWidth() / 1.75f : containScrollChildTableC.getWidth() / 1.75f);
                }
            } else {
                if (!(questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("soundButOptionsOff"))) {
                    System.out.println("fdf3w");
                    stackInsertImageOrSound.add(insertImageOrSound);
                    groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                    groupStackInsertImageOrSound.setSize(containScrollChildTableC.getWidth(), largerFont.equalsIgnoreCase("0") ? containScrollChildTableC.getWidth() / 1.75f : containScrollChildTableC.getWidth() / 1.75f);
                } else {
                    System.out.println("fdf3ssw");
                    stackInsertImageOrSound.add(insertImageOrSound);
                    stackInsertImageOrSound.add(bars);
                    groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                    groupStackInsertImageOrSound.setSize(56.0f * 2.5f, 32.0f * 2.5f);
                }
            }
            // The stack is set to the size of its group so the media fills its row.
            stackInsertImageOrSound.setSize(groupStackInsertImageOrSound.getWidth(), groupStackInsertImageOrSound.getHeight());
            ConstraintStyle cc = tableQuestion.add(groupStackInsertImageOrSound);
            cc.setHorizontal(groupStackInsertImageOrSound.getWidth());
            cc.setVertical(groupStackInsertImageOrSound.getHeight());
            cc.setPadding(10, 0, 10, 0).applyRow();
            if (questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("soundButOptionsOff")) {
                labelPlayAudioSeeIamge.setText("(Listen to the audio)");
            } else if (questionType.equalsIgnoreCase("image")) {
                labelPlayAudioSeeIamge.setText("(Look at the image)");
            }
        }

        System.out.println("hasQuestion: " + hasDialog(s));
        System.out.println("containScrollChildTableC: " + containScrollChildTableC.getWidth());
        ButtonTable rh = new ButtonTable();
        rh.left();
        rh.padTop(10);
        System.out.println("yeye largerFont: " + largerFont);

        TextLabel.LabelStyle labStyleBody = new TextLabel.LabelStyle();
        labStyleBody.font =
                largerFont.equalsIgnoreCase("0") ? fontRegular : (mygdxgame.isTablet ? fontRegularLarger : fontRegular26);
        labStyleBody.fontColor = Color.WHITE;

        TextLabel.LabelStyle labStyleSpeaker = new TextLabel.LabelStyle();
        labStyleSpeaker.font = largerFont.equalsIgnoreCase("0") ? fontBoldQuestion : (mygdxgame.isTablet ? fontBoldQuestionLargerTablet : fontBoldQuestionLarger);
        labStyleSpeaker.fontColor = Color.WHITE;

        // Dialogue is detected in the stripped text s, so media tags cannot be taken for speaker
        // lines.
        questionHasDialogues = hasDialog(s);
        if (questionHasDialogues) {
            ObjectArray<DialogLine> dialogs = extractDialogs(s);
            // Widest speaker label, used to size the dialog column
            float nameWidth = 0;
            // Each speaker is measured with a trailing colon to find the widest one.
            for (DialogLine line : dialogs) {
                String speaker = line.speaker.isEmpty() ? "" : line.speaker + ":";
                TextLabel spe1 = new TextLabel(speaker, labStyleSpeaker);
                spe1.setPrefSize(10, 10);
                if (spe1.getWidth() > nameWidth) {
                    nameWidth = spe1.getWidth();
                }
                System.out.println("nameWidth: " + nameWidth + " : " + spe1.prefWidth);
            }
            // Each dialogue line becomes one row of speaker, colon and wrapped text; for example,
            // a width of 600 and nameWidth 80 leave 495 for the text.
            for (DialogLine line : dialogs) {
                String speakerName = line.speaker.isEmpty() ? "" : line.speaker;
                TextLabel spTex = new TextLabel(speakerName, labStyleSpeaker);
                spTex.setPrefSize(10, 10);
                String dialogue = line.dialog;
                TextLabel dialTex = new TextLabel(dialogue, labStyleBody);
                dialTex.setPrefSize(10, 10);
                dialTex.setWrap(true);

                ConstraintStyle cc = rh.add(spTex);
                cc.align = 10;
                cc.setPadding(0, 0, 10, 0);

                cc = rh.add(new TextLabel("" + ":", labStyleSpeaker));
                cc.align = 10;
                cc.setPadding(0, 10, 10, 10);

                cc = rh.add(dialTex);
                cc.align = 10;
                cc.setHorizontal(containScrollChildTableC.getWidth() - nameWidth - 25f);
                cc.setPadding(0, 0, 10, 0).applyRow();
            }
        }
        System.out.println("questionHasDialogues: " + questionHasDialogues);
        // The dialogue table replaces the plain question label; they are never both shown.
        if (questionHasDialogues) {
            tableQuestion.add(rh);
        } else {
            ConstraintStyle cc;
            cc = tableQuestion.add(question);
            cc.align = 8;
            cc.setHorizontal(containScrollChildTableC.getWidth() - 00);
            cc.padBottom = Value.Fixed.valueOf(0f);
            // Text-only questions are indented by 30; padBottom is assigned twice, and the later
            // value of 20 is the one that holds.
            cc.padLeft = Value.Fixed.valueOf(questionType.equalsIgnoreCase("0") ? 30f : 0f);
            cc.padBottom = Value.Fixed.valueOf(20f);
            cc.applyRow();
        }
        // The question table is the first row of the scroll content, above the quote and the
        // options.
        ConstraintStyle cc = containScrollChildTableC.add(tableQuestion);
        cc.padBottom = Value.Fixed.valueOf(5f);
        cc.applyRow();

        // The quote part from extractInBlock gets its own italic, wrapping row between the
        // question and the options.
        if (!ss[0].isEmpty()) {

            TextLabel.LabelStyle labStyleQuote = new TextLabel.LabelStyle();
            labStyleQuote.font = largerFont.equalsIgnoreCase("0") ? fontItalicSmall : fontItalicMedium;
            labStyleQuote.fontColor = Color.WHITE;

            TextLabel spTex = new TextLabel(ss[0], labStyleQuote);
            spTex.setPrefSize(10, 10);
            spTex.setWrap(true);
            cc = containScrollChildTableC.add(spTex);
            cc.setHorizontalWeight();
            cc.align = 10;
            cc.padBottom = Value.Fixed.valueOf(20f);
            cc.applyRow();
        }

        // Each option sits in its own full-width row; the wrapper root carries the option's name.
        for (int i = 0; i < options.size; i++) {
            optionContainer.add(new ButtonTable());
            optionContainer.peek().setWidth(containScrollChildTableC.getWidth());
            Actor actorHostButton = options.get(i);
            final EmptyWidget root = new EmptyWidget();
            root.add(actorHostButton);
            root.setName(actorHostButton.getName());
            // The play button, 45x45 with an 8-pixel left margin, sits inside the 60-pixel strip
            // that touchUp treats as a play tap.
            if (optionWithAudio) {
                TextureRegion spe = mySkin.getSkin().getRegion("playOption");
                final ImageButton overlayButton = new ImageButton(spe);
                overlayButton.setSize(45, 45);
                overlayButton.setTransform(true);
                overlayButton.setOrigin(1);

                final int pos = i;
                overlayButton.addListener(new TouchListener() {
                    @Override
                    public void clicked(InputEvent pc, float x, float y) {
                        if (howToGroup.getScaleX() == 1) {
                            hideHowTo();
                        }

                        // Short press animation: the button jumps to 0.95 scale and eases back to
                        // 1 over 0.4 seconds.
                        overlayButton.addAction(Actions.sequence(
                                Actions.scaleTo(0.95f, 0.95f, 0f, Interpolation.linear),
                                Actions.scaleTo(1.00f, 1.00f, 0.4f, Interpolation.exp5Out)
                        ));

                        // optionAudios holds one entry per option; a file that could not be
                        // loaded is reported instead of played.
                        if (pos < optionAudios.size) {
                            // A sound is played only if the asset manager has already loaded it
                            // under the optionAudios path with the platform audio extension;
                            // otherwise the missing name is logged.
                            if (mygdxgame.assets.manager.isLoaded(SoundEffect2.class, "quiz/english/optionAudios/" + optionAudios.get(pos) + mygdxgame.getAudioExtension())) {
                                if (mygdxgame.assets.manager.contains(SoundEffect2.class, "quiz/english/optionAudios/" + optionAudios
                                        .get(pos) + mygdxgame.getAudioExtension())) {
                                    ((SoundEffect2) mygdxgame.assets.manager.get(SoundEffect2.class, "quiz/english/optionAudios/" + optionAudios.get(pos) + mygdxgame.getAudioExtension())).setVolume(1.0f);
                                    ((SoundEffect2) mygdxgame.assets.manager.get(SoundEffect2.class, "quiz/english/optionAudios/" + optionAudios.get(pos) + mygdxgame.getAudioExtension())).play();
                                }
                            } else {
                                System.out.println("sound not loaded: " + optionAudios.get(pos) + mygdxgame.getAudioExtension());
                            }
                        } else {
                            showToast("No audio999");
                        }


                    }
                });
                final ActorLayout overlayContainer = new ActorLayout<>(overlayButton);
                overlayContainer.setFillParent(true);
                overlayContainer.alignment = 8;
                overlayContainer.marginLeft = Value.Fixed.valueOf(8f);
                overlayContainer.marginTop = Value.Fixed.valueOf(2f);
                arrayContainerOverlayButton.add(overlayContainer);
                root.addActor(overlayContainer);
            }

            cc = optionContainer.peek().add(root);
            cc.expandX = 1;
            cc.fillX = 1.0f;
            cc = containScrollChildTableC.add(optionContainer.peek());
            cc.align = 8;
            cc.setHorizontal(containScrollChildTableC.getWidth());
            cc.setHorizontalAlign();
            cc.padBottom = Value.Fixed.valueOf(2f);
            cc.applyRow();

            // Runs once per option with the same description, so the board stays empty when a
            // question has no options.
            miniBoard.setText(questionsBab.get(lastQ - 1).description);
        }
        containScrollChildTableC.padBottom(20.0f);
        // Each new question starts scrolled to the top.
        scrollB.setScrollPercentY(0.0f);
        // For media questions with showInstruction "1", the how-to group appears after a
        // one-second delay.
        if ((questionType.equalsIgnoreCase("soundButOptionsOff") ||
                questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("image")) &&
                showInstruction.equalsIgnoreCase("1")) {
            howToGroup.addAction(Actions.sequence(
                    Actions.delay(1),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            showHowTo();
                        }
                    })
            ));
        }
        System.out.println("----questionType: " + questionType);
    }

}
