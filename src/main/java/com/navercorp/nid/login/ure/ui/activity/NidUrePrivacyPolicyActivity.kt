/*
 * Shows a static privacy policy screen whose one action, the exit button, finishes the activity.
 * onCreate inflates the binding, sets accessibility roles and descriptions, and links six views
 * into a circular left/right focus ring. onResume then posts a delayed focus event on the logo.
 * Callers open the screen through getIntent.
 */
package com.navercorp.nid.login.ure.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.core.ext.expandClickableArea
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidUrePrivacyPolicyActivityBinding
import com.navercorp.nid.utils.setAccessibilityInfo

class NidUrePrivacyPolicyActivity : NidActivityBase() {
    /**
     * Non-null only from onCreate until onDestroy; the non-null assertions elsewhere rely on that.
     */
    private var binding: NidUrePrivacyPolicyActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NidUrePrivacyPolicyActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        initView()

        binding!!.logo.apply {
            setAccessibilityInfo("")
            contentDescription = getString(R.string.nid_ure_privacy_policy_activity_logo_description)
        }
        binding!!.exit.apply {
            setAccessibilityInfo(Button::class.java.name)
            contentDescription = getString(R.string.nid_ure_privacy_policy_activity_exit_description)
        }

        val logo = binding!!.logo
        val exit = binding!!.exit
        val title = binding!!.title
        val desc1 = binding!!.description1
        val desc2 = binding!!.description2
        val desc3 = binding!!.description3

        // Right moves through logo, exit, title, description 1, 2, 3 and back to logo; left runs
        // the same ring in reverse.
        logo.nextFocusRightId = exit.id
        desc3.nextFocusRightId = logo.id
        exit.nextFocusRightId = title.id
        title.nextFocusRightId = desc1.id
        desc1.nextFocusRightId = desc2.id
        desc2.nextFocusRightId = desc3.id
        desc3.nextFocusLeftId = desc2.id
        desc2.nextFocusLeftId = desc1.id
        desc1.nextFocusLeftId = title.id
        title.nextFocusLeftId = exit.id
        exit.nextFocusLeftId = logo.id
        logo.nextFocusLeftId = desc3.id
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, 100 ms after posting, so the logo gets an accessibility focus
        // event each time the screen comes back.
        binding!!.root.postDelayed(
            { sendLogoFocusEvent() },
            100L
        )
    }

    // initializer
    private fun initView() {
        binding!!.exit.apply {
            expandClickableArea(12, 12, 12, 12)
            setOnClickListener { onExitClicked(it) }
        }
    }

    // listener
    private fun onExitClicked(view: View) {
        finish()
    }

    // helper
    private fun sendLogoFocusEvent() {
        // The null check covers a callback that runs after onDestroy has cleared the binding.
        binding?.let {
            it.logo.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    companion object {
        const val TAG: String = "NidUrePrivacyPolicyActivity"

        fun getIntent(context: Context): Intent {
            return Intent(context, NidUrePrivacyPolicyActivity::class.java).apply {
                // With SINGLE_TOP, an instance already at the top of the task is reused instead of
                // stacking a second one.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
    }
}
