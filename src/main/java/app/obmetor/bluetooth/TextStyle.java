/*
 * Holds text attributes in public fields that TextRenderer.applyStyle copies onto its paint; the
 * setters and both typeface loaders only store values, so nothing takes effect until applyStyle
 * runs.
 */
package app.obmetor.bluetooth;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 字体样式配置类
 */
public class TextStyle {
	public boolean bold;
	public boolean italic;
	public boolean underline;
	public boolean strikeThrough;
	/**
	 * applyStyle passes it unchanged to the paint's text size; it is 0 until set.
	 */
	public int textSize;
	/**
	 * When null, applyStyle falls back to the default typeface.
	 */
	public Typeface typeface;

	// 从 assets 加载自定义字体（文件路径如 "fonts/xxx.ttf"）
	public void loadAsset(Context ctx, String assetFileName) {
		this.typeface = Typeface.createFromAsset(ctx.getAssets(), assetFileName);
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
	}

	/**
	 * Replaces every field, typeface included, so passing null drops a previously loaded font.
	 */
	public void setAll(boolean bold, boolean italic, boolean underline, boolean strikeThrough, int textSize, Typeface typeface) {
		this.bold = bold;
		this.italic = italic;
		this.underline = underline;
		this.strikeThrough = strikeThrough;
		this.textSize = textSize;
		this.typeface = typeface;
	}

	/**
	 * 通过系统字体名和风格创建 Typeface（例如系统字体名 "sans-serif"）
	 * style 参照 Typeface.NORMAL / BOLD / ITALIC / BOLD_ITALIC
	 */
	public void createTypeface(String familyName, int style) {
		this.typeface = Typeface.create(familyName, style);
	}

	public void setItalic(boolean italic) { this.italic = italic; }

	public void setTextSize(int textSize) { this.textSize = textSize; }

	public void setStrikeThrough(boolean strikeThrough) { this.strikeThrough = strikeThrough; }

	public void setUnderline(boolean underline) { this.underline = underline; }

}
