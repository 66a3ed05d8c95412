/*
 * Static pass-throughs to theme-aware Drawable and TypedArray calls. One builds a drawable from
 * the XML element at the parser's position, one inflates an existing drawable from it, and one
 * reads the changing-configuration mask from typed attributes.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DrawableInflater {
    /**
     * Returns whatever Drawable.createFromXmlInner builds; parser and I/O errors reach the caller
     * unchanged.
     */
    public static Drawable createDrawableFromXml(Resources res, XmlPullParser parser,
                                                  AttributeSet attrs, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        return Drawable.createFromXmlInner(res, parser, attrs, theme);
    }

    public static void inflateDrawable(Drawable drawable, Resources res, XmlPullParser parser,
                                         AttributeSet attrs, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        drawable.inflate(res, parser, attrs, theme);
    }

    public static int getChangingConfigurations(TypedArray a) {
        return a.getChangingConfigurations();
    }
}
