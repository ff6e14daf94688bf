/*
 * Draws a horizontal row of step markers, each a level-list drawable with a label under it, joined
 * by lines colored by each step's state. setData stores the steps and raises the largest half
 * drawable height seen, which sets both the measured height and the vertical place of every marker
 * and label. onDraw hands off to drawHorizontal, which walks the steps left to right and carries
 * the previous marker's right edge and center in fields from one step to the next. The two paints
 * are shared and restyled for every step.
 */
package com.lambda.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.LevelListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * 流程步骤视图
 *
 */
public class FlowStepView extends View {
    /**
     * 数据
     */
    private List<? extends IStepData> mData;
    /**
     * 默认圆形颜色
     */
    private int mDefaultColor = Color.parseColor("#CCCCCC");
    /**
     * 完成的圆形颜色
     */
    private int mFinishColor = Color.parseColor("#4C9CE0");
    /**
     * 线条宽度
     */
    private int mLineWidth = SizeUtil.dp2px(getContext(), 2);
    /**
     * 默认文字大小
     */
    private float mDefaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources()
            .getDisplayMetrics());
    /**
     * 当前文字大小
     */
    private float mCurrentTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources()
            .getDisplayMetrics());
    /**
     * 默认字体颜色
     */
    private int mDefaultTextColor = Color.parseColor("#666666");
    /**
     * 完成字体颜色
     */
    private int mFinishTextColor = Color.parseColor("#4C9CE0");
    /**
     * 文字画笔
     */
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 线条画笔
     */
    private Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 最大圆形半径
     */
    private int mMaxCircleRadius = 0;
    /**
     * 最大文字高度
     */
    private float mMaxTextHeight;
    /**
     * 文字和圆形之间的间隙
     */
    private float mLabelCircleGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources()
            .getDisplayMetrics());
    /**
     * 圆形矩形区域
     */
    private Rect mCircleRect = new Rect();
    /**
     * 上一个圆形矩形区域的右边位置
     */
    private int mLastCircleRight = 0;
    /**
     * 上一个圆形矩形区域的中心点X值
     */
    private int mLastCircleCenterX = 0;

    public FlowStepView(Context context) {
        this(context, null);
    }

    public FlowStepView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The label height is measured at the larger current-step text size, so layout reserves room
     * for the bigger current label even though drawing switches between the two sizes.
     */
    public FlowStepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLinePaint.setStrokeWidth(mLineWidth);
        mLinePaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(mCurrentTextSize);
        mMaxTextHeight = mTextPaint.getFontMetrics().descent - mTextPaint.getFontMetrics().ascent;
    }

    /**
     * 绘制水平方向显示
     *
     * @param canvas
     */
    private void drawHorizontal(Canvas canvas) {
        // 第一个和最后一个文字的宽度
        int firstTextWidth = (int) mTextPaint.measureText(mData.get(0).getText());
        // Both end label widths are measured with the text paint as the previous draw or the
        // constructor left it, before the loop sets the size for each step.
        int lastTextWidth = (int) mTextPaint.measureText(mData.get(mData.size() - 1).getText());
        // 横向布局下的总长度
        int totalLength = getWidth() - getPaddingLeft() - getPaddingRight() - firstTextWidth / 2 - lastTextWidth / 2;
        // xStart splits the full inner width into equal slots and places the first and last
        // markers; xoStart splits the width minus half of each end label and spaces middle markers
        // from the previous center. Example: inner width 400, three steps, end labels 60 and 40
        // wide give xStart 200 and xoStart (400 - 30 - 20) / 2 = 175. Math.max keeps a single step
        // from dividing by zero.
        int xStart = (getWidth() - getPaddingLeft() - getPaddingRight()) / Math.max(1, mData.size() - 1);
        int xoStart = totalLength / Math.max(1, mData.size() - 1);
        int xPadding = getPaddingLeft();
        int yPadding = getPaddingTop();
        for (int i = 0, size = mData.size(); i < size; i++) {
            IStepData iStepData = mData.get(i);
            // 设置颜色
            if (iStepData.getState() == IStepData.UNFINISHED) {
                mLinePaint.setColor(mDefaultColor);
                mTextPaint.setColor(mDefaultTextColor);
            } else {
                mLinePaint.setColor(mFinishColor);
                mTextPaint.setColor(mFinishTextColor);
            }
            // Only the current step gets the larger fake-bold text; the others are set back
            // because the paint keeps its last settings.
            if (iStepData.getState() == IStepData.CURRENT) {
                mTextPaint.setTextSize(mCurrentTextSize);
                mTextPaint.setFakeBoldText(true);
            } else {
                mTextPaint.setTextSize(mDefaultTextSize);
                mTextPaint.setFakeBoldText(false);
            }

            // 当前文字宽度
            int currentTextWidth = (int) mTextPaint.measureText(iStepData.getText());

            // Half the drawable's intrinsic width, used as the marker's half-extent around its
            // center; a step without a drawable gets a zero-width marker.
            int circleDiameter = iStepData.getDrawable() == null ? 0 : iStepData.getDrawable().getIntrinsicWidth() / 2;
            // Top offset that centers a smaller marker inside the tallest marker's height, so all
            // markers share one center line.
            int currentTy = mMaxCircleRadius - circleDiameter;
            // The first label starts at the left padding and its marker is centered under it; a 60
            // px label with no padding puts the center at x = 30. Its line from the marker's left
            // edge to xStart is partly covered by the drawable drawn at the end of the iteration.
            if (i == 0) {
                // 第一个
                mCircleRect.set(xStart * i + currentTextWidth / 2 - circleDiameter + xPadding, currentTy + yPadding, xStart * i + currentTextWidth / 2 + circleDiameter + xPadding, mMaxCircleRadius + circleDiameter + yPadding);
                canvas.drawLine(mCircleRect.left, mCircleRect.centerY(), xStart * (i + 1), mCircleRect.centerY(), mLinePaint);
                canvas.drawText(iStepData.getText(), xStart * i + xPadding, mMaxCircleRadius * 2 + mLabelCircleGap + mMaxTextHeight / 2 + yPadding, mTextPaint);
            } else if (i < size - 1) {
                // 中间
                mCircleRect.set(mLastCircleCenterX + xoStart - circleDiameter, currentTy + yPadding, mLastCircleCenterX + xoStart + circleDiameter, mMaxCircleRadius + circleDiameter + yPadding);
                // Middle markers sit xoStart past the previous center with their labels centered
                // on them; in the example the second center is 30 + 175 = 205.
                canvas.drawText(iStepData.getText(), mLastCircleCenterX + xoStart - currentTextWidth / 2.0f, mMaxCircleRadius * 2 + mLabelCircleGap + mMaxTextHeight / 2 + yPadding, mTextPaint);
            } else {
                // 最后一个
                mCircleRect.set(xStart * i - circleDiameter - currentTextWidth / 2 + xPadding, currentTy + yPadding, xStart * i + circleDiameter - currentTextWidth / 2 + xPadding, mMaxCircleRadius + circleDiameter + yPadding);
                // The last label ends at xStart * i plus padding and its marker is centered under
                // it; with a 40 px label the center is 400 - 20 = 380.
                canvas.drawText(iStepData.getText(), xStart * i - currentTextWidth + xPadding, mMaxCircleRadius * 2 + mLabelCircleGap + mMaxTextHeight / 2 + yPadding, mTextPaint);
            }
            // Each later step is joined to the previous one from that marker's right edge to this
            // marker's left edge.
            if (i != 0) {
                canvas.drawLine(mLastCircleRight, mCircleRect.centerY(), mCircleRect.left,
                        mCircleRect.centerY(), mLinePaint);
            }
            // 最后的
            mLastCircleRight = mCircleRect.right;
            mLastCircleCenterX = mLastCircleRight - circleDiameter;
            // The drawable is drawn after the lines so it covers their ends.
            if (iStepData.getDrawable() != null) {
                iStepData.getDrawable().setBounds(mCircleRect);
                iStepData.getDrawable().draw(canvas);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mData != null && mData.size() > 0) {
            drawHorizontal(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width = resolveSize(widthSize, widthMeasureSpec);
        // Height is two max radii, the label gap, one label height and vertical padding, e.g.
        // radius 12, gap 8 and label 20 give 52 plus padding; width takes the size the parent's
        // spec gives.
        int height = resolveSize((int) (mMaxCircleRadius * 2 + mLabelCircleGap + mMaxTextHeight + getPaddingTop() + getPaddingBottom()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 设置数据
     *
     * @param data IStepData
     */
    public void setData(List<? extends IStepData> data) {
        mData = data;
        if (mData != null && mData.size() > 0) {
            for (IStepData mDatum : mData) {
                if (mDatum.getDrawable() != null) {
                    // The radius only grows across calls, keeping the largest half height ever
                    // seen; steps without a drawable do not count.
                    mMaxCircleRadius = Math.max(mMaxCircleRadius, mDatum.getDrawable().getIntrinsicHeight() / 2);
                }
            }
        }
        // The measured height depends on mMaxCircleRadius, so a new layout pass is needed, and the
        // steps are redrawn even when the size stays the same.
        requestLayout();
        invalidate();
    }

    /**
     * 步骤视图数据接口
     */
    public interface IStepData {
        /**
         * 圆形矩形区域状态定义
         */
        int UNFINISHED = 0;
        /**
         * 圆形矩形区域状态定义
         */
        int FINISHED = 5;
        /**
         * 当前
         */
        int CURRENT = 10;

        String getText();

        int getState();

        LevelListDrawable getDrawable();
    }

    public static class SimpleStepData implements IStepData {
        private String text;
        private int state;
        private LevelListDrawable mDrawable;

        public SimpleStepData(String text, int state, LevelListDrawable drawable) {
            this.text = text;
            this.state = state;
            mDrawable = drawable;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public int getState() {
            return state;
        }

        @Override
        public LevelListDrawable getDrawable() {
            if (mDrawable != null) {
                // Sets the level from the state each time it is fetched, so the level list can
                // pick its item by 0, 5 or 10 for the three states.
                mDrawable.setLevel(state);
            }
            return mDrawable;
        }
    }
}
