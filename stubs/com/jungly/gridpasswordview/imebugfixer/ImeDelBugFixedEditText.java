// Stand-in for the GridPasswordView library's ImeDelBugFixedEditText (com.jungly:gridpasswordview,
// not served): written from its callers. A plain EditText (the real one patches an IME delete-key bug).
package com.jungly.gridpasswordview.imebugfixer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ImeDelBugFixedEditText extends EditText {

    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
