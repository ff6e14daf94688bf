/*
 * Draws text, lines, shapes and images onto an in-memory white bitmap, which callers read back
 * with getBitmap. setSize must run first, because it creates the bitmap and canvas and builds both
 * paints that every drawing method uses. Text calls share a vertical cursor (cursorY, a text
 * baseline) that moves down by getLineHeight for each drawn line. contentHeight records the lowest
 * y any call has reached, so callers can tell how much of the bitmap holds content. Wrapping cuts
 * text through findBreakIndex against the remaining width, and style changes stay on textPaint
 * across later calls.
 */
package app.obmetor.bluetooth;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.Locale;

/**
 * 文本渲染器 - 负责屏幕/画布绘制、文本渲染、换行处理
 */
public class TextRenderer {
	private Canvas canvas;
	/**
	 * Used for text and also by drawLine, drawRect and drawOval, so size, stroke and style changes
	 * made for text apply to those shapes too; null until setSize runs initPaints.
	 */
	public Paint textPaint; // 文本画笔
	/**
	 * Only drawDashedLine uses it, and that method overwrites its stroke width and dash pattern on
	 * each call.
	 */
	public Paint linePaint; // 线条画笔（虚线等）
	private Bitmap bitmap; // 屏幕/画布位图

	// 像素级文本对齐变量（水平右对齐）
	private boolean alignRight; // 是否右对齐
	// 换行控制
	private boolean wrapEnabled = true;
	/**
	 * When true, findBreakIndex prefers to break at the last separator inside the fitting slice
	 * rather than at the raw character count.
	 */
	private boolean wrapAtSeparator;
	private String separator = " ";

	private int textSize;
	/**
	 * Both are in pixels, already multiplied by 8 in setSize; width bounds every wrap computation.
	 */
	private int height;
	private int width;
	// 游标位置与内容高度
	private float cursorY;
	/**
	 * Lowest y reached by any drawing call; it only grows until resetCanvas sets it back to zero.
	 */
	private float contentHeight = 0f;

	public void setWrapEnabled(boolean enabled) {
		this.wrapEnabled = enabled;
	}

	/**
	 * 应用 TextStyle 到当前绘制参数
	 */
	public void applyStyle(TextStyle style) {
		// typeface
		if (style.typeface != null) {
			try {
				this.textPaint.setTypeface(style.typeface);
			} catch (Exception e) {
				// 字体设置失败时回退到默认字体
				this.textPaint.setTypeface(Typeface.DEFAULT);
			}
		} else {
			// With no typeface in the style, the plain default replaces whatever face was set,
			// including the bold default chosen by initPaints.
			this.textPaint.setTypeface(Typeface.DEFAULT);
		}
		// bold
		if (style.bold) this.textPaint.setFakeBoldText(true);
		else this.textPaint.setFakeBoldText(false);
		// italic
		if (style.italic) this.textPaint.setTextSkewX(-0.5f);
		else this.textPaint.setTextSkewX(0);
		// underline
		if (style.underline) this.textPaint.setUnderlineText(true);
		else this.textPaint.setUnderlineText(false);
		// strikeThrough
		if (style.strikeThrough) this.textPaint.setStrikeThruText(true);
		else this.textPaint.setStrikeThruText(false);
		// textSize
		this.textPaint.setTextSize(style.textSize);
	}

	public void setItalic(boolean italic) {
		if (italic)
			this.textPaint.setTextSkewX(-0.5f);
		else
			this.textPaint.setTextSkewX(0);
	}

	/**
	 * Sets the stroke width on textPaint, which is the line thickness drawLine uses.
	 */
	public void setStrokeWidth2(float w) {
		this.textPaint.setStrokeWidth(w);
	}

	public void setStrikeThrough(boolean strikeThrough) {
		this.textPaint.setStrikeThruText(strikeThrough);
	}

	public void setAlignRight(boolean alignRight) {
		this.alignRight = alignRight;
	}

	// ==================== 初始化 ====================

	private void createCanvas(int w, int h) {
		// A bitmap that is not recycled and already has this size is reused. Only the canvas is
		// rebuilt and painted white.
		if ((bitmap == null) || (bitmap.isRecycled()) || bitmap.getWidth() != w || bitmap.getHeight() != h) {
			// ARGB_4444 stores 2 bytes per pixel, so a 384 x 800 canvas takes about 600 KB.
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
		}
		// A new canvas is built even when the bitmap is reused, so the white fill below wipes old
		// content.
		canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE); // 填充白色背景
	}

	private void initPaints() {
		// Paints are rebuilt from scratch, so any style set before setSize is lost; text starts
		// black with the default bold typeface.
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.BLACK);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);

		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setStrokeWidth(5);
		linePaint.setStrokeCap(Paint.Cap.BUTT);
		// The default dash draws 10 pixels and skips 10; drawDashedLine replaces it.
		linePaint.setPathEffect(new DashPathEffect(new float[] { 10, 10 }, 0));
		linePaint.setColor(Color.BLACK);
	}

	// ==================== 画布操作 ====================

	/**
	 * 清空画布
	 */
	public void resetCanvas() {
		// Clears the pixels and resets cursorY and contentHeight.
		createCanvas(width, height);
		this.cursorY = 0f;
		this.contentHeight = 0f;
	}

	/**
	 * 设置粗体
	 */
	public void setFakeBold(boolean bold) {
		textPaint.setFakeBoldText(bold);
	}

	public void setTextSize(int textSize) {
		// The field copy is only stored; applyStyle changes the paint size without updating it.
		this.textSize = textSize;
		this.textPaint.setTextSize(textSize);
	}

	/**
	 * 设置下划线
	 */
	public void setUnderline(boolean underline) {
		textPaint.setUnderlineText(underline);
	}

	/**
	 * 设置在分隔符处换行
	 */
	public void setWrapAtSeparator(boolean wrapAtSeparator) {
		this.wrapAtSeparator = wrapAtSeparator;
	}
	/**
	 * Unlike setWrapAtSeparator, this also replaces the string that findBreakIndex searches for
	 * with lastIndexOf.
	 */
	public void configureSeparator(boolean wrapAtSeparator, String separator) {
		this.wrapAtSeparator = wrapAtSeparator;
		this.separator = separator;
	}

	/**
	 * 绘制虚线
	 */
	public void drawDashedLine(float startX, float startY, float stopX, float stopY, int strokeWidth,
			float gap) {
		linePaint.setStrokeWidth(strokeWidth);
		// On and off lengths are equal: gap 6 gives 6 pixels drawn, then 6 skipped, and the
		// pattern stays on linePaint afterwards.
		linePaint.setPathEffect(new DashPathEffect(new float[] { gap, gap }, 0));
		canvas.drawLine(startX, startY, stopX, stopY, linePaint);
		// Only the lower endpoint counts; half the stroke width below it is not added to
		// contentHeight.
		float max = startY > stopY ? startY : stopY;
		if ( this.contentHeight < max) this.contentHeight = max;
	}

	/**
	 * 绘制椭圆
	 */
	public void drawOval(float a, float b, float c, float d) {
		RectF oval = new RectF(a, b, c, d);
		// Drawn with textPaint's style, which is fill by default, so the oval is filled unless
		// that style was changed.
		canvas.drawOval(oval, textPaint);
		float max = b > d ? b : d;
		if ( this.contentHeight < max) this.contentHeight = max;
	}

	/**
	 * 在指定位置绘制图片
	 */
	public void drawBitmapAt(int x, float y, Bitmap image) {
		// y affects placement and content height. The cursor still advances by the image height
		// from its own position.
		canvas.drawBitmap(image, x, y, null);
		this.cursorY += image.getHeight();
		if (this.contentHeight < this.cursorY) this.contentHeight = this.cursorY;
		if (this.contentHeight < y + image.getHeight()) this.contentHeight = y + image.getHeight();
	}

	/**
	 * 在下一行绘制图片（游标位置）
	 */
	public void drawBitmapAtLine(int x, Bitmap image) {
		// The image top sits at the cursor and the cursor moves past it, so the next text baseline
		// lands one line height below the image.
		canvas.drawBitmap(image, x, this.cursorY, null);
		this.cursorY += image.getHeight();
		if (this.contentHeight < this.cursorY) this.contentHeight = this.cursorY;
	}

	/**
	 * 在新行起始位置绘制图片（x=0）
	 */
	public void drawBitmapNextLine(Bitmap image) {
		canvas.drawBitmap(image, 0f, this.cursorY, null);
		this.cursorY += image.getHeight();
		if (this.contentHeight < this.cursorY) this.contentHeight = this.cursorY;
	}

	/**
	 * 绘制线条
	 */
	public void drawLine(float a, float b, float c, float d) {
		// Shapes leave cursorY alone; they only extend contentHeight to their lowest y.
		canvas.drawLine(a, b, c, d, textPaint);
		float max = b > d ? b : d;
		if ( this.contentHeight < max) this.contentHeight = max;
	}

	/**
	 * 绘制矩形
	 */
	public void drawRect(float left, float top, float right, float bottom) {
		canvas.drawRect(left, top, right, bottom, textPaint);
		float max = top > bottom ? top : bottom;
		if ( this.contentHeight < max) this.contentHeight = max;
	}

	/**
	 * 绘制指定缩放比例的文本
	 */
	public void drawScaledText(int posx, int posy, String text, float sx) {
		// Size and bold are saved and restored so the scaled call leaves them as they were; other
		// style state stays applied.
		float previousSize = this.textPaint.getTextSize();
		boolean previousBold = this.textPaint.isFakeBoldText();
		this.textPaint.setTextSize(sx);
		this.textPaint.setFakeBoldText(false);
		// The first baseline is placed exactly at posy rather than advanced from the cursor, and
		// the cursor ends below the last line.
		drawWrappedText(posx, posy, text);
		this.textPaint.setTextSize(previousSize);
		this.textPaint.setFakeBoldText(previousBold);
	}

	/**
	 * 绘制文本指定位置（x坐标）
	 */
	public void drawTextAt(int x, String text) {
		// cursorY is a baseline, so it moves down before drawing to leave room for the first
		// line's ascent.
		this.cursorY += getLineHeight();
		// Lines wrap within the space right of x; with x equal to width, maxWidth is 0, no
		// character fits and nothing is drawn.
		int maxWidth = this.width - x;
		float textWidth = measureText(text);
		if (wrapEnabled) {
			while (true) {
				int breakIndex = findBreakIndex(text, maxWidth);
				// The loop ends once the remainder is empty, or when findBreakIndex returns 0
				// because not even one character fits; in that case the rest of the text is not
				// drawn.
				if (breakIndex > 0 && textWidth > 0) {
					String line = text.substring(0, breakIndex);
					if (alignRight) {
						float lineWidth = measureText(line);
						// Right alignment places each line so that it ends at x + maxWidth, which
						// is the canvas width.
						canvas.drawText(line, x + (maxWidth - lineWidth), cursorY, textPaint);
					} else {
						canvas.drawText(line, x, cursorY, textPaint);
					}
					text = text.substring(breakIndex);
					// 重新计算剩余文本的宽度
					textWidth = measureText(text);
					// Every drawn line, including the last, advances the baseline, so after a
					// one-line call cursorY sits two line heights below where it started.
					this.cursorY += getLineHeight();
				} else {
					break;
				}
			}
		} else {
			if (alignRight) {
				float tw = textWidth;
				canvas.drawText(text, x + (maxWidth - tw), cursorY, textPaint);
			} else {
				canvas.drawText(text, x, cursorY, textPaint);
			}
			this.cursorY += getLineHeight();
		}
		if ( this.contentHeight < this.cursorY) this.contentHeight = this.cursorY;
	}

	/**
	 * 绘制文本（根据像素级对齐自动处理换行）
	 */
	public void drawText(String text) {
		this.cursorY += getLineHeight();
		int maxWidth = this.width;
		float textWidth = measureText(text);
		if (wrapEnabled) {
			while (true) {
				int breakIndex = findBreakIndex(text, maxWidth);
				if (breakIndex > 0 && textWidth > 0) {
					String line = text.substring(0, breakIndex);
					if (alignRight) {
						float lineWidth = measureText(line);
						canvas.drawText(line, maxWidth - lineWidth, cursorY, textPaint);
					} else {
						canvas.drawText(line, 0f, cursorY, textPaint);
					}

					text = text.substring(breakIndex);
					textWidth = measureText(text);
					this.cursorY += getLineHeight();
				} else {
					break;
				}
			}
		} else {
			if (alignRight) {
				float tw = textWidth;
				// Without wrapping, text wider than the canvas runs off the right edge, or off the
				// left edge when right aligned.
				canvas.drawText(text, maxWidth - tw, cursorY, textPaint);
			} else {
				canvas.drawText(text, 0f, cursorY, textPaint);
			}

			this.cursorY += getLineHeight();
		}
		if ( this.contentHeight < this.cursorY) this.contentHeight = this.cursorY;
	}

	/**
	 * 沿路径绘制文本
	 */
	public void drawTextOnPath(int posx, int posy, String text, float sx) {
		float previousSize = this.textPaint.getTextSize();
		boolean previousBold = this.textPaint.isFakeBoldText();
		this.textPaint.setTextSize(sx);
		this.textPaint.setFakeBoldText(false);
		Path path = new Path();
		// The path runs from the origin to (posy, height); non-CJK glyphs are laid along it at
		// distance xPos, offset -posx - 2 across it.
		path.lineTo(posy, height);
		boolean startBlock = true;
		float xPos = posy;
		final int length = text.length();
		int start = 0;
		while (start < length) {
			final char c = text.charAt(start);
			final float cWidth = textPaint.measureText(text, start, start + 1);
			String ch = "" + c;
			// CJK characters stand upright at x = posx with their baseline at xPos, so they stack
			// downward as a column.
			if (isCjkChar(c)) {
				if (startBlock) {
					// startBlock is never set back, so only the first CJK character in the string
					// moves xPos by two thirds of its width: width 24 moves it by 16.
					xPos += (cWidth / 1.5);
					startBlock = false;
				} else {
					xPos += cWidth;
				}
				canvas.drawText(ch, posx, xPos, textPaint);
			} else {
				canvas.drawTextOnPath(ch, path, xPos, -posx - 2, textPaint);
				xPos += cWidth;
			}
			++start;
		}
		// Neither cursorY nor contentHeight changes here, so contentHeight does not cover this
		// text.
		this.textPaint.setTextSize(previousSize);
		this.textPaint.setFakeBoldText(previousBold);
	}


	private boolean isCjkChar(char c) {
		final Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
		// General punctuation and halfwidth/fullwidth forms also count, so such punctuation stands
		// upright in drawTextOnPath too.
		return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| block == Character.UnicodeBlock.GENERAL_PUNCTUATION
				|| block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
	}

	public float measureText(String s) { return this.textPaint.measureText(s); }
	public float measureTextWithSize(String s, float textSize) {
		// The previous size is restored, so measuring leaves no lasting change on the shared
		// paint.
		float previousSize = this.textPaint.getTextSize();
		this.textPaint.setTextSize(textSize);
		float width = this.textPaint.measureText(s);
		this.textPaint.setTextSize(previousSize);
		return width;
	}

	private void drawWrappedText(float x, float startY, String text) {
		// The cursor is set outright to startY, and its earlier position is discarded.
		cursorY = startY;
		int maxWidth = (int) (this.width - x);
		float textWidth = measureText(text);
		if (wrapEnabled) {
			while (true) {
				int breakIndex = findBreakIndex(text, maxWidth);
				if (breakIndex > 0 && textWidth > 0) {
					String line = text.substring(0, breakIndex);
					if (alignRight) {
						float lineWidth = measureText(line);
						canvas.drawText(line, maxWidth - lineWidth + x, cursorY, textPaint);
					} else {
						canvas.drawText(line, x, cursorY, textPaint);
					}
					text = text.substring(breakIndex);
					textWidth = measureText(text);
					// The baseline is truncated to a whole pixel after each wrapped line: 10.5
					// plus line height 20 gives 30.
					cursorY = (int) (cursorY + getLineHeight());
				} else {
					break;
				}
			}
		} else {
			if (alignRight) {
				float tw = measureText(text);
				canvas.drawText(text, x + (maxWidth - tw), cursorY, textPaint);
			} else {
				canvas.drawText(text, x, cursorY, textPaint);
			}
			cursorY += getLineHeight();
		}
			if (this.contentHeight < cursorY) this.contentHeight = cursorY;
	}

	/**
	 * Returns how many leading characters go on the current line, or the full length when the text
	 * already fits; callers stop when it returns 0.
	 */
	private int findBreakIndex(String text, int maxWidth) {
		float textWidth = measureText(text);
		while (textWidth > 0 && textWidth > maxWidth) {
			// The cut is estimated in proportion to width: 20 characters measuring 400 against
			// maxWidth 300 give 20 * 300 / 400 = 15, and a slice still too wide is cut again.
			int breakIndex = (int) (text.length() * maxWidth / textWidth);
			text = text.substring(0, breakIndex);
			textWidth = measureText(text);
			if (textWidth <= maxWidth) {
				// 截断后能放下时，可选择在最后一个分隔符处换行
				int separatorIndex = wrapAtSeparator ? text.lastIndexOf(separator) : -1;
				return separatorIndex > 0 ? separatorIndex : breakIndex;
			}
		}
		// Reached when the text fits as given or measures 0 wide.
		return text.length();
	}

	/**
	 * 获取当前画布位图（用于打印）
	 */
	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * 获取行间距（用于计算）
	 */
	public float getLineSpacing() {
		float interspacing = textPaint.getFontSpacing();
		String lang = Locale.getDefault().getLanguage();
		// Full font spacing is used for Japanese, Korean and Chinese default locales, and half of
		// it for any other language.
		if ("ja".equals(lang) || "ko".equals(lang) || "zh".equals(lang)) {
			return interspacing;
		} else {
			return interspacing / 2f;
		}
	}

	/**
	 * 获取游标Y坐标
	 */
	public float getCursorY() {
		return cursorY;
	}

	/**
	 * 获取当前行高（用于计算）
	 */
	public float getLineHeight() {
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// Ascent is negative, so descent - ascent is the full glyph extent: ascent -22.3 and
		// descent 5.9 give ceil(28.2) = 29.
		return (float) Math.ceil(fm.descent - fm.ascent);
	}

	/**
	 * 获取指定缩放文本尺寸的行高度（不修改游标）
	 */
	public float getLineHeightForSize(float size) {
		// The shared paint is resized only while measuring and then restored, so neither the paint
		// nor cursorY changes.
		float previous = this.textPaint.getTextSize();
		this.textPaint.setTextSize(size);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		float h = (float) Math.ceil(fm.descent - fm.ascent);
		this.textPaint.setTextSize(previous);
		return h;
	}

	/**
	 * 获取屏幕高度
	 */
	public int getHeight() {
		return this.height;
	}

	public int getContentHeight() {
		// The value is truncated, so a content bottom at 120.7 reports 120.
		return (int) this.contentHeight;
	}

	/**
	 * 获取屏幕宽度
	 */
	public int getWidth() {
		return this.width;
	}

	/**
	 * 设置屏幕大小（初始化）
	 */
	public void setSize(int w, int h) {
		// Sizes are multiplied by 8, so setSize(48, 100) gives a 384 x 800 pixel canvas.
		this.width = w * 8;
		this.height = h * 8;
		createCanvas(this.width, this.height);
        // Runs after the canvas is created, so a fresh pair of paints replaces any earlier style;
        // canvas and paints stay null until this method runs.
        initPaints();
	}
}
