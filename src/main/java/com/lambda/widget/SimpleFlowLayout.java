/*
 * A FlowLayout specialised for FlowLayout.SimpleFlowObject. Its binding puts the object's
 * getName() text into the item view, which it casts to TextView, so an item view of any other type
 * throws ClassCastException.
 */
package com.lambda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class SimpleFlowLayout extends FlowLayout<FlowLayout.SimpleFlowObject>{
    public SimpleFlowLayout(Context context) {
        super(context);
    }

    public SimpleFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onBindData(View view, SimpleFlowObject o) {
        ((TextView) view).setText(o.getName());
    }

}
