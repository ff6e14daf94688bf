/*
 * A TextView that fakes adjustable letter spacing by putting a non-breaking space between each
 * pair of characters and shrinking those spaces horizontally with ScaleXSpan. The text given
 * through setText is kept unchanged in originalText and returned by getText, while the view
 * displays the rebuilt spannable. Both setText and setLetterSpacing rebuild the displayed text
 * from the stored original.
 */
package com.lambda.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class LetterSpacingTextView extends AppCompatTextView {

    /**
     * NORMAL gives a scale of (0 + 1) / 10 = 0.1, so the inserted spaces are a tenth of their
     * usual width.
     */
    public class LetterSpacing {
        public static final float NORMAL = 0;
    }

    /**
     * This class's own spacing factor; it is not passed to the platform letter spacing.
     */
    private float letterSpacing = LetterSpacing.NORMAL;
    private CharSequence originalText;

    public LetterSpacingTextView(Context context) {
        super(context);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void applyLetterSpacing() {
        // With empty text nothing is rebuilt and the empty text is shown as given.
        if (TextUtils.isEmpty(originalText)) {
            super.setText(originalText, BufferType.NORMAL);
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < originalText.length(); i++) {
            builder.append(originalText.charAt(i));
            // No space is added after the last character, so the rebuilt length is 2n - 1 for n
            // characters.
            if (i + 1 < originalText.length()) {
                builder.append("\u00A0"); // 不换行空白字符(non-breaking space)
            }
        }
        SpannableString spanString = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            for (int i = 1; i < builder.toString().length(); i += 2) {
                // 将奇数位置的NBSP字符宽度按 (letterSpacing + 1) / 10 缩放
                spanString.setSpan(new ScaleXSpan((letterSpacing + 1) / 10), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(spanString, BufferType.SPANNABLE);
    }

    @Override
    public float getLetterSpacing() {
        return this.letterSpacing;
    }

    /**
     * Returns the text without the inserted spaces, so callers never see the padding characters.
     */
    @Override
    public CharSequence getText() {
        return originalText;
    }

    @Override
    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        applyLetterSpacing();
    }

    /**
     * The requested buffer type is ignored; the displayed text is always set as SPANNABLE, or as
     * NORMAL when empty.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text;
        applyLetterSpacing();
    }
}
