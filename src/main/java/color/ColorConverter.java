/*
 * Turns a CIE XYZ colour into an opaque packed ARGB int. The 3x3 matrix gives linear sRGB channels
 * on the 0..100 scale of Y, and delinearize applies the sRGB transfer curve and scales each
 * channel to 0..255.
 */
package color;

/**
 * CIE XYZ (D65, Y of white = 100) to sRGB colours.
 */
public final class ColorConverter {

    private static final float[][] XYZ_TO_RGB = {
            {3.2413774F, -1.5376652F, -0.49885366F},
            {-0.9691453F, 1.8758853F, 0.041551824F},
            {0.05562094F, -0.20395524F, 1.0571799F}};

    public static int xyzToArgb(float x, float y, float z) {
        int r = delinearize(XYZ_TO_RGB[0][0] * x + XYZ_TO_RGB[0][1] * y + XYZ_TO_RGB[0][2] * z);
        int g = delinearize(XYZ_TO_RGB[1][0] * x + XYZ_TO_RGB[1][1] * y + XYZ_TO_RGB[1][2] * z);
        int b = delinearize(XYZ_TO_RGB[2][0] * x + XYZ_TO_RGB[2][1] * y + XYZ_TO_RGB[2][2] * z);
        // Alpha is fixed at 0xFF. Each channel is already clamped to 0..255, so the shifts never
        // spill into a neighbouring channel.
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    /** A linear channel (0..100) to its gamma-encoded 0..255 value. */
    private static int delinearize(float linear) {
        double normalized = linear / 100.0;
        double encoded = normalized <= 0.0031308 ? normalized * 12.92 : 1.055 * Math.pow(normalized, 1.0 / 2.4) - 0.055;
        // Out-of-gamut values clamp. A linear 120 encodes to about 276 before min caps it at 255,
        // and any negative channel becomes 0.
        return (int) Math.max(0, Math.min(255, Math.round(encoded * 255.0)));
    }
}
