package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.navercorp.nid.login.databinding.NidLoginFormViewBinding
import com.navercorp.nid.nclicks.NidNClicks

/**
 * The id and password fields of the login screens. It tells its [StatusCallback] when an id is
 * typed (the login button may be enabled) or not, and which field takes the focus.
 */
class NidLoginFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface StatusCallback {
        fun onEnable()

        fun onDisable()

        fun onFocusable(view: View)

        fun onIdTextFocusable(isFocusable: Boolean)
    }

    private val binding = NidLoginFormViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var callback: StatusCallback? = null
    private var idNClickCode: String? = null
    private var passwordNClickCode: String? = null

    init {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) = updateStatus()
        }
        binding.idText.addTextChangedListener(watcher)
        binding.passwordText.addTextChangedListener(watcher)
        binding.idText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) idNClickCode?.let { NidNClicks.send(it) }
            callback?.onIdTextFocusable(hasFocus)
        }
        binding.passwordText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) passwordNClickCode?.let { NidNClicks.send(it) }
        }
        binding.deleteId.setOnClickListener { binding.idText.setText("") }
        binding.deletePassword.setOnClickListener { removePassword() }
        binding.visiblePassword.setOnClickListener { togglePasswordVisibility() }
    }

    fun id(): String = binding.idText.text.toString().trim()

    fun password(): String = binding.passwordText.text.toString()

    fun setId(id: String) {
        binding.idText.setText(id)
    }

    fun setPassword(password: String = "") {
        binding.passwordText.setText(password)
    }

    fun removePassword() {
        binding.passwordText.setText("")
    }

    fun setCallback(callback: StatusCallback) {
        this.callback = callback
        updateStatus()
    }

    fun setNClicks(idCode: String, passwordCode: String) {
        idNClickCode = idCode
        passwordNClickCode = passwordCode
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        binding.passwordText.setOnEditorActionListener(listener)
    }

    fun requestFocusIdLayout() {
        binding.idText.requestFocus()
        callback?.onFocusable(binding.idText)
    }

    fun requestFocusPasswordLayout() {
        binding.passwordText.requestFocus()
        callback?.onFocusable(binding.passwordText)
    }

    /** Leaves both fields without focus, as when the keyboard closes. */
    fun setDisableFocusMode() {
        binding.idText.clearFocus()
        binding.passwordText.clearFocus()
    }

    /** Shows the password field's error state after a refused login. */
    fun showWarnToolTip() {
        binding.passwordInputLayout.error = " "
    }

    fun setAccessibilityTraversalAfterPassword(viewId: Int) {
        binding.passwordText.accessibilityTraversalBefore = viewId
    }

    fun setEnableAutofill() = setAutofill(View.IMPORTANT_FOR_AUTOFILL_YES)

    fun setDisableAutofill() = setAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS)

    private fun setAutofill(mode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            importantForAutofill = mode
        }
    }

    private fun togglePasswordVisibility() {
        val visible = binding.passwordText.inputType and InputType.TYPE_MASK_VARIATION == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        binding.passwordText.inputType = InputType.TYPE_CLASS_TEXT or
            if (visible) InputType.TYPE_TEXT_VARIATION_PASSWORD else InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        binding.passwordText.setSelection(binding.passwordText.length())
    }

    private fun updateStatus() {
        binding.passwordInputLayout.error = null
        if (id().isNotEmpty()) callback?.onEnable() else callback?.onDisable()
    }
}
