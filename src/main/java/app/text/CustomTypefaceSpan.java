/*
 * Draws and measures spanned text in a given typeface. When the paint's old style has bold or
 * italic that the new typeface lacks, those styles are faked on the paint. Both draw and measure
 * use the same step, so measured widths match the drawn text.
 */
package app.text;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    public static void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle;

        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else oldStyle = old.getStyle();

        // These are the style bits the old paint had but the new typeface lacks. For example, old
        // BOLD_ITALIC (3) with a NORMAL typeface (0) gives 3, so both styles are faked. Old BOLD
        // with a BOLD typeface gives 0. A null old typeface counts as style 0, so nothing is
        // faked.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right, which stands in for a missing italic
            // face.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }
}
