/*
 * Builds a RecyclerView that fires a load callback when scrolling stops at the end of the list
 * after a rightward finger movement. The constructor installs a LinearLayoutManager and a one-shot
 * global layout listener. After the first layout, that listener posts a message whose handler
 * attaches the scroll listener. Touch handlers track horizontal direction in shared fields, which
 * the scroll listener reads when scrolling becomes idle. The loading flag blocks further callbacks
 * until resetLoading is called.
 */
package com.dalsalor.buff.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 滚动到末尾且向右滑动时触发加载的 RecyclerView
 */
public class LoadRecyclerView extends RecyclerView{

    private LoadListener loadListener;
    /**
     * Set to true when the callback fires and cleared only by resetLoading, so no new load starts
     * while one is pending.
     */
    private boolean loading;

    public LoadRecyclerView(Context context) {
        this(context,null);
    }

    public LoadRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoadRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Installed here because initScrollListener throws if another kind of layout manager is
        // set before the first layout.
        setLayoutManager(new LinearLayoutManager(context));
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0){
                initScrollListener();
            }
        }
    };

    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            handler.sendEmptyMessage(0);
            // Removed after its first run so the scroll listener is added only once; otherwise
            // each layout would add another one.
            removeLayoutListener(LoadRecyclerView.this,layoutListener);
        }
    };

    private void initScrollListener(){
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)){
            throw new IllegalStateException("LoadRecyclerView 的布局管理器只能为 LinearLayoutManager");
        }

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState){
                    //静止状态
                    case RecyclerView.SCROLL_STATE_IDLE:
                        int recyclerViewCount = linearLayoutManager.getItemCount();
                        // Last visible position, including a partly visible item.
                        int firstCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        // With 20 items and a last visible position of 19, 20 <= 20 holds, so the
                        // list counts as scrolled to the end.
                        boolean recyclerViewScrolledToEndPosition = (recyclerViewCount<=firstCompletelyVisibleItemPosition+1);
                        // Lists with fewer than 2 items never trigger a load.
                        boolean enableScrolledToEndPosition = recyclerViewCount >= 2;
                        // Both direction flags must be true: overall movement since ACTION_DOWN
                        // was rightward, and so was the latest move step.
                        if (!loading && recyclerViewScrolledToEndPosition && enableScrolledToEndPosition && lastMoveRight && swipedRight){
                            loading = true;
                            if (loadListener != null){
                                loadListener.onLoadListener();
                            }
                        }

                        break;
                }
            }
        });
    }

    float downX;
    /**
     * 0 means no earlier sample. It is never reset, so the first move of a later gesture is
     * compared with the last x of the previous gesture.
     */
    float lastX = 0f;

    boolean lastMoveRight = false;
    boolean swipedRight = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Also records downX here, since ACTION_DOWN can reach onInterceptTouchEvent without
        // reaching onTouchEvent when a child handles it.
        if (e.getAction() == MotionEvent.ACTION_DOWN){
            downX = e.getX();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX()-downX;
                // A dx of exactly 0 leaves swipedRight unchanged; a step of exactly 0 below does
                // the same for lastMoveRight.
                if (dx < 0){
                    swipedRight = false;
                }
                if (dx>0){
                    swipedRight = true;
                }

                if (lastX != 0){
                    float x = e.getX()-lastX;
                    if (x > 0){
                        lastMoveRight = true;
                    }
                    if (x < 0){
                        lastMoveRight = false;
                    }

                }
                lastX = e.getX();
                break;

        }
        Log.e("LoadRecyclerView", "onTouchEvent: ");
        return super.onTouchEvent(e);
    }

    /**
     * Owners must call this once loading finishes; until then no further load callback fires.
     */
    public void resetLoading(){
        loading = false;
    }

    public void setOnLoadListener(LoadListener loadListener){
        this.loadListener = loadListener;
    }

    public interface LoadListener{
        void onLoadListener();
    }

    private void removeLayoutListener(final View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        final ViewTreeObserver vto = v.getViewTreeObserver();
        // ViewTreeObserver methods throw IllegalStateException on an observer that is no longer
        // alive, so this returns early instead.
        if (!vto.isAlive()){
            return;
        }

        // API 16 added removeOnGlobalLayoutListener, and older releases only have
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= 16) {
            vto.removeOnGlobalLayoutListener(listener);
        } else {
            vto.removeGlobalOnLayoutListener(listener);
        }

    }
}
