/*
 * A scene2d actor lets the user paint on an RGBA pixmap with pencil, spray and eraser strokes or
 * stamp emoji art, and shows the result as a texture with an optional foreground image (a coloring
 * page or a rendered letter) centered over it. Touch handlers flip stage y into pixmap rows,
 * snapshot the pixmap before each single-finger touch, stamp along the drag and then re-upload the
 * whole pixmap to its texture. Undo and redo swap pixmapMain with full copies kept on two stacks,
 * and every new snapshot empties the redo stack. The owner must call dispose to free the pixmaps,
 * textures and stacked copies.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.board;

import android.opengl.GLES20;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.SoundEffect;

import java.util.Stack;

import unnamed.ActorAlignY;
import unnamed.AlignHelper;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Texture;
import unnamed.CanvasPixmap;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import unnamed.MainScreen;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

public class DrawingCanvasActor extends Actor {

    /**
     * Each entry is a full copy of pixmapMain taken before a change. The stacks own their copies
     * and dispose them when they are evicted, swapped back or cleared.
     */
    private Stack<CanvasPixmap> undoStackMain = new Stack<>();
    private Stack<CanvasPixmap> redoStackMain = new Stack<>();
    /**
     * The cap starts at 10 and the constructor lowers it to 5 when the SKU config reports premium.
     * saveCurrentState evicts the oldest copy once the cap is reached.
     */
    private int MAX_UNDO_STACK_SIZE = 10;
    private CanvasPixmap pixmapMain, pixmapForeground;
    private Texture textureMain, textureForeground;
    private Color color = Color.BLACK;
    private int brushSize = 2;
    private TextureRegion activeArt;
    /**
     * radius and radiusSq bound the square that drawGradientCircle scans, and alphaFactors is
     * indexed by squared distance inside it.
     */
    private int activeTool = 0, radius, radiusSq;
    private final int toolPencil = 0, toolSpray = 1, toolEmoji = 2, toolEraser = 3;
    private int[] alphaFactors;
    /**
     * The previous stamp point, kept in pixmap coordinates with y already flipped, so that draw
     * can fill the gap up to the next touch point.
     */
    private float lastX;
    private float lastY;
    private final DrawingCanvas parent;
    private float emojiScale = 0.4f;
    /**
     * The eraser paints transparency only while this is true. Only erase() sets it, and setColor,
     * setActiveArt and stopErasing clear it.
     */
    private boolean isErasing = false; // Flag to track if currently erasing
    /**
     * The pixmap is smaller than the image by these pads, and the actor is shifted by half of each
     * pad.
     */
    private int canvasPadX = 0;
    private int canvasPadY = 10;
    private final MainScreen mygdxgame;

    public DrawingCanvasActor(MainScreen mygdxgame, Image image, DrawingCanvas parent) {
        this.mygdxgame = mygdxgame;
        this.parent = parent;

        boolean isTablet = mygdxgame.isTablet;
        AndroidLauncher launcher = mygdxgame.launcher;
        int platformType = mygdxgame.platformType;
        if (isTablet){
            if (platformType == 1) {
                if (launcher.skuConfig.isPremium(platformType)) {
                    canvasPadY = 10;
                } else {
                    canvasPadY = 10;
                }
            } else {
                canvasPadY = 10;
            }
        }
        if (launcher.skuConfig.isPremium(platformType)) {
            MAX_UNDO_STACK_SIZE = 5;
        }

        // For example, a 600x500 image gives a 600x490 canvas with the default vertical pad of 10.
        pixmapMain = new CanvasPixmap((int) (image.getWidth() - canvasPadX), (int) (image.getHeight() - canvasPadY), Pixmap.Format.RGBA8888);
        pixmapMain.setBlending(Pixmap.Blending.SourceOver);
        textureMain = new Texture(pixmapMain);

        // The bounds keep the full image size, but the origin moves up by half the vertical pad (5
        // pixels by default).
        setBounds(image.getX() + canvasPadX / 2, image.getY() + canvasPadY / 2, image.getWidth(), image.getHeight());

        initializeBrush(brushSize);

        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning false while the parent is disposing means this listener gets no drag
                // or up events for this touch.
                if (parent.isDisposing()) return false;
                System.out.println("touchDown x: " + x + " - y: " + y);
                // Counts pressed pointers 0 to 9. Only a single finger draws, so multi-touch
                // gestures leave the canvas alone.
                int numTouches = 0;
                for (int i = 0; i < 10; i++) {
                    if (Gdx.input.isTouched(i)) {
                        numTouches++;
                    }
                }
                // The snapshot is taken before any pixel changes, so undo restores the canvas as
                // it was before the whole stroke. Drags add to the same stroke without taking new
                // snapshots.
                if (numTouches == 1) {
                    // lastX keeps the unrounded x while draw rounds it. The first draw call
                    // therefore sees less than one pixel of travel and places a single stamp.
                    lastX = x;
                    lastY = getConvertedY(y);
                    saveCurrentState();
                    System.out.println("activeTool: " + activeTool);
                    if (activeTool == toolPencil || activeTool == toolSpray || activeTool == toolEraser) {
                        draw(x, y);
                        System.out.println("activeTool: " + activeTool + " | brushSize:" + brushSize);
                    } else if (activeTool == toolEmoji) {
                        System.out.println("asdasd");
                        // The emoji is centered on the touch point, and a snapshot is saved and
                        // the pop sound plays even when no art is set.
                        importEmoji(x, getConvertedY(y), emojiScale);
                        parent.playSoundEffect(SoundEffect.POP);
                        updateTexture(textureMain, pixmapMain);
                    }
                }
                // Claiming the touch here keeps touchDragged and touchUp coming to this listener.
                return true;
            }

            //Every time the state of the finger changes on the screen (that is, when it moves over the screen while pressed), touchDragged() will be called.
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if (parent.isDisposing()) return;
                // Count the active touch points
                int numTouches = 0;
                for (int i = 0; i < 10; i++) {
                    if (Gdx.input.isTouched(i)) {
                        numTouches++;
                    }
                }
                if (numTouches == 1 && (activeTool == toolPencil || activeTool == toolSpray || activeTool == toolEraser)) {
                    draw(x, y);

                    // The particle trail works in stage space, so the local point is converted and
                    // then nudged by half the pad, matching the shift applied in setBounds.
                    tmpStageCoords.x = x;
                    tmpStageCoords.y = y;
                    event.getListenerActor().localToStageCoordinates(tmpStageCoords);

                    if (activeTool == toolEraser) {
                        parent.animeParticleTrailErase(tmpStageCoords.x + (float) canvasPadX / 2, tmpStageCoords.y + (float) canvasPadY / 2);
                    }else{
                        parent.animeParticleTrail(tmpStageCoords.x + (float) canvasPadX / 2, tmpStageCoords.y + (float) canvasPadY / 2);
                    }
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (parent.isDisposing()) return;
                int numTouches = 0;
                for (int i = 0; i < 10; i++) {
                    if (Gdx.input.isTouched(i)) {
                        numTouches++;
                    }
                }
                // The trails hide only once no finger is left down, not when just one of several
                // fingers lifts.
                if (numTouches == 0) {
                    parent.hideParticleTrail();
                    parent.hideParticleTrailErase();
                }
            }
        });
    }

    /**
     * Reused on every drag event, so no Vector2 is allocated per event.
     */
    private final Vector2 tmpStageCoords = new Vector2();

    /**
     * Pops and disposes every copy, leaving the stack empty.
     */
    private void clearAndDisposeStack(Stack<CanvasPixmap> stack) {
        while (!stack.isEmpty()) {
            CanvasPixmap pixmap = stack.pop();
            pixmap.dispose();
        }
    }

    /**
     * The fields are nulled so that the batch draw skips the foreground and a later dispose does
     * not reach freed objects.
     */
    private void disposeForeground() {
        if (textureForeground != null) {
            textureForeground.dispose();
            textureForeground = null;
        }
        if (pixmapForeground != null) {
            pixmapForeground.dispose();
            pixmapForeground = null;
        }
    }

    private void draw(float x, float y) {
        int intX = (int) x;
        int intY = getConvertedY(y);

        // Blending.None with a fully transparent color replaces pixels, so the eraser clears to
        // transparency instead of painting over.
        if (isErasing) {
            pixmapMain.setBlending(Pixmap.Blending.None);
            pixmapMain.setColor(0.0F, 0.0F, 0.0F, 0.0F);
        } else {
            pixmapMain.setBlending(Pixmap.Blending.SourceOver);
            pixmapMain.setColor(color);
        }

        float dx = intX - lastX;
        float dy = intY - lastY;
        // steps is the travel in whole pixels. For example, from (10,10) to (13,14) the hypotenuse
        // is 5, so six stamps land at t = 0, 0.2 … 1.
        int steps = (int) Math.hypot(dx, dy);

        if (steps != 0) {
            // Stamp the brush along the line from the last point to the current one
            for (int i = 0; i <= steps; i++) {
                float t = (float) i / steps;
                int posX = (int) ActorAlignY.interpolate(intX, lastX, t, lastX);
                int posY = (int) ActorAlignY.interpolate(intY, lastY, t, lastY);
                if (activeTool == toolPencil) {
                    pixmapMain.drawDot(posX, posY, brushSize);
                } else if (activeTool == toolEraser) {
                    pixmapMain.drawDot(posX, posY, brushSize + 6);
                } else if (activeTool == toolSpray) {
                    drawGradientCircle(posX, posY);
                }
            }
        } else {
            // With under one pixel of travel a single stamp is placed. The eraser stamps nothing
            // in this branch.
            if (activeTool == toolPencil) {
                System.out.println("asd");
                pixmapMain.drawDot(intX, intY, brushSize);
            } else if (activeTool == toolEraser) {
                System.out.println("asd123");
            } else if (activeTool == toolSpray) {
                drawGradientCircle(intX, intY);
            }
        }

        // Stored in pixmap coordinates for the next call's distance.
        lastX = intX;
        lastY = intY;
        // The whole pixmap is uploaded on every touch event.
        updateTexture(textureMain, pixmapMain);
    }

    /**
     * Scans the square around the center and colors only the pixels within radiusSq, using a
     * per-pixel alpha looked up by squared distance. alphaFactors therefore needs an entry for
     * every value from 0 to radiusSq. Zero-alpha pixels are skipped, and SourceOver, set by the
     * caller, blends each pixel over the existing one.
     */
    private void drawGradientCircle(int centerX, int centerY) {
        for (int y = -radius; y <= radius; y++) {
            for (int x = -radius; x <= radius; x++) {
                int d = x * x + y * y;
                if (d > radiusSq) continue;

                int alpha = alphaFactors[d];
                if (alpha <= 0) continue;

                pixmapMain.setColor(color.r, color.g, color.b, alpha / 255f);
                pixmapMain.drawPixel(centerX + y, centerY + x);
            }
        }
    }

    /**
     * Flips stage y into pixmap rows counted from the top. With a height of 500 and a pad of 10, a
     * touch at y=100 maps to row 390.
     */
    private int getConvertedY(float y) {
        return (int) (getHeight() - canvasPadY - y);
    }

    private void importEmoji(float clickX, float clickY, float emojiScale) {
        if (activeArt == null) {
            return;
        }
        Texture textureSource = activeArt.getTexture();
        // consumePixmap only works on prepared texture data.
        if (!textureSource.getTextureData().isPrepared()) {
            textureSource.getTextureData().prepare();
        }

        Pixmap emojiPixmap = textureSource.getTextureData().consumePixmap();
        try {
            int sourceX = activeArt.getRegionX(); // Starting X position of the emoji
            int sourceY = activeArt.getRegionY(); // Starting Y position of the emoji
            int emojiWidth = activeArt.getRegionWidth(); // Width of each emoji texture
            int emojiHeight = activeArt.getRegionHeight(); // Height of each emoji texture

            // For example, a 128x128 region at scale 0.6 becomes 76x76. A click at (200,300) then
            // places its top-left corner at (162,262).
            int emojiDesiredX = (int) (emojiWidth * emojiScale);
            int emojiDesiredY = (int) (emojiHeight * emojiScale);

            int emojiX = (int) clickX - (emojiDesiredX / 2);
            int emojiY = (int) clickY - (emojiDesiredY / 2);

            pixmapMain.setBlending(Pixmap.Blending.SourceOver);

            // drawPixmap scales the source region into the destination rectangle.
            pixmapMain.drawPixmap(emojiPixmap,
                    sourceX, sourceY, emojiWidth, emojiHeight,
                    emojiX, emojiY, emojiDesiredX, emojiDesiredY
            );
        } finally {
            // The finally block frees the consumed pixmap even if drawing throws.
            if (emojiPixmap != null) {
                emojiPixmap.dispose();
            }
        }
        updateTexture(textureMain, pixmapMain);
    }

    /**
     * Stack extends Vector, so index 0 is the oldest snapshot and is evicted first. Redo is
     * emptied because a new edit ends the redo history.
     */
    private void saveCurrentState() {
        CanvasPixmap currentState = new CanvasPixmap(pixmapMain);
        if (undoStackMain.size() >= MAX_UNDO_STACK_SIZE) {
            CanvasPixmap oldestPixmap = undoStackMain.remove(0);
            oldestPixmap.dispose();
        }
        undoStackMain.push(currentState);
        clearAndDisposeStack(redoStackMain);
    }

    public void clearPixmap() {
        // The snapshot makes the clear undoable. Later strokes are unaffected by the None blending
        // left here, because draw resets blending on each call.
        saveCurrentState();
        pixmapMain.setBlending(Pixmap.Blending.None);
        pixmapMain.setColor(0.0F, 0.0F, 0.0F, 0.0F);
        pixmapMain.fill();
        updateTexture(textureMain, pixmapMain);

        // The foreground is blanked but kept, and it is not snapshotted, so undo restores the
        // strokes but not the foreground.
        if (pixmapForeground != null) {
            pixmapForeground.setColor(0.0F, 0.0F, 0.0F, 0.0F);
            pixmapForeground.fill();
            if (textureForeground != null){
                textureForeground.draw(pixmapForeground, 0, 0);
            }
        }
    }

    public void dispose() {
        clearAndDisposeStack(undoStackMain);
        clearAndDisposeStack(redoStackMain);
        if (textureMain != null) {
            textureMain.dispose();
        }
        if (pixmapMain != null) {
            pixmapMain.dispose();
        }
        if (textureForeground != null) {
            textureForeground.dispose();
        }
        if (pixmapForeground != null) {
            pixmapForeground.dispose();
        }
    }

    /**
     * Renders text in white, centered in a 100x100 offscreen framebuffer, reads the pixels back
     * and makes them the new foreground. The font's color is left set to white and its cache is
     * cleared.
     */
    public void drawLetterToCanvas(BitmapFont font, String text) {
        float bgWidth = 100;
        float bgHeight = 100;

        FrameBuffer defaultResourceScope = new FrameBuffer(Pixmap.Format.RGBA8888, 100, 100, false);
        SpriteBatch batch = new SpriteBatch();
        // The batch draws in the buffer's own 100x100 units, not the screen's, so the letter fills the box.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, bgWidth, bgHeight);
        GlyphLayout glyphlayout = new GlyphLayout(font, text);
        defaultResourceScope.begin();
        Gdx.graphics.getClass();
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        Gdx.graphics.getClass();
        GLES20.glClear(16384);
        batch.begin();

        font.setColor(Color.WHITE);
        // The y passed to the font cache is the top of the text, so the top edge sits above center
        // by half the height. For example, a 40x60 layout is placed at (30,80).
        float letterX = (bgWidth - glyphlayout.width) / 2.0f;
        float letterY = (bgHeight + glyphlayout.height) / 2.0f;

        BitmapFontCache bitmapfontcache = font.getCache();
        bitmapfontcache.clear();
        bitmapfontcache.addText(glyphlayout, letterX, letterY);
        bitmapfontcache.draw(batch);
        batch.end();
        // The pixels are read before end() so the framebuffer is still bound.
        Pixmap pixels = Pixmap.createFromFrameBuffer(0, 0, (int) bgWidth, (int) bgHeight);
        defaultResourceScope.end();
        CanvasPixmap croppedPixmap = new CanvasPixmap((int) bgWidth, (int) bgHeight, pixels.getFormat());
        croppedPixmap.drawPixmap(pixels, 0, 0, pixels.getWidth(), pixels.getHeight(), 0, 0, (int) bgWidth, (int) bgHeight);
        // The old foreground is freed before the field is overwritten.
        disposeForeground();
        pixmapForeground = croppedPixmap;
        pixmapForeground.setBlending(Pixmap.Blending.None);
        textureForeground = new Texture(pixmapForeground);
        pixels.dispose();
        batch.dispose();
        defaultResourceScope.dispose();
    }

    public void erase() {
        activeTool = toolEraser;
        isErasing = true; // Enable erasing mode
    }

    /**
     * A white background is filled under the canvas, so transparent areas come out white in the
     * PNG written to external storage as pixmapX.png.
     */
    public void exportImage(CanvasPixmap canvasPixmap) {
        Pixmap exPixmap = new Pixmap(canvasPixmap.getWidth(), canvasPixmap.getHeight(), Pixmap.Format.RGBA8888);
        exPixmap.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        exPixmap.fill();
        exPixmap.drawPixmap(canvasPixmap, 0, 0);
        Gdx.files.getClass();
        PixmapIO.writePNG(Gdx.files.getFileHandle("pixmapX.png", Files.FileType.External), exPixmap);
        exPixmap.dispose();
    }

    public int getTool() {
        return this.activeTool;
    }

    public void importBGImage(String folder, String imageFile) {
        // Clearing first makes the import undoable for the strokes and blanks any previous
        // foreground.
        clearPixmap();

        Files files = Gdx.files;
        String concat = AlignHelper.concat("coloring/", folder, "/", imageFile, ".png");
        FileHandle fileHandle = Gdx.files.getFileHandle(concat, Files.FileType.Internal);
        boolean exists = fileHandle.exists();
        if (exists) {
            disposeForeground();
            boolean isTablet = mygdxgame.isTablet;
            // On tablets the image is used at its native size.
            if (isTablet) {
                pixmapForeground = new CanvasPixmap(fileHandle);
                pixmapForeground.setBlending(Pixmap.Blending.None);
                textureForeground = new Texture(pixmapForeground);
            } else {
                CanvasPixmap pixmap = new CanvasPixmap(fileHandle);
                Pixmap pixmapData = pixmap;

                int originalWidth = pixmapData.getWidth();
                int originalHeight = pixmapData.getHeight();

                // Calculate the target size while maintaining aspect ratio
                int targetWidth, targetHeight;
                // Wide images are fit to 630 pixels across and the rest to 440 pixels high,
                // keeping aspect. For example, 1260x880 becomes 630x440, and 500x400 becomes
                // 550x440.
                if (originalWidth > 630) {
                    float ratio = (float) originalWidth / originalHeight;
                    targetWidth = 630;
                    targetHeight = (int) (targetWidth / ratio);
                } else {
                    float ratio = (float) originalWidth / originalHeight;
                    targetHeight = 440;
                    targetWidth = (int) (targetHeight * ratio);
                }

                // Create a new CanvasPixmap that maintains the original aspect ratio
                CanvasPixmap scaledPixmap = new CanvasPixmap(targetWidth, targetHeight, pixmap.getFormat());
                CanvasPixmap canvasPixmap = scaledPixmap;
                canvasPixmap.drawPixmap(pixmapData, 0, 0, originalWidth, originalHeight, 0, 0, targetWidth, targetHeight);

                pixmap.dispose();
                pixmapForeground = canvasPixmap;
                pixmapForeground.setBlending(Pixmap.Blending.None);
                textureForeground = new Texture(pixmapForeground);
            }
        } else {
            // When the file is missing, the foreground stays as the transparent one clearPixmap
            // left.
            System.out.println(AlignHelper.concat("File does not exist: coloring/", folder, "/", imageFile, ".png"));
        }
    }

    /**
     * Only radius is set here.
     */
    public void initializeBrush(int radius) {
        this.radius = radius;
    }

    public boolean isRedoEmpty() {
        return redoStackMain.isEmpty();
    }

    public boolean isUndoEmpty() {
        return undoStackMain.isEmpty();
    }

    public void redo() {
        if (redoStackMain.isEmpty()) return;

        // The current canvas goes onto undo before it is replaced. The snapshots are copies of
        // same-sized pixmaps, so the swapped pixmap still fits textureMain.
        undoStackMain.push(new CanvasPixmap(pixmapMain));
        pixmapMain.dispose();
        pixmapMain = redoStackMain.pop();
        updateTexture(textureMain, pixmapMain);
    }

    public void setActiveArt(TextureRegion activeArt) {
        isErasing = false;
        this.activeArt = activeArt;
    }

    /**
     * The brush size also becomes the spray radius.
     */
    public void setBrushSize(int brushSize) {
        this.brushSize = brushSize;
        initializeBrush(brushSize);
    }

    @Override
    public void setColor(Color color) {
        isErasing = false;
        this.color = color;
    }

    /**
     * Levels 1 to 4 map to scales 0.4 to 1.0. Any other value leaves the scale unchanged.
     */
    public void setEmojiScale(int emojiScale) {
        if (emojiScale == 4) this.emojiScale = 1.0F;
        if (emojiScale == 3) this.emojiScale = 0.8F;
        if (emojiScale == 2) this.emojiScale = 0.6F;
        if (emojiScale == 1) this.emojiScale = 0.4F;
    }

    /**
     * Does not change isErasing, so erasing depends on erase() being called.
     */
    public void setTool(int tool) {
        this.activeTool = tool;
    }

    public void stopErasing() {
        isErasing = false;
        activeTool = toolPencil;
    }

    public void undo() {
        if (undoStackMain.isEmpty()) return;

        // Mirrors redo: the current canvas moves to redo and the most recent snapshot becomes the
        // canvas.
        redoStackMain.push(new CanvasPixmap(pixmapMain));
        pixmapMain.dispose();
        pixmapMain = undoStackMain.pop();
        updateTexture(textureMain, pixmapMain);
    }

    /**
     * Uploads the pixmap at the texture origin, so the pixmap must fit within the texture.
     */
    public void updateTexture(Texture texture, CanvasPixmap pixmap) {
        texture.draw(pixmap, 0, 0);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color2 = Color.WHITE;

        // The stage batch must be a SpriteBatch or this cast throws. parentAlpha is not applied.
        SpriteBatch drawContext = (SpriteBatch) batch;
        drawContext.setColor(color2);

        // Drawn at its native size from the actor's origin.
        drawContext.draw(textureMain, getX(), getY());
        if (textureForeground != null) {
            // For example, with the actor at (20,5), a size of 600x500 and a 400x300 foreground,
            // the foreground lands at (120,100).
            float x = getX() + getWidth() / 2 - textureForeground.getWidth() / 2.0F - (float) canvasPadX / 2;
            float y = getY() + getHeight() / 2 - textureForeground.getHeight() / 2.0F - (float) canvasPadY / 2;
            drawContext.draw(textureForeground, x, y);
        }
    }
}
