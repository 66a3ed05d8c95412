package com.obbetia.learntoread.es.android.states.mathQuizV2.board;

import android.opengl.GLES20;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.util.Stack;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.Color;
import unnamed.MainScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import unnamed.CanvasPixmap;

public class DrawingCanvasActorOri extends Actor {

    private Stack<Pixmap> undoStackMain = new Stack<Pixmap>();
    private Stack<Pixmap> redoStackMain = new Stack<Pixmap>();

    private int MAX_UNDO_STACK_SIZE = 10;

    private Texture textureMain;   // the actor handles the main canvas to draw and save from
    private Pixmap pixmapMain;
    private int[] alphaFactors;
    private TextureRegion activeArt;

    private Texture textureForeground;  // foreground canvas to get the pic to trace
    private Pixmap pixmapForeground;

    private Color color = Color.BLACK;
    private int brushSize = 2;

    private int radiusSq;
    private int radius;

    private float lastX, lastY;
    private int activeTool = 0; // 0 for pencil, 1 for spray, 2 for emoji, 3 for eraser
    private final int toolPencil = 0;
    private final int toolSpray  = 1;
    private final int toolEmoji  = 2;
    private final int toolEraser = 3;

    private final MainScreen mygdxgame;

    private float emojiScale = 0.4f;

    private boolean isErasing = false;



    private int canvasPadX = 10;
    private int canvasPadY = 150;



    public DrawingCanvasActorOri(MainScreen mygdxgame, Image drawingArea) {
        this.mygdxgame = mygdxgame;

        if (mygdxgame.isTablet) {
            AndroidLauncher y = mygdxgame.launcher;
            int g0 = mygdxgame.platformType;

            // Both branches set the same padding in subscription mode. This must run before the
            // pixmap is sized below.
            if (g0 == 1 && !y.skuConfig.isPremium(g0)) {
                canvasPadY = 10;
            } else {
                canvasPadY = 10;
            }

        }

        AndroidLauncher y = mygdxgame.launcher;
        int g0 = mygdxgame.platformType;

        // When the configuration is supported, the undo history is capped lower, at 5 snapshots
        // instead of 10.
        if(y.skuConfig.isPremium(g0))
            MAX_UNDO_STACK_SIZE = 5;


        // Initialize the pixmap with the correct format and size
        pixmapMain = new Pixmap((int) (drawingArea.getWidth() - canvasPadX), (int) (drawingArea.getHeight() - canvasPadY), Pixmap.Format.RGBA8888);
        pixmapMain.setBlending(Pixmap.Blending.SourceOver);
        textureMain = new Texture(pixmapMain);

        // Set the bounds of the canvas actor from the drawing area, offset by half the padding
        setBounds(drawingArea.getX() + canvasPadX/2, drawingArea.getY() + canvasPadY/2, drawingArea.getWidth(), drawingArea.getHeight());

        // Initialize the brush
        initializeBrush(brushSize);



        // Add input listener
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Counts held pointers over the first 10 indices. Drawing only happens with
                // exactly one finger down, so multi-finger gestures leave the canvas unchanged.
                int touchCount = 0;
                for (int ii = 0; ii < 10; ii++) {
                    if (Gdx.input.isTouched(ii)) {
                        touchCount++;
                    }
                }
                if (touchCount == 1) {
                    lastX = x;
                    // lastY must be in pixmap space, because draw() compares it with a converted
                    // y.
                    lastY = getConvertedY(y); // Apply the conversion here
                    // The snapshot is taken before the first stamp, so a single undo removes the
                    // whole stroke or emoji placed from this touch.
                    saveCurrentState();
                    if (activeTool == toolPencil || activeTool == toolSpray || activeTool == toolEraser) {
                        draw(x, y); // Draw on single finger touch
                    } else if (activeTool == toolEmoji) {
                        importEmoji(x, getConvertedY(y), emojiScale);
                        updateTexture(textureMain, pixmapMain);
                    }
                }
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                int touchCount = 0;
                for (int ii = 0; ii < 10; ii++) {
                    if (Gdx.input.isTouched(ii)) {
                        touchCount++;
                    }
                }
                if (touchCount == 1 && (activeTool == toolPencil || activeTool == toolSpray || activeTool == toolEraser)) {
                    // The stroke continues from the lastX/lastY set on touchDown or on the
                    // previous drag.
                    draw(x, y); // Draw on single finger drag, without converting y-coordinate here
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Do nothing on touch up
            }
        });
    }

    private void clearAndDisposeStack(Stack<Pixmap> stack) {
        while (!stack.isEmpty()) {
            Pixmap pixmap = stack.pop();
            pixmap.dispose();
        }
    }

    /**
     * Expects a raw actor-space y and converts it here. lastY is kept already converted, so both
     * ends of the stroke segment are in pixmap coordinates.
     */
    private void draw(float x, float y) {
        int currentX = (int) (x);  // Ensure current X position
        int currentY = getConvertedY(y);  // Convert Y once

        // Handle blending for different tools
        if (isErasing) {
            pixmapMain.setBlending(Pixmap.Blending.None);
            pixmapMain.setColor(0, 0, 0, 0);  // Transparent color for eraser effect
        } else {
            pixmapMain.setBlending(Pixmap.Blending.SourceOver);
            pixmapMain.setColor(color);
        }

        // Calculate the distance between the last position and the current position
        double distance = Math.hypot(currentX - lastX, currentY - lastY);
        // One stamp per whole pixel of travel keeps fast drags continuous instead of dotted.
        int steps = (int) distance;

        // A zero step count is handled apart so the interpolation below never divides by zero.
        if (steps == 0) {
            // If the distance is zero, draw at the current position
            if (activeTool == toolPencil || isErasing) {
                pixmapMain.drawCircle(currentX, currentY, brushSize);  // Draw the current position
            } else if (activeTool == toolSpray) {
                drawGradientCircle(currentX, currentY);  // Draw spray point
            }
        } else {
            // Interpolate points between the last position and the current position
            for (int i = 0; i <= steps; i++) {
                // i runs up to steps inclusive, so t reaches 1 and the current point itself is
                // stamped.
                float t = (float) i / steps;  // Interpolation factor
                int interpolatedX = (int) (lastX + t * (currentX - lastX));
                int interpolatedY = (int) (lastY + t * (currentY - lastY));

                if (activeTool == toolPencil || isErasing) {
                    pixmapMain.drawCircle(interpolatedX, interpolatedY, brushSize);  // Draw interpolated points
                } else if (activeTool == toolSpray) {
                    drawGradientCircle(interpolatedX, interpolatedY);  // Draw spray point
                }
            }
        }

        // Update lastX and lastY to the current position
        lastX = currentX;
        lastY = currentY;

        // Update main texture with the new pixmap
        updateTexture(textureMain, pixmapMain);
    }




    private void drawGradientCircle(int centerX, int centerY) {
        // Loop over the bounding square of the spray brush; only offsets with distSq <= radiusSq
        // index alphaFactors, which keeps the lookup within its radiusSq + 1 entries.
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                int distSq = x * x + y * y;

                if (distSq <= radiusSq) {
                    int alpha = alphaFactors[distSq];
                    if (alpha > 0) {
                        float alphaFloat = alpha / 255f;
                        pixmapMain.setColor(color.r, color.g, color.b, alphaFloat);
                        pixmapMain.drawPixel(centerX + x, centerY + y);
                    }
                }
            }
        }
    }

    /**
     * Flips the vertical axis and removes the vertical padding. For example, height 600,
     * canvasPadY 150 and y 100 give 350.
     */
    private int getConvertedY(float y) {
        return (int) (getHeight() - canvasPadY - y);
    }



    /**
     * Stamps the active art region scaled and centred on the touch point. With no active art it
     * does nothing.
     */
    private void importEmoji(float x, float y, float scale) {

        if (activeArt == null) {
            return;
        }
        Texture artTexture = activeArt.getTexture();
        if (!artTexture.getTextureData().isPrepared()) artTexture.getTextureData().prepare();
        // The consumed pixmap is disposed in finally even if drawing fails.
        Pixmap p = artTexture.getTextureData().consumePixmap();
        try {

            int srcX = activeArt.getRegionX();
            int srcY = activeArt.getRegionY();
            int srcWidth = activeArt.getRegionWidth();
            int srcHeight = activeArt.getRegionHeight();
            int scaledWidth = (int) (srcWidth * scale);
            int scaledHeight = (int) (srcHeight * scale);
            // Centring example: a 100 px wide region at scale 0.4 is 40 px wide, so destX = x -
            // 20.
            int destX = (int) x - scaledWidth / 2;
            int destY = (int) y - scaledHeight / 2;

            pixmapMain.setBlending(Pixmap.Blending.SourceOver);
            pixmapMain.drawPixmap(p, srcX, srcY, srcWidth, srcHeight, destX, destY, scaledWidth, scaledHeight);

        } finally {
            p.dispose();
        }
        updateTexture(textureMain, pixmapMain);
    }

    public void setActiveArt(TextureRegion art) {
        this.isErasing = false;
        this.activeArt = art;
    }

    /**
     * Runs once per single-finger touchDown and stores a copy of the canvas before it changes.
     */
    private void saveCurrentState() {
        // Create a deep copy of the current pixmap and save it to the undo stack
        Pixmap currentPixmap = new CanvasPixmap(pixmapMain);

        // Stack index 0 is the bottom, so this drops the oldest snapshot to stay within
        // MAX_UNDO_STACK_SIZE.
        if (undoStackMain.size() >= MAX_UNDO_STACK_SIZE) {
            Pixmap oldestPixmap = undoStackMain.remove(0);
            oldestPixmap.dispose();
        }

        undoStackMain.push(currentPixmap);
        // A new action makes the redo history invalid, so its snapshots are disposed.
        clearAndDisposeStack(redoStackMain); // Clear redo stack when a new action is performed

        // No need to update the texture here, as it will be updated during drawing
    }

    public boolean isUndoEmpty() {
        return undoStackMain.isEmpty();
    }

    public boolean isRedoEmpty() {
        return redoStackMain.isEmpty();
    }

    /**
     * Disposes both histories, so isUndoEmpty and isRedoEmpty are true afterwards.
     */
    public void clearPixmap() {
        clearAndDisposeStack(undoStackMain);
        clearAndDisposeStack(redoStackMain);

        // Clear main pixmap
        pixmapMain.setBlending(Pixmap.Blending.None);
        pixmapMain.setColor(0, 0, 0, 0); // Transparent color
        pixmapMain.fill();
        updateTexture(textureMain, pixmapMain);

        // Clear foreground pixmap and texture
        if (pixmapForeground != null) {
            pixmapForeground.setColor(0, 0, 0, 0); // Transparent color
            pixmapForeground.fill(); // Clear the pixmap

            if (textureForeground != null) {
                textureForeground.draw(pixmapForeground, 0, 0); // Load the cleared pixmap into the texture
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
    public void updateTexture(Texture texture, Pixmap pixmap) {
        texture.draw(pixmap, 0, 0);
    }

    public void setBrushSize(int size) {
        this.brushSize = size;
        initializeBrush(size);  // Reinitialize the alpha factors when brush size changes
    }

    public void setTool(int tool) {
        this.activeTool = tool;
    }

    public int getTool() {
        return activeTool;
    }

    @Override
    public void setColor(Color color) {
        this.isErasing = false;
        this.color = color;
    }

    /**
     * Builds the spray falloff table indexed by squared distance, so the spray loop needs no
     * square root. The curve is (0.8 * (1 - d²/r²))^6.
     */
    public void initializeBrush(int size) {
        // With the default brushSize 2 the radius is 10 and radiusSq is 100. Then distSq 0 gives
        // 255 * 0.8^6 = 66, distSq 50 gives 255 * 0.4^6 = 1, and distSq 100 gives 0.
        radius = size + 8; // Radius for the new brush representation

        radiusSq = radius * radius;

        // One slot per squared distance from 0 to radiusSq inclusive.
        alphaFactors = new int[radiusSq + 1];

        for (int distSq = 0; distSq <= radiusSq; distSq++) {
            float factor = 1f - (float) distSq / (float) radiusSq;
            float temp;

            // At the rim the factor is 0, and those pixels are skipped by the alpha > 0 check when
            // spraying.
            if (factor > 0) {
                factor = 0.8f * factor;
                temp = (float) Math.pow(factor, 6.0);
            } else {
                temp = 0;
            }

            alphaFactors[distSq] = (int) (255f * temp);
        }
    }


    /**
     * Clears the canvas and history first, so any loaded picture starts on an empty drawing.
     */
    public void importBGImage(String category, String colorPageNumber) {
        clearPixmap();

        // Load the BG Image
        Files files = Gdx.files;
        String pathBG = "coloring/" + category + "/" + colorPageNumber + ".png";
        FileHandle file = Gdx.files.getFileHandle(pathBG, Files.FileType.Internal);

        if (file.exists()) {
            if (textureForeground != null) textureForeground.dispose();
            if (pixmapForeground != null) pixmapForeground.dispose();
            if (!mygdxgame.isTablet) {
                Pixmap nativePixmap = new Pixmap(file);
                int originalWidth = nativePixmap.getWidth();
                int originalHeight = nativePixmap.getHeight();
                // Wide images are fitted to width 630; others to height 440, keeping the aspect
                // ratio. For example, 1260x880 becomes 630x440 and 500x1000 becomes 220x440.
                int arPw = originalWidth > 630
                        ? 630
                        : (int) (((float) originalWidth / originalHeight) * 440.0f);
                int arPh = originalWidth > 630
                        ? (int) (630 / ((float) originalWidth / originalHeight))
                        : 440;
                Pixmap resizedPixmap = new Pixmap(arPw, arPh, nativePixmap.getFormat());
                resizedPixmap.drawPixmap(nativePixmap, 0, 0, originalWidth, originalHeight, 0, 0, arPw, arPh);
                // The full-size source is only needed for the scaled copy.
                nativePixmap.dispose();

                pixmapForeground = resizedPixmap;
                pixmapForeground.setBlending(Pixmap.Blending.None);
                textureForeground = new Texture(pixmapForeground);
            } else{
                pixmapForeground = new Pixmap(file);
                pixmapForeground.setBlending(Pixmap.Blending.None);
                textureForeground = new Texture(pixmapForeground);
            }


        } else {
            // A missing file leaves the foreground as it was after clearPixmap.
            System.out.println("File does not exist: " + pathBG);
        }

    }

    /**
     * Fills an opaque white background first so transparent canvas areas export as white.
     */
    public void exportImage(Pixmap exportPixmap) {
        Pixmap newPixmap = new Pixmap(exportPixmap.getWidth(), exportPixmap.getHeight(), Pixmap.Format.RGBA8888);
        newPixmap.setColor(1, 1, 1, 1);
        newPixmap.fill();
        newPixmap.drawPixmap(exportPixmap, 0, 0);
        FileHandle exportedFile =  Gdx.files.getFileHandle("pixmapX.png", Files.FileType.External);
        PixmapIO.writePNG(exportedFile, newPixmap);
        newPixmap.dispose();
    }

    public void erase() {
        this.activeTool = toolEraser;
        this.isErasing = true;
    }

    /**
     * Returns to the pencil tool (0) as well as turning erasing off.
     */
    public void stopErasing() {
        this.isErasing = false;
        this.activeTool = 0;
    }

    /**
     * Scales are multiples of the base 0.4. Indices other than 1 to 4 keep the current scale.
     */
    public void setEmojiScale(int buttonIndex)
    {
        if (buttonIndex == 4)
            emojiScale = 2.5f * 0.4f;
        if (buttonIndex == 3)
            emojiScale = 2f * 0.4f;
        if (buttonIndex == 2)
            emojiScale = 1.5f * 0.4f;
        if (buttonIndex == 1)
            emojiScale = 1f * 0.4f;
    }

    /**
     * The current canvas goes onto redo as a copy, and the popped snapshot becomes the live
     * pixmap. Does nothing when there is no history.
     */
    public void undo() {
        if (!undoStackMain.isEmpty()) {
            redoStackMain.push(new CanvasPixmap(pixmapMain)); // Save current state for redo
            pixmapMain.dispose();
            pixmapMain = undoStackMain.pop();   // Restore previous state
            updateTexture(textureMain, pixmapMain); // Update texture with the restored pixmap
        }
    }

    /**
     * Mirrors undo: the current canvas is copied onto the undo stack before the redo snapshot
     * takes its place.
     */
    public void redo() {
        if (!redoStackMain.isEmpty()) {
            undoStackMain.push(new CanvasPixmap(pixmapMain)); // Save current state for undo
            pixmapMain.dispose();
            pixmapMain = redoStackMain.pop();   // Restore next state
            updateTexture(textureMain, pixmapMain); // Update texture with the restored pixmap
        }
    }


    /**
     * Renders the letter centred in a 100x100 area, reads the frame buffer back and keeps it as the
     * foreground. Rendering must finish before captureScreen.
     */
    public void drawLetterToCanvas(BitmapFont font, String letter)
    {
        FrameBuffer buffer = new FrameBuffer(Pixmap.Format.RGBA8888, 100, 100, false);
        SpriteBatch batch = new SpriteBatch();
        // The batch draws in the buffer's own 100x100 units, not the screen's, so the letter fills the box.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, 100, 100);
        GlyphLayout layout = new GlyphLayout(font, letter);

        buffer.begin();

        GLES20.glClearColor(0f, 0f, 0f, 0f);

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        font.setColor(Color.WHITE);
        
        // Centring: the x offset is half the free width, and the y offset places the baseline so
        // the text height is centred.
        float xiH = (100 - layout.width) / 2f;
        float yiH = (100 + layout.height) / 2f;

        BitmapFontCache drawer = font.getCache();

        drawer.clear();

        drawer.addText(layout, xiH, yiH);

        drawer.draw(batch);

        batch.end();

        // Copy the rendered letter into a 100x100 pixmap
        Pixmap screenPixmap = Pixmap.createFromFrameBuffer(0, 0, 100, 100);

        buffer.end();

        Pixmap pixmapNew = new Pixmap(100, 100, screenPixmap.getFormat());
        Pixmap source = screenPixmap;
        // Copies the captured 100x100 frame buffer area.
        pixmapNew.drawPixmap(source, 0, 0, source.getWidth(), source.getHeight(), 0, 0, 100, 100);

        if (textureForeground != null) textureForeground.dispose();
        if (pixmapForeground != null) pixmapForeground.dispose();
        pixmapForeground = pixmapNew;
        pixmapForeground.setBlending(Pixmap.Blending.None);

        textureForeground = new Texture(pixmapForeground);

        screenPixmap.dispose();
        batch.dispose();

        buffer.dispose();

    }
    // Draw method
    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color tint = Color.WHITE;
        // Render the main color area (textureMain)
        SpriteBatch context = (SpriteBatch) batch;
        context.setColor(tint);
        context.draw(textureMain, getX(), getY());

        // Render the foreground image (textureForeground) if it exists
        if (textureForeground != null) {
            // Centres the foreground within the actor bounds, shifted back by half the padding to
            // match the offset applied in setBounds.
            float x = getX() + (getWidth() / 2.0F) - (textureForeground.getWidth() / 2.0F) - (canvasPadX / 2.0F);
            float y = getY() + (getHeight() / 2.0F) - (textureForeground.getHeight() / 2.0F) - (canvasPadY / 2.0F);
            context.draw(textureForeground, x, y);
        }
    }
}
