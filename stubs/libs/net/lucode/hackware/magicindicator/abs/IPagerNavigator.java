/* Stand-in for MagicIndicator 1.7.0 (JitPack only, not on Maven Central): what a MagicIndicator
 * forwards to its navigator. */
package net.lucode.hackware.magicindicator.abs;

/**
 * The library's interface also declares onDetachFromMagicIndicator and notifyDataSetChanged.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();
}
