/*
 * Fixed 50 by 50 scene2d Stack that shows a tinted dot over a background image. setChecked swaps
 * the background drawable and its tint. setDotLevel, also reached through showSize, resizes the
 * dot and recentres it within the button's current width and height.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class ToolToggleButton extends Stack {

   public final Drawable sprayDrawable;
   public boolean checked = true;
   public final Drawable dotDrawable;
   public final Image backgroundImage;
   public final Drawable enabledDrawable;
   public final Drawable disabledDrawable;
   public final Image dotImage;
   // the same dot and drawables under the names FunPaintScreen reads: the icon shows the tool in its colour
   public final Image icon;
   public final Drawable pencilDrawable;
   // true while the size slider is out, so a new tool size slides it in again
   public boolean sizePreview;


   public ToolToggleButton(ThumbnailLoader loader) {
      this.enabledDrawable = loader.skinCache.getDrawable("buttonSizeBG");
      this.disabledDrawable = loader.skinCache.getDrawable("butonToolColorBG");
      this.backgroundImage = new Image(this.enabledDrawable);
      Image iconImage = new Image(loader.skinCache.getDrawable("butonToolIconTwinkle"));
      this.dotDrawable = loader.skinCache.getDrawable("colorDot");
      this.sprayDrawable = loader.skinCache.getDrawable("colorSpray");
      this.dotImage = new Image(this.dotDrawable);
      this.icon = this.dotImage;
      this.pencilDrawable = this.dotDrawable;
      // In libGDX an alignment of 1 means center, so any scaling or rotation of the dot pivots on
      // its middle.
      this.dotImage.setOrigin(1);
      this.dotImage.setColor(Palette.dotTint);
      // Stack draws its children in the order they were added, so the dot is drawn above the
      // background.
      this.add(this.backgroundImage);
      this.add(this.dotImage);
      this.setSize(50.0F, 50.0F);
      this.backgroundImage.setSize(50.0F, 50.0F);
      this.dotImage.setSize(50.0F, 50.0F);
      iconImage.setSize(50.0F, 50.0F);
      this.validate();
   }

   public final void setDotLevel(int level) {
      // Maps level 1 to 4 and level 10 to 30. The product is an int, but the division by 9.0F is
      // done in float, so level 5 gives 104 / 9 + 4, about 15.56.
      float size = (level - 1) * 26 / 9.0F + 4.0F;
      this.dotImage.setSize(size, size);
      // Centres the dot by offsetting half its size from the middle; on the 50-wide button, level
      // 10 puts it at 10, 10.
      this.dotImage.setPosition(this.getWidth() / 2.0F - size / 2.0F, this.getHeight() / 2.0F - size / 2.0F);
   }

   @Override
   public final float getPrefHeight() {
      // A fixed preferred size keeps parent layouts at 50 by 50 whatever the content.
      return 50.0F;
   }

   @Override
   public final float getPrefWidth() {
      return 50.0F;
   }

   public final void setChecked(boolean isChecked) {
      if(isChecked) {
         this.checked = true;
         this.backgroundImage.setDrawable(this.enabledDrawable);
         this.backgroundImage.setColor(Palette.checkedTint);
      } else {
         this.checked = false;
         this.backgroundImage.setDrawable(this.disabledDrawable);
         this.backgroundImage.setColor(Palette.uncheckedTint);
      }

   }

   /** Shows a brush size (1 to 10) as the size of the dot. */
   public final void showSize(int level) {
      setDotLevel(level);
   }
}
