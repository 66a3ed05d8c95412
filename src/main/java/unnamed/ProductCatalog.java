/*
 * Holds the owned state and the stored titles for two parallel sets of five SKUs, one with
 * store-style names and one with ID-style names. isPremium picks which set to test from an int
 * code. The two lookup methods map each SKU string either to a fixed display name or to the
 * matching stored title field.
 */
package unnamed;

import java.util.ArrayList;

public final class ProductCatalog {

  public final boolean isPremium(int productSku) {
    // Code 2 tests the ID-style pro, monthly and yearly flags; any other code tests the
    // store-style premium and subscription flags.
    if (productSku == 2) {
      return proVersionOwned || monthlyIdOwned || yearlyIdOwned;
    } else {
      return premiumOwned || monthlySubOwned || yearlySubOwned;
    }
  }

  public String animalsTitle;
  public String cerdasTitle;
  public String premiumTitle;
  public String yearlySubTitle;
  public String monthlySubTitle;
  public boolean animalsOwned;
  public ArrayList items;
  public boolean cerdasOwned;
  public boolean premiumOwned;
  public boolean yearlySubOwned;
  public boolean monthlySubOwned;
  public String animalIdTitle;
  public String cerdasIdTitle;
  public String proVersionTitle;
  public String yearlyIdTitle;
  public String monthlyIdTitle;
  public boolean animalIdOwned;
  public boolean cerdasIdOwned;
  public boolean proVersionOwned;
  public boolean yearlyIdOwned;
  public boolean monthlyIdOwned;

  public static String displayNameForSku(String sku) {
    if (sku == "sku_animals") return "Extra Animals";
    if (sku == "sku_cerdas") return "Extra Books";
    if (sku == "premium") return "Premium Version";
    if (sku == "premium_subs_autorenewal_monthly") return "Premium Subscription Monthly";
    if (sku == "premium_subs_autorenewal_yearly") return "Premium Subscription Yearly";

    if (sku == "premiumESIOS") return "Pro Version";
    if (sku == "premiumSubscriptionAutoRenewalMonthlyID") return "Premium Monthly";
    if (sku == "premiumSubscriptionAutoRenewalYearlyID") return "Premium Yearly";
    if (sku == "animalIDIOS") return "Extra Animals";
    if (sku == "cerdasIDIOS") return "Extra Books";

    // Any SKU not matched above gets the same default as the premium SKU.
    return "Premium Version";
  }

  public final String storedTitleForSku(String sku) {

    // Title fields default to null, so a matched SKU returns null until some caller assigns its
    // field.
    if (sku == "sku_animals") return animalsTitle;
    if (sku == "sku_cerdas") return cerdasTitle;
    if (sku == "premium") return premiumTitle;
    if (sku == "premium_subs_autorenewal_monthly") return monthlySubTitle;
    if (sku == "premium_subs_autorenewal_yearly") return yearlySubTitle;

    if (sku == "premiumESIOS") return proVersionTitle;
    if (sku == "premiumSubscriptionAutoRenewalMonthlyID") return monthlyIdTitle;
    if (sku == "premiumSubscriptionAutoRenewalYearlyID") return yearlyIdTitle;
    if (sku == "animalIDIOS") return animalIdTitle;
    if (sku == "cerdasIDIOS") return cerdasIdTitle;

    return "Premium Version";
  }
}
