// Stand-in for androidx.core's ComplexColorCompat: a color that is a plain value, a state list or a
// gradient shader. Only color state lists are inflated from XML here.
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Shader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ComplexColor {
    public final Shader shader;
    public final ColorStateList colorStateList;
    public final int color;

    public ComplexColor(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }

    public static ComplexColor inflate(int resId, Resources.Theme theme, Resources resources) throws Exception {
        try (XmlResourceParser parser = resources.getXml(resId)) {
            int type;
            do {
                type = parser.next();
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
            if (type != XmlPullParser.START_TAG) {
                throw new XmlPullParserException("No start tag found");
            }
            // A gradient root throws here too, where androidx.core builds a shader.
            if (!"selector".equals(parser.getName())) {
                throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + parser.getName());
            }
            ColorStateList colors = ColorStateList.createFromXml(resources, parser, theme);
            return new ComplexColor(null, colors, colors.getDefaultColor());
        }
    }
}
