/*
 * A scene2d actor that lets the user paint with one finger onto two RGBA pixmap layers:
 * canvasPixmap for dots and gradient strokes, and backPixmap for scaled sprite stamps. Each layer
 * is re-uploaded to its texture after it changes. Every single-finger touch-down first pushes
 * copies of both layers, canvas onto undoStack and back onto redoStack, each capped at maxHistory,
 * and sets lastX and lastY so the stroke starts there. Drags then call draw(x, y), which fills the
 * gap from the last point. Touch-up hands off to the owning FunPaintScreen for its toolbar,
 * effects and sound, and the render pass layers canvas, optional overlay, then back layer.
 */
package unnamed;

import java.util.Stack;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class BrushCanvas extends Actor{
   public final MainScreen owner;
   public ManagedPixmap canvasPixmap;
   public ManagedPixmap backPixmap;
   public final Texture canvasActor;
   public final Texture backActor;
   /**
    * Cleared by clearPixmap and, when overlayActor is set, uploaded into it.
    */
   public ManagedPixmap scratchPixmap;

   public Texture overlayActor;
   public TextureRegion brushRegion;
   // set by FunPaintScreen: the side panel shown (0 pencils, 1 sprays, 2 textures), its texture-brush flag and stamp opacity
   public int toolMode;
   public final int pencilMode = 0;
   public boolean textureBrush;
   public float textureAlpha = 1.0F;
   /**
    * Holds canvasPixmap copies taken on touch-down, oldest at index 0; redoStack gets the matching
    * backPixmap copy in the same step, so entries are pushed in pairs.
    */
   public final Stack<ManagedPixmap> undoStack = new Stack();
   public final Stack<ManagedPixmap> redoStack = new Stack();
   public final Stack<ManagedPixmap> staleUndos = new Stack();
   public final Stack<ManagedPixmap> staleRedos = new Stack();
   public Color brushColor;
   public int brushSize;
   /**
    * 0 draws dots, GRADIENT_TOOL soft circles, SELECT_TOOL stamps brushRegion once on touch-down,
    * and MOVE_TOOL drags without painting unless erasing is on.
    */
   public int tool;
   public final int GRADIENT_TOOL;
   public final int SELECT_TOOL;
   public final int MOVE_TOOL;
   public boolean erasing;
   public final int toolWidth;
   /**
    * Set by initializeBrush together with maxRadiusSq and brushProfile; drawGradientCircle reads
    * all three.
    */
   public int brushRadius;
   public int maxRadiusSq;
   public int[] brushProfile;
   /**
    * The canvas is this much shorter than the background, and every touch y is flipped with it.
    */
   public int toolHeight;
   public int maxHistory;
   /**
    * Last stamped point in pixmap coordinates (y flipped), used as the start of the next
    * interpolated segment.
    */
   public float lastX;
   public float lastY;
   /**
    * Scale applied to brushRegion when SELECT_TOOL stamps it.
    */
   public float selectionScale;
   public int lastTool;

   /**
    * Always wipes the scratch layer if it exists. The history stacks and both painted layers are
    * cleared only when undoStack or redoStack holds a snapshot; with both empty, the layers are
    * left as they are.
    */
   public final void clearPixmap() {
      if (this.scratchPixmap != null) {
         this.scratchPixmap.fill(0.0F, 0.0F, 0.0F, 0.0F);
         this.scratchPixmap.refresh();
         if (this.overlayActor != null) {
            this.overlayActor.draw(this.scratchPixmap.pixmap, 0, 0);
         }
      }

      if (!this.undoStack.isEmpty() || !this.redoStack.isEmpty()) {
         clearStack(this.undoStack);
         clearStack(this.redoStack);
         clearStack(this.staleUndos);
         clearStack(this.staleRedos);
         // Each layer is filled transparent with blending off, then re-uploaded so its texture
         // stops showing old paint.
         this.canvasPixmap.setBlending(Pixmap.Blending.None);
         this.canvasPixmap.fill(0.0F, 0.0F, 0.0F, 0.0F);
         this.canvasPixmap.refresh();
         this.canvasActor.draw(this.canvasPixmap.pixmap, 0, 0);
         this.backPixmap.setBlending(Pixmap.Blending.None);
         this.backPixmap.fill(0.0F, 0.0F, 0.0F, 0.0F);
         this.backPixmap.refresh();
         this.backActor.draw(this.backPixmap.pixmap, 0, 0);
      }
   }

   /**
    * Pops and disposes every entry, leaving the stack empty.
    */
   public static void clearStack(Stack<ManagedPixmap> stack) {
      while(!stack.isEmpty()) {
         stack.pop().dispose();
      }

   }

   /**
    * Example: brushSize 4 gives radius 12 and maxRadiusSq 144.
    */
   public final void initializeBrush(int size) {
      this.brushRadius = size + 8;
      this.maxRadiusSq = this.brushRadius * this.brushRadius;
      // One slot per squared distance 0..maxRadiusSq, so drawGradientCircle can index by distSq
      // directly.
      this.brushProfile = new int[this.maxRadiusSq + 1];

      // alpha falloff indexed by squared distance from the brush centre
      for(int i = 0; i <= this.maxRadiusSq; ++i) {
         float normalizedDist = 1.0F - (float)i / (float)this.maxRadiusSq;
         // With maxRadiusSq 144: i = 0 gives 0.8^6 ≈ 0.262 and is stored as 66; i = 72 gives 0.4^6
         // ≈ 0.0041 and is stored as 1; i = 144 gives 0.
         float alpha = normalizedDist > 0.0F ? (float)Math.pow((double)(normalizedDist * 0.8F), 6.0D) : 0.0F;
         this.brushProfile[i] = (int)(alpha * 255.0F);
      }

   }

   /**
    * Sizes the layers from the background image, 200 pixels narrower and toolHeight shorter.
    * History depth is 10, or 5 when premium.
    */
   public BrushCanvas(final MainScreen app, Image backgroundImage, final FunPaintScreen chart) {
      this.brushColor = Color.BLACK;
      this.brushSize = 4;
      this.tool = 0;
      this.GRADIENT_TOOL = 1;
      this.SELECT_TOOL = 2;
      this.MOVE_TOOL = 3;
      this.erasing = false;
      this.toolWidth = 200;
      this.toolHeight = 40;
      this.maxHistory = 10;
      this.selectionScale = 0.4F;
      this.lastTool = 0;
      this.owner = app;
      // With ads on, platform 1 without premium gets a 120 margin and every other case gets 50;
      // without ads it stays 40.
      if (app.adsEnabled) {
         if (app.platformType == 1 && !this.owner.launcher.skuConfig.isPremium(app.platformType)) {
            this.toolHeight = 120;
         } else {
            this.toolHeight = 50;
         }
      }

      if (this.owner.launcher.skuConfig.isPremium(app.platformType)) {
         this.maxHistory = 5;
      }

      this.canvasPixmap = new ManagedPixmap((int)(backgroundImage.getWidth() - 200.0F), (int)(backgroundImage.getHeight() - (float)this.toolHeight), Pixmap.Format.RGBA8888);
      this.backPixmap = new ManagedPixmap(this.canvasPixmap.pixmap.getWidth(), this.canvasPixmap.pixmap.getHeight(), Pixmap.Format.RGBA8888);
      this.canvasActor = new Texture(this.canvasPixmap.pixmap);
      this.backActor = new Texture(this.backPixmap.pixmap);
      // Bounds keep the full background size; only the origin is offset by half of each margin,
      // 100 and toolHeight / 2.
      this.setBounds(backgroundImage.getX() + 100.0F, backgroundImage.getY() + (float)(this.toolHeight / 2), backgroundImage.getWidth(), backgroundImage.getHeight());
      // The gradient profile starts from brushSize 4, so radius 12.
      this.initializeBrush(this.brushSize);
      this.addListener(new InputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            int toolHeight = BrushCanvas.this.toolHeight;
            // Returning false while locked leaves the touch unclaimed, so this listener gets no
            // drag or up events for it.
            if (chart.locked) {
               return false;
            } else {
               int touchCount = 0;

               // Counts pressed pointers 0 to 9. Only a lone finger snapshots, paints or stamps,
               // while extra fingers still return true.
               for(int i = 0; i < 10; ++i) {
                  if (Gdx.input.isTouched(i)) {
                     ++touchCount;
                  }
               }

               if (touchCount == 1) {
                  BrushCanvas.this.lastX = x;
                  // Uses the same flipped y as draw, so the following draw(x, y) finds distance 0.
                  // For example, x = 10.7 gives drawX 10 and hypot 0.7, which truncates to 0, so a
                  // single dot is placed.
                  BrushCanvas.this.lastY = (float)((int)(BrushCanvas.this.getHeight() - (float)toolHeight - y));
                  // snapshot both layers for undo before anything is drawn
                  Stack<ManagedPixmap> redoStack = BrushCanvas.this.redoStack;
                  // Copies are taken before the size check; a full stack drops and disposes its
                  // oldest entry at index 0, keeping at most maxHistory.
                  ManagedPixmap undoCopy = new ManagedPixmap(BrushCanvas.this.canvasPixmap);
                  ManagedPixmap redoCopy = new ManagedPixmap(BrushCanvas.this.backPixmap);
                  if (BrushCanvas.this.undoStack.size() >= BrushCanvas.this.maxHistory) {
                     BrushCanvas.this.undoStack.remove(0).dispose();
                  }

                  if (redoStack.size() >= BrushCanvas.this.maxHistory) {
                     redoStack.remove(0).dispose();
                  }

                  BrushCanvas.this.undoStack.push(undoCopy);
                  redoStack.push(redoCopy);
                  BrushCanvas.this.staleUndos.clear();
                  BrushCanvas.this.staleRedos.clear();
                  // Tools 0, GRADIENT_TOOL and MOVE_TOOL go to draw and SELECT_TOOL stamps; any
                  // other value draws nothing, though the snapshot is already pushed.
                  if (BrushCanvas.this.tool != 0 && BrushCanvas.this.tool != BrushCanvas.this.GRADIENT_TOOL && BrushCanvas.this.tool != BrushCanvas.this.MOVE_TOOL) {
                     if (BrushCanvas.this.tool == BrushCanvas.this.SELECT_TOOL) {
                        float drawY = (float)((int)(BrushCanvas.this.getHeight() - (float)toolHeight - y));
                        float scale = BrushCanvas.this.selectionScale;
                        TextureRegion sprite = BrushCanvas.this.brushRegion;
                        if (sprite != null) {
                           Texture source = sprite.getTexture();
                           // Texture data must be prepared before consumePixmap can hand out its
                           // pixels.
                           if (!source.getTextureData().isPrepared()) {
                              source.getTextureData().prepare();
                           }

                           Pixmap spritePixmap = source.getTextureData().consumePixmap();
                           // At scale 0.4 a 100 × 80 region becomes 40 × 32 and is centred on the
                           // touch, with left = x − 20 and top = drawY − 16.
                           int scaledWidth = (int)((float)sprite.getRegionWidth() * scale);
                           int scaledHeight = (int)((float)sprite.getRegionHeight() * scale);
                           int drawLeft = (int)x - scaledWidth / 2;
                           int drawTop = (int)drawY - scaledHeight / 2;
                           BrushCanvas.this.backPixmap.setBlending(Pixmap.Blending.SourceOver);
                           BrushCanvas.this.backPixmap.pixmap.drawPixmap(spritePixmap, sprite.getRegionX(), sprite.getRegionY(), sprite.getRegionWidth(), sprite.getRegionHeight(), drawLeft, drawTop, scaledWidth, scaledHeight);
                           BrushCanvas.this.backActor.draw(BrushCanvas.this.backPixmap.pixmap, 0, 0);
                           spritePixmap.dispose();
                           return true;
                        }
                     }
                  } else {
                     BrushCanvas.this.draw(x, y);
                     System.out.println("size: " + BrushCanvas.this.brushSize);
                  }
               }

               return true;
            }
         }

         @Override
         public void touchDragged(InputEvent event, float x, float y, int pointer) {
            if (!chart.locked) {
               int touchCount = 0;

               for(int i = 0; i < 10; ++i) {
                  if (Gdx.input.isTouched(i)) {
                     ++touchCount;
                  }
               }

               // Only dot, gradient and move tools respond to drags; SELECT_TOOL acts once on
               // touch-down.
               if (touchCount == 1 && (BrushCanvas.this.tool == 0 || BrushCanvas.this.tool == BrushCanvas.this.GRADIENT_TOOL || BrushCanvas.this.tool == BrushCanvas.this.MOVE_TOOL)) {
                  BrushCanvas.this.draw(x, y);
                  // Adds the same half-margins the constructor used for the bounds.
                  chart.starTailEffect.setPosition((float)BrushCanvas.this.toolWidth / 2.0F + x, (float)BrushCanvas.this.toolHeight / 2.0F + y);
                  chart.starTailEffect.effect.start();
               }
            }

         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (!chart.locked) {
               int touchCount = 0;

               for(int i = 0; i < 10; ++i) {
                  if (Gdx.input.isTouched(i)) {
                     ++touchCount;
                  }
               }

               // Zero pressed pointers means the last finger was lifted.
               if (touchCount == 0) {
                  chart.hideToolbar();
                  // Parks the tail effect at a negative position.
                  chart.starTailEffect.setPosition(-10.0F, -10.0F);
                  if (BrushCanvas.this.tool == BrushCanvas.this.SELECT_TOOL) {
                     chart.starUpEffect.setPosition((float)BrushCanvas.this.toolWidth / 2.0F + x, (float)BrushCanvas.this.toolHeight / 2.0F + y);
                     chart.starUpEffect.effect.start();
                     MainScreen game = chart.mainScreen;
                     // The sound plays only when both asset lookups succeed.
                     if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/misc/twinkle", game, game.assets.assetManager, Sound.class)) {
                        if (AlignHelper.findAsset(new StringBuilder(game.getSoundDirectory()), "/misc/twinkle", game, game.assets.assetManager) != null) {
                           ((Sound)AssetFetcher.fetch(new StringBuilder(game.getSoundDirectory()), "/misc/twinkle", game, game.assets.assetManager, Sound.class)).play();
                        }
                     }
                  }
               }
            }

         }
      });
   }

   /**
    * Converts to pixmap coordinates and fills the segment from lastX/lastY to this point. Erasing
    * forces the dot path for every tool. MOVE_TOOL without erasing stamps nothing but still moves
    * lastX/lastY and re-uploads.
    */
   public final void draw(float x, float y) {
      int drawX = (int)x;
      int drawY = (int)(this.getHeight() - (float)this.toolHeight - y);
      if (this.erasing) {
         this.canvasPixmap.setBlending(Pixmap.Blending.None);
         this.canvasPixmap.fill(0.0F, 0.0F, 0.0F, 0.0F);
      } else {
         this.canvasPixmap.setBlending(Pixmap.Blending.SourceOver);
         this.canvasPixmap.setColor(this.brushColor);
      }
      // Truncated length: going from (0,0) to (3,4) gives 5, so the loop runs t = 0, 0.2 … 1, six
      // stamps including both ends.
      int dist = (int)Math.hypot((double)((float)drawX - this.lastX), (double)((float)drawY - this.lastY));
      if (dist == 0) {
         if (this.tool != 0 && !this.erasing) {
            if (this.tool == this.GRADIENT_TOOL) {
               this.drawGradientCircle(drawX, drawY);
            }
         } else {
            this.canvasPixmap.drawDot(drawX, drawY, this.brushSize);
         }
      } else {
         // stamp one point per pixel of distance between the last and current position
         for(int i = 0; i <= dist; ++i) {
            float t = (float)i / (float)dist;
            int px = (int) ActorAlignY.lerp((float) drawX, this.lastX, t, this.lastX);
            int py = (int) ActorAlignY.lerp((float)drawY, this.lastY, t, this.lastY);
            if (this.tool != 0 && !this.erasing) {
               if (this.tool == this.GRADIENT_TOOL) {
                  this.drawGradientCircle(px, py);
               }
            } else {
               this.canvasPixmap.drawDot(px, py, this.brushSize);
            }
         }
      }

      // The remembered point is the truncated one, and the whole canvas pixmap is uploaded after
      // each call.
      this.lastX = (float)drawX;
      this.lastY = (float)drawY;
      this.canvasActor.draw(this.canvasPixmap.pixmap, 0, 0);
   }

   /**
    * Walks the (2·brushRadius+1)² square around the centre, skipping corners past maxRadiusSq and
    * zero-alpha pixels; radius 12 means a 25 × 25 scan. The radius comes from the last
    * initializeBrush call, not the current brushSize.
    */
   public final void drawGradientCircle(int cx, int cy) {
      for(int dx = -this.brushRadius; dx <= this.brushRadius; ++dx) {
         for(int dy = -this.brushRadius; dy <= this.brushRadius; ++dy) {
            int distSq = dy * dy + dx * dx;
            if (distSq <= this.maxRadiusSq) {
               int alpha = this.brushProfile[distSq];
               if (alpha > 0) {
                  this.canvasPixmap.fill(this.brushColor.r, this.brushColor.g, this.brushColor.b, (float)alpha / 255.0F);
                  this.canvasPixmap.pixmap.drawPixel(cx + dx, cy + dy, this.canvasPixmap.color);
               }
            }
         }
      }

   }

   /**
    * Overrides Actor.setColor without calling the superclass, so it sets the brush colour and
    * turns erasing off but leaves the actor's own tint untouched.
    */
   @Override
   public final void setColor(Color color) {
      this.erasing = false;
      this.brushColor = color;
   }

   /**
    * lastTool follows every change made here.
    */
   public final void setTool(int tool) {
      this.tool = tool;
      this.lastTool = tool;
      System.out.println("setTool: " + this.tool);
   }

   /**
    * Batch colour is reset to white so the layers draw untinted. The back layer goes last, above
    * strokes and overlay, and the overlay is centred in the area inset by half of each margin.
    */
   @Override
   public final void draw(Batch batch, float parentAlpha) {
      Batch canvasBatch = batch;
      canvasBatch.setColor(Color.WHITE);
      canvasBatch.draw(this.canvasActor, this.getX(), this.getY());
      if (this.overlayActor != null) {
         canvasBatch.draw(this.overlayActor, this.getX() + this.getWidth() / 2.0F - (float)this.overlayActor.getWidth() / 2.0F - (float)this.toolWidth / 2.0F, this.getY() + this.getHeight() / 2.0F - (float)this.overlayActor.getHeight() / 2.0F - (float)this.toolHeight / 2.0F);
      }

      canvasBatch.draw(this.backActor, this.getX(), this.getY());
   }
}
