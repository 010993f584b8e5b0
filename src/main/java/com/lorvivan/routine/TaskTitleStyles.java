/*
 * Builds a widget task title as a SpannableString. On API 28 and later it applies a typeface span,
 * chosen by font weight, across the whole text. For done tasks it also adds a strikethrough span.
 */
package com.lorvivan.routine;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import unnamed.FontLoader;
import unnamed.FontWeight;
import unnamed.TypefaceSpans;
import unnamed.WhenErrors;

public abstract class TaskTitleStyles {
    public static final SpannableString buildTitle(Context context, String title, FontWeight fontWeight, boolean isDone) {
        // A null weight throws here, even on older APIs where the weight is otherwise unused.
        fontWeight.getClass();
        SpannableString spannableText = new SpannableString(title);
        // typeface spans need API 28
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int fontResId;
            switch (fontWeight) {
                case BLACK:
                    fontResId = R.font.iranyekan_black;
                    break;
                case BOLD:
                    fontResId = R.font.iranyekan_bold;
                    break;
                case MEDIUM:
                    fontResId = R.font.iranyekan_medium;
                    break;
                // Any weight other than BLACK, BOLD or MEDIUM is reported through
                // WhenErrors.noBranchMatched, and the method returns null instead of text.
                default:
                    WhenErrors.noBranchMatched();
                    return null;
            }
            Typeface typeface = FontLoader.load(context, fontResId);
            // If the font fails to load, the title keeps the default typeface but still gets the
            // strikethrough for done tasks.
            if (typeface != null) {
                spannableText.setSpan(TypefaceSpans.create(typeface), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        if (isDone) {
            spannableText.setSpan(new StrikethroughSpan(), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableText;
    }
}
