/*
 * Holds the TextInputLayout, its context and its end icon button for a subclass to configure. The
 * constructor finds the icon by text_input_end_icon, so the layout must already contain that view,
 * or endIconView is null. The subclass's own setup belongs in initialize(), after construction.
 */
package app.widget.textfield;

import android.content.Context;

import com.garmenix.opus_mp3.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of an end-icon behaviour of a TextInputLayout; initialize() sets it up.
 */
public abstract class EndIconDelegate
{
    public TextInputLayout textInputLayout;
    public Context context;
    public CheckableImageButton endIconView;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        context = textInputLayout.getContext();
        endIconView = textInputLayout.findViewById(R.id.text_input_end_icon);
    }

    public abstract void initialize();
}
