/*
 * Renders text, shapes and bitmaps onto an offscreen white canvas sized to a printer's dot width,
 * then crops it to the drawn area as one Bitmap. init, or createCanvas then createPaint, must run
 * first, since every draw and each setter that touches paint needs them. Text calls wrap with
 * findFitLength and move cursorY, the next text baseline. Every draw raises contentHeight to the
 * lowest y it reached, and toBitmap crops to width by contentHeight.
 */
package app.print.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.android.print.sdk.PrinterType;

import java.util.Locale;

/**
 * TextPainter
 */
public class TextPainter {

    /**
     * Printer dot width in pixels, set by init; text wraps within it and toBitmap crops to it.
     */
    private int width;
    public Paint paint;
    private Bitmap bitmap;
    private Canvas canvas;
    /**
     * Largest y reached by any drawing so far, used by toBitmap as the crop height.
     */
    private float contentHeight = 0f;
    private int textSize;
    /**
     * Baseline tracker for text and cursor-based bitmap calls; drawTextLine and drawTextAtCursor
     * advance it one line before drawing.
     */
    private float cursorY;
    private boolean wrap = true;
    private String separator = " ";

    /**
     * When set, findFitLength breaks a too-long line at the last separator instead of mid-word.
     */
    private boolean splitOnSeparator;

    private boolean alignRight;

    // get locale spacing
    private float getLocaleSpacing() {
        // Full font spacing for Japanese, Korean or Chinese default locales, half of it otherwise.
        float spacing = paint.getFontSpacing();
        String language = Locale.getDefault().getLanguage();

        if (!language.equals("ja") && !language.equals("ko")
                && !language.equals("zh")) {
            spacing = spacing / 2;
        }

        return spacing;
    }

    private float getLineHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();

        // ascent is negative, so this is the full glyph height rounded up: ascent -18.5 and
        // descent 4.2 give 23.
        return (float) Math.ceil(fm.descent - fm.ascent);
    }

    private float measureWidth(String text) {
        return paint.measureText(text);
    }

    private int findFitLength(String data, int width) {
        float dataWidth = measureWidth(data);

        while (dataWidth > 0 && dataWidth > width) {
            // Estimates the fitting length in proportion to width and repeats until the prefix
            // fits. For example, 40 characters measuring 500 px in 384 px give 30, and if those 30
            // measure 370 px, 30 is returned.
            int fitLength = (int) (data.length() * width / dataWidth);
            data = data.substring(0, fitLength);
            dataWidth = measureWidth(data);
            if (dataWidth <= width) {
                // The cut moves back to the last separator after index 0, so the separator starts
                // the next piece; a separator only at index 0 is ignored.
                if (splitOnSeparator && data.lastIndexOf(separator) > 0) {
                    fitLength = data.lastIndexOf(separator);
                }
                return fitLength;
            }
        }
        // Text that already fits returns its full length; empty text returns 0, which ends the
        // callers' wrap loops.
        return data.length();
    }

    /**
     * setWrap
     *
     * @param wrap
     */
    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    /**
     * setTextSize
     *
     * @param textSize
     */
    public void setTextSize(int textSize) {
        // Keeps the field and the paint in step; applyStyle sets only the paint.
        this.textSize = textSize;
        paint.setTextSize(textSize);
    }

    /**
     * set setUnderline
     *
     * @param underline
     */
    public void setUnderline(boolean underline) {
        paint.setUnderlineText(underline);
    }

    /**
     * set splitOnSeparator
     *
     * @param splitOnSeparator
     */
    public void setSplitOnSeparator(boolean splitOnSeparator) {
        this.splitOnSeparator = splitOnSeparator;
    }


    /**
     * set separator
     *
     * @param splitOnSeparator
     * @param separator
     */
    public void setSeparator(boolean splitOnSeparator, String separator) {
        this.splitOnSeparator = splitOnSeparator;
        this.separator = separator;
    }

    /**
     * drawOval
     *
     * @param startX
     * @param startY
     * @param endX
     * @param endY
     */
    public void drawOval(float startX, float startY, float endX, float endY) {
        RectF oval = new RectF(startX, startY, endX, endY);
        canvas.drawOval(oval, paint);

        // Only the larger y counts toward contentHeight; shapes do not move cursorY.
        float height = startY > endY ? startY : endY;
        if (contentHeight < height) {
            contentHeight = height;
        }
    }

    /**
     * drawBitmap at any cursor position
     *
     * @param x
     * @param y
     * @param bitmap
     */
    public void drawBitmapAt(int x, float y, Bitmap bitmap) {
        canvas.drawBitmap(bitmap, x, y, null);
        // cursorY grows by the bitmap height whatever y is, and contentHeight covers both the new
        // cursor and the bitmap bottom.
        cursorY += bitmap.getHeight();

        if (contentHeight < cursorY) {
            contentHeight = cursorY;
        }
        if (contentHeight < y + bitmap.getHeight()) {
            contentHeight = y + bitmap.getHeight();
        }
    }

    /**
     * drawBitmapAtCursor
     *
     * @param x
     * @param bitmap
     */
    public void drawBitmapAtCursor(int x, Bitmap bitmap) {
        // The image top sits at cursorY and the cursor then moves below it.
        canvas.drawBitmap(bitmap, x, cursorY, null);
        cursorY += bitmap.getHeight();

        if (contentHeight < cursorY) {
            contentHeight = cursorY;
        }
    }

    /**
     * drawBitmapAtCursor
     *
     * @param bitmap
     */
    public void drawBitmap(Bitmap bitmap) {
        canvas.drawBitmap(bitmap, 0, cursorY, null);
        cursorY += bitmap.getHeight();

        if (contentHeight < cursorY) {
            contentHeight = cursorY;
        }
    }

    /**
     * draw line
     *
     * @param startX
     * @param startY
     * @param endX
     * @param endY
     */
    public void drawLine(float startX, float startY, float endX, float endY) {
        canvas.drawLine(startX, startY, endX, endY, paint);
        float height = startY > endY ? startY : endY;

        if (contentHeight < height) {
            contentHeight = height;
        }
    }

    /**
     * drawRect
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void drawRect(float left, float top, float right, float bottom) {
        canvas.drawRect(left, top, right, bottom, paint);

        float height = top > bottom ? top : bottom;
        if (contentHeight < height) {
            contentHeight = height;
        }

    }


    /**
     * DRAW TEXT
     *
     * @param x
     * @param y
     * @param data
     */
    public void drawText(int x, int y, String data) {
        // y is the first baseline. Each wrapped piece is drawn at y, then cursorY becomes y plus
        // one line and y moves down, so cursorY ends one line below the last baseline.
        cursorY += getLineHeight();
        // Wrap width is what lies right of x; with alignRight each piece ends flush with the
        // painter's right edge.
        int draw_width = width - x;
        int dataLength = 0;
        float dataWidth = measureWidth(data);
        if (wrap) {
            // Stops once findFitLength returns 0, which happens when data is used up.
            while ((dataLength = findFitLength(data, draw_width)) > 0
                    && dataWidth > 0) {
                String text = data.substring(0, dataLength);
                if (alignRight) {
                    float text_width = measureWidth(text);
                    canvas.drawText(text, x + (draw_width - text_width), y,
                            paint);
                } else {
                    canvas.drawText(text, x, y, paint);
                }

                // The remainder keeps any leading separator, since the cut is made before it.
                data = data.substring(dataLength, data.length());
                dataWidth = measureWidth(data);
                cursorY = y + getLineHeight();
                y += getLineHeight();

            }
        } else {
            // Unwrapped text is drawn whole and may run past the width; cursorY advances a line
            // here on top of the line added on entry.
            if (alignRight) {
                canvas.drawText(data, x + (draw_width - dataWidth), y, paint);
            } else {
                canvas.drawText(data, x, y, paint);
            }
            cursorY += getLineHeight();
        }
        if (contentHeight < cursorY) {
            contentHeight = cursorY;
        }
    }

    /**
     * draw text line
     *
     * @param x
     * @param data
     */
    public void drawTextLine(int x, String data) {
        // The first baseline is one line below the current cursor, and after each piece the cursor
        // moves down another line.
        cursorY += getLineHeight();
        int draw_width = width - x;
        int dataLength = 0;
        float dataWidth = measureWidth(data);
        if (wrap) {
            while ((dataLength = findFitLength(data, draw_width)) > 0
                    && dataWidth > 0) {
                String text = data.substring(0, dataLength);
                if (alignRight) {
                    float text_width = measureWidth(text);
                    canvas.drawText(text, x + (draw_width - text_width),
                            cursorY, paint);
                } else {
                    canvas.drawText(text, x, cursorY, paint);
                }

                data = data.substring(dataLength, data.length());
                dataWidth = measureWidth(data);
                cursorY += getLineHeight();
            }
        } else {
            if (alignRight) {
                canvas.drawText(data, x + (draw_width - dataWidth), cursorY,
                        paint);
            } else {
                canvas.drawText(data, x, cursorY, paint);
            }
            cursorY += getLineHeight();
        }
        if (contentHeight < cursorY) {
            contentHeight = cursorY;
        }
    }

    /**
     * drawTextAtCursor
     *
     * @param data
     */
    public void drawTextAtCursor(String data) {

        // Same flow as drawTextLine with x fixed at 0 and the full width.
        cursorY += getLineHeight();
        int draw_width = width;
        int dataLength = 0;
        float dataWidth = measureWidth(data);
        if (wrap) {
            while ((dataLength = findFitLength(data, draw_width)) > 0
                    && dataWidth > 0) {
                String text = data.substring(0, dataLength);
                if (alignRight) {
                    float text_width = measureWidth(text);
                    canvas.drawText(text, draw_width - text_width, cursorY,
                            paint);
                } else {
                    canvas.drawText(text, 0, cursorY, paint);
                }

                data = data.substring(dataLength, data.length());
                dataWidth = measureWidth(data);
                cursorY += getLineHeight();
            }
        } else {
            if (alignRight) {
                canvas.drawText(data, draw_width - dataWidth, cursorY, paint);
            } else {
                canvas.drawText(data, 0, cursorY, paint);
            }
            cursorY += getLineHeight();
        }
        if (contentHeight < cursorY) {
            contentHeight = cursorY;
        }
    }

    public Bitmap toBitmap() {
        // Crops from the top-left; createBitmap rejects a height of 0 or one beyond the canvas, so
        // contentHeight must lie between 1 and five times width.
        return Bitmap.createBitmap(bitmap, 0, 0, width, getContentHeight());
    }

    public float getCursorY() {
        return cursorY;
    }

    public int getContentHeight() {
        return (int) contentHeight;
    }

    public int getWidth() {
        return width;
    }

    public void init(PrinterType printerType) {

        // Width is 576 for T9, 240 for T5 and 384 for every other type.
        if (printerType == PrinterType.T9) {
            width = 576;

        } else if (printerType == PrinterType.T5) {
            width = 240;

        } else {
            width = 384;
        }

        createCanvas(width);
        createPaint();
    }

    public void createCanvas(int width) {
        // Canvas height is five times the width, so drawing below that is lost; ARGB_4444 stores
        // 16 bits per pixel.
        this.bitmap = Bitmap.createBitmap(width, width * 5,
                Bitmap.Config.ARGB_4444);
        canvas = new Canvas(this.bitmap);
        canvas.drawColor(Color.WHITE);// draw white background
    }

    public void createPaint() {
        // A new Paint drops any style set before; text draws gray with antialiasing.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.GRAY);
    }

    /**
     * setBold
     *
     * @param bold
     */
    public void setBold(boolean bold) {
        paint.setFakeBoldText(bold);
    }

    /**
     * set text style
     *
     * @param mTextStyle
     */
    public void applyStyle(TextStyle mTextStyle) {

        // A missing typeface, or an exception while setting it, falls back to Typeface.DEFAULT.
        if (mTextStyle.typeface != null) {
            try {
                paint.setTypeface(mTextStyle.typeface);
            } catch (Exception e) {
                paint.setTypeface(Typeface.DEFAULT);
            }
        } else {
            paint.setTypeface(Typeface.DEFAULT);
        }

        if (mTextStyle.bold) {
            paint.setFakeBoldText(true);
        } else {
            paint.setFakeBoldText(false);
        }

        if (mTextStyle.italic) {
            // Italic is simulated with a horizontal skew of -0.5.
            paint.setTextSkewX(-0.5f);
        } else {
            paint.setTextSkewX(0);
        }

        if (mTextStyle.underline) {
            paint.setUnderlineText(true);
        } else {
            paint.setUnderlineText(false);
        }

        if (mTextStyle.strikeThrough) {
            paint.setStrikeThruText(true);
        } else {
            paint.setStrikeThruText(false);
        }

        // A style whose textSize was never set gives the paint size 0.
        paint.setTextSize(mTextStyle.textSize);
    }

    /**
     * setItalic
     *
     * @param italic
     */
    public void setItalic(boolean italic) {
        if (italic) {
            paint.setTextSkewX(-0.5f);
        } else {
            paint.setTextSkewX(0);
        }
    }

    /**
     * setStrokeWidth
     *
     * @param width
     */
    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    /**
     * setStrikeThru
     *
     * @param strikeThru
     */
    public void setStrikeThru(boolean strikeThru) {
        paint.setStrikeThruText(strikeThru);
    }


    /**
     * setAlignRight
     *
     * @param alignRight
     */
    public void setAlignRight(boolean alignRight) {
        // Read by all three text draw methods on their next call.
        this.alignRight = alignRight;
    }

}
