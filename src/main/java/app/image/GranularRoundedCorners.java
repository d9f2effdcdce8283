/*
 * A Glide bitmap transformation that clips an image to a rectangle whose four corners each have
 * their own radius. transform brings the source to a supported config, paints it through a clamped
 * shader along a rounded path into a pooled bitmap, and returns any temporary copy to the pool.
 * equals, hashCode and updateDiskCacheKey all depend on the four radii, so Glide can tell results
 * for different radius sets apart when caching and reusing them.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class GranularRoundedCorners extends BitmapTransformation {

    /**
     * Goes into the disk cache digest ahead of the radii, so the key differs from other
     * transformations that write the same radius bytes.
     */
    public static final byte[] CACHE_KEY_BYTES =
            "com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners"
                    .getBytes(Key.CHARSET);

    public final float topLeft;
    public final float topRight;
    public final float bottomRight;
    public final float bottomLeft;

    /**
     * Radii arrive as ints in pixels and are stored as floats, each used unchanged as both the x
     * and y radius of its corner.
     */
    public GranularRoundedCorners(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    public Bitmap transform(
            BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // RGBA_F16 sources keep their config, everything else is drawn as ARGB_8888
        Bitmap.Config config = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && Bitmap.Config.RGBA_F16.equals(toTransform.getConfig())
                ? Bitmap.Config.RGBA_F16
                : Bitmap.Config.ARGB_8888;
        Bitmap source = toTransform;
        // A source in another config, e.g. RGB_565, is first redrawn into a pooled ARGB_8888
        // bitmap so that the shader and the result share one config.
        if (!config.equals(toTransform.getConfig())) {
            source = pool.get(toTransform.getWidth(), toTransform.getHeight(), config);
            new Canvas(source).drawBitmap(toTransform, 0.0F, 0.0F, null);
        }
        // The output has the source's size and must keep alpha, because the area outside the
        // rounded corners stays transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), config);
        result.setHasAlpha(true);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        RectF rect = new RectF(0.0F, 0.0F, result.getWidth(), result.getHeight());
        // Glide's shared lock serialises drawing onto bitmaps, and the finally block releases it
        // even if drawing throws.
        Lock lock = TransformationUtils.getBitmapDrawableLock();
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            // A bitmap from the pool may still hold old pixels, so they are cleared before
            // drawing.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            Path path = new Path();
            // Each corner gets an (x, y) pair, clockwise from top-left, e.g. radii 8, 0, 0, 8
            // round only the two left corners.
            path.addRoundRect(rect, new float[]{
                    topLeft, topLeft,
                    topRight, topRight,
                    bottomRight, bottomRight,
                    bottomLeft, bottomLeft}, Path.Direction.CW);
            canvas.drawPath(path, paint);
            // Detaches the result from the canvas before the lock is released.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // a converted copy was taken from the pool, so give it back
        if (!source.equals(toTransform)) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is an exact float comparison of all four radii, so it matches what hashCode and
        // the cache key use.
        if (o instanceof GranularRoundedCorners) {
            GranularRoundedCorners other = (GranularRoundedCorners) o;
            return topLeft == other.topLeft
                    && topRight == other.topRight
                    && bottomRight == other.bottomRight
                    && bottomLeft == other.bottomLeft;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from a fixed seed and folds in each radius in the same order as equals, so equal
        // objects hash equally.
        int result = Util.hashCode(-2013597734, Util.hashCode(topLeft));
        result = Util.hashCode(topRight, result);
        result = Util.hashCode(bottomRight, result);
        result = Util.hashCode(bottomLeft, result);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(CACHE_KEY_BYTES);
        // 16 bytes hold four 4-byte big-endian floats in corner order, so any change in a radius
        // changes the digest.
        byte[] radiusData = ByteBuffer.allocate(16)
                .putFloat(topLeft)
                .putFloat(topRight)
                .putFloat(bottomRight)
                .putFloat(bottomLeft)
                .array();
        messageDigest.update(radiusData);
    }
}
