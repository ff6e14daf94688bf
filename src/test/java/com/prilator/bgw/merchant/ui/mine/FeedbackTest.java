/*
 * Checks the feedback form from the mine page. Submitting an empty form is refused with the type
 * prompt. Once a type, text and one picture are set, the submission is read back from the
 * backend's feedback table and compared field by field.
 */
package com.prilator.bgw.merchant.ui.mine;

import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.toast;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.lambda.widget.GridPicView;
import com.lambda.widget.LimitEditText;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feedback with a type, text and a picture, from the mine page. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void sendsFeedbackWithAPicture() throws Exception {
        MinePage page = MinePage.open();
        // The intent started by the mine page's feedback row is launched as the feedback screen.
        FeedbackActivity feedback = launch(page.tap(R.id.item_feedback), FeedbackActivity.class);

        click(feedback, R.id.tv_submit);
        // The type is the first thing checked, so the empty form is refused with the type prompt
        // and nothing is sent.
        assertEquals(feedback.getString(R.string.select_feedback_type), toast());

        ((RadioButton) feedback.findViewById(R.id.rb_function_exception)).setChecked(true);
        ((LimitEditText) feedback.findViewById(R.id.et_feedback)).setText("打印机偶尔不出纸");
        ((GridPicView) feedback.findViewById(R.id.gpv)).addOrReplaceMedia(new GridPicView.Media(MinePage.picture(feedback, "shot")));
        // The three inputs were set directly on the widgets instead of by typing or picking, then
        // the form is submitted again.
        click(feedback, R.id.tv_submit);

        // The screen finishes after a successful send, so the backend's table is read only once
        // that has happened.
        waitFor(feedback::isFinishing);
        JSONObject sent = backend.server.table("feedback").getJSONObject(0);
        // The checked radio button reaches the server as its snake-case key, not as its label.
        assertEquals("function_exception", sent.getString("feedbackType"));
        assertEquals("打印机偶尔不出纸", sent.getString("content"));
        // The single picture added to the grid arrives as a one-element images array.
        assertEquals(1, sent.getJSONArray("images").size());
    }
}
