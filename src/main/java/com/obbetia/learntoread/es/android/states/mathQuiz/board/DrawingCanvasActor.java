/*
 * Backs a finger-drawing canvas: touches edit a main pixmap with a pencil, a spray brush, an
 * eraser or a stamped piece of art, and after each edit the pixmap is uploaded again into the
 * texture that draw(batch) paints. An optional foreground image (a coloring page loaded by
 * importBGImage or a letter rendered by drawLetterToCanvas) sits centered over the drawing. Before
 * each single-finger touchDown the main pixmap is copied onto a bounded undo stack, and undo and
 * redo swap whole pixmaps between the live field and the two stacks. Every pixmap and texture
 * here, stacked snapshots included, is released only through dispose and disposeForeground.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.board;

import android.opengl.GLES20;

import androidx.fragment.app.b0_2;

import b5.b_2;

import com.badlogic.gdx.scenes.scene2d.e_2;
import com.badlogic.gdx.scenes.scene2d.j_2;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.SoundEffect;

import f7.f_2;

import h2.o_2;

import java.util.Stack;

import o1.p_2;

import s1.a_2;
import s1.h_2;
import s1.i_2;

import t1.c_2;
import t1.d0_2;
import t1.d_2;
import t1.n_2;

import z7.g_2;

public class DrawingCanvasActor extends e_2 {

    private i_2 textureMain;
    private g_2 pixmapMain;
    private i_2 textureForeground;
    private g_2 pixmapForeground;

    private int canvasPadX = 0;
    private int canvasPadY = 10;

    private d0_2 activeArt;

    /**
     * Snapshots owned by this actor; each is disposed when it is dropped from the bottom of the
     * undo stack, when the redo stack is cleared, or in dispose.
     */
    private Stack<g_2> undoStackMain = new Stack<>();
    private Stack<g_2> redoStackMain = new Stack<>();
    /**
     * Caps only the undo stack; it is lowered to 5 in the constructor when launcher.a0.c(c0)
     * holds.
     */
    private int MAX_UNDO_STACK_SIZE = 10;

    private float lastX, lastY;
    private a_2 color = a_2.i;
    private int brushSize = 2;
    private int activeTool = 0;
    private final int toolPencil = 0;
    private final int toolSpray = 1;
    private final int toolEmoji = 2;
    private final int toolEraser = 3;
    private int radius;
    /**
     * Squared radius, compared against dx*dx+dy*dy in drawGradientCircle so no square root is
     * needed per pixel.
     */
    private int radiusSq;

    private float emojiScale = 0.4f;

    /**
     * Indexed by squared distance from the spray centre, so it needs at least radiusSq+1 entries.
     */
    private int[] alphaFactors;

    /**
     * Changed only by erase, stopErasing, setColor and setActiveArt; setTool leaves it as it is.
     */
    private boolean isErasing = false;

    private final f_2 mathQuizGame;
    private final DrawingCanvas parent;

    public DrawingCanvasActor(f_2 mathQuizGame, com.badlogic.gdx.scenes.scene2d.ui.g_2 image, DrawingCanvas parent) {
        this.mathQuizGame = mathQuizGame;
        this.parent = parent;

        boolean toAppend = mathQuizGame.E0;
        AndroidLauncher launcher = mathQuizGame.u;
        int c0 = mathQuizGame.c0;

        if(toAppend) {
            if (c0 == 1 && !launcher.a0.c(c0)) {
                canvasPadX = 0;
                canvasPadY = 10;
            } else {
                canvasPadX = 0;
                canvasPadY = 10;
            }
        }

        // The undo cap has to be settled before the first snapshot is pushed, since
        // saveCurrentState compares against it.
        if(launcher.a0.c(c0)) {
            MAX_UNDO_STACK_SIZE = 5;
        }

        // Initialize Pixmap and Texture
        pixmapMain = new g_2((int) (image.getWidth() - canvasPadX), (int) (image.getHeight() - canvasPadY), s1.g_2.b_2.RGBA8888);
        // The drawing surface is smaller than the image by the padding, e.g. a 640x450 image with
        // canvasPadY 10 gives a 640x440 pixmap.
        pixmapMain.x(s1.g_2.a_2.SourceOver);
        textureMain = new i_2(pixmapMain);

        // Set bounds of the actor to match the canvas image
        setBounds(image.getX() + canvasPadX/2, image.getY() + canvasPadY/2, image.getWidth(), image.getHeight());

        // Initialize brush radius
        initializeBrush(brushSize);

        // Add input listeners for drawing
        addListener(new j_2() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                // Once the parent is disposing, returning false declines the touch, so no drag or
                // up events follow for it.
                if(parent.isDisposing()) return false;
                System.out.println("touchDown x: " + x + " - y: " + y);

                int touchedCount = 0;
                // Counts touched pointers 0 to 9, so a second finger on the screen stops drawing
                // instead of joining two strokes.
                for (int i = 0; i < 10; i++) {
                    if(b_2.u.d(i)) {
                        touchedCount++;
                    }
                }
                if(touchedCount == 1) {
                    lastX = x;
                    // lastY is kept flipped, in pixmap rows, the same as the pixelY that draw
                    // compares it with.
                    lastY = getConvertedY(y);

                    // The snapshot is taken before the first dab of the stroke, so one undo
                    // removes the whole stroke.
                    saveCurrentState();

                    System.out.println("activeTool: " + activeTool);

                    if(activeTool == toolPencil || activeTool == toolSpray || activeTool == toolEraser) {
                        draw(x, y);
                        System.out.println("activeTool: " + activeTool + " | brushSize:" + brushSize);
                    } else if(activeTool == toolEmoji) {
                        System.out.println("asdasd");
                        importEmoji(x, getConvertedY(y), emojiScale);
                        parent.playSoundEffect(SoundEffect.POP);
                        updateTexture(textureMain, pixmapMain);
                    }
                }

                // Returning true keeps this listener receiving touchDragged and touchUp for the
                // same pointer, even when a multi-finger touch drew nothing.
                return true;
            }

            @Override
            public void touchDragged (com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer) {
                if(parent.isDisposing()) return;

                int touchedCount = 0;
                for (int i = 0; i < 10; i++) {
                    if(b_2.u.d(i)) {
                        touchedCount++;
                    }
                }
                if(touchedCount == 1) {
                    if(activeTool == toolPencil || activeTool == toolSpray || activeTool == toolEraser) {
                        draw(x, y);

                        // Convert x and y to stage coordinates
                        tmpStageCoords.q = x;
                        tmpStageCoords.r = y;
                        // Particle effects live in stage space, so the local touch point is
                        // converted, then moved by half the padding to match the offset used in
                        // setBounds.
                        event.c.localToStageCoordinates(tmpStageCoords);

                        if (activeTool == toolEraser) {
                            parent.animeParticleTrailErase(tmpStageCoords.q + canvasPadX / 2f, tmpStageCoords.r + canvasPadY / 2f);
                        } else {
                            parent.animeParticleTrail(tmpStageCoords.q + canvasPadX / 2f, tmpStageCoords.r + canvasPadY / 2f);
                        }
                    }
                }
            }

            @Override
            public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                if(parent.isDisposing()) return;

                int touchedCount = 0;
                for (int i = 0; i < 10; i++) {
                    if(b_2.u.d(i)) {
                        touchedCount++;
                    }
                }
                // Particle trails are hidden only when the last finger lifts, not when one of
                // several fingers does.
                if(touchedCount == 0) { //on touch up
                    parent.hideParticleTrail();
                    parent.hideParticleTrailErase();
                }
            }
        });
    }

    private void clearAndDisposeStack(Stack<g_2> stack) {
        while (!stack.isEmpty()) {
            g_2 pixmap = stack.pop();
            // Popped snapshots are disposed here because nothing else holds them once they leave
            // the stack.
            pixmap.e();
        }
    }

    private void draw(float x, float y) {
        int pixelX = (int) x;
        int pixelY = (int) getConvertedY(y);

        if (isErasing) {
            // With blending None the transparent colour replaces pixels instead of being
            // composited over them, which is what clears them.
            pixmapMain.x(s1.g_2.a_2.None);
            pixmapMain.y(0, 0, 0, 0);
        } else {
            pixmapMain.x(s1.g_2.a_2.SourceOver);
            pixmapMain.z(color);
        }

        // One sample per pixel of distance avoids gaps on fast drags: moving from (10,10) to
        // (13,14) gives steps 5, so i runs 0..5 with progress 0, 0.2, 0.4, 0.6, 0.8, 1.
        int steps = (int) Math.hypot(pixelX - lastX, pixelY - lastY);

        // A touch that has not moved still leaves a dot for the pencil and spray, while the eraser
        // paints nothing until the finger moves.
        if (steps == 0) {
            if(activeTool == toolPencil) {
                System.out.println("asd");
                pixmapMain.r(pixelX, pixelY, brushSize);
            } else if (activeTool == toolEraser) {
                System.out.println("asd123");
            } else if(activeTool == toolSpray) {
                drawGradientCircle(pixelX, pixelY);
            }
        } else {
            // Interpolate between the last and the current point
            for (int i = 0; i <= steps; i++) {
                float progress = (float) i / (float) steps;
                // Each sample's point comes from b0_2.b given the current point, the last point
                // and the progress fraction.
                int currentX = (int) b0_2.b(pixelX, lastX, progress, lastX);
                int currentY = (int) b0_2.b(pixelY, lastY, progress, lastY);

                if(activeTool == toolPencil) {
                    pixmapMain.r(currentX, currentY, brushSize);
                } else if (activeTool == toolEraser) {
                    // The eraser covers 6 pixels more radius than the pencil at the same brush
                    // size.
                    pixmapMain.r(currentX, currentY, brushSize+6);
                } else if(activeTool == toolSpray) {
                    drawGradientCircle(currentX, currentY);
                }
            }
        }

        // Storing the end point lets the next drag event continue the line from here.
        lastX = pixelX;
        lastY = pixelY;
        updateTexture(textureMain, pixmapMain);
    }

    private void drawGradientCircle(int cx, int cy) {
        // Scans the square of side 2*radius+1 around the centre and keeps only points whose
        // squared distance is within radiusSq, e.g. radius 2 checks 25 points and paints the 13
        // inside the circle.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                int distSq = dx * dx + dy * dy;
                if (distSq <= radiusSq) {
                    int alpha = alphaFactors[distSq];
                    if (alpha > 0) {
                        // Each point uses the current colour with its own alpha from alphaFactors,
                        // and points whose factor is 0 are skipped.
                        pixmapMain.y(color.a, color.b, color.c, alpha / 255f);
                        pixmapMain.q.u(cx + dx, cy + dy, pixmapMain.r);
                    }
                }
            }
        }
    }

    private int getConvertedY(float y) {
        // Turns the actor's bottom-up y into a pixmap row counted from the top, e.g. height 450,
        // canvasPadY 10, y 100 gives row 340.
        return (int) (getHeight() - canvasPadY - y);
    }

    private void importEmoji(float x, float y, float scale) {
        // Stamping does nothing until setActiveArt has supplied art, although touchDown has
        // already pushed an undo snapshot.
        if (activeArt == null) {
            return;
        }

        i_2 artTexture = activeArt.a;
        // The texture data has to be prepared before its pixmap can be taken.
        if (!artTexture.y.d()) {
            artTexture.y.c();
        }
        s1.g_2 srcPixmap = artTexture.y.e();

        try {
            int srcX = activeArt.b();
            int srcY = activeArt.c();
            int srcWidth = activeArt.f;
            int srcHeight = activeArt.g;

            int renderWidth = (int) (srcWidth * scale);
            int renderHeight = (int) (srcHeight * scale);

            // Centres the scaled art on the touch point, e.g. a 128-pixel-wide region at scale 0.4
            // renders 51 wide starting 25 pixels left of x.
            int destX = (int) x - (renderWidth / 2);
            int destY = (int) y - (renderHeight / 2);

            pixmapMain.x(s1.g_2.a_2.SourceOver);
            pixmapMain.q.q(srcPixmap.q, srcX, srcY, srcWidth, srcHeight, destX, destY, renderWidth, renderHeight);
        } finally {
            // The source pixmap taken from the texture data is released even if the copy throws.
            srcPixmap.e();
        }

        updateTexture(textureMain, pixmapMain);
    }

    private void saveCurrentState() {
        g_2 currentState = new g_2(pixmapMain);
        if (undoStackMain.size() >= MAX_UNDO_STACK_SIZE) {
            // When the stack is full the oldest snapshot (index 0) is removed and disposed, so
            // memory stays bounded at the cap.
            undoStackMain.remove(0).e();
        }
        undoStackMain.push(currentState);
        // A new edit makes the redo history unreachable, so those pixmaps are freed.
        clearAndDisposeStack(redoStackMain);
    }

    public void clearPixmap() {
        // The clear is snapshotted so it can be undone; the foreground cleared below is not part
        // of undo.
        saveCurrentState();
        pixmapMain.x(s1.g_2.a_2.None);
        pixmapMain.y(0, 0, 0, 0);
        pixmapMain.q();
        updateTexture(textureMain, pixmapMain);

        if(pixmapForeground != null) {
            pixmapForeground.y(0, 0, 0, 0);
            pixmapForeground.q();
            if(textureForeground != null) textureForeground.v(pixmapForeground);
        }
    }

    public void dispose() {
        // Both stacks are emptied first because every snapshot is a separate pixmap this actor
        // owns.
        clearAndDisposeStack(undoStackMain);
        clearAndDisposeStack(redoStackMain);

        if (textureMain != null) textureMain.e();
        if (pixmapMain != null) pixmapMain.e();

        if (textureForeground != null) textureForeground.e();
        if (pixmapForeground != null) pixmapForeground.e();
    }

    public void drawLetterToCanvas(c_2 font, String letter) {
        int pixmapWidth = 100;
        int pixmapHeight = 100;
        f2.c_2<i_2> frameBuffer = new f2.b_2();
        n_2 spriteBatch = new n_2();

        // Lay out the letter with the given font
        t1.e_2 layout = new t1.e_2(font, letter);

        // Render the letter inside the FrameBuffer
        frameBuffer.p();

        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        spriteBatch.c();  // Use the internal SpriteBatch for drawing

        font.s.h.f(a_2.e); // Set the font color

        // Center the letter
        float labelX = (pixmapWidth - layout.d) / 2;
        float labelY = (pixmapHeight + layout.e) / 2;

        // The font's own cache lays out and draws the letter using the batch begun above, all
        // before the frame buffer is ended.
        d_2 fontCache = font.s;
        fontCache.b();
        fontCache.a(layout, labelX, labelY);
        fontCache.c(spriteBatch);  // Draw the letter into the frame buffer

        spriteBatch.t();  // End drawing, flushing SpriteBatch

        frameBuffer.t();

        // Convert the FrameBuffer content to a Pixmap
        s1.g_2 totalPixmap = s1.g_2.c();
        // Only the 100x100 corner the letter was drawn in is copied, at its own size.
        disposeForeground();
        // Any existing foreground is released before the field is replaced, so the old texture is
        // not leaked.
        pixmapForeground = new g_2(pixmapWidth, pixmapHeight, totalPixmap.s());

        pixmapForeground.q.q(totalPixmap.q,
            0, 0, pixmapWidth, pixmapHeight,
            0, 0, pixmapWidth, pixmapHeight);

        // Blending None on the foreground means later fills, such as in clearPixmap, replace its
        // pixels instead of compositing over them.
        pixmapForeground.x(s1.g_2.a_2.None);

        // Create a texture from the Pixmap
        textureForeground = new i_2(pixmapForeground);

        // Clean up
        totalPixmap.e();
        spriteBatch.e();
        // The batch and frame buffer are created per call, so they are disposed here rather than
        // kept.
        frameBuffer.e();
    }

    public void erase() {
        activeTool = toolEraser;
        isErasing = true;
    }

    public void exportImage(g_2 p1) {
        s1.g_2 p2 = new s1.g_2(p1.q.r, p1.q.s, s1.g_2.b_2.RGBA8888);
        // An opaque white fill under the drawing makes transparent areas come out white in the
        // saved file.
        p2.y(1, 1, 1, 1);
        p2.q();
        p2.p(p1, 0, 0);

        // The image is written to pixmapX.png with the External file type, replacing the same name
        // on every export.
        h_2.b(new o1.g_2(null, "pixmapX.png", j1.c_2.a_2.External), p2);

        p2.e();
    }

    public int getTool() {
        return activeTool;
    }

    public void importBGImage(String path, String imageCode) { // Import a pixmap from a file
        // This pushes an undo snapshot and blanks the main canvas even when the file turns out to
        // be missing.
        clearPixmap(); // Clear the current canvas before importing

        String filePath = "coloring/" + path + "/" + imageCode + ".png";
        p_2 files = b_2.v;
        o1.g_2 file = new o1.g_2(files.c, filePath, j1.c_2.a_2.Internal);

        if (file.c()) {

            boolean toAppend = mathQuizGame.E0;

            if(!toAppend) {
                g_2 p1 = new g_2(file);

                int width = p1.q.r;
                int height = p1.q.s;

                int desiredWidth;
                int desiredHeight;

                // Wide images are fit to 630 pixels wide keeping their ratio, e.g. 900x600 becomes
                // 630x420; others are fit to 440 high, e.g. 500x400 becomes 550x440.
                if(width > 630) {
                    desiredWidth = 630;
                    desiredHeight = (int)(desiredWidth / ((float) width / (float) height));
                } else {
                    desiredHeight = 440;
                    desiredWidth = (int)(desiredHeight * ((float) width / (float) height));
                }

                g_2 p2 = new g_2(desiredWidth, desiredHeight, p1.s());
                p2.q.q(p1.q, 0, 0,  p1.q.r, p1.q.s, 0, 0, desiredWidth, desiredHeight);

                // The full-size source is released once the scaled copy exists.
                p1.e();

                disposeForeground();
                pixmapForeground = p2;

                pixmapForeground.x(s1.g_2.a_2.None);

                textureForeground = new i_2(pixmapForeground);
            } else {
                disposeForeground();
                pixmapForeground = new g_2(file);
                pixmapForeground.x(s1.g_2.a_2.None);
                textureForeground = new i_2(pixmapForeground);
            }
        } else {
            System.out.println("File does not exist: " + filePath);
        }
    }

    private void disposeForeground() {
        if (textureForeground != null) textureForeground.e();
        if (pixmapForeground != null) pixmapForeground.e();
        // Nulling the fields lets draw(batch) skip the foreground and keeps dispose from releasing
        // the same objects twice.
        textureForeground = null;
        pixmapForeground = null;
    }

    public void initializeBrush(int brushSize) {
        // Only radius is updated here; radiusSq, which drawGradientCircle also reads, is left as
        // it is.
        this.radius = brushSize;
    }

    public boolean isRedoEmpty() {
        return redoStackMain.isEmpty();
    }

    public boolean isUndoEmpty() {
        return undoStackMain.isEmpty();
    }

    /**
     * Mirror of undo: the current pixmap is moved to the undo stack and the redo snapshot becomes
     * the live one.
     */
    public void redo() {
        if (!redoStackMain.isEmpty()) {
            undoStackMain.push(pixmapMain);
            pixmapMain = redoStackMain.pop();
            updateTexture(textureMain, pixmapMain);
        }
    }

    public void setActiveArt(d0_2 activeArt) {
        isErasing = false;
        this.activeArt = activeArt;
    }

    public void setBrushSize(int brushSize) {
        this.brushSize = brushSize;
        initializeBrush(brushSize);
    }

    @Override
    public void setColor(a_2 color) {
        isErasing = false;
        this.color = color;
    }

    public void setEmojiScale(int emojiScale) {
        // Maps sizes 1 to 4 onto scales 0.4, 0.6, 0.8 and 1.0; any other value keeps the current
        // scale.
        if(emojiScale == 4) this.emojiScale = 1.0f;
        if(emojiScale == 3) this.emojiScale = 0.8f;
        if(emojiScale == 2) this.emojiScale = 0.6f;
        if(emojiScale == 1) this.emojiScale = 0.4f;
    }

    public void setTool(int activeTool) {
        this.activeTool = activeTool;
    }

    public void stopErasing() {
        isErasing = false;
        // Leaving erase mode always returns to the pencil, not to the tool in use before erase.
        activeTool = toolPencil;
    }

    /**
     * The live pixmap is moved onto the redo stack and replaced by the popped snapshot; the
     * popped pixmap becomes the drawing surface, so it must not be disposed while on screen.
     */
    public void undo() {
        if (!undoStackMain.isEmpty()) {
            redoStackMain.push(pixmapMain);
            pixmapMain = undoStackMain.pop();
            updateTexture(textureMain, pixmapMain);
        }
    }

    public void updateTexture(i_2 texture, g_2 pixmap) {
        // The texture is refreshed from the whole pixmap, so callers invoke this after each batch
        // of pixel changes, not per pixel.
        texture.v(pixmap);
    }

    private final o_2 tmpStageCoords = new o_2();

    @Override
    public void draw(t1.b_2 batch, float parentAlpha) {
        n_2 internalBatch = (n_2) batch;
        // Set the batch color
        internalBatch.x(a_2.e);

        // Draw the texture on the SpriteBatch
        internalBatch.p(textureMain, getX(), getY());

        if(textureForeground != null) {
            float width = getWidth();
            float height = getHeight();
            // Centres the foreground in the actor and then moves it back by half the padding, e.g.
            // actor width 640 and foreground 630 with no horizontal padding place it at getX()+5.
            float posX = getX() + (width / 2f) - (textureForeground.y.getWidth() / 2f) - (canvasPadX / 2f);
            float posY = getY() + (height / 2f) - (textureForeground.y.a() / 2f) - (canvasPadY / 2f);
            internalBatch.p(textureForeground, posX, posY);
        }
    }
}
