package a2z.Mobile.BaseMultiEvent.widget;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;

/**
 * The text field of the login and sign-up forms (a TextInputEditText inside a TextInputLayout).
 */
public class TextInputEditTextFix extends TextInputEditText {

    public TextInputEditTextFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
