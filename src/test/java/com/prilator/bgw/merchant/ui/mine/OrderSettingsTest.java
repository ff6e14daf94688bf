/*
 * Tests two order settings screens reached from the mine page. The auto-accept test checks that
 * the switch and the divider above the title each flip the store's autoAccept flag at the backend
 * and toast the change. It also uses dot() to compare the colours of two requirement markers. The
 * message test checks that the repetition picker changes only the row that opened it.
 */
package com.prilator.bgw.merchant.ui.mine;

import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.toast;
import static com.prilator.bgw.merchant.ui.mine.MinePage.find;
import static com.prilator.bgw.merchant.ui.mine.MinePage.first;
import static com.prilator.bgw.merchant.ui.mine.MinePage.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.contrarywind.view.WheelView;
import com.kyleduo.switchbutton.SwitchButton;
import com.lambda.widget.InfoItem;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.ui.order.OrderSettingsActivity;
import com.prilator.bgw.merchant.ui.order.setting.AutoOrderReceivingSettingActivity;
import com.prilator.bgw.merchant.ui.order.setting.MsgAndRingtoneSettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Auto-accept and the voice broadcast settings, from the mine page's order settings. */
@RunWith(RobolectricTestRunner.class)
public class OrderSettingsTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Reads the flag from the first stores row. getBooleanValue yields false when the field is
     * missing, so a store without it counts as off.
     */
    private boolean autoAccept() {
        return backend.server.table("stores").getJSONObject(0).getBooleanValue("autoAccept");
    }

    /** The switch turns auto-accept on and off at the backend; its message is toasted. */
    @Test
    public void switchesAutoAcceptOnAndOff() {
        MinePage mine = MinePage.open();
        OrderSettingsActivity settings = launch(mine.tap(R.id.tv_order_setting), OrderSettingsActivity.class);
        // The auto-accept screen opens from a row of the order settings screen, found by its
        // title.
        AutoOrderReceivingSettingActivity auto = launch(tapRow(settings, settings.getString(R.string.auto_order_setting)),
                AutoOrderReceivingSettingActivity.class);
        SwitchButton button = auto.findViewById(R.id.switch_auto_order);
        // getGlobalVisibleRect returns false when no part of the view is visible, so a switch that
        // is hidden or clipped away fails here.
        assertTrue("the switch is on screen", button.getGlobalVisibleRect(new Rect()));
        // Auto-accept starts off for the store.
        assertFalse(autoAccept());
        // the system version is a met condition, notification access an unmet one: their dots differ
        assertNotEquals(dot(auto, R.id.item_os_version_requirement), dot(auto, R.id.item_notice_requirement));

        // Each toggle is checked twice: in the toast and in the stored flag.
        button.performClick();
        assertEquals("已开启自动接单", toast());
        assertTrue(autoAccept());
        // the divider above the title toggles it too
        auto.findViewById(R.id.v_top).performClick();
        assertEquals("已关闭自动接单", toast());
        assertFalse(autoAccept());
    }

    private static int dot(AutoOrderReceivingSettingActivity screen, int row) {
        // The marker is the first ImageView inside the row. getCurrent resolves a state-list or
        // level drawable to the one shown now.
        Drawable dot = first(screen.findViewById(row), ImageView.class).getDrawable().getCurrent();
        // The cast requires the shown drawable to be a GradientDrawable. Its colour's default
        // value is compared, so two markers differ only when their fills differ.
        return ((GradientDrawable) dot).getColor().getDefaultColor();
    }

    /** A row's picker sets the row to the chosen repetition. */
    @Test
    public void picksHowOftenAMessageIsSpoken() {
        MinePage mine = MinePage.open();
        MsgAndRingtoneSettingActivity msg = launch(mine.tap(R.id.tv_msg_setting), MsgAndRingtoneSettingActivity.class);
        InfoItem newOrder = msg.findViewById(R.id.item_new_order);
        // The new-order row starts at the recommended three times.
        assertEquals("3次(推荐)", newOrder.getTip());

        newOrder.performClick();
        settle();
        View screen = msg.getWindow().getDecorView();
        WheelView wheel = first(screen, WheelView.class);
        // The wheel opens on item 1, the row's current value; item 2 is the looping choice the row
        // shows after confirming.
        assertEquals(1, wheel.getCurrentItem());
        wheel.setCurrentItem(2);
        // The confirm button is searched in the whole window, where the picker was added.
        find(screen, "确定").performClick();
        settle();
        assertEquals("循环", newOrder.getTip());
        // The auto-order row keeps its own value, so the picker only changes the row that opened
        // it.
        assertEquals("3次(推荐)", ((InfoItem) msg.findViewById(R.id.item_auto_order)).getTip());
    }
}
