/*
 * Makes a TextInputLayout's end icon a show/hide switch for password text. initialize() sets the
 * eye drawable, its description and the click handler, registers two listeners on the layout, and
 * masks the field at once when its input type equals a password variation. The icon's checked
 * state means the text is shown, and it mirrors the absence of a PasswordTransformationMethod. It
 * is re-synced when an EditText is attached and before every text change through textWatcher. When
 * the layout leaves password-toggle mode, the text is masked again and the watcher is removed on a
 * later pass of the UI loop.
 */
package app.widget.textfield;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.garmenix.opus_mp3.R;
import com.google.android.material.textfield.TextInputLayout;

public class PasswordToggleEndIconDelegate extends EndIconDelegate
{

    public PasswordToggleEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    /**
     * Re-syncs the icon's checked state just before each edit; the other two callbacks do nothing.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            endIconView.setChecked(!hasPasswordTransformation(PasswordToggleEndIconDelegate.this));
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Uses getEditText() without a null check, relying on the layout having just attached a field.
     */
    public final TextInputLayout.OnEditTextAttachedListener onEditTextAttachedListener = new TextInputLayout.OnEditTextAttachedListener() {
        @Override
        public void onEditTextAttached(TextInputLayout textInputLayout) {
            final EditText editText = textInputLayout.getEditText();
            textInputLayout.setEndIconVisible(true);
            textInputLayout.setEndIconCheckable(true);
            endIconView.setChecked(!hasPasswordTransformation(PasswordToggleEndIconDelegate.this));
            // Removing before adding keeps a single copy of the watcher if the same field is
            // attached again.
            editText.removeTextChangedListener(textWatcher);
            editText.addTextChangedListener(textWatcher);
        }
    };
    /**
     * previousIcon is the mode being left; only leaving END_ICON_PASSWORD_TOGGLE masks the text
     * again and drops the watcher.
     */
    public final TextInputLayout.OnEndIconChangedListener onEndIconChangedListener = new TextInputLayout.OnEndIconChangedListener() {
        @Override
        public void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon) {
            final EditText editText = textInputLayout.getEditText();

            if (editText != null && previousIcon == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // The removal is posted to the field's message queue, so it runs after this
                // callback has returned rather than during the icon change.
                editText.post( new Runnable() {
                    @Override
                    public void run() {
                        editText.removeTextChangedListener(textWatcher);
                    }
                });

            }
        }
    };

    @Override
    public void initialize() {
        textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(context, R.drawable.design_password_eye));
        textInputLayout.setEndIconContentDescription(
                textInputLayout.getResources().getText(R.string.password_toggle_content_description));
        textInputLayout.setEndIconOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText editText = textInputLayout.getEditText();
                        if (editText == null) {
                            return;
                        }

                        // The cursor end is saved first because swapping the transformation method
                        // can move the selection; -1 means no selection and is not restored.
                        int selection = editText.getSelectionEnd();
                        // Flips the state: masked text becomes plain with a null method, and plain
                        // text becomes masked.
                        editText.setTransformationMethod(
                                hasPasswordTransformation(PasswordToggleEndIconDelegate.this) ? null : PasswordTransformationMethod.getInstance());
                        if (selection >= 0) {
                            editText.setSelection(selection);
                        }
                        // Asks the icon to redraw its drawable state after the change.
                        endIconView.refreshDrawableState();
                    }
                });
        textInputLayout.addOnEditTextAttachedListener(onEditTextAttachedListener);

        textInputLayout.addOnEndIconChangedListener(onEndIconChangedListener);

        // Only a field present now is masked here; a field attached later gets the icon sync and
        // the watcher from onEditTextAttachedListener, but not this masking.
        EditText editText = textInputLayout.getEditText();
        if (editText != null) {
            int inputType = editText.getInputType();
            // The whole input type must equal one of these values; 0x80 matches
            // TYPE_TEXT_VARIATION_PASSWORD, while 0x81, the text class plus that variation,
            // matches none and leaves the text unmasked.
            boolean isPwField = (inputType == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    || inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD
                    || inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    || inputType == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
            if (isPwField) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    // 当前密码是否处于隐藏状态
    public static boolean hasPasswordTransformation(PasswordToggleEndIconDelegate delegate) {
        // Returns false when the layout has no EditText, so the icon then counts as showing text.
        EditText editText = delegate.textInputLayout.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
