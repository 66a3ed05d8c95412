/*
 * Holds libGDX UI assets for a product or store screen: label, button and scroll-pane styles,
 * nine-patches, drawables and texture regions. The class never assigns any field, so each stays
 * null until code elsewhere sets it. Two lookups map a product id string to one of three product
 * texture regions, or to their alternate versions. Unrecognised ids fall back to the premium
 * region.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public final class ProductIdMap {
	public Label.LabelStyle premiumSkuHolderE;
	public ImageButton.ImageButtonStyle primaryAdapterB;
	public NinePatch premiumSettings;
	public ImageButton.ImageButtonStyle animalSkuD;
	public ImageButton.ImageButtonStyle primaryAdapterE;
	public ImageButton.ImageButtonStyle primaryAdapterF;
	public TextureRegion cerdasTierG;
	public TextureRegion cerdasTierH;
	public Drawable animalTierI;
	public Drawable animalTierJ;
	public Drawable animalTierK;
	public TextureRegion cerdasSkuL;
	public TextureRegion cerdasSkuM;
	public TextureRegion cerdasSkuN;
	public TextureRegion cerdasSkuO;
	public TextureRegion cerdasSkuP;
	public ImageButton.ImageButtonStyle animalSkuQ;
	public ImageButton.ImageButtonStyle animalSkuR;
	public ImageButton.ImageButtonStyle animalSkuS;
	public ImageButton.ImageButtonStyle animalSkuT;
	public ImageButton.ImageButtonStyle animalSkuU;
	public ImageButton.ImageButtonStyle animalSkuV;
	public ImageButton.ImageButtonStyle animalSkuW;
	public ImageButton.ImageButtonStyle animalSkuX;
	public ImageButton.ImageButtonStyle animalSkuY;
	/**
	 * Only these six regions are read within this class, by the two lookups below; the other
	 * fields are plain holders.
	 */
	public TextureRegion premiumProduct;
	public TextureRegion premiumProductAlt;
	public TextureRegion cerdasProduct;
	public TextureRegion cerdasProductAlt;
	public TextureRegion animalProduct;
	public TextureRegion animalProductAlt;
	public ScrollPane.ScrollPaneStyle billingListener;
	public Label.LabelStyle premiumSkuHolder;
	public Label.LabelStyle premiumSkuHolderAlt;
	public Label.LabelStyle premiumSkuHolderB;
	public Label.LabelStyle premiumSkuHolderC;
	public Label.LabelStyle premiumSkuHolderD;
	public ImageButton.ImageButtonStyle premiumMonthlyAdapter;
	public ImageButton.ImageButtonStyle premiumYearlyAdapter;
	public ImageButton.ImageButtonStyle premiumSkuOne;
	public ImageButton.ImageButtonStyle premiumSkuTwo;
	public ImageButton.ImageButtonStyle premiumSkuThree;
	public ImageButton.ImageButtonStyle premiumSkuFour;
	public ImageButton.ImageButtonStyle premiumSkuFive;
	public TextureRegion productLookup;
	public ImageButton.ImageButtonStyle premiumSkuSix;
	public ImageButton.ImageButtonStyle premiumSkuSeven;
	public ImageButton.ImageButtonStyle premiumSkuEight;
	public ImageButton.ImageButtonStyle premiumSkuNine;
	public Label.LabelStyle premiumSkuTen;
	public NinePatchDrawable skuStore;
	public Drawable promoBanner;

	/**
	 * Matching uses ==, which compares object identity, so it succeeds only when str is the same
	 * String object as the literal, such as another compile-time constant or an interned string.
	 * For example, the literal "sku_cerdas" returns cerdasProduct, but new String("sku_cerdas") or
	 * null falls through to premiumProduct.
	 */
	public final TextureRegion getPremiumProduct(String str) {
		return (str == "premiumESIOS" || str == "premiumSubscriptionAutoRenewalMonthlyID"
				|| str == "premiumSubscriptionAutoRenewalYearlyID" || str == "premium"
				|| str == "premium_subs_autorenewal_monthly"
				|| str == "premium_subs_autorenewal_yearly") ? premiumProduct
						: (str == "cerdasIDIOS" || str == "sku_cerdas") ? cerdasProduct
								: (str == "animalIDIOS" || str == "sku_animals") ? animalProduct
										: premiumProduct;
	}

	/**
	 * Uses the same identity matching, id groups and premium fallback as getPremiumProduct, but
	 * returns the Alt regions; when adding a product id, update both lists the same way.
	 */
	public final TextureRegion getPremiumProductAlt(String str) {
		return (str == "premiumESIOS" || str == "premiumSubscriptionAutoRenewalMonthlyID"
				|| str == "premiumSubscriptionAutoRenewalYearlyID" || str == "premium"
				|| str == "premium_subs_autorenewal_monthly"
				|| str == "premium_subs_autorenewal_yearly") ? premiumProductAlt
						: (str == "cerdasIDIOS" || str == "sku_cerdas") ? cerdasProductAlt
								: (str == "animalIDIOS" || str == "sku_animals") ? animalProductAlt
										: premiumProductAlt;
	}
}
