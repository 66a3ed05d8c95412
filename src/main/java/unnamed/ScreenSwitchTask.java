package unnamed;

public final class ScreenSwitchTask implements Runnable {
    public final CricketMenuScreen owner;
    public final int step;

    public ScreenSwitchTask(CricketMenuScreen owner, int step) {
        this.owner = owner;
        this.step = step;
    }


    @Override
    public void run() {

        final BillingInterface androidLauncher = owner.platform;
        final AdsController appAnalytics = owner.musicPlayer;
        final MainScreen game = owner.game;
        final int selected = step;
        final CricketMenuScreen menu = owner;
        final int gameTwoIndex = menu.gameTwoIndex;
        final int visualMemoryIndex = menu.visualMemoryIndex;
        final int susunKataIndex = menu.susunKataIndex;
        final int anatomyIndex = menu.anatomyIndex;
        final int funPaintIndex = menu.funPaintIndex;
        final int musicalInstrumentsIndex = menu.musicalInstrumentsIndex;
        if (selected == 0) {
            game.activityHolder.switchScreen(new GameOneScreen(game, appAnalytics, androidLauncher), new LoadingScreen(1, appAnalytics, androidLauncher, game));
            return;
        }
        if (selected == gameTwoIndex) {
            game.activityHolder.switchScreen(new GameTwoScreen(game, appAnalytics, androidLauncher), new LoadingScreen(2, appAnalytics, androidLauncher, game));
            return;
        }
        if (selected == visualMemoryIndex) {
            ScreenManager screens = game.activityHolder;
            MatchingGameScreen matching = new MatchingGameScreen();
            matching.paused = false;
            matching.finished = false;
            matching.touchLocked = false;
            matching.score = 0;
            matching.gameOver = false;
            matching.cards = new ObjectList<>();
            new ObjectList<>();
            matching.badgeKeys = new String[]{"badgeOne", "badgeTwo", "badgeThree", "badgeFour"};
            matching.matchedCards = new ObjectList<>();
            matching.premiumKeys = new String[]{"buyPremiumVersion", "PremiumVersionIsBetter"};
            matching.patternKeys = new String[]{"patternKid1", "patternKid2", "patternKid3"};
            matching.level = 1;
            matching.easyPictureKeys = new String[]{"carrot", "watermelon", "strawberry"};
            matching.mediumPictureKeys = new String[]{"apple", "banana", "eggplant", "pineapple", "orange", "tomato"};
            matching.hardPictureKeys = new String[]{"bottle", "bread", "", "brocolli", "burger", "cactus", "", "cheese", "donut"};
            matching.expertPictureKeys = new String[]{"helichopter", "elephant", "giraffe", "icecream", "jacket", "lion", "friedfries",
                    "pants", "plane", "rabbit", "lolipop", "shoes"};
            matching.openedCards = new ObjectList<>();
            matching.randomizer = new Randomizer();
            matching.pairCount = 5;
            matching.buttons = new ObjectList<>();
            matching.soundOn = true;
            matching.hintShown = false;
            matching.textBuilder = new StringBuilder();
            matching.particles = new ObjectList<>();
            matching.animations = new ObjectList<>();
            ColorValue[] cardColors = new ColorValue[6];
            cardColors[0] = ColorValue.PRIMARY;
            cardColors[1] = ColorValue.SECONDARY;
            cardColors[2] = ColorValue.TERTIARY;
            cardColors[3] = ColorValue.HIGHLIGHT;
            cardColors[5] = cardColors[4] = ColorValue.ACCENT;
            matching.cardColors = cardColors;
            matching.game = game;
            matching.platform = androidLauncher;
            matching.adsController = appAnalytics;
            appAnalytics.onScreenChanged();
            screens.switchScreen(matching, new LoadingScreen(2, appAnalytics, androidLauncher, game));
        } else if (selected == susunKataIndex) {
            game.activityHolder.switchScreen(new ResumeableScreen(game, appAnalytics, androidLauncher), new LoadingScreen(2, appAnalytics, androidLauncher, game));
        } else if (selected == anatomyIndex) {
            ScreenManager screens = game.activityHolder;
            AnatomyGameScreen anatomy = new AnatomyGameScreen();
            anatomy.soundOn = true;
            anatomy.paused = false;
            anatomy.score = 0;
            anatomy.gameOver = false;
            anatomy.bodyParts = new ObjectList<>();
            anatomy.premiumKeys = new String[]{"buyPremiumVersion", "PremiumVersionIsBetter"};
            anatomy.labels = new ObjectList<>();
            anatomy.targets = new ObjectList<>();
            anatomy.slots = new ObjectList<>();
            anatomy.placedParts = new ObjectList<>();
            anatomy.labelBounds = new Rect(0.0F, 0.0F, 100.0F, 30.0F);
            anatomy.dragOffset = new Vec2(0.0F, 0.0F);
            anatomy.buttons = new ObjectList<>();
            anatomy.dragging = false;
            anatomy.partColors = new ColorValue[]{ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""),
                    ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse("")};
            anatomy.level = 0;
            new Vec2();
            anatomy.particles = new ObjectList<>();
            anatomy.game = game;
            anatomy.bodyStage = androidLauncher;
            anatomy.screenRouter = appAnalytics;
            appAnalytics.onScreenChanged();
            screens.switchScreen(anatomy, new LoadingScreen(2, appAnalytics, androidLauncher, game));
        } else if (selected == funPaintIndex) {
            ScreenManager screens = game.activityHolder;
            FunPaintScreen paint = new FunPaintScreen();
            paint.soundOn = true;
            paint.paused = false;
            paint.score = 0;
            paint.gameOver = false;
            paint.canvasBounds = new Rect();
            paint.buttons = new ObjectList<>();
            paint.pictureIndex = 0;
            paint.brushSize = 34;
            paint.erasing = false;
            paint.brushColor = ColorValue.INK;
            paint.strokes = new ObjectList<>();
            paint.undoStack = new ObjectList<>();
            paint.redoStack = new ObjectList<>();
            paint.pictures = new ObjectList<>();
            paint.thumbnails = new ObjectList<>();
            paint.palettes = new ObjectList<>();
            paint.tools = new ObjectList<>();
            paint.stickers = new ObjectList<>();
            paint.particles = new ObjectList<>();
            new TouchTracker();
            paint.toolIndex = 0;
            paint.colorIndex = 0;
            paint.pageIndex = 0;
            paint.stickerIndex = 0;
            paint.brushToolId = 1;
            paint.eraserToolId = 2;
            paint.fillToolId = 3;
            paint.activeTool = 0;
            paint.paletteColors = new ColorValue[]{ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""),
                    ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""),
                    ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""),
                    ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""),
                    ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""),
                    ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""),
                    ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse(""), ColorValue.parse("")};
            paint.strokeRandomizer = new Randomizer();
            paint.sparkleRandomizer = new Randomizer();
            paint.undoLimit = 3;
            paint.lastTouch = new Vec2();
            paint.paletteVisible = true;
            paint.fillCount = 0;
            paint.saving = false;
            paint.paletteColumns = 4;
            paint.paletteRows = 4;
            paint.pictureColumns = 4;
            paint.zoomLevel = 1;
            paint.game = game;
            paint.platform = androidLauncher;
            paint.adsController = appAnalytics;
            screens.switchScreen(paint, new LoadingScreen(2, appAnalytics, androidLauncher, game));
        } else if (selected == musicalInstrumentsIndex) {
            ScreenManager screens = game.activityHolder;
            XylophoneScreen xylophone = new XylophoneScreen();
            xylophone.soundOn = true;
            xylophone.paused = false;
            xylophone.autoPlay = true;
            xylophone.gameOver = false;
            xylophone.recording = false;
            xylophone.buttonKeys = new String[]{"xylophone", "piano", "drum", "reverse", "forward", "resume"};
            xylophone.game = game;
            xylophone.platform = androidLauncher;
            xylophone.adsController = appAnalytics;
            appAnalytics.onScreenChanged();
            screens.switchScreen(xylophone, new LoadingScreen(2, appAnalytics, androidLauncher, game));

        }
    }
}
