/*
 * Colours every regex match in a text with a ForegroundColorSpan and returns the spanned copy. The
 * second method does the same for several patterns, applied in order to the same text.
 */
package app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableUtils {

    public static SpannableString highlightByRegex(int color, String text, String regex) {

        // Empty or null text returns an empty SpannableString without compiling the pattern.
        if (TextUtils.isEmpty(text)) {
            return SpannableString.valueOf("");
        }

        SpannableString spannableString = new SpannableString(text);

        // An invalid pattern is logged, and the text comes back with whatever highlights were
        // already set.
        try {
            Pattern pattern = Pattern.compile(regex);

            Matcher matcher = pattern.matcher(spannableString);

            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();

                // A new span is needed for each match, since setting an already attached span
                // object again only moves it.
                spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return spannableString;
    }

    public static SpannableString highlightByRegexes(int color, String text, String[] regexes) {

        if (TextUtils.isEmpty(text)) {
            return SpannableString.valueOf("");
        }

        SpannableString spannableString = new SpannableString(text);

        try {
            // An invalid or null pattern ends the loop in the catch below. Highlights from earlier
            // patterns remain, and later patterns are skipped.
            for (String regex : regexes) {
                Pattern pattern = Pattern.compile(regex);

                Matcher matcher = pattern.matcher(spannableString);

                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();

                    spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return spannableString;

    }
}
