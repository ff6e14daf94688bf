package app.print.text;

import android.content.Context;
import android.graphics.Typeface;

/**
 * TextStyle
 */
public class TextStyle {

    /**
     * Holder of text attributes read by TextPainter.applyStyle. Every field defaults to false, 0
     * or null.
     */
    public int textSize;
    public boolean bold;
    public boolean italic;
    public boolean underline;
    public boolean strikeThrough;
    public Typeface typeface;

    /**
     * loadTypefaceFromAsset
     *
     * @param mContext
     * @param FontName
     */
    public void loadTypefaceFromAsset(Context mContext, String FontName) {
        // Typeface.createFromAsset throws a RuntimeException when the asset cannot be loaded.
        this.typeface = Typeface.createFromAsset(mContext.getAssets(), FontName);
    }


    /**
     * createTypeface
     *
     * @param familyName
     * @param style
     */
    public void createTypeface(String familyName, int style) {
        // style takes the Typeface style constants, such as Typeface.BOLD.
        this.typeface = Typeface.create(familyName, style);
    }


    /**
     * set Bold
     *
     * @param bold
     */
    public void setBold(boolean bold) {
        this.bold = bold;
    }


    /**
     * set Typeface
     *
     * @param typeface
     */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }


    /**
     * setAll
     *
     * @param bold
     * @param italic
     * @param underline
     * @param strikeThrough
     * @param textSize
     * @param typeface
     */
    public void setAll(boolean bold, boolean italic, boolean underline, boolean strikeThrough, int textSize, Typeface typeface) {
        // Replaces every attribute, so passing a null typeface makes applyStyle use
        // Typeface.DEFAULT.
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.strikeThrough = strikeThrough;
        this.textSize = textSize;
        this.typeface = typeface;
    }


    /**
     * setItalic
     *
     * @param italic
     */
    public void setItalic(boolean italic) {
        this.italic = italic;
    }


    /**
     * setTextSize
     *
     * @param textSize
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }


    /**
     * setStrikeThrough
     *
     * @param strikeThrough
     */
    public void setStrikeThrough(boolean strikeThrough) {
        this.strikeThrough = strikeThrough;
    }


    /**
     * setUnderline
     *
     * @param underline
     */
    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

}
