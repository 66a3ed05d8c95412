package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;

public final class ToolToggleButton extends Stack {

   public final SkinDrawable sprayDrawable;
   public boolean checked = true;
   public final SkinDrawable dotDrawable;
   public final Image backgroundImage;
   public final SkinDrawable enabledDrawable;
   public final SkinDrawable disabledDrawable;
   public final Image dotImage;


   public ToolToggleButton(ThumbnailLoader loader) {
      this.enabledDrawable = loader.skinCache.lookup("buttonSizeBG");
      this.disabledDrawable = loader.skinCache.lookup("butonToolColorBG");
      this.backgroundImage = new Image(this.enabledDrawable);
      Image iconImage = new Image(loader.skinCache.lookup("butonToolIconTwinkle"));
      this.dotDrawable = loader.skinCache.lookup("colorDot");
      this.sprayDrawable = loader.skinCache.lookup("colorSpray");
      this.dotImage = new Image(this.dotDrawable);
      this.dotImage.setOrigin(1);
      this.dotImage.setColor(Palette.dotTint);
      this.add(this.backgroundImage);
      this.add(this.dotImage);
      this.setSize(50.0F, 50.0F);
      this.backgroundImage.setSize(50.0F, 50.0F);
      this.dotImage.setSize(50.0F, 50.0F);
      iconImage.setSize(50.0F, 50.0F);
      this.validate();
   }

   public final void setDotLevel(int level) {
      float size = (level - 1) * 26 / 9.0F + 4.0F;
      this.dotImage.setSize(size, size);
      this.dotImage.setPosition(this.getWidth() / 2.0F - size / 2.0F, this.getHeight() / 2.0F - size / 2.0F);
   }

   @Override
   public final float getPrefHeight() {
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
}
