/*
 * Shows a privacy-consent bottom sheet and reports the user's choice through a single Callback.
 * The agree button, the skip button, the handler passed to the handle's setAccessibility call, and
 * the back key each dismiss the sheet with state loss allowed and then call onClosed; only the
 * agree button passes true. The policy screen opens through one activity-result launcher, reached
 * from the highlighted part of the term text or from a click on the whole term view. The binding
 * exists from onCreateView to onDestroyView, and onViewCreated wires the click handlers, the term
 * spans, the accessibility labels and a circular left/right focus order.
 */
package com.navercorp.nid.login.ure.ui.modal

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidUrePrivacyConsentModalViewBinding
import com.navercorp.nid.login.ure.ui.activity.NidUrePrivacyPolicyActivity
import com.navercorp.nid.utils.EventListener
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.ThrottleUtil

/**
 * The callback is called after the dismiss request on every exit path. The sheet never decides
 * anything else itself.
 */
internal class NidUrePrivacyConsentModalView(
    val callback: Callback,
) : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "NidUrePrivacyConsentModalView"
    }

    // region binding
    private var binding: NidUrePrivacyConsentModalViewBinding? = null
    // endregion

    // region view events
    private val throttle = ThrottleUtil(
        1000L,
        object : EventListener {
            // The highlighted span calls this through throttle.invoke(), not directly. The
            // ThrottleUtil is built with 1000L and this listener.
            override fun invoke() {
                val context = requireContext()
                val intent = NidUrePrivacyPolicyActivity.getIntent(context)
                privacyPolicyLauncher.launch(intent)
            }
        },
    )

    /**
     * Registration has to happen before the fragment is created, so it is done in a property
     * initializer. The launch calls from the click handlers come later, which is allowed.
     */
    private val privacyPolicyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult? ->
        onPrivacyPolicyResult(result = result)
    }

    // The result of the privacy policy screen is not used.
    private fun onPrivacyPolicyResult(result: ActivityResult?) {
    }
    // endregion

    // region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before onCreateDialog, because that method reads `theme`, which is the
        // style set here.
        setStyle(STYLE_NORMAL, R.style.Nid_Theme_BottomSheet_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // With dragging off and the state forced to expanded, the sheet opens at full height and
        // cannot be swiped down to close.
        dialog.behavior.isDraggable = false
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = false

        // Because the fragment is not cancelable, touching outside and the system back do not
        // close the dialog by themselves. The key listener below handles back instead, reporting
        // isAgreed false.
        isCancelable = false

        // dialog dim amount 0.6으로 조절
        val window: Window? = dialog.window
        window?.setDimAmount(0.6f)

        // back button
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissAllowingStateLoss()
                callback.onClosed(false)
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        val binding = NidUrePrivacyConsentModalViewBinding.inflate(
            inflater,
            container,
            false,
        )
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is cleared, code that runs later must not use `binding!!`. The posted focus
        // request relies on null-safe access for this reason.
        this.binding = null
    }

    /**
     * The delayed runnable may run after onDestroyView. In that case requestSkipFocus finds a null
     * binding and does nothing.
     */
    override fun onResume() {
        super.onResume()

        // Send focus to skip button after 100ms.
        binding!!.root.postDelayed({ requestSkipFocus() }, 100L)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // visible open term link
        initView()

        // accessibility
        setupAccessibility()
    }

    // endregion
    private fun initView() {
        // Not null here, because initView is only called from onViewCreated, after onCreateView
        // has set the binding.
        val binding = binding!!

        // skip
        binding.skip.setOnClickListener { onSkipClicked(it) }

        // open term link
        val highlight = requireContext().resources.getString(
            R.string.nid_ure_privacy_consent_modal_view_open_term_highlight,
        )
        val suffix = requireContext().resources.getString(
            R.string.nid_ure_privacy_consent_modal_view_open_term_suffix,
        )
        // The three spans below cover only indices 0 until highlight.length. For example, with a
        // 5-character highlight, characters 0–4 are clickable, underlined and colored, and the
        // suffix stays plain.
        val term = SpannableString(highlight + suffix)
        term.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    throttle.invoke()
                }
            },
            0,
            highlight.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        term.setSpan(
            UnderlineSpan(),
            0,
            highlight.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        term.setSpan(
            ForegroundColorSpan(Color.parseColor("#09AA5C")),
            0,
            highlight.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.openTerm.text = term
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan.
        binding.openTerm.movementMethod = LinkMovementMethod.getInstance()

        // button
        binding.button.isEnabled = true
        binding.button.setText(R.string.nid_ure_privacy_consent_modal_view_agree)
        // This is the only path that reports isAgreed true.
        binding.button.setOnClickListener { onAgreeClicked(it) }
    }

    private fun onSkipClicked(view: View) {
        dismissAllowingStateLoss()
        callback.onClosed(isAgreed = false)
    }

    // region on click events
    private fun onAgreeClicked(view: View) {
        dismissAllowingStateLoss()
        callback.onClosed(isAgreed = true)
    }

    /**
     * This is reached only through the lambda passed to the handle's setAccessibility in
     * setupAccessibility.
     */
    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
        callback.onClosed(isAgreed = false)
    }
    // endregion

    // region accessibility
    private fun setupAccessibility() {
        val binding = binding!!
        val handle = binding.handle
        handle.setAccessibility(
            getString(R.string.nid_ure_privacy_consent_modal_view_handle_description),
        ) { onCloseClicked(it) }
        val skip = binding.skip
        skip.contentDescription = getString(
            R.string.nid_ure_privacy_consent_modal_view_skip_description,
        )
        val title = binding.title
        val openTerm = binding.openTerm
        openTerm.contentDescription = getString(
            R.string.nid_ure_privacy_consent_modal_view_open_term_description,
        )
        // This listener is on the whole TextView, separate from the span. It goes straight to the
        // launcher without the throttle, and it acts only while NidSystemInfo reports
        // accessibility as enabled.
        openTerm.setOnClickListener { onOpenTermClicked(it) }
        val button = binding.button
        button.setAccessibility(
            getString(R.string.nid_ure_privacy_consent_modal_view_button_description),
        )

        // [HANDLE] -> [SKIP] -> [TITLE] -> [OPEN TERM] -> [BUTTON] -> [HANDLE] -> ...
        skip.nextFocusRightId = title.id
        // Each view's right and left targets point at its neighbors in the ring. If a view is
        // added or removed, both chains must be updated so the cycle stays closed.
        title.nextFocusRightId = openTerm.id
        openTerm.nextFocusRightId = button.id
        button.nextFocusRightId = handle.id
        handle.nextFocusRightId = skip.id

        // [SKIP] <- [TITLE] <- [OPEN TERM] <- [BUTTON] <- [HANDLE] <- [SKIP] <- ...
        handle.nextFocusLeftId = button.id
        button.nextFocusLeftId = openTerm.id
        openTerm.nextFocusLeftId = title.id
        title.nextFocusLeftId = skip.id
        skip.nextFocusLeftId = handle.id
    }

    private fun onOpenTermClicked(view: View) {
        if (NidSystemInfo.isAccessibilityEnabled()) {
            val context = requireContext()
            val intent = NidUrePrivacyPolicyActivity.getIntent(context)
            privacyPolicyLauncher.launch(intent)
        }
    }

    /**
     * binding and skip are accessed null-safely because this runs from a delayed post, possibly
     * after the view is gone.
     */
    private fun requestSkipFocus() {
        binding?.skip?.requestFocus()
    }

    // endregion
    fun interface Callback {
        /**
         * isAgreed is true only when the agree button was pressed. Skip, close and back all pass
         * false.
         */
        fun onClosed(isAgreed: Boolean)
    }
}
