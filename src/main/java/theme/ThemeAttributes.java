package theme;

import android.content.Context;
import android.util.TypedValue;

/**
 * Resolves theme attributes of a context.
 */
public class ThemeAttributes {

    /** The attribute's value in the context's theme, or null if the theme lacks it. */
    public static TypedValue resolve(Context context, int attributeResId) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    /** The attribute's value; throws if the theme of {@code componentName}'s context lacks it. */
    public static TypedValue resolveOrThrow(int attributeResId, String componentName, Context context) {
        TypedValue typedValue = resolve(context, attributeResId);
        if (typedValue == null) {
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme.",
                    componentName, context.getResources().getResourceName(attributeResId)));
        }
        return typedValue;
    }
}
