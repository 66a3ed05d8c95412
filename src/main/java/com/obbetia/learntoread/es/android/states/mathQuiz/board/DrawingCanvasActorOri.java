/*
 * Keeps a finger-painting canvas for a drawing board: touches are turned into pencil stamps, soft
 * spray dots, emoji stickers or eraser strokes on an off-screen pixmap, which is then reloaded
 * into a texture that the actor draws each frame. A second foreground layer holds a coloring-page
 * outline or a rendered letter and is drawn centered over the painting. Before each single-finger
 * press, a copy of the main pixmap is pushed onto a bounded undo stack, and undo and redo work by
 * swapping whole pixmaps between the two stacks and the live canvas. All pixmaps and textures are
 * owned here and must be released through dispose().
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.board;

import android.opengl.GLES20;

import b5.Gdx;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import f7.MyGdxGame;

import f2.ResourceArray;
import f2.ResourceList;

import java.util.Stack;

import o1.FileHandle;

import s1.Color;
import s1.Pixmap;
import s1.Pixmap.Blending;
import s1.Pixmap.Format;
import s1.PixmapIO;
import s1.Texture;

import t1.Batch;
import t1.EmojiArt;
import t1.SpriteBatch;
import t1.TextFont;
import t1.TextLayout;

import z7.CanvasPixmap;

public class DrawingCanvasActorOri extends Actor {

    private final MyGdxGame mygdxgame;
    private CanvasPixmap pixmapMain;
    private CanvasPixmap pixmapForeground;
    private Texture textureMain;
    private Texture textureForeground;
    /**
     * Each stack owns the pixmaps it holds, so every pixmap popped or dropped from a stack must be
     * disposed or become the live canvas.
     */
    private Stack<CanvasPixmap> undoStackMain = new Stack<>();
    private Stack<CanvasPixmap> redoStackMain = new Stack<>();
    /**
     * Caps how many snapshots the undo stack keeps; the constructor lowers it to 5 on compact
     * layouts.
     */
    private int MAX_UNDO_STACK_SIZE = 10;  // Limit the stack size
    private Color color = Color.DEFAULT_BRUSH_COLOR;
    private int brushSize = 2;
    /**
     * The previous stroke point, already in flipped pixmap coordinates, so the next point can be
     * joined to it.
     */
    private float lastX, lastY;
    private EmojiArt activeArt;
    /**
     * Takes one of the four tool constants below, from 0 (pencil) to 3 (eraser).
     */
    private int activeTool = 0;
    private final int toolPencil = 0;
    private final int toolSpray = 1;
    private final int toolEmoji = 2;
    private final int toolEraser = 3;

    /**
     * Spray radius and its square, both derived from the brush width by initializeBrush.
     */
    private int radius, radiusSq;
    /**
     * Spray alpha (0 to 255) indexed by squared distance from the dot center, which avoids a
     * square root for each pixel.
     */
    private int[] alphaFactors;

    private float emojiScale = 0.4f;
    /**
     * While set, draw() stamps transparent pixels whatever activeTool says.
     */
    private boolean isErasing = false;

    /**
     * The pixmap is this much smaller than the board in each direction, and the same pads are used
     * for the y flip and for centering the foreground.
     */
    private int canvasPadX = 10;
    private int canvasPadY = 150;


    /**
     * Empties the stack and disposes each snapshot it held.
     */
    private void clearAndDisposeStack(Stack<CanvasPixmap> stack) {
        while (!stack.isEmpty()) {
            CanvasPixmap pixmap = stack.pop();
            pixmap.dispose();
        }
    }

    public DrawingCanvasActorOri(final MyGdxGame game, Widget board) {
        this.mygdxgame = game;

        // On tablets the vertical pad drops from 150 to 10, which gives a taller canvas.
        boolean isTablet = game.isTablet;
        AndroidLauncher launcher = game.launcher;
        int deviceType = game.deviceType;
        if (isTablet) {
            if (deviceType == 1 && !launcher.layoutSettings.isCompact(deviceType)) {
                canvasPadY = 10;
            } else {
                canvasPadY = 10;
            }
        }
        if (launcher.layoutSettings.isCompact(deviceType)) {
            MAX_UNDO_STACK_SIZE = 5;
        }

        // For example, a 600x900 board gives a 590x750 pixmap with the default pads.
        pixmapMain = new CanvasPixmap((int) (board.getWidth() - canvasPadX),
                (int) (board.getHeight() - canvasPadY), Format.RGBA8888);
        pixmapMain.setBlending(Blending.SourceOver);
        textureMain = new Texture(pixmapMain);

        // The actor keeps the full board size even though the pixmap is smaller, and getConvertedY
        // depends on that height.
        setBounds(board.getX() + canvasPadX / 2, board.getY() + canvasPadY / 2, board.getWidth(), board.getHeight());

        initializeBrush(brushSize);

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Counts active pointers 0 to 9, so a press is ignored while more than one finger
                // is down.
                int touchCount = 0;
                for (int i = 0; i < 10; i++) {
                    if (Gdx.input.isTouched(i)) touchCount++;
                }
                // Returning true even for an ignored press keeps this listener receiving drag
                // events for the gesture.
                if (touchCount != 1) return true;  // Ignore unless exactly one touch
                // Seeding the last point with this press makes the following draw() see zero
                // distance and place a single dot.
                lastX = x;
                lastY = getConvertedY(y);

                // The snapshot is taken before any paint, so one undo reverts the whole stroke or
                // sticker that this press starts.
                saveCurrentState();

                // for eraser, pencil, spray tools
                if (activeTool == toolPencil || activeTool == toolSpray || activeTool == toolEraser) {
                    draw(x, y);
                }
                // for emoji: draw the selected emoji on click
                else if (activeTool == toolEmoji) {
                    importEmoji(x, getConvertedY(y), emojiScale);
                    updateTexture(textureMain, pixmapMain);
                }
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                int touchCount = 0;
                for (int i = 0; i < 10; i++) {
                    if (Gdx.input.isTouched(i)) touchCount++;
                }
                if (touchCount != 1) return;
                // only for eraser, pencil, spray tools
                if (activeTool == toolPencil || activeTool == toolSpray || activeTool == toolEraser) {
                    draw(x, y);
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            }
        });
    }

    /**
     * Joins the previous point to (x, y) with stamps or spray dots, then stores the new point and
     * reloads the texture.
     */
    private void draw(float x, float y) {

        int convertedX = (int) x;
        int convertedY = (int) getConvertedY(y);

        // With no blending, the transparent color replaces the pixels it covers instead of being
        // mixed over them, which is what lets the eraser clear paint.
        if (isErasing) {
            pixmapMain.setBlending(Blending.None);
            pixmapMain.setColor(0, 0, 0, 0);
        } else {
            pixmapMain.setBlending(Blending.SourceOver);
            pixmapMain.setColor(color);
        }

        // The distance is truncated, so a move of under one pixel counts as zero and places a
        // single dot at the new point.
        int dist = (int) Math.hypot(convertedX - lastX, convertedY - lastY);
        if (dist == 0) {
            if (activeTool == toolPencil || isErasing) {
                pixmapMain.stamp(convertedX, convertedY, brushSize);
            } else if (activeTool == toolSpray) {
                drawGradientCircle(convertedX, convertedY);
            }
        } else {
            // Interpolate from the last point to the current one
            for (int d = 0; d <= dist; d++) {
                // Placing dist+1 evenly spaced dots avoids gaps on fast drags; from (0,0) to
                // (3,4), dist is 5 and dots land at t = 0, 0.2, up to 1.
                float t = d / (float) dist;
                int ix = (int) (lastX + (convertedX - lastX) * t);
                int iy = (int) (lastY + (convertedY - lastY) * t);
                if (activeTool == toolPencil || isErasing) {
                    pixmapMain.stamp(ix, iy, brushSize);
                } else if (activeTool == toolSpray) {
                    drawGradientCircle(ix, iy);
                }
            }
        }

        // These are stored already converted, so the next call compares like with like.
        lastX = convertedX;
        lastY = convertedY;

        updateTexture(textureMain, pixmapMain);
    }

    /**
     * Paints a soft dot by setting each pixel in the square around the center whose squared
     * distance is within radiusSq to the brush color with its looked-up alpha.
     */
    private void drawGradientCircle(int centerX, int centerY) {
        for (int xy = -radius; xy <= radius; xy++) {
            for (int yy = -radius; yy <= radius; yy++) {
                int distanceSquared = xy * xy + yy * yy;
                if (distanceSquared <= radiusSq) {
                    // Every index stays within 0..radiusSq, which is the array's range.
                    int alpha = alphaFactors[distanceSquared];
                    if (alpha > 0) {
                        pixmapMain.setColor(color.r, color.g, color.b, alpha / 255f);
                        pixmapMain.data.drawPixel(centerX + xy, centerY + yy, pixmapMain.pixelColor);
                    }
                }
            }
        }
    }

    /**
     * Flips the actor's bottom-up y into the pixmap's top-down rows, less the vertical pad; with a
     * height of 800, a pad of 150 and y = 100, the row is 550.
     */
    private int getConvertedY(float y) {
        return (int) (getHeight() - canvasPadY - y);
    }


    /**
     * Copies the selected art region, scaled, into the main pixmap so that it is centered on (x,
     * y), and does nothing when no art is selected.
     */
    private void importEmoji(float x, float y, float scale) {
        if (activeArt == null) return;

        Texture artTexture = activeArt.texture;
        // The texture data must be prepared before its pixmap can be consumed.
        if (!artTexture.textureData.isPrepared()) {
            artTexture.textureData.prepare();
        }

        Pixmap artPixmap = artTexture.textureData.consumePixmap();
        try {
            int artX = activeArt.getSrcX();
            int artY = activeArt.getSrcY();
            int artWidth = activeArt.width;
            int artHeight = activeArt.height;

            // For example, a 100x80 art region at scale 0.4 becomes 40x32 and is drawn from (x-20,
            // y-16).
            int scaledWidth = (int) (artWidth * scale);
            int scaledHeight = (int) (artHeight * scale);

            int drawX = (int) x - scaledWidth / 2;
            int drawY = (int) y - scaledHeight / 2;

            pixmapMain.setBlending(Blending.SourceOver);


            Gdx2DPixmap main = pixmapMain.data;
            Gdx2DPixmap art = artPixmap.data;

            main.drawPixmap(art, artX, artY, artWidth, artHeight, drawX, drawY, scaledWidth, scaledHeight);

        } finally {
            // Ensure pixmap is disposed properly
            if (artPixmap != null) {
                artPixmap.dispose();
            }
        }

        // Update the texture with the modified pixmap
        updateTexture(textureMain, pixmapMain);
    }

    /**
     * Pushes a copy of the current canvas and, once the cap is reached, drops the oldest snapshot
     * first so memory stays bounded.
     */
    private void saveCurrentState() {
        CanvasPixmap mainClone = new CanvasPixmap(pixmapMain);
        if (undoStackMain.size() >= MAX_UNDO_STACK_SIZE) {
            // Index 0 is the bottom of the Stack, which holds the oldest snapshot, because push
            // appends to the end.
            undoStackMain.remove(0).dispose();
        }
        undoStackMain.push(mainClone);
        // Any new edit makes the redo history invalid.
        clearAndDisposeStack(redoStackMain);
    }

    /**
     * Wipes both histories and makes both layers fully transparent, so the clear itself cannot be
     * undone.
     */
    public void clearPixmap() {
        clearAndDisposeStack(undoStackMain);
        clearAndDisposeStack(redoStackMain);

        // Blending must be off here, or filling with a transparent color would leave the paint in
        // place.
        pixmapMain.setBlending(Blending.None);
        pixmapMain.setColor(0, 0, 0, 0);
        pixmapMain.fill();
        updateTexture(textureMain, pixmapMain);

        if (pixmapForeground != null) {
            pixmapForeground.setColor(0, 0, 0, 0);
            pixmapForeground.fill();
            if (textureForeground != null) {
                textureForeground.load(pixmapForeground);
            }
        }
    }


    /**
     * Rebuilds the spray table; for width 2 the radius is 10 and the table has 101 entries, with
     * the center alpha at (0.8)^6*255, about 66, falling to 1 at distance squared 50 and to 0 at
     * the edge.
     */
    public void initializeBrush(int brushWidth) {
        radius = brushWidth + 8;
        radiusSq = radius * radius;
        alphaFactors = new int[radiusSq + 1];
        final float exponent = 6f;  // Controls the falloff rate
        for (int d = 0; d <= radiusSq; d++) {
            float alpha = 1 - d / (float) radiusSq;
            if (alpha > 0) {
                alpha = (float) Math.pow(alpha * 0.8f, exponent);
            } else {
                alpha = 0;
            }
            alphaFactors[d] = (int) (alpha * 255);
        }
    }

    public boolean isUndoEmpty() {
        return undoStackMain.isEmpty();
    }

    public boolean isRedoEmpty() {
        return redoStackMain.isEmpty();
    }

    /**
     * The live pixmap moves to the redo stack and the latest snapshot becomes the canvas, so no
     * pixel copy is needed.
     */
    public void undo() {
        if (!undoStackMain.isEmpty()) {
            redoStackMain.push(pixmapMain);
            pixmapMain = undoStackMain.pop();
            updateTexture(textureMain, pixmapMain);
        }
    }

    /**
     * This mirrors undo: the live pixmap goes back onto the undo stack.
     */
    public void redo() {
        if (!redoStackMain.isEmpty()) {
            undoStackMain.push(pixmapMain);
            pixmapMain = redoStackMain.pop();
            updateTexture(textureMain, pixmapMain);
        }
    }

    /**
     * Releases every snapshot, both layers and their textures; the actor must not be drawn
     * afterwards.
     */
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
     * Renders the text with the GL pipeline, reads the result back from the screen, and keeps its
     * top-left 100x100 area as the new foreground layer.
     */
    public void drawLetterToCanvas(TextFont textFont, String text) {

        ResourceList<Texture> resources = new ResourceArray<Texture>();
        SpriteBatch spriteBatch = new SpriteBatch();

        TextLayout layout = new TextLayout(textFont, text);

        resources.beginTracking();

        // The clear, draw and grab have to run in this order with nothing else drawn in between,
        // or other content would end up in the grabbed image.
        Gdx.gl.glClearColor(0, 0, 0, 0);  // Transparent background
        Gdx.gl.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        spriteBatch.begin();
        textFont.renderer.state.setColor(Color.WHITE);

        // Centers the text in a 100-unit square; a layout 40 wide and 30 high lands at x 30 and y
        // 65.
        float x = (100f - layout.width) / 2;
        float y = 100f / 2 + layout.height / 2;

        textFont.renderer.begin();
        textFont.renderer.draw(layout, x, y);
        textFont.renderer.end(spriteBatch);


        spriteBatch.end();

        resources.endTracking();

        // The grabbed pixmap is only a temporary source and is disposed once its corner has been
        // copied.
        Pixmap pixmap = Pixmap.grabScreen();

        CanvasPixmap canvasPixmap = new CanvasPixmap(100, 100, pixmap.getFormat());
        canvasPixmap.data.drawPixmap(pixmap.data, 0, 0, 100, 100, 0, 0, 100, 100);

        if (textureForeground != null) textureForeground.dispose();
        if (pixmapForeground != null) pixmapForeground.dispose();
        pixmapForeground = canvasPixmap;
        pixmapForeground.setBlending(Blending.None);
        textureForeground = new Texture(pixmapForeground);

        pixmap.dispose();
        spriteBatch.dispose();
        resources.disposeAll();
    }


    public void erase() {
        activeTool = toolEraser;
        isErasing = true;
    }

    /**
     * Flattens the given pixmap over opaque white, so transparent areas come out white, and writes
     * it as a PNG file on external storage.
     */
    public void exportImage(CanvasPixmap pixmapSource) {
        Pixmap canvasPixmapColor = new Pixmap(pixmapSource.data.width, pixmapSource.data.height, Format.RGBA8888);
        canvasPixmapColor.setColor(1, 1, 1, 1);
        canvasPixmapColor.fill();
        canvasPixmapColor.drawPixmap(pixmapSource, 0, 0);
        PixmapIO.writePng(Gdx.files.external("pixmapX.png"), canvasPixmapColor);
        canvasPixmapColor.dispose();
    }

    public int getTool() {
        return activeTool;
    }

    /**
     * Clears the canvas and history, then loads the named coloring page as the foreground; if the
     * file is missing only a message is printed and the foreground stays cleared.
     */
    public void importBGImage(String category, String pattern) {
        clearPixmap();

        String path = "coloring/" + category + "/" + pattern + ".png";
        FileHandle file = Gdx.files.internal(path);
        if (file.exists()) {  // Ensure the file exists
            if (textureForeground != null) {
                textureForeground.dispose();
            }
            if (pixmapForeground != null) {
                pixmapForeground.dispose();
            }
            if (!this.mygdxgame.isTablet) {
                CanvasPixmap canvasPixmap = new CanvasPixmap(file);
                int desiredWidth, desiredHeight;
                Gdx2DPixmap pixmapData = canvasPixmap.data;
                // On phones, wide pages are fitted to 630 px wide and others to 440 px high,
                // keeping the aspect ratio; 1260x900 becomes 630x450, and 500x400 becomes 550x440.
                if (pixmapData.width > 630) {
                    desiredWidth = 630;
                    desiredHeight = (int) (630 / ((float) pixmapData.width / pixmapData.height));
                } else {
                    desiredWidth = (int) (440 * ((float) pixmapData.width / pixmapData.height));
                    desiredHeight = 440;
                }
                CanvasPixmap fittedPixmap = new CanvasPixmap(desiredWidth, desiredHeight, canvasPixmap.getFormat());
                fittedPixmap.data.drawPixmap(canvasPixmap.data, 0, 0, canvasPixmap.data.width, canvasPixmap.data.height, 0, 0, desiredWidth, desiredHeight);
                canvasPixmap.dispose();

                // Set the resized image as foreground
                pixmapForeground = fittedPixmap;
                pixmapForeground.setBlending(Blending.None);
                textureForeground = new Texture(pixmapForeground);
            } else {
                // Create and set the pixmap and texture for the foreground
                pixmapForeground = new CanvasPixmap(file);
                pixmapForeground.setBlending(Blending.None);
                textureForeground = new Texture(pixmapForeground);
            }
        } else {
            System.out.println("File does not exist: coloring/" + category + "/" + pattern + ".png");
        }
    }

    /**
     * Picking a color ends erase mode but leaves activeTool as it is.
     */
    @Override
    public void setColor(Color color) {
        isErasing = false;
        this.color = color;
    }

    public void setBrushSize(int newSize) {
        this.brushSize = newSize;
        initializeBrush(newSize);
    }

    /**
     * Maps steps 1 to 4 to scales of 0.4 to 1.0, and any other value keeps the current scale.
     */
    public void setEmojiScale(int newScale) {
        if (newScale == 4) {
            emojiScale = 1.0f;
        }
        if (newScale == 3) {
            emojiScale = 0.8f;
        }
        if (newScale == 2) {
            emojiScale = 0.6f;
        }
        if (newScale == 1) {
            emojiScale = 0.4f;
        }
    }

    public void setActiveArt(EmojiArt art) {
        isErasing = false;
        activeArt = art;
    }

    public void setTool(int toolType) {
        this.activeTool = toolType;
    }

    /**
     * Leaving the eraser always returns to the pencil.
     */
    public void stopErasing() {
        isErasing = false;
        activeTool = toolPencil;
    }

    /**
     * The batch must be a SpriteBatch, because of the cast; the painting is drawn at the actor's
     * origin at its pixmap size.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        SpriteBatch spriteBatch = (SpriteBatch) batch;
        spriteBatch.setColor(Color.WHITE);
        spriteBatch.draw(textureMain, getX(), getY());

        // The foreground is centered in the actor, then moved down and left by half of each pad so
        // it lines up with the smaller painting area.
        if (textureForeground != null) {
            // Draw the foreground texture in the center of the actor
            float x = getX() + (getWidth() / 2) - (textureForeground.textureData.getWidth() / 2f) - (canvasPadX / 2f);
            float y = getY() + (getHeight() / 2) - (textureForeground.textureData.getHeight() / 2f) - (canvasPadY / 2f);

            spriteBatch.draw(textureForeground, x, y);
        }
    }

    // Ensure the texture is updated with the current pixmap data
    public void updateTexture(Texture texture, CanvasPixmap pixmap) {
        // Re-uploads the whole pixmap, so every change to the pixels has to be followed by this
        // call before it shows on screen.
        texture.load(pixmap);
    }

}
