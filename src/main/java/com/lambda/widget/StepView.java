/*
 * A list view that draws a vertical timeline of steps. Each step gets a dot, connector lines above
 * and below, a title, content and an optional date, and finished steps are drawn in stronger
 * colours. setSteps hands the step list and a content processor to the built-in adapter and
 * refreshes it. The processor turns each step's raw content string into the text that is
 * displayed.
 */
package com.lambda.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

public class StepView extends ListView {

    private StepAdapter mAdapter;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StepView);

        a.recycle();

        // The list always uses this adapter, which shows nothing until setSteps is called.
        mAdapter = new StepAdapter(context);
        setAdapter(mAdapter);
    }

    public void setSteps(List<? extends IStep> steps, NodeProcessor processor) {
        mAdapter.setSteps(steps, processor);
    }

    /**
     * getCount returns 0 while mSteps is null, so getView runs only after setSteps has also set a
     * processor.
     */
    public class StepAdapter extends BaseAdapter {

        private int blueColor, gray6Color, gray9Color, graycColor;
        private NodeProcessor mNodeProcessor;
        public List<? extends IStep> mSteps;

        public StepAdapter(Context context) {
            blueColor = ContextCompat.getColor(context, R.color.colorPrimary);
            gray6Color = ContextCompat.getColor(context, R.color.secondTextColor);
            gray9Color = ContextCompat.getColor(context, R.color.thirdTextColor);
            graycColor = ContextCompat.getColor(context, R.color.gray_c);
        }

        @Override
        public int getCount() {
            return mSteps == null ? 0 : mSteps.size();
        }

        @Override
        public Object getItem(int position) {
            return mSteps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            IStep step = mSteps.get(position);
            ViewHolder holder;
            // Row views are reused. A new row is inflated and its child views are stored in a tag
            // only when no view is recycled.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_step,
                        parent, false);
                holder = new ViewHolder();
                holder.vTopLine = convertView.findViewById(R.id.v_top);
                holder.ivDot = convertView.findViewById(R.id.iv_dot);
                holder.vBottomLine = convertView.findViewById(R.id.v_bottom);
                holder.tvTitle = convertView.findViewById(R.id.tv_title);
                holder.tvContent = convertView.findViewById(R.id.tv_content);
                holder.tvDate = convertView.findViewById(R.id.tv_date);
                convertView.setTag(holder);
            }

            holder = (ViewHolder) convertView.getTag();
            // The first row hides its top line and the last row hides its bottom line, so the
            // timeline starts and ends at a dot. A single step hides both lines.
            holder.vTopLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.vBottomLine.setVisibility(position == mSteps.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            holder.ivDot.setSelected(step.finishedNode());
            holder.tvTitle.setText(step.getTitle());
            holder.tvTitle.setTextColor(step.finishedNode() ? blueColor : gray9Color);
            // Links in the processed content are clickable because of LinkMovementMethod.
            holder.tvContent.setText(mNodeProcessor.process(step.getContent()));
            holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            holder.tvContent.setTextColor(step.finishedNode() ? gray6Color : gray9Color);
            // A date that is null or empty hides the date view and takes no space.
            holder.tvDate.setVisibility(TextUtils.isEmpty(step.getDate()) ? View.GONE : View.VISIBLE);
            holder.tvDate.setText(step.getDate());
            holder.tvDate.setTextColor(step.finishedNode() ? gray6Color : gray9Color);
            return convertView;
        }

        public void setSteps(List<? extends IStep> steps, NodeProcessor processor) {
            mSteps = steps;
            mNodeProcessor = processor;
            // A null processor falls back to the identity processor, so content is shown
            // unchanged.
            if (mNodeProcessor == null) {
                mNodeProcessor = new SimpleNodeProcessor();
            }
            notifyDataSetChanged();
        }

        public class ViewHolder {
            public ImageView ivDot;
            public TextView tvContent;
            public TextView tvDate;
            public TextView tvTitle;
            public View vBottomLine;
            public View vTopLine;

            private ViewHolder() {
            }
        }
    }

    public static class SimpleNodeProcessor implements NodeProcessor {

        @Override
        public CharSequence process(String node) {
            return node;
        }
    }

    public interface IStep {

        boolean finishedNode();

        String getContent();

        String getDate();

        String getTitle();
    }

    public interface NodeProcessor {
        CharSequence process(String node);
    }
}
