package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The game's message dialog (game.getMainSkin()): a dimmed backdrop, a window with a title, a
 * content table with a message and the contact e-mail, and a close button. Screens add it to
 * their stage once and open it with showDialog (or fill it themselves and call show()).
 */
public final class MainSkinHolder extends Group {
    public static final int[] DIALOG_SIZE = {700, 420};
    // Window sizes (width, height) the menu's dialogs ask for.
    public static final int[] SMALL = {500, 300};
    public static final int[] MEDIUM = {600, 380};
    public static final int[] TABLET_SMALL = {560, 320};
    public final MainScreen game;
    public final int languageIndex;
    public boolean darkMode;
    public final Image overlay;
    public final Group dialogRoot;
    public final Image dialogWindow;
    public final ImageButton closeButton;
    public final Label titleLabel;
    public final Table contentTable;
    public final Label messageLabel;
    public final Label emailLabel;
    public Image whatsappLogo;

    public MainSkinHolder(MainScreen game) {
        this.game = game;
        // 0 picks the Spanish texts (translation index 3), any other UI language English (0).
        languageIndex = game.settings.uiLanguage.equalsIgnoreCase("0") ? 3 : 0;
        setSize(MainScreen.designWidth, MainScreen.designHeight);

        overlay = new Image(game.skin.getDrawable("boxWhite"));
        overlay.setColor(Color.BLACK);
        overlay.setSize(getWidth(), getHeight());
        overlay.getColor().a = 0.0F;
        addActor(overlay);

        dialogRoot = new Group();
        dialogRoot.setSize(getWidth(), getHeight());
        // Origin 1 is Align.center, so the pop-in scale in showDialog grows the window from the
        // middle of the screen.
        dialogRoot.setOrigin(1);
        addActor(dialogRoot);

        dialogWindow = new Image(game.skin.getPatch("boxWhite"));
        dialogRoot.addActor(dialogWindow);

        Label.LabelStyle titleStyle = new Label.LabelStyle(MainScreen.atlas.getFont("roboto-22"), Color.BLACK);
        Label.LabelStyle textStyle = new Label.LabelStyle(MainScreen.atlas.getFont("roboto-18"), Color.DARK_GRAY);
        titleLabel = new Label("", titleStyle);
        dialogRoot.addActor(titleLabel);

        contentTable = new Table();
        dialogRoot.addActor(contentTable);
        messageLabel = new Label("", textStyle);
        messageLabel.setWrap(true);
        messageLabel.setAlignment(1);
        emailLabel = new Label("", textStyle);

        ImageButton.ImageButtonStyle closeStyle = new ImageButton.ImageButtonStyle();
        closeStyle.up = MainScreen.atlas.getDrawable("closeAnsweringPasscodeUp");
        closeStyle.down = MainScreen.atlas.getDrawable("closeAnsweringPasscodeDown");
        closeButton = new ImageButton(closeStyle);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MainSkinHolder.this.game.playClickSound();
                closeDialog();
            }
        });
        dialogRoot.addActor(closeButton);
        // Screens that fill contentTable themselves find it in place in the window.
        placeWindow(DIALOG_SIZE);

        // The dialog starts hidden: scale 0 draws nothing and disabled touch lets taps through,
        // until show().
        setScale(0.0F);
        setTouchable(Touchable.disabled);
    }

    /**
     * Dark windows get white text, light windows black text.
     */
    public final void applyTheme(boolean dark) {
        darkMode = dark;
        dialogWindow.setColor(dark ? Color.DARK_GRAY : Color.WHITE);
        titleLabel.getStyle().fontColor = dark ? Color.WHITE : Color.BLACK;
        messageLabel.getStyle().fontColor = dark ? Color.LIGHT_GRAY : Color.DARK_GRAY;
        // Setting the style again makes the labels pick up the changed font colours. messageLabel
        // and emailLabel were built with the same LabelStyle object.
        titleLabel.setStyle(titleLabel.getStyle());
        messageLabel.setStyle(messageLabel.getStyle());
    }

    /**
     * Lays the window out at the given size, shows the text in it and opens the dialog.
     */
    public final void showDialog(String text, int[] size) {
        // A darkModeSetting of "0" means light; any other value means dark.
        applyTheme(!game.settings.darkModeSetting.equalsIgnoreCase("0"));
        placeWindow(size);
        titleLabel.setText("");
        contentTable.clearChildren();
        messageLabel.setText(text);
        // A wrapping label needs a fixed width. For 700 wide, the table is 660 and the text 640.
        contentTable.add(messageLabel).width(size[0] - 60);
        // Fades the backdrop to 80% black over 1 s. closeDialog clears this action so a fade still
        // running cannot darken a closed dialog.
        overlay.addAction(Actions.alpha(0.8F, 1.0F, Interpolation.swingOut));
        // Snaps to 0.7 and grows back to 1 in 0.4 s. This is dialogRoot's own scale, apart from
        // the holder scale that show() sets.
        dialogRoot.addAction(Actions.sequence(Actions.scaleTo(0.7F, 0.7F), Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut)));
        show();
    }

    /**
     * Centres the window at the given size, its close button in the top-right corner and the
     * content table inside it, below the title.
     */
    private void placeWindow(int[] size) {
        dialogWindow.setSize(size[0], size[1]);
        dialogWindow.setPosition(dialogRoot.getWidth() / 2.0F - size[0] / 2.0F, dialogRoot.getHeight() / 2.0F - size[1] / 2.0F);
        closeButton.setPosition(dialogWindow.getX() + dialogWindow.getWidth() - closeButton.getWidth(),
                dialogWindow.getY() + dialogWindow.getHeight() - closeButton.getHeight());
        // Leaves 20 at the sides and bottom and 60 at the top for the title. For 700x420 the table
        // is 660x340, with its top 60 below the window's top.
        contentTable.setSize(size[0] - 40, size[1] - 80);
        contentTable.setPosition(dialogWindow.getX() + 20, dialogWindow.getY() + 20);
    }

    public final void show() {
        setScale(1.0F);
        setTouchable(Touchable.enabled);
        // Brings the dialog in front of actors added after it, so it is drawn over them and gets
        // taps first.
        toFront();
    }

    /** Hides the dialog; the screen gets code 8002 and takes taps again. */
    public final void closeDialog() {
        overlay.clearActions();
        overlay.getColor().a = 0.0F;
        setTouchable(Touchable.disabled);
        setScale(0.0F);
        game.sendActivityCode(8002);
    }
}
