/*
 * A horizontal scroll view that reports its horizontal offset to one listener and keeps checking
 * after scrolling until the offset stops changing. onScrollChanged and touch release post a
 * message 5 ms ahead. The handler compares getScrollX with lastScrollX and reposts while they
 * differ, so movement after the finger lifts is also reported. Returning zero from the child-rect
 * delta stops focus changes from auto-scrolling.
 */
package com.dalsalor.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class StableHorizontalScrollView extends HorizontalScrollView {
	private int lastScrollX;
	private OnScrollListener onScrollListener;
	/**
	 * Reposts itself only while the offset moved since the last tick; for example, readings 80,
	 * 120, 120 report three times and then stop.
	 */
	private Handler handler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			int scrollX = StableHorizontalScrollView.this.getScrollX();
			
            if(StableHorizontalScrollView.this.lastScrollX!=scrollX){
            	StableHorizontalScrollView.this.lastScrollX = scrollX;
				sendMessageDelayed(StableHorizontalScrollView.this.handler.obtainMessage(), 5);
            }
            if(onScrollListener!=null){
            	onScrollListener.onScroll(scrollX);
            }
		}
		
	};
 
 
	public StableHorizontalScrollView(Context context) {
		super(context);
	}
 
	public StableHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
 
	public StableHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	//屏蔽掉ScrollView原有的避免子View获取焦点自动滑动
	@Override
	public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		// A zero delta means a focused child is never scrolled into view.
		return 0;
	}
	
	public void doSmoothScrollTo(int x,int y){
		// Reports getScrollX right after starting the animation, so this is usually the start
		// offset; later positions come through onScrollChanged.
		smoothScrollTo(x, y);
		if(onScrollListener!=null){
			onScrollListener.onScroll(lastScrollX = getScrollX());
		}
	}

 
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(onScrollListener!=null){
			onScrollListener.onScroll(lastScrollX = getScrollX());			
		}
		handler.sendMessageDelayed(handler.obtainMessage(), 5);	
	}
 
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(onScrollListener!=null){
			onScrollListener.onScroll(lastScrollX = getScrollX());			
		}
		
		// Only the finger lifting starts polling, which catches movement after the touch ends.
		if(ev.getAction()==MotionEvent.ACTION_UP){
			handler.sendMessageDelayed(handler.obtainMessage(), 5);		
		}
		return super.onTouchEvent(ev);
	}

    /**
     * 设置滚动接口
     * @param onScrollListener
     */
    public void setOnScrollListener(OnScrollListener onScrollListener){
		this.onScrollListener = onScrollListener;
    }
 
    /**
     * 滚动的回调接口
     */
    public interface OnScrollListener{
        /**
         * 回调方法， 返回滑动的X方向距离
         * @param scrollX
         */
        public void onScroll(int scrollX);
    }




}
