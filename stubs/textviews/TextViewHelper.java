// Stand-in for emoji2's EmojiTextViewHelper (emoji2 is not served): holds its TextView.
package textviews;

import android.widget.TextView;

public class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
