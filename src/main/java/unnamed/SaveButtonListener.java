package unnamed;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The save button of the paint screen. The picture is put together the way BrushCanvas draws it:
 * on white, the brush strokes, the colouring page centred over the drawing area, then the stamps;
 * and it is written as a PNG named pixmapX followed by the time, in external storage (the paint
 * screen deletes such files the next time it opens, once they have been handed on). lastSaved keeps
 * the file.
 */
public final class SaveButtonListener extends ClickListener {
    public final FunPaintScreen screen;
    public FileHandle lastSaved;

    public SaveButtonListener(FunPaintScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        FunPaintScreen screen = this.screen;
        // Nothing is saved while the screen is disposed or locked.
        if (screen.disposed || screen.locked) {
            return;
        }
        // The millisecond time keeps each save's name distinct, so an earlier file is not
        // overwritten.
        lastSaved = save(screen.canvas, Gdx.files.getFileHandle("pixmapX" + System.currentTimeMillis() + ".png", Files.FileType.External));
        MainScreen game = screen.mainScreen;
        String twinkle = game.getSoundDirectory() + "/misc/twinkle" + game.getAudioExtension();
        // The twinkle only plays if it is already loaded; it is never loaded here.
        if (game.assets.assetManager.isLoaded(twinkle, Sound.class)) {
            game.assets.assetManager.get(twinkle, Sound.class).play();
        }
        screen.starUpEffect.setPosition(screen.saveButton.getX() + screen.saveButton.getWidth() / 2.0f, screen.saveButton.getY());
        screen.starUpEffect.effect.start();
    }

    /** Writes the canvas layers, as they are shown, into one PNG file and returns it. */
    public static FileHandle save(BrushCanvas canvas, FileHandle file) {
        Pixmap strokes = canvas.canvasPixmap.pixmap;
        // The picture takes the size of the stroke layer, and every layer is placed in its
        // coordinates.
        Pixmap picture = new Pixmap(strokes.getWidth(), strokes.getHeight(), Pixmap.Format.RGBA8888);
        picture.setColor(1, 1, 1, 1);
        // The white fill makes transparent stroke pixels come out white in the PNG.
        picture.fill();
        picture.setBlending(Pixmap.Blending.SourceOver);
        picture.drawPixmap(strokes, 0, 0);
        if (canvas.scratchPixmap != null) {
            Pixmap page = canvas.scratchPixmap.pixmap;
            // The page is centred in the canvas and shifted left by half the tool width. A canvas
            // 1000 wide, a page 600 wide and a toolWidth of 100 give 500 - 300 - 50 = 150.
            int pageX = (int) (canvas.getWidth() / 2.0F - page.getWidth() / 2.0F - canvas.toolWidth / 2.0F);
            // pixmap rows run downwards, so the page's top edge is measured from the picture's top
            int pageBottom = (int) (canvas.getHeight() / 2.0F - page.getHeight() / 2.0F - canvas.toolHeight / 2.0F);
            // A height of 800, a pageBottom of 60 and a page 600 high give 800 - 60 - 600 = 140.
            int pageY = strokes.getHeight() - pageBottom - page.getHeight();
            picture.drawPixmap(page, pageX, pageY);
        }
        // Stamps are drawn last so they cover both the strokes and the page.
        picture.drawPixmap(canvas.backPixmap.pixmap, 0, 0);
        PixmapIO.writePNG(file, picture);
        // Only the combined pixmap is disposed; the layers stay with the canvas.
        picture.dispose();
        return file;
    }
}
