/* Stand-in for MagicIndicator 1.7.0 (not on Maven Central): a title's bounds and its text's bounds. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * The library's class also offers width, height and centre methods.
 */
public class PositionData {
    public int mLeft, mTop, mRight, mBottom;
    public int mContentLeft, mContentTop, mContentRight, mContentBottom;
}
