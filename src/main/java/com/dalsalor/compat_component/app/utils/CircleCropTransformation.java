/*
 * Glide bitmap transformation that turns an image into a circle. It cuts the largest centered
 * square from the source. It then fills a circle with that square on a pool-provided ARGB_8888
 * bitmap of the same side and returns that bitmap. Nothing is drawn outside the circle.
 */
package com.dalsalor.compat_component.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 圆形裁剪
 */
public final class CircleCropTransformation extends BitmapTransformation {
    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A null source gives null back instead of throwing.
        if (toTransform == null) {
            return null;
        }

        // 获取源图的宽高和边长
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The shorter side sets the result size, whatever outWidth and outHeight ask for. Example:
        // a 400x300 source gives size 300, and the square is cut from (50, 0).
        int size = Math.min(width, height);

        // 从源图的中心裁剪出正方形
        Bitmap squared = Bitmap.createBitmap(toTransform, (width - size) / 2, (height - size) / 2, size, size);

        // 获取一个边长为size的位图，用于存放裁剪结果
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // Allocates a new bitmap of the same size and config when the pool returns null.
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        // 创建一个画布，用于绘制裁剪结果
        Canvas canvas = new Canvas(result);
        // 创建一个画笔，用于绘制图像
        Paint paint = new Paint();
        // 设置画笔的着色器为源图，使用CLAMP模式填充图像的边缘
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // 设置画笔抗锯齿
        paint.setAntiAlias(true);

        // 在画布上绘制一个圆形，作为裁剪的路径
        float r = size / 2f;
        // Center and radius are all size/2, so the circle touches every edge of the square. For
        // size 300 it sits at (150, 150) with radius 150.
        canvas.drawCircle(r, r, r, paint);

        // 返回裁剪后的结果
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
