/*
 * Holds the style attributes of a TTML element. Each unset field is marked by -1, null,
 * Float.MAX_VALUE or a false has-flag. inheritFrom fills only the fields that are still unset from
 * another style, so this style's own values win. Across chained calls, the style passed in first
 * takes priority.
 */
package unnamed;

import android.text.Layout;

public final class TtmlStyle
{
    public String backgroundImage;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    public String fontFamily;
    public boolean hasFontColor;
    public int italic;
    public int bold;
    public int underline;
    public int strikethrough;
    
    public int rubyPosition;
    public int fontWeight;
    public Layout.Alignment textAlign;
    public Layout.Alignment multiRowAlign;
    public int textEmphasis;
    public int fontSizeUnit;
    public RubyInfo rubyInfo;
    public float lineHeight;

    /**
     * The int fields start at -1 and lineHeight at Float.MAX_VALUE as unset markers that
     * inheritFrom checks. Object fields start null, and the two colors rely on their has-flags.
     */
    public TtmlStyle() {
        this.underline = -1;
        this.strikethrough = -1;
        this.bold = -1;
        this.italic = -1;
        this.fontSizeUnit = -1;
        this.rubyPosition = -1;
        this.fontWeight = -1;
        this.textEmphasis = -1;
        this.lineHeight = Float.MAX_VALUE;
    }
    
    public String id;
    public String tagName;
    public String linkUrl;
    /**
     * Read this together with hasFontColor: the flag, not the value, records whether a color is
     * set.
     */
    public int fontColor;
    public float fontSize;
    
    /**
     * A null parent leaves this style unchanged.
     */
    public void inheritFrom(final TtmlStyle ttmlStyle) {
        if (ttmlStyle == null) {
            return;
        }
        if (!this.hasFontColor && ttmlStyle.hasFontColor) {
            this.fontColor = ttmlStyle.fontColor;
            this.hasFontColor = true;
        }
        if (this.bold == -1) {
            this.bold = ttmlStyle.bold;
        }
        if (this.italic == -1) {
            this.italic = ttmlStyle.italic;
        }
        if (this.fontFamily == null && ttmlStyle.fontFamily != null) {
            this.fontFamily = ttmlStyle.fontFamily;
        }
        if (this.underline == -1) {
            this.underline = ttmlStyle.underline;
        }
        if (this.strikethrough == -1) {
            this.strikethrough = ttmlStyle.strikethrough;
        }
        if (this.fontWeight == -1) {
            this.fontWeight = ttmlStyle.fontWeight;
        }
        if (this.textAlign == null && ttmlStyle.textAlign != null) {
            this.textAlign = ttmlStyle.textAlign;
        }
        if (this.multiRowAlign == null && ttmlStyle.multiRowAlign != null) {
            this.multiRowAlign = ttmlStyle.multiRowAlign;
        }
        if (this.textEmphasis == -1) {
            this.textEmphasis = ttmlStyle.textEmphasis;
        }
        // fontSize is copied together with its unit, so a style that has its own unit keeps its
        // own size. For example, a child with unit -1 and a parent with unit 1 and size 2.0 ends
        // up with unit 1 and size 2.0.
        if (this.fontSizeUnit == -1) {
            this.fontSizeUnit = ttmlStyle.fontSizeUnit;
            this.fontSize = ttmlStyle.fontSize;
        }
        // rubyInfo and the four string fields below it copy the parent's value even when that
        // value is null, which simply leaves them null.
        if (this.rubyInfo == null) {
            this.rubyInfo = ttmlStyle.rubyInfo;
        }
        // Float.MAX_VALUE marks the line height as unset.
        if (this.lineHeight == Float.MAX_VALUE) {
            this.lineHeight = ttmlStyle.lineHeight;
        }
        if (this.backgroundImage == null) {
            this.backgroundImage = ttmlStyle.backgroundImage;
        }
        if (this.linkUrl == null) {
            this.linkUrl = ttmlStyle.linkUrl;
        }
        if (this.tagName == null) {
            this.tagName = ttmlStyle.tagName;
        }
        if (!this.hasBackgroundColor && ttmlStyle.hasBackgroundColor) {
            this.backgroundColor = ttmlStyle.backgroundColor;
            this.hasBackgroundColor = true;
        }
        // Unlike the other -1 checks, this one also requires the parent to be set; copying the
        // parent's -1 would have the same result.
        if (this.rubyPosition == -1 && ttmlStyle.rubyPosition != -1) {
            this.rubyPosition = ttmlStyle.rubyPosition;
        }
    }
}
