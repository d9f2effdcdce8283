/*
 * Horizontal RecyclerView that tracks swipe direction and attaches a load-more scroll listener
 * after its first layout pass. The constructor installs a LinearLayoutManager and a one-shot
 * global layout listener. That listener posts MSG_LOAD_MORE to the handler, which adds a
 * LoadMoreScrollListener. The touch handlers keep downX, lastX, movingRight and swipedRight up to
 * date for that listener, and loading and loadListener are public fields it reads.
 */
package com.dalsalor.compat_component.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LoadRecyclerView extends RecyclerView {


    /**
     *  是否正在加载
     */
    public boolean loading;

    /**
     * Created through Handler's no-argument constructor, so it runs on the Looper of the thread
     * that constructs the view.
     */
    public final LoadHandler handler = new LoadHandler();

    public final LayoutListener layoutListener = new LayoutListener();

    public static final int MSG_LOAD_MORE = 0;

    public LoadRecyclerView(Context context) {
        this(context, null);
    }

    public LoadRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Horizontal and not reversed; any later layout manager must still be a
        // LinearLayoutManager, or handleMessage throws.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);

        // 设置一个layout 监听器
        ViewTreeObserver vto = this.getViewTreeObserver();
        // Registered in the constructor so the scroll listener is attached only after the first
        // layout has happened.
        vto.addOnGlobalLayoutListener(layoutListener);
    }


    private final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public final void onGlobalLayout() {
            final LoadRecyclerView recyclerView = LoadRecyclerView.this;

            // Posting, rather than adding the scroll listener directly, defers that work to a
            // later message on the handler's thread.
            recyclerView.handler.sendEmptyMessage(MSG_LOAD_MORE);
            final ViewTreeObserver vto = recyclerView.getViewTreeObserver();
            if (vto.isAlive()) {
                // Removing itself keeps the callback from firing again; skipping the removal would
                // add another LoadMoreScrollListener on each later layout.
                vto.removeOnGlobalLayoutListener(recyclerView.layoutListener);
            }
        }
    }

    public float downX;
    public float lastX = 0;
    public boolean movingRight = false;
    public boolean swipedRight = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Also recorded while intercepting, because a child that handles the down event means
            // onTouchEvent may not see ACTION_DOWN.
            downX = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Total horizontal offset since the down event; a positive value sets swipedRight
                // and a negative one clears it, while 0 keeps the last value.
                final float chazhi = ev.getX() - downX;
                // 说明是往左滑动了
                if (chazhi < 0) {
                    swipedRight = false;
                }
                // 说明是往右滑动了
                if (chazhi > 0) {
                    swipedRight = true;
                }
                // lastX of 0 is treated as no earlier sample; otherwise movingRight follows the
                // sign of the latest step, such as x from 100 to 112 setting it true.
                if (lastX != 0) {
                    final float abs = ev.getX() - lastX;
                    if (abs > 0) {
                        movingRight = true;
                    }
                    if (abs < 0) {
                        movingRight = false;
                    }
                }
                lastX = ev.getX();

                break;
            default:
                    break;
        }
        Log.e("LoadRecyclerView", "onTouchEvent: ");
        return super.onTouchEvent(ev);
    }

    @SuppressLint("HandlerLeak")
    private final class LoadHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            final int what = msg.what;
            if (what == MSG_LOAD_MORE) {
                final LoadRecyclerView recyclerView = LoadRecyclerView.this;
                final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) lm;

                    // Adds a new listener each time MSG_LOAD_MORE is handled, bound to this view
                    // and its current layout manager.
                    recyclerView.addOnScrollListener(new LoadMoreScrollListener(recyclerView, layoutManager));

                } else {
                    throw new IllegalStateException("LoadRecyclerView 的布局管理器只能为 LinearLayoutManager");
                }
            }
        }
    }

    /**
     * 加载监听器
     */
    public OnLoadListener loadListener;
    public interface OnLoadListener {


    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }
}
