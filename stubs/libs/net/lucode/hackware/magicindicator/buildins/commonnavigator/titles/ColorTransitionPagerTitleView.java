/* Stand-in for MagicIndicator 1.7.0 (not on Maven Central): a centred title whose colour blends
 * from the normal to the selected colour as its page comes in (SimplePagerTitleView folded in). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();
    protected int mSelectedColor, mNormalColor;

    public ColorTransitionPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        // The library's title also ellipsizes at the end; this stub does not.
        setSingleLine();
    }

    public void setSelectedColor(int selectedColor) { mSelectedColor = selectedColor; }
    public void setNormalColor(int normalColor) { mNormalColor = normalColor; setTextColor(normalColor); }

    @Override public void onSelected(int index, int totalCount) { }
    @Override public void onDeselected(int index, int totalCount) { }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }
}
