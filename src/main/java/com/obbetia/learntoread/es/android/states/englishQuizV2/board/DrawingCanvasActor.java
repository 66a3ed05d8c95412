/*
 * Lets the user paint into an RGBA pixmap sized to an image frame, uploads it to a texture after
 * each change, and draws that texture with an optional foreground image centred on top. A
 * single-finger touch takes an undo snapshot, then either starts a stroke or stamps the chosen
 * art. Drags continue the stroke and ask the parent for a particle trail, and lifting the last
 * finger hides the trails. Undo and redo swap whole pixmap snapshots between two stacks. The
 * foreground comes from a coloring asset or a rendered letter, and dispose() must be called to
 * release the pixmaps and textures.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.board;

import android.opengl.GLES20;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.SoundEffect;

import java.util.Stack;

import unnamed.ActorAlignY;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Texture;
import unnamed.CanvasPixmap;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import unnamed.MainScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

public class DrawingCanvasActor extends Actor { // Drawing Canvas


    // Undo and Redo
    private Stack<CanvasPixmap> undoStackMain = new Stack<>();  // Undo
    private Stack<CanvasPixmap> redoStackMain = new Stack<>();             // Redo
    /**
     * Cap on undo snapshots; the constructor lowers it to 5 for premium users, and
     * saveCurrentState drops the oldest snapshot once the cap is reached.
     */
    private int MAX_UNDO_STACK_SIZE = 10;


    private Texture textureMain;          // Drawing Texture
    /**
     * pixmapMain holds the drawing itself, and textureMain is only its GPU copy, refreshed through
     * updateTexture. Undo and redo replace the pixmapMain object but keep textureMain.
     */
    private CanvasPixmap pixmapMain;         // Drawing Pixmap

    //for BG Image
    private Texture textureForeground;
    /**
     * Foreground image, drawn over the main texture and centred on it by draw(Batch); its blending
     * is set to None when it is loaded.
     */
    private CanvasPixmap pixmapForeground;

    // Drawing properties
    private Color color = Color.BLACK; // stores color
    /**
     * Pencil dot size; the eraser uses brushSize + 6, and setBrushSize also copies it into radius.
     */
    private int brushSize = 2;

    /**
     * Kept in pixmap coordinates with Y already flipped by getConvertedY; set on touchDown and
     * again at the end of every draw call.
     */
    private float lastX, lastY;  // Last drawn position


    // Drawing Tools
    private int activeTool = 0; // 0 Pencil, 1 Spray, 2 Emoji, 3 Eraser
    /**
     * Values 0 to 3 match activeTool; any other value makes the touch handlers draw nothing.
     */
    private final int toolPencil = 0;
    private final int toolSpray = 1;
    private final int toolEmoji = 2;
    private final int toolEraser = 3;




    /**
     * The default 0.4 is the same value setEmojiScale(1) gives.
     */
    private float emojiScale = 0.4F;
    /**
     * Chooses transparent paint with blending None in draw(). erase() sets it, while setColor,
     * setActiveArt and stopErasing clear it. setTool leaves it unchanged.
     */
    private boolean isErasing = false;


    /**
     * Half-width of the square drawGradientCircle scans; set only through initializeBrush.
     */
    private  int radius; // Brush radius
    private int radiusSq;
    private int[] alphaFactors;

    private int canvasPadX = 0;
    /**
     * The pixmap is the frame size minus these pads, and the actor is shifted by half of each.
     * With padY 10, a 640x480 frame gives a 640x470 pixmap placed 5 units up.
     */
    private int canvasPadY = 10;

    /**
     * Region stamped by the emoji tool; while it is null a tap still takes a snapshot and plays
     * the pop sound, but stamps nothing.
     */
    private TextureRegion activeArt;


    /* Used to convert input positions into stage positions. */
    private final Vector2 tmpStageCoords = new Vector2();
    private final MainScreen mygdxgame;
    private final DrawingCanvas parent;



    public DrawingCanvasActor(MainScreen mygdxgame, Image imageFrame, DrawingCanvas parent) {
        this.mygdxgame = mygdxgame;
        this.parent = parent;


        boolean compactLayout = !mygdxgame.isTablet;
        AndroidLauncher launcher = mygdxgame.launcher;
        int platformType = mygdxgame.platformType;

        // Both branches set canvasPadY to 10, the field's initial value, so the pad is 10 whatever
        // the layout.
        if (compactLayout) {
            if (platformType == 1 && !launcher.skuConfig.isPremium(platformType)) {
                this.canvasPadY = 10;

            }
            else {
                this.canvasPadY = 10;
            }
        }
        if (launcher.skuConfig.isPremium(platformType)) {
            MAX_UNDO_STACK_SIZE = 5;
        }


        // Create the pixmap and texture for Drawing
        // pixmap is a representation of your drawing surface and texture will be loaded from this pixmap.
        pixmapMain = new CanvasPixmap((int) (imageFrame.getWidth() - canvasPadX), (int) (imageFrame.getHeight()-canvasPadY), Pixmap.Format.RGBA8888);
        pixmapMain.setBlending(Pixmap.Blending.SourceOver);

        // textureMain takes its size from pixmapMain here, and updateTexture later writes whole
        // pixmaps into it at 0,0.
        textureMain = new Texture(pixmapMain);

        // The bounds use the full frame size even though the pixmap is smaller by the pads;
        // getConvertedY makes up for the difference in Y.
        setBounds(imageFrame.getX() + canvasPadX/2, imageFrame.getY() + canvasPadY/2, imageFrame.getWidth(), imageFrame.getHeight());

        initializeBrush(brushSize);

        // Lets the anonymous listener call this actor's draw(float, float) explicitly.
        final DrawingCanvasActor tmp = this;
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning false stops scene2d from sending this gesture's drag and up events to
                // the listener.
                if(parent.isDisposing()) return false;
                System.out.println("touchDown x: "+x + " - y: "+y);

                int sw = 0;
                // Counts the fingers down among the first ten pointers. Strokes and stamps run
                // only when exactly one finger is down, so a second finger adds no snapshot and no
                // ink.
                for(int i = 0; i < 10; i++) {
                    if (Gdx.input.isTouched(i))
                        sw++;
                }

                if (sw == 1) {
                    lastX = x;
                    // Setting the last position to the touch point makes the first draw call
                    // measure a distance of 0, so a tap leaves a single dot or spray circle.
                    lastY = getConvertedY(y);

                    // save pixmap to undo
                    saveCurrentState();

                    System.out.println("activeTool: " +activeTool);
                    if(activeTool == toolPencil || activeTool == toolSpray || activeTool ==  toolEraser) {
                        draw(x, y);
                    }
                    else if(activeTool == toolEmoji) {
                        System.out.println("asdasd");
                        // importEmoji works in pixmap coordinates directly, so the Y value is
                        // flipped here, whereas draw flips it itself.
                        importEmoji(x, getConvertedY(y), emojiScale);
                        parent.playSoundEffect(SoundEffect.POP);
                        updateTexture(textureMain, pixmapMain);
                    }
                }

                // Returns true even when several fingers are down, so drag and up events keep
                // arriving and can be filtered by the finger count.
                return true;
            }



            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                 if(parent.isDisposing()) return;
                int sw = 0;
                for(int i = 0; i < 10; i++) {
                    if (Gdx.input.isTouched(i))
                        sw++;
                }

                if (sw == 1 && (activeTool == toolPencil || activeTool == toolSpray || activeTool ==  toolEraser)) {
                    tmp.draw(x, y);
                    tmpStageCoords.x = x;
                    tmpStageCoords.y = y;
                    // The trail effects take stage coordinates, so the local touch point is
                    // converted and then shifted by half the pad, like the actor's bounds.
                    event.getTarget().localToStageCoordinates(tmpStageCoords);
                    if (activeTool == toolEraser) {
                        parent.animeParticleTrailErase(tmpStageCoords.x + canvasPadX/2f, tmpStageCoords.y + canvasPadY/2f);
                    } else {
                        parent.animeParticleTrail(tmpStageCoords.x + canvasPadX/2f, tmpStageCoords.y + canvasPadY/2f);
                    }

                }

            }


            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(parent.isDisposing()) return;
                int sw = 0;
                for(int i = 0; i < 10; i++) {
                    if (Gdx.input.isTouched(i))
                        sw++;
                }
                // The trails are hidden only once no finger remains down; lifting one of two
                // fingers leaves them showing.
                if(sw == 0) {
                    parent.hideParticleTrail();
                    parent.hideParticleTrailErase();
                }
            }
        });

    }

    /**
     * Pops and disposes every pixmap, leaving the stack empty.
     */
    private void clearAndDisposeStack(Stack<CanvasPixmap> stack) {
        while (!stack.isEmpty()) {
            CanvasPixmap pixmap = stack.pop();
            pixmap.dispose();
        }
    }

    /**
     * Fills the gap between the last and current point with one sample per pixel of distance. For
     * example, from (10,10) to (13,14) the distance is 5, so six samples are drawn with t = 0,
     * 0.2, ..., 1. Each draw call then uploads the whole pixmap.
     */
    private void draw(float screenX, float screenY) {
        int x = (int) screenX;
        int y = getConvertedY(screenY);

        float dx; float dy;
        int distance;

        if(isErasing) {
            pixmapMain.setBlending(Pixmap.Blending.None);
            pixmapMain.setColor(0, 0, 0, 0);   // set transparent color
        }
        else {
            pixmapMain.setBlending(Pixmap.Blending.SourceOver);
            pixmapMain.setColor(color);
        }

        // Draw a smooth line between last position and current position
        dx = x - lastX; dy = y - lastY;
        // The cast truncates, so a move shorter than one pixel counts as 0 and goes to the
        // single-point branch.
        distance = (int) Math.hypot(dx, dy);  // distance between last and current position

        // With no movement the pencil draws one dot and the spray one circle, while the eraser
        // draws nothing.
        if (distance == 0) {
            if(activeTool == toolPencil) {
                System.out.println("asd");
                pixmapMain.drawDot(x, y, brushSize);
            }
            else if(activeTool == toolEraser) {
                System.out.println("asd123");
            }
            else if(activeTool == toolSpray) drawGradientCircle(x, y);
        }
        else {
            for (int i = 0; i <= distance; i++) {
                // Linear interpolation between last and current position
                float t = (float) i / distance;  // interpolation factor

                int pX = (int) ActorAlignY.lerp(x, lastX, t, lastX);
                int pY = (int) ActorAlignY.lerp(y, lastY, t, lastY);

                if(activeTool == toolPencil) {
                    pixmapMain.drawDot(pX, pY, brushSize);  // Draw line point at position
                }else if(activeTool == toolEraser) pixmapMain.drawDot(pX, pY, brushSize + 6);  // Draw erase point at position
                else if(activeTool == toolSpray) drawGradientCircle(pX, pY);
            }
        }

        // The new position is stored after the int cast, so the next segment starts exactly where
        // this one ended.
        lastX = x; lastY = y; // set the last position to current position
        updateTexture(textureMain, pixmapMain);
    }


    /**
     * Scans every offset in a (2·radius+1) square and keeps those within radiusSq. With radius 2
     * that is 25 offsets, and alphaFactors needs at least radiusSq + 1 entries. Each kept pixel is
     * painted with the current colour at the looked-up alpha.
     */
    private void drawGradientCircle(int centerX, int centerY) {
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                int distanceSquared = x * x + y * y;

                if (distanceSquared <= radiusSq) {
                    // Alpha value looked up by squared distance from center
                    int alpha = alphaFactors[distanceSquared];

                    if(alpha > 0) {
                        pixmapMain.setColor(color.r, color.g, color.b, alpha / 255f);
                        pixmapMain.drawPixel(centerX + x, centerY + y);


                    }



                }
            }
        }
    }


    /**
     * Flips the Y axis, since touch Y grows upward from the bottom and pixmap Y grows downward.
     * With an actor height of 480 and padY 10, a touch at y = 100 maps to row 370.
     */
    private int getConvertedY(float otherY) {
        // aligning difference in y axis between screen pixel and drawing pixel
        return (int) (this.getHeight() - canvasPadY - otherY);
    }


    /**
     * Draws the art region scaled and centred on the point. A 200x150 region at scale 0.4 becomes
     * 80x60 with its corner at (x − 40, y − 30).
     */
    private void importEmoji(float screenX, float screenY, float scale) {

        if (activeArt == null) return;

        Texture texture = activeArt.getTexture();
        if (!texture.getTextureData().isPrepared()) {
            texture.getTextureData().prepare();
        }
        // The consumed pixmap is disposed on both the failure path and the normal path.
        Pixmap emojiPixmap = texture.getTextureData().consumePixmap();
        try {
            int textureSourceX = activeArt.getRegionX();
            int textureSourceY = activeArt.getRegionY();
            int sourceWidth = activeArt.getRegionWidth();
            int sourceHeight = activeArt.getRegionHeight();

            int destWidth = (int) (sourceWidth * scale);
            int destHeight = (int) (sourceHeight * scale);

            int destX = (int) screenX - destWidth / 2;
            int destY = (int) screenY - destHeight / 2;

            pixmapMain.setBlending(Pixmap.Blending.SourceOver);

            pixmapMain.drawPixmap(emojiPixmap, textureSourceX, textureSourceY, sourceWidth, sourceHeight, destX, destY, destWidth, destHeight);
        } catch (Throwable t) {
            if (emojiPixmap != null) {
                emojiPixmap.dispose();
            }
            throw t;
        }
        emojiPixmap.dispose();

        updateTexture(textureMain, pixmapMain);
    }


    // Save current pixmap state to undo stack
    private void saveCurrentState() {
        CanvasPixmap copy = new CanvasPixmap(pixmapMain);

        // Stack pushes append at the end, so index 0 is the oldest snapshot. With a cap of 10, the
        // eleventh save drops the first one.
        if (undoStackMain.size() >= MAX_UNDO_STACK_SIZE) {
            CanvasPixmap toRemove = undoStackMain.remove(0);
            toRemove.dispose();
        }

        undoStackMain.push(copy);

        // Any new edit makes the redo history invalid, so it is emptied and freed.
        clearAndDisposeStack(redoStackMain);
    }

    public void clearPixmap() {
        // The snapshot makes clearing undoable for the main pixmap only; the foreground cleared
        // below is not restored by undo.
        saveCurrentState();

        pixmapMain.setBlending(Pixmap.Blending.None);
        pixmapMain.setColor(0, 0, 0, 0);   // set transparent color
        pixmapMain.clear();

        updateTexture(textureMain, pixmapMain);

        if (pixmapForeground != null) {
            pixmapForeground.setColor(0, 0, 0, 0);   // set transparent color
            pixmapForeground.clear();
            if (textureForeground != null) {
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
     * Renders the letter in white, centred in a 100x100 frame buffer, reads the pixels back and
     * makes them the new foreground.
     */
    public void drawLetterToCanvas(BitmapFont bitmapFont, String letter) {
        FrameBuffer textureManager = new FrameBuffer(Pixmap.Format.RGBA8888, 100, 100, false);

        int bufferWidth = 100;
        int bufferHeight = 100;
        SpriteBatch localBatch = new SpriteBatch();
        // The batch draws in the buffer's own 100x100 units, not the screen's, so the letter fills the box.
        localBatch.getProjectionMatrix().setToOrtho2D(0, 0, bufferWidth, bufferHeight);
        GlyphLayout fontFactory = new GlyphLayout(bitmapFont, letter);





        // The glyph is rendered into a 100x100 area and then read back from the frame. The capture
        // must come after the batch ends so the drawing has been flushed, and before end() unbinds
        // the buffer.
        textureManager.begin();
        // Clearing to transparent leaves only the glyph's own pixels opaque in the result.
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        localBatch.begin();

        bitmapFont.setColor(Color.WHITE);

        float xCentered = (bufferWidth - fontFactory.width) / 2f;
        // Text is placed by its top line, so for a glyph 40 wide and 60 tall the top-left corner
        // is (30, 80) and the glyph spans y 20 to 80.
        float yCentered = (bufferHeight + fontFactory.height) / 2f;

        BitmapFontCache glyphRenderer = bitmapFont.getCache();
        // The font's shared cache is cleared first so that earlier text is not drawn with the
        // letter.
        glyphRenderer.clear();
        glyphRenderer.addText(fontFactory, xCentered, yCentered);
        glyphRenderer.draw(localBatch);

        localBatch.end();
        Pixmap pixmapLog1 = Pixmap.createFromFrameBuffer(0, 0, bufferWidth, bufferHeight);
        textureManager.end();

        CanvasPixmap pixmapLog = new CanvasPixmap(bufferWidth, bufferHeight, pixmapLog1.getFormat());
        pixmapLog.drawPixmap(pixmapLog1, 0, 0, pixmapLog1.getWidth(), pixmapLog1.getHeight(), 0, 0, bufferWidth, bufferHeight);
        // The old foreground is freed before the new pixmap and texture replace it.
        disposeForeground();
        pixmapForeground = pixmapLog;
        pixmapLog.setBlending(Pixmap.Blending.None);
        textureForeground = new Texture(pixmapForeground);
        pixmapLog1.dispose();

        localBatch.dispose();

        textureManager.dispose();
    }
    /**
     * Switches to the eraser tool and turns on transparent painting together; setTool(3) alone
     * leaves isErasing unchanged.
     */
    public void erase() {
        activeTool = 3;
        isErasing = true;
    }

    /**
     * Flattens the pixmap onto opaque white and writes it to pixmapX.png in external storage,
     * replacing any earlier export.
     */
    public void exportImage(CanvasPixmap pixmap) {
        Pixmap newPixmap = new Pixmap(pixmap.getWidth(), pixmap.getHeight(), Pixmap.Format.RGBA8888);
        // Fill the new pixmap with the background color and full opacity
        newPixmap.setColor(1, 1, 1, 1);
        newPixmap.fill();

        // Draw the original pixmap over the new pixmap
        newPixmap.drawPixmap(pixmap, 0, 0);

        FileHandle file = Gdx.files.getFileHandle("pixmapX.png", Files.FileType.External);
        PixmapIO.writePNG(file, newPixmap);

        newPixmap.dispose();
    }

    public int getTool() {
        return activeTool;
    }


    /**
     * Always clears the canvas first, as an undoable step, even when the asset turns out to be
     * missing. The image is read from coloring/<folder>/<fileName>.png in the internal assets.
     */
    public  void importBGImage(String folder, String fileName) {
        clearPixmap();

        String path = "coloring/" + folder + "/" + fileName + ".png";
        FileHandle assetFileHandle = Gdx.files.getFileHandle(path, Files.FileType.Internal);

        if (assetFileHandle.exists()) {
            disposeForeground();
            if (mygdxgame.isTablet) {
                final int canvasWidth = 630;
                final int canvasHeight = 440;
                CanvasPixmap canvasPixmapLog = new CanvasPixmap(assetFileHandle);
                int sourceWidth = canvasPixmapLog.getWidth();
                int sourceHeight = canvasPixmapLog.getHeight();
                int targetWidth;
                int targetHeight;

                // An image wider than 630 is fitted to that width, so 800x600 becomes 630x472.
                // Otherwise it is fitted to a height of 440, so 500x400 becomes 550x440.
                if (sourceWidth > canvasWidth) {
                    // Fit to canvasWidth, scale height proportionally
                    targetWidth = canvasWidth;
                    targetHeight = (int) (targetWidth / ((float) sourceWidth / sourceHeight));
                } else {
                    // Fit to canvasHeight, scale width proportionally
                    targetHeight = canvasHeight;
                    targetWidth = (int) ((float) sourceWidth / sourceHeight * canvasHeight);
                }


                CanvasPixmap pixmapLog = new CanvasPixmap(targetWidth, targetHeight, canvasPixmapLog.getFormat());
                pixmapLog.drawPixmap(canvasPixmapLog, 0, 0, canvasPixmapLog.getWidth(), canvasPixmapLog.getHeight(), 0, 0, targetWidth, targetHeight);
                canvasPixmapLog.dispose();
                pixmapForeground = pixmapLog;
                pixmapLog.setBlending(Pixmap.Blending.None);
                textureForeground = new Texture(pixmapForeground);
            }else {
                // Outside the tablet layout the image is kept at its own size.
                CanvasPixmap pixmapLog = new CanvasPixmap(assetFileHandle);
                pixmapForeground = pixmapLog;
                pixmapLog.setBlending(Pixmap.Blending.None);
                textureForeground = new Texture(pixmapForeground);
            }
        } else {
            System.out.println("File does not exist: coloring/" +folder + "/" + fileName + ".png");
        }

    }

    /**
     * Sets only the spray radius; setBrushSize calls it together with the dot size.
     */
    public void initializeBrush(int radius) {
        this.radius = radius;
    }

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


    public boolean isRedoEmpty() {
        return redoStackMain.isEmpty();
    }

    public boolean isUndoEmpty() {
        return undoStackMain.isEmpty();
    }

    /**
     * Moves the current state onto the undo stack, frees the current pixmap and restores the
     * latest redo snapshot into the same texture; it does nothing when the redo stack is empty.
     */
    public void redo() {
        if (!redoStackMain.isEmpty()) {
            CanvasPixmap current = new CanvasPixmap(pixmapMain);
            undoStackMain.push(current);

            pixmapMain.dispose();
            pixmapMain = redoStackMain.pop();
            updateTexture(textureMain, pixmapMain);
        }
    }

    public void setActiveArt(TextureRegion activeArt) {
        isErasing = false;
        this.activeArt = activeArt;
    }

    public void setBrushSize(int newSize) {
        brushSize = newSize;
        initializeBrush(newSize);
    }

    @Override
    public void setColor(Color newColor) {
        isErasing = false;
        color = newColor;

    }

    /**
     * Maps levels 1 to 4 onto scales 0.4 to 1.0; any other value leaves the scale unchanged.
     */
    public void setEmojiScale(int newSize) {
        if (newSize == 4)
            emojiScale = 1f;
        if (newSize == 3)
            emojiScale = 0.8f;
        if (newSize == 2)
            emojiScale = 0.6f;
        if (newSize == 1)
            emojiScale = 0.4f;
    }

    public void setTool(int activeTool) {
        this.activeTool = activeTool;
    }

    /**
     * Returns to the pencil tool and opaque paint.
     */
    public void stopErasing() {
        isErasing = false;
        activeTool = 0;
    }

    /**
     * Mirrors redo: the current state goes onto the redo stack and the newest undo snapshot
     * becomes pixmapMain.
     */
    public void undo() {
        if (!undoStackMain.isEmpty()) {
            CanvasPixmap current = new CanvasPixmap(pixmapMain);
            redoStackMain.push(current);

            pixmapMain.dispose();
            pixmapMain = undoStackMain.pop();

            updateTexture(textureMain, pixmapMain);
        }
    }

    // Method to update texture from pixmap
    public void updateTexture(Texture texture, CanvasPixmap pixmap) {
        // Uploads the whole pixmap into the texture at its origin.
        texture.draw(pixmap, 0, 0);
    }



    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Draw the texture that was updated with the drawn pixmap
        Color tmpDrawingColor = Color.WHITE;
        // The cast requires the stage's batch to be a SpriteBatch.
        SpriteBatch bch = (SpriteBatch) batch;
        bch.setColor(tmpDrawingColor);
        bch.draw(textureMain, getX(), getY());
        // draw image
        if(textureForeground != null) {
            // Centres the foreground on the main texture. With the actor at (0,5), 640x480, and a
            // 630x440 foreground, the foreground lands at (5,20); its centre (320,240) matches the
            // centre of the 640x470 texture.
            bch.draw(textureForeground,  getX() + getWidth() / 2 - textureForeground.getTextureData().getWidth() / 2f -canvasPadX / 2f,  getY() + getHeight() / 2 - textureForeground.getTextureData().getHeight()/2f - canvasPadY / 2f);
        }
    }
}
