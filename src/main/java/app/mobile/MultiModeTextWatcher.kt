/*
 * A TextWatcher whose behavior is chosen by mode. Mode 0 notifies an InverseBindingListener on
 * each change, and mode 1 passes the new text to a TextChangeHandler. Every other mode, including
 * 2 set by the TextInputEditText constructor, rewrites the field after each edit into
 * dash-separated groups of four. The target is cast without checks, so it must be the type its
 * mode expects.
 */
package app.mobile

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.InverseBindingListener
import com.google.android.material.textfield.TextInputEditText
import app.ui.TextChangeHandler

class MultiModeTextWatcher(val target : Any, val mode : Int) : TextWatcher {
    constructor(textInputEditText: TextInputEditText) : this(textInputEditText, 2) {

    }

    private fun onBeforeChangeInternal(s: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    private fun onChangeInternal(s: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    private fun onAfterChangeInternal(s: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    private fun onEditableChanged(editable: Editable) {

    }

    /**
     * No mode does anything before a change.
     */
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        when(mode) {
            2-> {

            }
            0-> {

            }
            1-> {

            }
            3-> {

            }
        }
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        when (mode) {
            2 -> {

            }
            0 -> {
                (target as InverseBindingListener).onChange()
            }
            1 -> {
                (target as TextChangeHandler).onChange(charSequence.toString())
            }
            3 -> {

            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            // This branch covers every mode outside 0..1, so both 2 and 3 reach the regrouping.
            !in 0..1->{


                // Regroups the text into blocks of four characters separated by dashes
                val text = editable.toString()
                val builder = StringBuilder()
                // Existing dashes are stripped before chunking, so an edit anywhere regroups the
                // whole text: "12345678" becomes "1234-5678" and "12345" becomes "1234-5".
                val pass = text.replace("-","").chunked(4)
                for ( i in pass.indices) {
                    builder.append(pass[i])
                    // A dash follows only a full group that is not the last one, so "1234" gets no
                    // trailing dash.
                    if (pass[i].length == 4 && i != pass.size-1) {
                        builder.append("-")
                    }
                }
                val mWatcher = this
                val editText = (target as TextInputEditText)
                // The watcher is detached before setText and reattached after it, because setText
                // would otherwise call afterTextChanged again and recurse without end.
                editText.removeTextChangedListener(mWatcher)
                editText.setText(builder.toString())
                // The caret is placed at the end of the rebuilt text, since setText resets the
                // selection.
                editText.setSelection(builder.length)
                editText.addTextChangedListener(mWatcher)


            }
            0 -> {
            }
            1 -> {
            }
        }
    }



}
