/*
 * Glide transformation that gives an image rounded corners. It draws a rounded rectangle filled
 * with the whole source onto a same-sized ARGB_8888 bitmap from the pool, or a newly allocated
 * one. The corner radius comes from the static cornerRadius.
 */
package com.dalsalor.compat_component.app.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * glide图片圆角
 */
public final class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Static, so every instance shares one radius. Each construction recomputes it as 4 dp in
     * pixels from the system display density, e.g. 12 px at density 3.0.
     */
    public static float cornerRadius;

    public RoundedCornersTransformation() {
        cornerRadius = Resources.getSystem().getDisplayMetrics().density * 4;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }

        // 获取源图的宽高
        int width = toTransform.getWidth();
        // The output keeps the source's width and height, whatever outWidth and outHeight ask for.
        int height = toTransform.getHeight();

        // 获取一个与源图相同大小的位图，用于存放裁剪结果
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        // 创建一个画布，用于绘制裁剪结果
        Canvas canvas = new Canvas(result);
        // 创建一个画笔，用于绘制图像
        Paint paint = new Paint();
        // 设置画笔的着色器为源图，使用CLAMP模式填充图像的边缘
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // 设置画笔抗锯齿
        paint.setAntiAlias(true);

        // 在画布上绘制一个圆角矩形
        RectF rect = new RectF(0, 0, width, height);
        // The rectangle spans the whole bitmap, so only the corners stay undrawn. With
        // cornerRadius 12, each corner is a quarter circle of radius 12 px.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        // 返回裁剪后的结果
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
