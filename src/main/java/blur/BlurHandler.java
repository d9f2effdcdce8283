package blur;

import android.graphics.Canvas;

/**
 * 模糊效果的控制接口：尺寸变化、绘制、开关、动画开始与释放。
 */
public interface BlurHandler {

    void updateSize();

    /**
     * @return true when the caller may go on drawing its own content
     */
    boolean draw(Canvas canvas);

    BlurHandler setEnabled(boolean enabled);

    void onAnimationStart();

    void destroy();
}
