// Stand-in for Material's colour utilities (obfuscated into the tree as color.ColorConverter; not in
// the Material version served here): a CIE XYZ colour (D65, Y of white = 100) as an sRGB ARGB int.
package color;

public final class ColorConverter {

    private static final double[][] XYZ_TO_SRGB = {
            {3.2413774792388685, -1.5376652402851851, -0.49885366846268053},
            {-0.9691452513005321, 1.8758853451067872, 0.04156585616912061},
            {0.05562093689691305, -0.20395524564742123, 1.0571799111220335},
    };

    private ColorConverter() {
    }

    public static int xyzToArgb(float x, float y, float z) {
        double[] xyz = {x / 100.0, y / 100.0, z / 100.0};
        int[] rgb = new int[3];
        for (int i = 0; i < 3; i++) {
            double linear = XYZ_TO_SRGB[i][0] * xyz[0] + XYZ_TO_SRGB[i][1] * xyz[1] + XYZ_TO_SRGB[i][2] * xyz[2];
            double delinearized = linear <= 0.0031308 ? linear * 12.92 : 1.055 * Math.pow(linear, 1.0 / 2.4) - 0.055;
            rgb[i] = (int) Math.max(0, Math.min(255, Math.round(delinearized * 255.0)));
        }
        return 0xFF000000 | (rgb[0] << 16) | (rgb[1] << 8) | rgb[2];
    }
}
