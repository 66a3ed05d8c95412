/*
 * Builds one screen of a chapter's math quiz. loadQuestionSet takes the question at the 1-based
 * position lastQ in questionsBabActive and strips its media and option tags. It then rebuilds the
 * scrollable content table with the question text or speaker dialog, an optional image or sound
 * panel, and one tappable button per shuffled choice. Choice 0 is held as correctAnswer, and each
 * button's name keeps its original choice index after the shuffle. A touch that is not part of a
 * scroll hands the button to checkAnswer, guarded by the shared allowAction flag, while
 * non-premium users see an interstitial or an offline upsell prompt on every adEverySeconds-th new
 * question.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.mathQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.BlackboardActor;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.DialogLine;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.QuizQuestion;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.SkinMathQuiz;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.VerticalBarsActor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.Actions;
import unnamed.ActorGroup;
import unnamed.ActorLayout;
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
import unnamed.InputEvent;
import unnamed.Interpolation;
import unnamed.LabelButton;
import unnamed.MainScreen;
import unnamed.ObjectArray;
import unnamed.PanelStyles;
import unnamed.SoundEffect2;
import unnamed.Soundtrack;
import unnamed.TextHelper;
import unnamed.TextLabel;
import unnamed.TextureRegion;
import unnamed.TouchListener;
import unnamed.Value;

/**
 * Quiz screen that also acts as the callback target for the message, ad, finish and canvas dialogs
 * through the interfaces it implements.
 */
public class MathQuizV2  extends BaseScreen implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface , DrawingCanvasInterface , MessageDialogFinishWithNextChapterButtonInterface  {

    /**
     * Question text with every media and option tag removed; the dialog checks and the displayed
     * label both read it, so tags never reach them.
     */
    private String cleanQuestion;

    private ButtonTable mainTableA;

    /**
     * Font variants chosen per question from the largerFont flag and whether the device is a
     * tablet.
     */
    private BitmapFont
            fontRegular ,
            fontOptions ,fontOptionsLarger, fontRegularLarger,
            fontRegular26, fontBoldQuestion,
            fontBoldQuestionLarger, fontBoldQuestionLargerTablet, fontItalicSmall,fontItalicMedium;

    private TextLabel labelPlayAudioSeeIamge;


    /**
     * Scroll pane whose panning, dragging and flinging state decides whether a touch on an option
     * counts as an answer.
     */
    private PanelStyles scrollB;

    /**
     * Questions of the active chapter; lastQ counts from 1, so get(lastQ - 1) is the current
     * question.
     */
    private ObjectArray<QuizQuestion> questionsBabActive;

    private ObjectArray<ButtonTable> optionContainer;

    private ButtonTable tableQuestion;

    private LabelButton.TextButtonStyle textButtonStyleOption;

    /**
     * Image or speaker icon for the current question, recreated on every load, while the stack and
     * group around it are reused and cleared each time.
     */
    private ImageActor insertImageOrSound;
    private EmptyWidget stackInsertImageOrSound = new EmptyWidget();
    private ActorGroup groupStackInsertImageOrSound = new ActorGroup();
    private boolean twoOptionsRemoved= false;



    /**
     * Counts questions, not seconds: an ad is due when questionAsked is a multiple of this value,
     * so with 4 it comes on the 4th, 8th and 12th new question.
     */
    public int adEverySeconds = 4;


    private ButtonTable
            containScrollChildTableC,containScrollChildTableVictoryPanel ;

    private LabelButton optionLabel;

    private BuyPremiumScreen seabedOfflineAd;
    /**
     * Reset on each load; while it is false, a release during panning clears the checked option.
     */
    private boolean currentQuestionHasBeenAnsweredCorrectly=false;

    private boolean questionHasDialogues;

    /**
     * String flags where "0" means off: largerFont "0" keeps the normal font sizes, and
     * showInstruction "1" enables the delayed how-to for media questions.
     */
    String largerFont="0";
    String showInstruction="0";

    /**
     * Translation keys, one picked at random for the upsell prompt when no interstitial can be
     * shown.
     */
    private String [] offlineMessage={
            "buyPremiumVersion",
            "PremiumVersionIsBetter",
    };

    private Soundtrack questionMusic;
    private String questionType;
    /**
     * Play-button layouts for option audio, one per option when option audio is on; cleared at the
     * start of each load.
     */
    private ObjectArray<ActorLayout> arrayContainerOverlayButton=new ObjectArray<>();
    private VerticalBarsActor bars;
    TextLabel.LabelStyle labQuestionStyle = new TextLabel.LabelStyle();
    int quizActiveIndex =1;

    private ButtonGroup<LabelButton> buttonGroup;
    private ImageButton buttonRemoveTwoOptions;
    private String correctAnswer;
    private ActorGroup howToGroup;
    private LabelButton labelQuestionIndex;
    private int lastQ;
    private BlackboardActor miniBoard;
    private SkinMathQuiz mySkin;
    private ObjectArray<LabelButton> options;
    private TextLabel question;
    private float width;
    private int activeUILanguage = 0;
    String activeQuestionCode = "";
    /**
     * Incremented once per load that is not a retry, and used as the ad counter.
     */
    public int questionAsked = 0;
    boolean optionWithAudio = true;
    /**
     * Option audio names by display position; the play button of option i looks up entry i.
     */
    public ObjectArray<String> optionAudios = new ObjectArray<>();
    private MainScreen mygdxgame;
    private BillingInterface iabInterface;
    private AdsController adsController;
    private int activeBab;

    /**
     * Guard against double answers: the first real tap clears it, and the next question load sets
     * it back to true.
     */
    private boolean allowAction=true;
    /**
     * Rebuilds the whole question view for lastQ; pass retry as true to reload the same question
     * without counting it toward ads. Steps run as teardown, ad check, question text, media tags,
     * option buttons, media panel, dialog or plain text, italic quote, then option rows.
     */
    public void loadQuestionSet(boolean retry) {
        System.out.println("--loadQuestionSet--: "+ activeBab);
        arrayContainerOverlayButton.clear();
        // Stops and frees the previous question's music so it cannot keep playing under the new
        // question.
        if(questionMusic!=null){
            questionMusic.stop();
            questionMusic.dispose();
            questionMusic = null;
        }
        // Sized first because later cells take their widths from
        // containScrollChildTableC.getWidth().
        containScrollChildTableC.setSize(mainTableA.getWidth()-60,mainTableA.getHeight());
        containScrollChildTableVictoryPanel.setSize(mainTableA.getWidth()-60,mainTableA.getHeight());

        groupStackInsertImageOrSound.clear();
        stackInsertImageOrSound.clearChildren();
        stackInsertImageOrSound.clear();

        // The audio bars are detached here and re-added only for sound questions.
        bars.remove();
        // With largerFont "0" the normal fonts apply; otherwise tablets get fontRegular26 for the
        // question and fontRegular for options, and phones get fontRegularLarger and
        // fontOptionsLarger.
        labQuestionStyle.font= largerFont.equalsIgnoreCase("0")? fontRegular: mygdxgame.tablet? fontRegular26:fontRegularLarger;
        labQuestionStyle.fontColor= Color.DEFAULT_TEXT;
        textButtonStyleOption.font= largerFont.equalsIgnoreCase("0")? fontOptions: mygdxgame.tablet? fontRegular: fontOptionsLarger;
        question.setStyle(labQuestionStyle);
        currentQuestionHasBeenAnsweredCorrectly=false;

        // A retry keeps the counter, so reloading the same question never triggers an ad.
        if (!retry) {
            questionAsked++;
        }
        {
            ///show ad if not premium
            if (!((AndroidLauncher)iabInterface).skuConfig.isPurchased(mygdxgame.platformType)
            ) {
                // With adEverySeconds 4 and questionAsked 8, 8 % 4 == 0, so an interstitial shows
                // if one is loaded and the network is up. Otherwise a random offline message is
                // translated into language 3 when that is the UI language, else into language 0.
                if (!retry && questionAsked % adEverySeconds == 0) {
                    if(adsController.isInterstitialLoaded() && adsController.isNetworkAvailable()){
                        adsController.showInterstitial(null);
                    }else{
                        String msg= offlineMessage[TextHelper.randomInt(offlineMessage.length)];
                        seabedOfflineAd.showPrompt(mygdxgame.translator.translate(activeUILanguage==3?3:0,msg));
                    }

                }
            }
        }

        {
            // Resets the per-question flags, and clearing the content table drops the previous
            // question's rows before new ones are added.
            allowAction=true;
            System.out.println("--loadQuestionSet--: "+ lastQ);
            containScrollChildTableC.clear();
            containScrollChildTableC.padTop(10);
            tableQuestion.clear();
            twoOptionsRemoved=false;
            optionWithAudio=true;
        }

        // lastQ is clamped to size, because the lookups below use lastQ - 1. With 10 questions,
        // lastQ becomes at most 10, and get(9) is the last question. Only values of size
        // or less index a real question.
        if (lastQ > questionsBabActive.size) {
            lastQ = questionsBabActive.size;
        }


        System.out.println("lastQ : " + lastQ);
        System.out.println("asdsa .size: " + questionsBabActive.size);
        activeQuestionCode=questionsBabActive.get(lastQ-1).code;


        System.out.println("activeBab: "+activeBab);
        System.out.println("activeQuestionCodeXXX: "+activeQuestionCode);




        // extractInBlock splits the raw text: index 0 becomes the italic quote shown under the
        // question, and index 1 is the question body.
        String question = questionsBabActive.get(lastQ-1).question;
        // Option play buttons start enabled; the audio-off marker turns them off, as do an
        // [optionsOff] tag and a soundButOptionsOff tag further down.
        optionWithAudio=!containsOptionsAudioOff(question);
        String[] questionClean=extractInBlock(question);
        {
            // Removes each image, sound and option tag so only readable text remains; these
            // patterns accept any name up to the closing bracket.
            cleanQuestion = questionClean[1].replaceAll("\\[image:[^\\]]+\\]", "").replaceAll("\\[sound:[^\\]]+\\]", "").replaceAll("\\[soundButOptionsOff:[^\\]]+\\]", "").replaceAll("\\[optionsOff]", "").replaceAll("\\[optionsAudioOff\\]", "");

            {
                // Runs after the tags are stripped and before cleanQuestion is shown or checked
                // for dialog.
                localizeVocabularyForRegion();
            }

            // Curly quotes become straight quotes and semicolons become colons before the text is
            // displayed.
            this.question.setText(cleanQuestion.trim().replaceAll("[“”]", "\"").replaceAll("[“”]", "\\\\\"").replace("“", "\"").replace("”", "\"").replace(";", ":")
            );

            // Header is the translated chapter word with the chapter number, then the position, so
            // chapter 3 at question 4 of 10 ends in "3 - (4/10)".
            labelQuestionIndex.setText(toTitleWordWithSpace(mygdxgame.translator.translate(activeUILanguage, "chapter") + " " + activeBab) + " - (" + lastQ + "/" + questionsBabActive.size + ")");
            System.out.println(labelQuestionIndex.getText() + "- - - - - -");
            // The first choice is the correct one, and it is read before the choices are shuffled.
            correctAnswer = questionsBabActive.get(lastQ-1).choices.get(0);


        }


        String question2 = questionsBabActive.get(lastQ-1).question;
        // Group 1 is the tag type and group 2 the file name: "[sound: bell_2]" gives type sound
        // and name bell_2, and names with characters other than letters, digits or underscores do
        // not match.
        Pattern pattern = Pattern.compile("\\[(image|sound|soundButOptionsOff):\\s*([a-zA-Z0-9_]+)]");

            // The check is case-sensitive, so it matches an [optionsOff] tag but not
            // soundButOptionsOff, which the loop below handles.
            if(questionsBabActive.get(lastQ-1).question.contains("optionsOff")){
                optionWithAudio=false;
            }



        Matcher matcher = pattern.matcher(question2);
        // A new actor for each question, so listeners and actions from the last question cannot
        // fire on it.
        insertImageOrSound=new ImageActor();
        insertImageOrSound.clearActions();
        insertImageOrSound.setName("");
        insertImageOrSound.clearListeners();

        // "0" means no media tag; if several tags match, the last one decides the layout below.
        questionType="0";
        while (matcher.find()) {
            questionType = matcher.group(1); // "image" or "sound" or "soundButOptionsOff"

            final String name = matcher.group(2);
            System.out.println("asss:name "+name);
            System.out.println("asss:type "+questionType);

            if (questionType.equals("image")) {

                // A missing image falls back to the broken-image drawable and a translated toast,
                // and the load goes on.
                try {
                    setImageTextureForPreview(name);
                } catch (Exception e) {
                    System.out.println("Exception: "+e.getMessage());
                    insertImageOrSound.setDrawable(MainScreen.atlas.getDrawable("brokenImage_wide"));
                    showToast(mygdxgame.translator.translate(activeUILanguage,"fileNotFound"));
                }

            }  else  if (questionType.equalsIgnoreCase("sound") || questionType.equals("soundButOptionsOff")) {

                if(questionType.equalsIgnoreCase("soundButOptionsOff")){
                    optionWithAudio = false;
                    System.out.println("asdasdss yo");
                }
                loadQuestionSound(name);

                // Tapping the sound icon hides the how-to panel when it is at full scale, then
                // replays the question audio.
                insertImageOrSound.addListener(new TouchListener() {
                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                        insertImageOrSound.setOrigin(1);
                        if(howToGroup.getScaleX()==1f){
                            hideHowTo();
                        }
                        playQuestionAudio();
                    }
                });

            }
        }

        options = new ObjectArray<>();
        {
            // minCheckCount 0 lets the group have no checked button, which uncheckAll here and in
            // the touch handler depend on.
            buttonGroup = new ButtonGroup<>();
            buttonGroup.minCheckCount = 0;
            buttonGroup.uncheckAll();
            System.out.println("quizActiveIndex: "+ quizActiveIndex);

            for (int i = 0; i < questionsBabActive.get(lastQ-1).choices.size; i++) {


                String optionTxt = questionsBabActive.get(lastQ-1).choices.get(i);
                String optionTxtDisplay = TextHelper.capitalizeFirst(optionTxt);


                // Each button's name keeps its choice text and original index, for example "12#0"
                // for a correct answer of 12, so the index survives the shuffle.
                final LabelButton finalOptionLabel = new LabelButton(optionTxtDisplay, textButtonStyleOption);
                optionLabel = finalOptionLabel;
                optionLabel.setName(optionTxt+"#"+i);
                buttonGroup.add(optionLabel);
                final TextLabel l = optionLabel.getLabel();


                l.setWrap(true);
                l.setAlignment(8, 8);
                optionLabel.setWidth(tableQuestion.getWidth());


                this.options.add(optionLabel);
                // Negative top and bottom padding pulls the label text tighter inside its button.
                options.get(i).getLabelCell().setPadding(-5, 0, -5, 0);

                // touchDown only logs; every branch returns the superclass result, and the answer
                // is decided on touchUp.
                optionLabel.addListener(new TouchListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


                        if (!scrollB.isPanning() && !scrollB.isDragging() && !scrollB.isFlinging()) {



                            System.out.println("allowAction000 = "+allowAction);

                            if(!allowAction){
                                System.out.println("touchDown allowAction 345 RETURN "+allowAction);
                                return super.touchDown(event, x, y, pointer, button);
                            }



                            if(lastQ >= questionsBabActive.size){
                                System.out.println("touchDown allowAction 345 quizActiveIndex >= questions.size "+allowAction);
                                return super.touchDown(event, x, y, pointer, button);
                            }


                            return super.touchDown(event, x, y, pointer, button);
                        }
                        return super.touchDown(event, x, y, pointer, button);
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                        // A release during panning is not an answer; while the question is still
                        // unanswered, the checked state left by the touch is cleared.
                        if (scrollB.isPanning()) {
                            if(!currentQuestionHasBeenAnsweredCorrectly){
                                buttonGroup.uncheckAll();
                                return;
                            }
                            // Drag event detected (not a significant tap)

                        } else if (scrollB.isDragging() || scrollB.isFlinging()) {
                            // Drag event detected (not a significant tap)
                        } else {

                            if(!allowAction){
                                System.out.println("touchUp allowAction TGG RETURN "+allowAction);
                                return;
                            }
                            /// its really a tap
                            System.out.println("yo: "+x);
                            System.out.println("allowAction = "+allowAction);
                            // Cleared before checkAnswer so further taps are ignored until the
                            // next load sets it back.
                            allowAction=false;

                            checkAnswer(finalOptionLabel);
                        }
                    }
                });
            }
            // Shuffling changes only the display order; the names still carry the original
            // indices.
            options.shuffle();
        }

        // Audio names are built in display order from each button's displayed text, split at "#"
        // and passed through toSnakeCase. The array holds four entries.
        String[] optionAudioNames = new String[4];

        for(int i=0; i<options.size; i++) {

            LabelButton label = options.get(i);
            String text =  label.getText().toString();;
            String[] splitMe=text.split("#");
            optionAudioNames[i] = MainScreen.fontFactory.toSnakeCase(splitMe[0]);
        }




        // The remove-two-options helper appears only with more than two choices. Premium users
        // always get it enabled, and others only when the network is available.
        if(options.size>2 ){
            System.out.println("options sizeXX: "+ options);

            if(((AndroidLauncher)iabInterface).skuConfig.isPurchased(mygdxgame.platformType)){
                buttonRemoveTwoOptions.setDisabled(false);
                showButtonRemoveTwoOptionsPremium();
            }else{
                if(adsController.isNetworkAvailable()){
                    buttonRemoveTwoOptions.setDisabled(false);
                }
                if(!buttonRemoveTwoOptions.isVisible() && adsController.isNetworkAvailable() ){
                    showButtonRemoveTwoOptions();
                }
            }


        }else{
            // With two or fewer choices, removing two would leave nothing to pick, so the button
            // is hidden.
            buttonRemoveTwoOptions.setVisible(false);
        }





        // The names go in display order, which matches the finalI lookup in each option's play
        // button.
        loadOptionAudios(optionAudioNames);


        this.optionContainer = new ObjectArray<>();

        // Builds the media panel only when a tag matched.
        if(!questionType.equalsIgnoreCase("0") ){
            System.out.println("type55bb5b: " +questionType);
            if(mygdxgame.tablet){
                // Sound questions get a fixed 175 by 100 panel with the audio bars stacked over
                // the icon. Images take the full content width at a 1.75 to 1 ratio, so 700 wide
                // gives 400 high.
                if(questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("soundButOptionsOff")){
                    stackInsertImageOrSound.add(insertImageOrSound);
                    stackInsertImageOrSound.add(bars);
                    groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                    groupStackInsertImageOrSound.setSize(175,100);
                }else{
                    stackInsertImageOrSound.add(insertImageOrSound);
                    groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                    groupStackInsertImageOrSound.setSize(containScrollChildTableC.getWidth(),containScrollChildTableC.getWidth()/1.75f);
                }
            }else{
                if(questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("soundButOptionsOff")) {
                    System.out.println("fdf3ssw");
                    stackInsertImageOrSound.add(insertImageOrSound);
                    stackInsertImageOrSound.add(bars);
                    groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                    groupStackInsertImageOrSound.setSize(175,100);
                }else{
                    System.out.println("fdf3w");
                    stackInsertImageOrSound.add(insertImageOrSound);
                    groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                    groupStackInsertImageOrSound.setSize(containScrollChildTableC.getWidth(),containScrollChildTableC.getWidth()/1.75f);
                }

            }

            // The stack is matched to the group's size so the icon or image fills the panel.
            stackInsertImageOrSound.setSize(groupStackInsertImageOrSound.getWidth(),groupStackInsertImageOrSound.getHeight());

            // The cell is fixed to the panel size with 10 units above and below, then the row is
            // closed so the question text starts on a new row.
            ConstraintStyle cXX=tableQuestion.add(groupStackInsertImageOrSound);
            cXX.setHorizontal(groupStackInsertImageOrSound.getWidth());
            cXX.setVertical(groupStackInsertImageOrSound.getHeight());
            cXX.setPadding(10,0,10,0);
            cXX.applyRow();
            // The caption tells the user whether to listen or to look.
            if(questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("soundButOptionsOff")){
                labelPlayAudioSeeIamge.setText("(Listen to the audio)");
            }else if(questionType.equalsIgnoreCase("image")){
                labelPlayAudioSeeIamge.setText("(Look at the image)");
            }
            System.out.println("optionSize: " + options.size);

        }
                    /*
                     *  Add Dialogs
                     */
        System.out.println("hasQuestion: " + hasDialog(cleanQuestion));

        // Holds the dialog rows when the question is a conversation.
        ButtonTable tx= new ButtonTable();
        System.out.println("containScrollChildTableC: " + containScrollChildTableC.getWidth());
        tx.left();
        tx.padTop(10);


        System.out.println("yeye largerFont: "+largerFont);


        // This local style shadows the field style set at the start of the method and styles only
        // the dialog messages; with larger fonts it picks fontRegularLarger on tablets and
        // fontRegular26 on phones.
        TextLabel.LabelStyle labQuestionStyle = new TextLabel.LabelStyle();
        if(largerFont.equalsIgnoreCase("0")){
            labQuestionStyle.font = fontRegular;
        }else {
            labQuestionStyle.font = mygdxgame.tablet? fontRegularLarger: fontRegular26;
        }
        labQuestionStyle.fontColor = Color.DEFAULT_TEXT;

        TextLabel.LabelStyle labNameSyle= new TextLabel.LabelStyle();
        if(largerFont.equalsIgnoreCase("0")){
            labNameSyle.font = fontBoldQuestion ;
        }else {
            labNameSyle.font = mygdxgame.tablet? fontBoldQuestionLargerTablet: fontBoldQuestionLarger;
        }
        labNameSyle.fontColor = labQuestionStyle.fontColor;

        questionHasDialogues = hasDialog(cleanQuestion);
        final int default_padding=10;
        // Dialogs are laid out in two passes: the first finds the widest speaker name so every
        // message column can share one width.
        if (questionHasDialogues) {
            float nameWidth = 0;
            ObjectArray<DialogLine> dialogs = extractDialogs(cleanQuestion);

            // First: calculate the maximum nameWidth
            for (DialogLine parsed : dialogs) {
                // Measured with a trailing colon, such as "Speaker:", although the name cell shows
                // only the speaker and the colon gets its own cell.
                String nameText = new StringBuilder().append(parsed.speaker.isEmpty()? "" : parsed.speaker + ":").toString();
                TextLabel nameCheck = new TextLabel(nameText, labNameSyle);
                nameCheck.setAlignment(default_padding, default_padding);
                if (nameCheck.getWidth() > nameWidth) {
                    nameWidth = nameCheck.getWidth();
                }
                System.out.println("nameWidth: " + nameWidth + " : " + nameCheck.glyphLayout);
            }

            // Second: add to table using the max nameWidth
            for (DialogLine parsed : dialogs) {
                String nameText = parsed.speaker.isEmpty()? "" :parsed.speaker;
                TextLabel name = new TextLabel(nameText, labNameSyle);
                name.setAlignment(default_padding, default_padding);

                String dialog = parsed.dialog;
                TextLabel message = new TextLabel(dialog, labQuestionStyle);
                message.setAlignment(default_padding, default_padding);
                message.setWrap(true);

                ConstraintStyle nameCell = tx.add(name);
                nameCell.alignment = 10;
                nameCell.setPadding(0,0,default_padding,0);
                ConstraintStyle colonCell = tx.add(new TextLabel(":", labNameSyle));
                colonCell.alignment = 10;
                colonCell.setPadding(0, default_padding,default_padding,default_padding);
                ConstraintStyle messageCell = tx.add(message);
                messageCell.alignment = 10;
                // Message width is what is left after the widest name and 25 units, so 600 - 80 -
                // 25 = 495.
                messageCell.setHorizontal(containScrollChildTableC.getWidth() - nameWidth - 25);
                messageCell.setPadding(0,0,default_padding,0);
                messageCell.applyRow();
            }
        }
        System.out.println("questionHasDialogues: "+questionHasDialogues);

        // Dialog rows replace the plain question label; either way tableQuestion is then added as
        // one row of the content table.
        if (questionHasDialogues) {
            tableQuestion.add(tx);
        } else {
            ConstraintStyle questionCell = tableQuestion.add(this.question);
            questionCell.alignment = 8;
            questionCell.setHorizontal(containScrollChildTableC.getWidth()-0);
            questionCell.padBottom = Value.Fixed.valueOf(0f);
            // Top padding is 30 only when no media panel sits above the text; the later padBottom
            // of 20 is the value that applies.
            questionCell.padTop = Value.Fixed.valueOf(questionType.equalsIgnoreCase("0")? 30 :0);
            questionCell.padBottom = Value.Fixed.valueOf(20f);
            questionCell.applyRow();
        }
        ConstraintStyle tableQuestionCell = containScrollChildTableC.add(tableQuestion);
        tableQuestionCell.padBottom = Value.Fixed.valueOf(5f);
        tableQuestionCell.applyRow();

        // Non-empty block text from extractInBlock is shown in italics below the question,
        // wrapping across the full width.
        if (!questionClean[0].isEmpty()) {
            TextLabel.LabelStyle labOptionStyle = new TextLabel.LabelStyle();
            labOptionStyle.font = largerFont.equalsIgnoreCase("0")? fontItalicSmall:fontItalicMedium ;
            labOptionStyle.fontColor = Color.DEFAULT_TEXT;
            String questionClean0 = questionClean[0];
            TextLabel optionItalicQuote=new TextLabel(questionClean0, labOptionStyle);
            optionItalicQuote.setAlignment(default_padding, default_padding);
            optionItalicQuote.setWrap(true);
            ConstraintStyle quoteCell = containScrollChildTableC.add(optionItalicQuote);
            quoteCell.horizontalWeight();
            quoteCell.alignment = 10;
            quoteCell.padBottom = Value.Fixed.valueOf(20f);
            quoteCell.applyRow();
        }

        // Each option gets its own row table holding an EmptyWidget named after the button, added
        // in the shuffled order.
        for (int i=0; i<options.size;i++){

            optionContainer.add(new ButtonTable());
            optionContainer.peek().setWidth(containScrollChildTableC.getWidth());
            final LabelButton optionLabel=options.get(i);
            final int finalI = i;

            EmptyWidget  optionWidget=new EmptyWidget();
            optionWidget.add(optionLabel);
            optionWidget.setName(optionLabel.getName());
            ConstraintStyle optionWidgetCell = optionContainer.peek().add(optionWidget);
            optionWidgetCell.expandX = 1;
            optionWidgetCell.fillX = 1f;



                        /*
                        Add Play audio buttons here
                         */
            if(optionWithAudio){

                // Play buttons are built only when option audio is on; each is placed at the left
                // of its row by a fill-parent layout padded 8 on the left and 2 on top.
                TextureRegion replayTex = mySkin.getSkin().getDrawable("playOption");

                final ImageButton overlayButton=new ImageButton(replayTex);
                overlayButton.setSize(45,45);
                overlayButton.setTransform(true);
                overlayButton.setOrigin(1);
                overlayButton.addListener(new TouchListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if(howToGroup.getScaleX()==1f){
                            hideHowTo();
                        }

                                // Pressing scales the button to 0.95 at once, then eases it back
                                // to 1 over 0.4 seconds.
                                overlayButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0f, Interpolation.linear),
                                        Actions.scaleTo(1f,1f,0.4f, Interpolation.smooth)));

                            // Audio is looked up by display index, one entry per option; a file
                            // that could not be loaded is reported instead of played.
                            if(finalI<optionAudios.size){
                                // The asset path is quiz/math/optionAudios/ plus the option's
                                // audio name and the platform's audio extension.
                                if(mygdxgame.assets.manager.isLoaded(SoundEffect2.class, "quiz/math/optionAudios/"+optionAudios.get(finalI)+mygdxgame.getAudioExtension())){
                                    if (mygdxgame.assets.manager.isLoaded(SoundEffect2.class, "quiz/math/optionAudios/"+optionAudios.get(finalI)+mygdxgame.getAudioExtension())) {
                                        ((SoundEffect2) mygdxgame.assets.manager.get(SoundEffect2.class, "quiz/math/optionAudios/" + optionAudios.get(finalI) + mygdxgame.getAudioExtension())).play(1);
                                    }
                                }else{
                                    System.out.println("spound not loaded");
                                }
                            }else{
                                showToast("No audio999");
                            }
                    }


                });
                ActorLayout<ImageButton> overlayLayout = new ActorLayout<>(overlayButton);
                overlayLayout.setFillParent(true);
                overlayLayout.alignment = 8;
                overlayLayout.padLeft = Value.Fixed.valueOf(8f);
                overlayLayout.padTop = Value.Fixed.valueOf(2f);

                // Layouts are collected here rather than added to the row, and the list is cleared
                // at the start of the next load.
                arrayContainerOverlayButton.add(overlayLayout);
            }



            ConstraintStyle optionCell = containScrollChildTableC.add(optionContainer.peek());
            optionCell.alignment = 8;
            optionCell.setHorizontal(containScrollChildTableC.getWidth());
            optionCell.fillHorizontal();
            optionCell.padBottom = Value.Fixed.valueOf(2f);
            optionCell.applyRow();

            // The blackboard gets the current question's description; each pass of this loop sets
            // the same text.
            miniBoard.setText(questionsBabActive.get(lastQ-1).description);

        }
        containScrollChildTableC.padBottom(20);
        // Scroll goes back to the top so each new question starts at its header.
        scrollB.setScrollPercentY(0);

        // For image or sound questions with showInstruction "1", the how-to panel appears through
        // a one-second delay action run on howToGroup.
        if((questionType.equalsIgnoreCase("soundButOptionsOff") || questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("image") ) && showInstruction.equalsIgnoreCase("1")){
            howToGroup.addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
                @Override
                public void run() {
                    showHowTo();
                }
            })));
        }

        System.out.println("----questionType: "+questionType);
    }

}
