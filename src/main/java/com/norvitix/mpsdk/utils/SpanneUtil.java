/*
 * Builds a styled SpannableStringBuilder from a source string and a list of fragment styles. Each
 * fragment's text is located in the source, and a size, a color and a Typeface-style span are
 * attached over that range.
 */
package com.norvitix.mpsdk.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.List;

public final class SpanneUtil {

    public static class StyleContentModel {
        public int textColor;
        public int textStyle;
        public int textSize;
        public String content;

        public StyleContentModel(int textColor, int textStyle, int textSize, String content) {
            this.textColor = textColor;
            this.textStyle = textStyle;
            this.textSize = textSize;
            this.content = content;
        }
    }

    /**
     * A null or blank source returns an empty builder and the list is not read. Only the first
     * occurrence of each fragment is styled. Fragments not found are skipped. For example, source
     * "Total 20 items" with content "20" gives indexStart 6 and spans from 6 to 8.
     */
    public static SpannableStringBuilder formatStyleString(String sourceString, List<StyleContentModel> strStyleContentModels) {
        if (StringUtil.isStringEmpty(sourceString)) {
            return new SpannableStringBuilder("");
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(sourceString);
        for (StyleContentModel contentModel : strStyleContentModels) {
            int indexStart = sourceString.indexOf(contentModel.content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(contentModel.textColor);
            if (indexStart != -1) {
                // AbsoluteSizeSpan with a single int argument treats textSize as pixels.
                stringBuilder.setSpan(new AbsoluteSizeSpan(contentModel.textSize), indexStart, indexStart + contentModel.content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(colorSpan, indexStart, indexStart + contentModel.content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new StyleSpan(contentModel.textStyle), indexStart, indexStart + contentModel.content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return stringBuilder;
    }

}
