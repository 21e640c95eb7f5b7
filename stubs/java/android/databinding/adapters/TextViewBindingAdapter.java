// Stand-in for the data-binding adapters library's TextViewBindingAdapter (not served at 3.x):
// sets a text only when it differs from the one shown.
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
