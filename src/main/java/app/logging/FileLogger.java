/*
 * Appends one comma-separated record per call to a size-capped log file, whose directory, name and
 * leading header live in static fields set by setConfig. log and logThrowable wrap their single
 * input in a list and hand it to writeLines, which does all the file work. The static methods
 * synchronize on the FileLogger class, so config changes and writes do not interleave. The class
 * also carries color helpers that convert between L*, XYZ and linear luminance, and an
 * ObjectConstructor implementation that produces concurrent sorted maps.
 */
package app.logging;

import android.util.SparseIntArray;

import app.util2.CompatUtils;
import color.ColorConverter;
import common.LoadingDialogHolder;
import config.Settings;
import tracking.TrackingHelper;

import com.google.gson.internal.ObjectConstructor;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 文件写操作
 */
public final class FileLogger implements ObjectConstructor {
    /**
     * 最大日志文件容量: 50KB
     */
    private static final long MAX_FILE_SIZE = 51200L;
    /**
     * These start empty, and until setConfig supplies a file name and header that
     * LoadingDialogHolder.isEmpty accepts, writeLines writes nothing.
     */
    public static String logDir = "";
    public static String logFileName = "";
    public static String logHeader = "";
    public static final float[][] rgbToLms = new float[][]{{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F}, {-0.002079F, 0.048952F, 0.953127F}};
    public static final float[][] lmsToRgb = new float[][]{{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F}, {-0.0158415F, -0.03412294F, 1.0499644F}};
    /**
     * X, Y and Z reference values, applied in that order by labToArgb.
     */
    public static final float[] whitePoint = new float[]{95.047F, 100.0F, 108.883F};
    public static final float[][] rgbToXyz = new float[][]{{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F}, {0.01932141F, 0.11916382F, 0.9503448F}};
    public static final CompatUtils cache = new CompatUtils();

    public FileLogger() {
    }

    public static synchronized void log(String logString) {
        ArrayList logStrings = new ArrayList();
        logStrings.add(logString);
        writeLines(logStrings);
    }

    public static synchronized void setConfig(String dir, String fileName, String header) {
        logDir = dir;
        logFileName = fileName;
        logHeader = header;
    }

    /**
     * 将异常堆栈写入日志文件
     */
    public static synchronized void logThrowable(Throwable throwable) {
        ArrayList throwables = new ArrayList();
        StringWriter sWriter = new StringWriter();
        PrintWriter pWriter = new PrintWriter(sWriter);
        // The whole trace, including its internal line breaks, becomes one item, so the written
        // record spans several lines before its final newline.
        throwable.printStackTrace(pWriter);
        String tString = sWriter.toString();
        throwables.add(tString);
        writeLines(throwables);
    }

    public static synchronized void writeLines(ArrayList list) {
        // The record is the header, then ", " before each item, then one newline; for example,
        // header H with items [a, b] gives "H, a, b\n". Each item is cast to String before the
        // try, so a non-String item throws ClassCastException to the caller.
        if (!LoadingDialogHolder.isEmpty(logFileName) && !LoadingDialogHolder.isEmpty(logHeader)) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(logHeader);
            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                Object logLine = iterator.next();
                stringBuffer.append(", " + (String) logLine);
            }

            stringBuffer.append("\n");

            // A failure while creating the directory or file, or while writing, is caught here and
            // dropped, so callers get no signal when nothing was written.
            try {
                File dirFile = new File(logDir);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }

                File file = new File(logDir, logFileName);
                if (!file.exists()) {
                    file.createNewFile();
                }

                FileWriter writer;
                // Compares the record's character count plus the file's byte length with the 51200
                // cap. Within the cap the record is appended; beyond it the file is opened without
                // append and truncated, so it then holds only this record. For example, a
                // 51000-byte file plus a 300-character record gives 51300, which resets the file.
                if ((long) stringBuffer.length() + file.length() <= MAX_FILE_SIZE) {
                    writer = new FileWriter(file, true);
                } else {
                    writer = new FileWriter(file);
                }

                writer.write(stringBuffer.toString());
                writer.flush();
                writer.close();
            } catch (Exception e) {

            }

        }
    }

    @Override
    public Object construct() {
        return new ConcurrentSkipListMap();
    }

    /**
     * Treats the argument as L* with no chroma. Below 1 it returns the ARGB value 0xFF000000, and
     * above 99 it returns -1, which is 0xFFFFFFFF. Otherwise f = (L+16)/116 is cubed for X, Y and
     * Z, using the linear branch L/903.2963 at low lightness, and each is scaled by whitePoint.
     * For example, L=50 gives f≈0.5690 and f³≈0.1842, so X≈17.51, Y≈18.42 and Z≈20.06, which
     * ColorConverter.xyzToArgb turns into the result.
     */
    public static int labToArgb(float l_value) {
        if ((double) l_value < 1.0) {
            return -16777216;
        } else if ((double) l_value > 99.0) {
            return -1;
        } else {
            float l = (l_value + 16.0F) / 116.0F;
            boolean lIsGreater = l_value > 8.0F;
            float y = lIsGreater ? l * l * l : l_value / 903.2963F;
            float x = l * l * l;
            boolean xIsGreater = x > 0.008856452F;
            x = xIsGreater ? x : (l * 116.0F - 16.0F) / 903.2963F;
            float z = xIsGreater ? l * l * l : (l * 116.0F - 16.0F) / 903.2963F;
            x *= whitePoint[0];
            y *= whitePoint[1];
            z *= whitePoint[2];
            return ColorConverter.xyzToArgb(x, y, z);
        }
    }

    /**
     * The argument is taken as one 0–255 channel value, scaled to 0–1, linearized with the sRGB
     * transfer curve and scaled to 0–100. For example, 255 gives 100, and 10 gives
     * 0.0392/12.92×100 ≈ 0.30 because it falls on the linear segment.
     */
    public static float colorToLuminance(int color) {
        float clamp = (float) color / 255.0F;
        clamp = clamp <= 0.04045F ? clamp / 12.92F : (float) Math.pow((double) ((clamp + 0.055F) / 1.055F), 2.4000000953674316D);
        return 100.0F * clamp;
    }

    /**
     * Returns luminance Y for L* = 50: 100 × (66/116)³ ≈ 18.42, the same Y that labToArgb produces
     * for that lightness.
     */
    public static float lstarThreshold() {
        return 100.0F * (float) Math.pow((50.0F + 16.0) / 116.0, 3.0D);
    }

    /**
     * Passes settings to TrackingHelper.track, and the instance keeps no state from it.
     */
    public FileLogger(Settings settings) {
        new SparseIntArray();
        TrackingHelper.track(settings);
    }
}
