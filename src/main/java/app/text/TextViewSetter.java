/*
 * Sets a TextView's text only when the new value differs from what the view shows, so an unchanged
 * value causes no setText call. Spanned values are compared with equals, other text character by
 * character.
 */
package app.text;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewSetter {
    /** The copied library's own name for the setter below (TextViewBindingAdapter.setText). */
    public static void setText(TextView textView, CharSequence text) {
        setTextIfChanged(textView, text);
    }

    public static void setTextIfChanged(TextView textView, CharSequence text) {
        CharSequence previousText = textView.getText();
        // Stays false unless a difference is found below, so passing the very object already shown
        // returns early.
        boolean textChanged = false;
        // Setting null on an empty view counts as no change.
        if (text != previousText && (text != null || previousText.length() != 0)) {
            if (text instanceof Spanned) {
                textChanged = !text.equals(previousText);
            } else {
                boolean isEmpty = text == null;
                boolean wasEmpty = previousText == null;
                if (isEmpty != wasEmpty) {
                    textChanged = true;
                } else if (text != null) {
                    // Different lengths settle the question at once. Equal lengths are compared
                    // position by position, so abc against abd differs at index 2 and is set.
                    int length = text.length();
                    if (length != previousText.length()) {
                        textChanged = true;
                    } else {
                        for (int i = 0; i < length; i++) {
                            if (text.charAt(i) != previousText.charAt(i)) {
                                textChanged = true;
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (!textChanged)
            return;
        textView.setText(text);
    }

}
