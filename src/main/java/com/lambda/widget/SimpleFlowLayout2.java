/*
 * A BaseFlowLayout specialised for BaseFlowLayout.SimpleFlowObject. Its binding writes
 * getFlowTag() into the item view, which it casts to TextView, so any other item view type throws
 * ClassCastException.
 */
package com.lambda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class SimpleFlowLayout2 extends BaseFlowLayout<BaseFlowLayout.SimpleFlowObject> {

    public SimpleFlowLayout2(Context context) {
        super(context);
    }

    public SimpleFlowLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleFlowLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onBindData(View item, SimpleFlowObject flowObject) {
        ((TextView) item).setText(flowObject.getFlowTag());
    }

}
