/*
 * Implements a finger-painting canvas as a scene2d Actor. It paints into an RGBA pixmap sized to a
 * given Image minus padding, uploads that pixmap to a texture after each change, and draws it with
 * an optional foreground overlay centred on top. The overlay is either a loaded coloring picture
 * or a rendered letter. Touch input with exactly one active pointer drives the tools: touchDown
 * first snapshots the canvas onto the undo stack, then pencil, spray and eraser lay interpolated
 * dabs, while the emoji tool stamps the active TextureRegion. Undo and redo move pixmaps between
 * the live field and two stacks, and clearPixmap and dispose release them.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.board;

import android.opengl.GLES20;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import java.util.Stack;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import unnamed.ActorAlignY;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.Color;
import unnamed.MainScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import unnamed.CanvasPixmap;

public class DrawingCanvasActorOri extends Actor {
    /**
     * Read for the tablet, platform and premium flags that choose padding, undo depth and how
     * background images are scaled.
     */
    private final MainScreen mygdxgame;
    private Pixmap pixmapMain;
    private Texture textureMain;
    private Pixmap pixmapForeground;
    private Texture textureForeground;
    /**
     * Holds one canvas snapshot per single-touch touchDown; index 0 is the oldest and is trimmed
     * first by saveCurrentState.
     */
    private Stack<Pixmap> undoStackMain = new Stack<Pixmap>();
    /**
     * Emptied and disposed on every new snapshot, so redo is only possible after undos with no new
     * touch in between.
     */
    private Stack<Pixmap> redoStackMain = new Stack<Pixmap>();
    /**
     * Premium users get 5 instead of 10 through the constructor.
     */
    private int MAX_UNDO_STACK_SIZE = 10; // Limit to last 10 states
    private Color color = Color.BLACK;
    private int brushSize = 2;
    /**
     * Compared against the constants below; the emoji tool stamps only on touchDown, never while
     * dragging.
     */
    private int activeTool = 0; // 0 = pencil, 1 = spray, 2= emoji brush, 3 = eraser
    private final int toolPencil=0;
    private final int toolSpray=1;
    private final int toolEmoji=2;
    private final int toolEraser=3;
    private float emojiScale=0.4f;
    /**
     * This flag, not activeTool, makes draw paint transparent pixels with Blending.None; setColor,
     * setActiveArt and stopErasing clear it.
     */
    private boolean isErasing=false;
    /**
     * Last point in pixmap coordinates (y already flipped), used as the start of the interpolated
     * segment in the next draw call.
     */
    private float lastX, lastY;
    private TextureRegion activeArt;
    /**
     * Spray radius is brushSize + 8; radiusSq and alphaFactors are rebuilt together by
     * initializeBrush.
     */
    private int radius;
    private int radiusSq;
    private int[] alphaFactors;
    /**
     * Padding shrinks the pixmap relative to the image and offsets the actor by half of it;
     * getConvertedY and the foreground placement also subtract it.
     */
    private int canvasPadX = 10;
    private int canvasPadY = 150;


    public DrawingCanvasActorOri(final MainScreen mygdxgame, Image inpaintingImage) {
        this.mygdxgame = mygdxgame;

        if(mygdxgame.isTablet){
            // Tablets end up with 10 px on both axes; other devices keep 10 x 150.
            if(mygdxgame.platformType == 1 && !mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)){
                canvasPadX = 10;  canvasPadY = 10;
            }else{
                canvasPadX = 10;  canvasPadY = 10;
            }

        }



        if(mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)){
            MAX_UNDO_STACK_SIZE = 5;
        }

        // Example: a 600 x 800 image on a phone gives a 590 x 650 pixmap.
        pixmapMain = new Pixmap((int) (inpaintingImage.getWidth()-canvasPadX),(int)(inpaintingImage.getHeight()-canvasPadY), Pixmap.Format.RGBA8888);
        pixmapMain.setBlending(Pixmap.Blending.SourceOver);
        textureMain = new Texture(pixmapMain);

        // Set the texture's position and dimensions
        setBounds(inpaintingImage.getX() + canvasPadX/2, inpaintingImage.getY() + canvasPadY/2, inpaintingImage.getWidth(), inpaintingImage.getHeight());
        // The actor bounds cover the full image size even though the pixmap is smaller by the
        // padding.
        initializeBrush(brushSize);

        // Add a listener to handle touch input
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Counts pointers 0 to 9 that are down, so multi-finger gestures paint nothing.
                int touchCount = 0;
                for (int i = 0; i < 10; i++) {
                    if (Gdx.input.isTouched(i)) {
                        touchCount++;
                    }
                }

                // Check if exactly one touch is active
                if (touchCount == 1) {
                    lastX = x;
                    // lastX/lastY equal the touch point here, so the draw call below has zero
                    // distance and lays a single dab.
                    lastY = getConvertedY(y);
                    // Snapshot is taken before painting so undo returns the pre-stroke canvas;
                    // every tap uses one undo slot.
                    saveCurrentState();

                    if(activeTool == toolPencil || activeTool== toolSpray || activeTool== toolEraser){
                        draw(x, y);
                    }else if(activeTool== toolEmoji){
                        // importEmoji works in pixmap coordinates, so y is flipped first.
                        importEmoji(x, getConvertedY(y), emojiScale);
                        updateTexture(textureMain, pixmapMain);
                    }
                }

                // Returning true claims the touch so this listener keeps receiving touchDragged
                // for it.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                int touchCount = 0;
                for (int i = 0; i < 10; i++) {
                    if (Gdx.input.isTouched(i)) {
                        touchCount++;
                    }
                }

                // Check if exactly one touch is active
                if (touchCount == 1) {
                    // Draw while dragging
                    if(activeTool == toolPencil || activeTool== toolSpray || activeTool== toolEraser){
                        draw(x, y);
                    }

                }
            }
        });
    }

    private void saveCurrentState() {

        // The CanvasPixmap built from the live pixmap is the entry that undo later swaps back in.
        Pixmap copyMain = new CanvasPixmap(pixmapMain);

        // Remove the oldest state if the stack is full
        if (undoStackMain.size() >= MAX_UNDO_STACK_SIZE) {
            // Stack keeps push order in its indices, so remove(0) takes the oldest snapshot.
            Pixmap oldestState = undoStackMain.remove(0);
            oldestState.dispose(); // Release old pixmap resources
        }

        undoStackMain.push(copyMain);
        // A new edit invalidates redo history, and those pixmaps are disposed.
        clearAndDisposeStack(redoStackMain);
    }



    @Override
    public void setColor(Color color) {
        // Picking a color leaves eraser mode but does not change activeTool.
        this.isErasing = false;
        this.color = color;
    }

    public void setBrushSize(int brushSize) {
        this.brushSize = brushSize;
        // Rebuilds the spray alpha table for the new radius.
        initializeBrush(brushSize);
    }

    public void setTool(int tool) {
        this.activeTool = tool;
    }

    private void draw(float x, float y) {
        int currentX = (int)x;
        // Actor y grows upward and pixmap rows grow downward, so y is flipped.
        int currentY = getConvertedY(y);


        if(isErasing){
            pixmapMain.setBlending(Pixmap.Blending.None);
            pixmapMain.setColor(0f,0f,0f,0f); // Fully transparent

        }else{
            pixmapMain.setBlending(Pixmap.Blending.SourceOver);
            pixmapMain.setColor(color);
        }

        // Calculate distance from last point
        double distance = Math.hypot(currentX - lastX, currentY - lastY);
        // Roughly one dab per pixel of travel: from (10,10) to (13,14) the distance is 5, giving 6
        // dabs at t = 0, 0.2 … 1.
        int steps = (int) distance; // Adjust step size for smoothing

        // If the points are the same, draw immediately
        if (steps == 0) {
            // Pencil and eraser draw a circle outline of radius brushSize; spray uses the
            // precomputed gradient.
            if (activeTool == toolPencil || isErasing) {
                pixmapMain.drawCircle(currentX, currentY, brushSize);
            } else if (activeTool == toolSpray) {
                drawGradientCircle(currentX, currentY);
            }
        } else {
            // Interpolate between lastX/Y and currentX/Y
            for (int i = 0; i <= steps; i++) {
                float t = (float) i / steps;
                int interpX = (int) ActorAlignY.lerp(currentX, lastX, t, lastX);
                int interpY = (int) ActorAlignY.lerp(currentY, lastY, t, lastY);

                if (activeTool == toolPencil || isErasing) {
                    pixmapMain.drawCircle(interpX, interpY, brushSize);
                } else if (activeTool == toolSpray) {
                    drawGradientCircle(interpX, interpY);
                }

            }
        }

        // Update last touch position
        lastX = currentX;
        // The next drag segment starts from this point.
        lastY = currentY;

        // Update the texture to reflect changes
        updateTexture(textureMain, pixmapMain);
    }

    private int getConvertedY(float y){
        // Example: height 800, canvasPadY 150, touch y = 100 gives pixmap row 550.
        return (int) ((getHeight() -canvasPadY) -y);
    }

    public void updateTexture(Texture texture, Pixmap pixmap) {
        // Uploads the whole pixmap at the origin; every pixmap swapped in by undo/redo comes from
        // the same canvas dimensions.
        texture.draw(pixmap, 0, 0);
    }

    public void erase(){
        // Sets both the tool id and the flag that draw actually checks.
        activeTool = toolEraser;
        isErasing = true;
    }

    public void stopErasing(){
        activeTool = toolPencil;
        isErasing = false;
    }

    public void undo() {
        if (!undoStackMain.isEmpty()) {

            // Pixmaps move between the field and the stacks rather than being duplicated, so each
            // one is disposed through whichever holder has it.
            redoStackMain.push(pixmapMain);

            // pop from undo and set it to the main pixmap
            pixmapMain = undoStackMain.pop();

            updateTexture(textureMain, pixmapMain);
        }
    }

    public void redo() {

        if (!redoStackMain.isEmpty()) {

            // Mirrors undo: the live pixmap becomes the newest undo entry.
            undoStackMain.push(pixmapMain);

            // pop from redo and set it to the main pixmap
            pixmapMain = redoStackMain.pop();

            updateTexture(textureMain, pixmapMain);
        }
    }

    public boolean isRedoEmpty(){
        return redoStackMain.isEmpty();
    }
    public boolean isUndoEmpty(){
        return undoStackMain.isEmpty();
    }

    public int getTool(){
        return this.activeTool;
    }

    /**
     * Composites the given pixmap over an opaque white pixmap of the same size and writes it as
     * pixmapX.png in external storage, replacing any earlier file of that name.
     */
    public void exportImage(Pixmap pixmapSource) {

        int originalWidth = pixmapSource.getWidth();
        int originalHeight = pixmapSource.getHeight();
        int halfWidth = originalWidth ;
        int halfHeight = originalHeight ;


        Pixmap eraserImagePx = new Pixmap(halfWidth, halfHeight, Pixmap.Format.RGBA8888);

        // A white base makes unpainted, transparent areas come out white in the PNG.
        eraserImagePx.setColor(1f,1f,1f,1f); //white
        eraserImagePx.fill();
        eraserImagePx.drawPixmap(pixmapSource, 0, 0);

        // Save the pixmap to an external file
        PixmapIO.writePNG(Gdx.files.getFileHandle("pixmapX.png", Files.FileType.External), eraserImagePx);


        eraserImagePx.dispose();
    }

    // Dispose resources
    public void dispose() {

        // Foreground resources exist only after importBGImage or drawLetterToCanvas, hence the
        // null checks.
        clearAndDisposeStack(undoStackMain);
        clearAndDisposeStack(redoStackMain);
        // Manually free texture and pixmap memory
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

    private void clearAndDisposeStack(Stack<Pixmap> stack) {
        // Pops and disposes until empty; the stack object itself is reused.
        while (!stack.isEmpty()) {
            Pixmap pixmap = stack.pop(); // Pop each pixmap from the stack
            pixmap.dispose();            // Dispose the pixmap
        }
    }

    public void clearPixmap() {

        // Clearing drops all history, so a cleared canvas cannot be undone.
        clearAndDisposeStack(undoStackMain);
        clearAndDisposeStack(redoStackMain);

        // Clear the pixmap by setting all pixels to transparent
        pixmapMain.setBlending(Pixmap.Blending.None);
        // With Blending.None the transparent fill replaces pixels; under SourceOver an alpha-0
        // fill would leave them unchanged.
        pixmapMain.setColor(0f,0f,0f,0f); //transparent
        pixmapMain.fill();
        updateTexture(textureMain, pixmapMain);


        // The foreground is blanked to transparent but kept; it was created with Blending.None, so
        // the fill overwrites it.
        if(pixmapForeground != null) {

            pixmapForeground.setColor(0f, 0f, 0f, 0f); //transparent
            pixmapForeground.fill();

            if(textureForeground!=null){
                textureForeground.draw(pixmapForeground, 0, 0);
            }
        }

    }

    public void initializeBrush(int radius) {
        // The table index is the squared distance from the centre, 0 through radiusSq.
        this.radius = radius + 8;
        radiusSq = this.radius * this.radius;
        alphaFactors = new int[radiusSq + 1];

        for (int radiusSqValue = 0; radiusSqValue <= radiusSq; radiusSqValue++) {
            float distSqNorm = 1f - (radiusSqValue / (float) radiusSq);
            // Alpha falls off as (0.8 × (1 − d²/r²))^6 × 255: with radius 10, the centre gets 66,
            // distSq 50 gets 1, and the rim gets 0.
            float alphaFactor = distSqNorm > 0 ? (float) Math.pow(distSqNorm * 0.8f, 6) : 0f;
            alphaFactors[radiusSqValue] = (int) (alphaFactor * 255);
        }
    }

    private void drawGradientCircle(int x, int y) {
        // Scans the bounding square and keeps only points inside the circle.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                int distSq = dx * dx + dy * dy;
                if (distSq <= radiusSq) {
                    int alpha = alphaFactors[distSq];
                    // Zero-alpha points are skipped to avoid needless pixel writes.
                    if (alpha > 0) { // Skip fully transparent
                        // Blends under SourceOver, which draw sets before calling this when not
                        // erasing.
                        pixmapMain.setColor(color.r, color.g, color.b, alpha / 255f);
                        pixmapMain.drawPixel(x + dx, y + dy);
                    }
                }
            }
        }
    }

    public void importBGImage(String folderName, String fileName){

        // Wipes the drawing and history before loading a new picture.
        clearPixmap();
        FileHandle textureFile = Gdx.files.getFileHandle("coloring/" + folderName + "/" + fileName +".png", Files.FileType.Internal);  // relative path

        if (textureFile.exists()) {
            if (textureForeground != null) textureForeground.dispose();
            if (pixmapForeground != null) pixmapForeground.dispose();

            // Tablets use the image at its native size; other devices rescale it below.
            if(mygdxgame.isTablet){
                // Load the Pixmap directly from the FileHandle
                this.pixmapForeground = new Pixmap(textureFile);

                // Set the blend mode to NONE for this Pixmap
                this.pixmapForeground.setBlending(Pixmap.Blending.None);

                this.textureForeground = new Texture(pixmapForeground);
            }else{// If file exists, load the Pixmap directly from the file
                Pixmap originalPixmap = new Pixmap(textureFile);

                // Wide images are capped at 630 px width, others are set to 440 px height: 800 ×
                // 600 becomes 630 × 472, and 400 × 500 becomes 352 × 440.
                int mobileScreenHeight = 630;
                int scaledWidth, scaledHeight;

                // Calculate the new dimensions based on the original aspect ratio
                int originalWidth = originalPixmap.getWidth();
                int originalHeight = originalPixmap.getHeight();
                float aspectRatio = (float) originalWidth / originalHeight;

                // Scale the width and height while maintaining the aspect ratio

                if(originalWidth > mobileScreenHeight){ //if original pixmap width is greater than 630, limit the width to 630
                    scaledWidth = mobileScreenHeight;
                    scaledHeight = (int)(scaledWidth / aspectRatio);
                }else{
                    // Use a height of 440 and keep the original aspect ratio
                    scaledHeight = 440;
                    scaledWidth = (int)(aspectRatio * scaledHeight);
                }

                // Create a new Pixmap with the scaled dimensions
                Pixmap scaledPixmap = new Pixmap(scaledWidth, scaledHeight, originalPixmap.getFormat());

                // Draw the original Pixmap onto the scaled Pixmap
                scaledPixmap.drawPixmap(originalPixmap, 0, 0, originalWidth,
                        originalHeight, 0, 0, scaledWidth, scaledHeight);

                // The scaled copy now holds the pixels, so the source is released.
                originalPixmap.dispose();


                this.pixmapForeground = scaledPixmap;

                // Set the blend mode to NONE for this Pixmap
                this.pixmapForeground.setBlending(Pixmap.Blending.None);

                this.textureForeground = new Texture(pixmapForeground);


            }

        } else {
            // The foreground stays blank, because clearPixmap already cleared it.
            System.out.println("File does not exist: coloring/" + folderName + "/" + fileName +".png");
        }
    }

    public void drawLetterToCanvas(BitmapFont font, String letter) {
        // The letter is rendered offscreen into a 100 × 100 buffer and read back as a pixmap.
        FrameBuffer fbo = new FrameBuffer(Pixmap.Format.RGBA8888, 100, 100, false);


        SpriteBatch batch = new SpriteBatch();
        // The batch draws in the buffer's own 100x100 units, not the screen's, so the letter fills the box.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, 100, 100);
        GlyphLayout layout = new GlyphLayout(font, letter);

        fbo.begin();
        Gdx.gl.getClass();
        // Clearing to transparent leaves only glyph pixels opaque.
        GLES20.glClearColor(0.0f,0.0f,0.0f,0.0f); //transparent
        Gdx.gl.getClass();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        font.setColor(Color.WHITE);

        // Centres the layout: a 40 × 60 layout gives x = 30, and y = 80 for its top edge.
        float x = (100 - layout.width) / 2;
        float y = (100 + layout.height) / 2; // Account for baseline
        // The font cache is cleared so text from earlier calls is not drawn again.
        font.getCache().clear();
        font.getCache().addText(layout, x, y);
        font.getCache().draw(batch);

        batch.end();

        // Pixels are read while the framebuffer is still bound, before fbo.end.
        Pixmap fullScreenPixmap = Pixmap.createFromFrameBuffer(0, 0, fbo.getWidth(), fbo.getHeight());

        fbo.end();

        // The captured letter is copied into 100x100 and replaces pixmapForeground. The previous
        // foreground pixmap and texture are disposed first.
        if (textureForeground != null) textureForeground.dispose();
        if (pixmapForeground != null) pixmapForeground.dispose();
        pixmapForeground = new Pixmap(100, 100, fullScreenPixmap.getFormat());
        Pixmap dst = pixmapForeground;
        Pixmap src = fullScreenPixmap;
        int srcX = 0;
        int srcY = 0;
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int dstX = 0;
        int dstY = 0;
        int dstWidth = 100;
        int dstHeight = 100;
        // Source and destination are both 100 × 100, so this is a straight copy.
        dst.drawPixmap(src, srcX, srcY, srcWidth, srcHeight, dstX, dstY, dstWidth, dstHeight);

        pixmapForeground.setBlending(Pixmap.Blending.None);
        textureForeground = new Texture(pixmapForeground);


        // Temporary pixmap, batch and framebuffer are released once the foreground texture exists.
        fullScreenPixmap.dispose();
        batch.dispose();
        fbo.dispose();
    }

    private void importEmoji(float x, float y, float scale) {

        // With no art selected, a tap with the emoji tool only records an undo snapshot.
        if(activeArt == null){
            return;
        }

        // Access the pixel data of the source texture
        Texture stampTexture = activeArt.getTexture();

        // The texture data is prepared if needed before its pixmap is taken; that pixmap is
        // disposed in finally, even if drawing throws.
        if(!stampTexture.getTextureData().isPrepared()){
            stampTexture.getTextureData().prepare();
        }
        Pixmap stampPixmap = stampTexture.getTextureData().consumePixmap();


        try{
                int cropX = activeArt.getRegionX();  // Crop x position
                int cropY = activeArt.getRegionY(); // Crop y position
                int width = activeArt.getRegionWidth();       // Width of the region
                int height = activeArt.getRegionHeight();     // Height of the region

                // Calculate scaled dimensions
                int scaledWidth = (int) (width * scale);
                int scaledHeight = (int) (height * scale);

                // Adjust destination coordinates to keep center fixed
                x = (int) x - (scaledWidth / 2);
                y = (int) y - (scaledHeight / 2);


                pixmapMain.setBlending(Pixmap.Blending.SourceOver);
                // Use drawPixmap to copy the region to the target position, scaled
                pixmapMain.drawPixmap(stampPixmap,
                    cropX, cropY, width, height,  // Source region (cropx, cropy, width, height)
                    (int) x, (int) y, scaledWidth, scaledHeight // Destination position and scaled size (x, y, width, height)
                );
        }finally {
            if (stampPixmap != null) {
                stampPixmap.dispose();
            }
        }

        // Uploads the stamped canvas so the next frame shows it.
        updateTexture(textureMain, pixmapMain);
    }


    @Override
    public void draw(Batch batch3, float parentAlpha) {
        // The cast requires the stage to use a SpriteBatch.
        SpriteBatch batch = (SpriteBatch)batch3;


        // A white tint draws the texture with its own colors.
        Color color = Color.WHITE;
        batch.setColor(color);

        // Render the dynamically updated texture
        batch.draw(textureMain, getX(), getY());

        // Centres the foreground on the actor bounds, shifted by half the padding; with a 600 ×
        // 800 actor, 400 × 440 overlay and 10 × 150 padding, it sits at (x + 95, y + 105).
        if(textureForeground!=null){
            batch.draw(textureForeground, getX()+ getWidth()/2 - textureForeground.getTextureData().getWidth()/2f - (canvasPadX/2f),
                    getY()+ getHeight()/2 - textureForeground.getTextureData().getHeight()/2f - (canvasPadY/2f));
        }
    }



    /**
     * Slider positions 1–4 map to scales 0.4–1.0; any other value keeps the current scale.
     */
    public void setEmojiScale(int sliderValue) {
        if(sliderValue == 4){
            emojiScale = 1f;
        }
        if(sliderValue == 3){
            emojiScale = 0.8f;
        }
        if(sliderValue == 2){
            emojiScale = 0.6f;
        }
        if(sliderValue == 1){
            emojiScale = 0.4f;
        }
    }

    public void setActiveArt(TextureRegion art) {

        // Selecting art leaves eraser mode; the emoji tool still has to be chosen through setTool.
        isErasing = false;
        this.activeArt = art;
    }
}
