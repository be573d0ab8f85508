/*
 * A numeric EditText for PIN or OTP entry. init fixes the input type and display transformation
 * and installs one TextWatcher that forwards edits to the single listener held in listener. value
 * reads and writes the field's text, and a later call to setPinViewEventListener replaces the
 * earlier listener.
 */
package com.tallavan.nhpdss.wr.utils

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Entry field for a numeric PIN or OTP. value is what was typed; the listener hears each edit.
 */
class Pinview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    fun interface PinViewEventListener {
        fun onDataEntered(pinview: Pinview, fromUser: Boolean)
    }

    private var listener: PinViewEventListener? = null

    init {
        // Set in init, which runs after the superclass constructor has applied the XML attributes,
        // so it overrides any inputType given there.
        inputType = InputType.TYPE_CLASS_NUMBER
        transformationMethod = PinTransformationMethod()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only non-empty text is reported, so clearing the field stays silent. fromUser is
                // passed as true for every edit, including text set through value.
                if (!s.isNullOrEmpty()) listener?.onDataEntered(this@Pinview, true)
            }
        })
    }

    /**
     * A null text reads as an empty string, and the setter goes through setText, so the watcher
     * fires for it too.
     */
    var value: String
        get() = text?.toString().orEmpty()
        set(pin) = setText(pin)

    fun setPinViewEventListener(listener: PinViewEventListener) {
        this.listener = listener
    }
}
