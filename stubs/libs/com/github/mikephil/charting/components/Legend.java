/* Stand-in for MPAndroidChart 3.1.0 (not on Maven Central): the legend's settings; the stand-in
 * chart draws one entry (form line + label) per data set along the bottom. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { LINE }
    public enum LegendVerticalAlignment { BOTTOM }
    public enum LegendHorizontalAlignment { CENTER }
    public enum LegendOrientation { HORIZONTAL }

    /**
     * Defaults to LINE, the only form here; the library defaults to SQUARE.
     */
    private LegendForm form = LegendForm.LINE;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.CENTER;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private float formLineWidth = 3f, formSize = 8f, xEntrySpace = 6f, stackSpace = 3f;
    private boolean drawInside;

    /**
     * Form, alignment, orientation and draw-inside settings are never read; the legend always
     * draws bottom-centred.
     */
    public void setForm(LegendForm form) { this.form = form; }
    public void setFormLineWidth(float size) { formLineWidth = size; }
    public float getFormLineWidth() { return formLineWidth; }
    public void setVerticalAlignment(LegendVerticalAlignment a) { verticalAlignment = a; }
    public void setHorizontalAlignment(LegendHorizontalAlignment a) { horizontalAlignment = a; }
    public void setOrientation(LegendOrientation o) { orientation = o; }
    public void setXEntrySpace(float space) { xEntrySpace = space; }
    public float getXEntrySpace() { return xEntrySpace; }
    public void setFormSize(float size) { formSize = size; }
    public float getFormSize() { return formSize; }
    public void setStackSpace(float space) { stackSpace = space; }
    public float getStackSpace() { return stackSpace; }
    public void setDrawInside(boolean value) { drawInside = value; }
}
