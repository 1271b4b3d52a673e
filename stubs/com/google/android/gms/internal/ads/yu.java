// Stand-in for Firebase Remote Config's Personalization state: the analytics provider (u) and the arms logged so far (v);
// also emoji2's EmojiEditTextHelper, holding its EditText in u.
package com.google.android.gms.internal.ads;

import android.widget.EditText;

public class yu {
    public Object u;
    public Object v;

    public yu() {
    }

    public yu(EditText editText) {
        u = editText;
    }
}
