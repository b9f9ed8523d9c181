/*
 * Applies a given Typeface to a span of text for both drawing and measuring, so the measured width
 * matches what is drawn.
 */
package models;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A TypefaceSpan that draws its text with the given Typeface (for example one loaded from assets)
 * instead of looking up a font family by name. The family is kept only for the superclass.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface newType;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        newType = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, newType);
    }

    /**
     * Keeps a bold or italic style of the text that the typeface itself lacks by faking it on the
     * paint.
     */
    private static void applyCustomTypeFace(Paint paint, Typeface tf) {
        // A paint with no typeface counts as normal style, 0.
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Picks the styles the text asks for but the typeface lacks. Old BOLD_ITALIC (3) with a
        // bold typeface (1) gives 3 & ~1 = 2, so only italic is faked.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right, like italic.
            paint.setTextSkewX(-0.25f);
        }

        // Set last, after the fake flags, which are read from the paint's old typeface.
        paint.setTypeface(tf);
    }
}
