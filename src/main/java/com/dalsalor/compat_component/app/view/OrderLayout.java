/*
 * Lays children out left to right and wraps to a new row when the next one would overrun the
 * width, up to maxLine rows. onMeasure and onLayout each walk the children with the same fit test:
 * width so far, plus horizontalSpace, plus the child, plus right padding, checked against the
 * available width. Once the row limit is reached, children that do not fit are removed from the
 * layout, not merely hidden. Both passes share the row counter line, and onLayout reports it to an
 * optional OnLineChange listener. Spacing and the row limit come from XML attributes, otherwise 12
 * px, 12 px and 10 rows.
 */
package com.dalsalor.compat_component.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.compat_component.R;

/**
 * @Description: 默认一行显示 多余的换行显示
 */

public class OrderLayout extends ViewGroup {

    protected float horizontalSpace = 12;// 左右控件的间距
    protected float verticalSpace = 12;// 上下空间的间距
    protected int maxLine = 10;// 上下控件最大行数

    /**
     * Each measure and layout pass resets this counter: onMeasure starts it at 1 on the first
     * child, onLayout at 0.
     */
    int line = 1;// 当前的行数
    boolean isOver= false;//是否超出最大行数


    /**
     * An optional listener, called only from onLayout.
     */
    OnLineChange mOnLineChange;

    public OrderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
    }

    public OrderLayout(Context context) {
        this(context,null);
    }

    public OrderLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Reads attributes by index in R.styleable.OrderLayout: 0 is horizontal spacing, 2 is vertical
     * spacing and 1 is the row limit, and getDimension returns pixels. Each falls back to the
     * field's current value when unset, and the TypedArray is recycled even if a read throws.
     */
    private void initAttrs(Context context,AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OrderLayout);
        try {
            horizontalSpace = a.getDimension(0, horizontalSpace);
            verticalSpace = a.getDimension(2, verticalSpace);
            maxLine = a.getInt(1, maxLine);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with this layout's own specs before any row arithmetic, because
        // the loop reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        int lineHeight = 0;// 当前行中最高的view

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        // The reported width is always this spec size, whatever its mode; only the height depends
        // on the rows.
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);

        height += paddingTop + paddingBottom;
        boolean isReachMaxLine  = false;// 是否达到最大行数
        for(int i = 0;i<getChildCount();i++){
            View child = getChildAt(i);
            //当超出最大行数时移除剩余的子View
            if(isReachMaxLine){
                removeView(child);
                // Decrementing i keeps the index on the child that slid into the removed slot.
                i--;
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // The first child opens the first row with no leading space.
            if(i==0){
                line = 1;
                width += paddingLeft + childWidth;
                lineHeight = childHeight;
                continue;
            }
            // Example with width 300, padding 10 on each side, spacing 12 and children 100 wide:
            // the first child leaves width at 110. The second tests 110+12+100+10=232, fits, and
            // width becomes 222. The third tests 344, so it starts a new row at width 110.
            if(width+horizontalSpace+childWidth+paddingRight<=selfWidth) {// 可以加列
                lineHeight = Math.max(lineHeight, childHeight);
                width += horizontalSpace + childWidth;
            }else if(line < maxLine){ // 未达到最大行数，可以加行
                line++;
                height += lineHeight + verticalSpace;// 上一行最高的view加上行间距
                width = paddingLeft + childWidth;
                lineHeight = childHeight;
            }else{ // 超过最大行数,多余的view移除掉
                removeView(child);
                i--;
                isReachMaxLine = true;
            }
        }
        // Height is the top and bottom padding, plus each finished row's tallest child and
        // spacing, plus here the last row's tallest child. With no children lineHeight stays 0, so
        // only the padding counts.
        setMeasuredDimension(selfWidth, height + lineHeight);
    }

    @Override
    public void addView(View child) {
        if(!isOver){
            super.addView(child);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        // Wrap points come from the same fit test as onMeasure, run against the width settled
        // there.
        int selfWidth = getMeasuredWidth();

        int childLeft = 0;
        int childRight = 0;
        // childTop moves down by each finished row's tallest child plus verticalSpace, and
        // childLeft tracks the right edge of the last placed child.
        int childTop = paddingTop;
        int childBottom = 0;

        boolean isReachMaxLine  = false;
        int currentLineHeight = 0;//当前行中最高的view
        for(int i = 0;i<getChildCount();i++){
            View child= getChildAt(i);
            //当超出最大行数时移除剩余的子View
            if(isReachMaxLine){
                removeView(child);
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if(i==0){//第一个固定放置
                childLeft = paddingLeft;
                childRight =  childLeft + childWidth;
                childBottom = childTop + childHeight;
                currentLineHeight = childHeight;
                child.layout(childLeft,childTop,childRight,childBottom);
                line = 0;
                childLeft = childRight;
                continue;
            }
            //之后view放置
            if(childLeft+horizontalSpace+childWidth+paddingRight<=selfWidth) {// 可以加列
                // The child sits horizontalSpace to the right of the previous one and is
                // top-aligned with its row.
                childRight = childLeft + (int)horizontalSpace + childWidth;
                child.layout(childLeft + (int)horizontalSpace,childTop,childRight,childTop+childHeight);

                currentLineHeight = Math.max(currentLineHeight,childHeight);

                childLeft += horizontalSpace + childWidth;
            }else if(line < maxLine){// 未达到最大行数，可以加行
                line++;

                childTop += currentLineHeight+verticalSpace;// 上一行最高的view加上行间距

                childLeft =  paddingLeft;
                childRight = childLeft + childWidth;
                child.layout(childLeft,childTop,childRight,childTop+childHeight);
                currentLineHeight = childHeight;
                childLeft = childRight;
            }else{// 超过最大行数,多余的view移除掉
                // Past the row limit, the child is detached from the layout.
                removeView(child);
                isReachMaxLine = true;
            }
            // Runs for each child after the first and passes the running row count of this pass.
            if(mOnLineChange !=null){
                mOnLineChange.change(line);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnLineChange(OnLineChange change){
        mOnLineChange = change;
    }

    public interface OnLineChange{
        void change(int line);
    }
}
