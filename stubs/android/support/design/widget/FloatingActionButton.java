// Stand-in for the design library's floating action button: a framework Button, so that the
// placeholder shows a word where the button's art is missing.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Unlike the design library's, which is an image button, this one shows text.
 */
public class FloatingActionButton extends Button {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
