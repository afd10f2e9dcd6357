/*
 * Shorthands for reading an EditText's current text as a String and a string-array resource
 * through a context's resources.
 */
package util;

import android.content.Context;
import android.widget.EditText;

public class StringUtils {

    // The field's text as typed, not trimmed.
    public static String getText(EditText editText) {
        return editText.getText().toString();
    }

    public static String[] getStringArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }
}
