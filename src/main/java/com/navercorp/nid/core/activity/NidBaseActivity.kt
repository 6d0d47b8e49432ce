package com.navercorp.nid.core.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the SDK's newer screens: each screen sets itself up in these four steps from onCreate.
 */
abstract class NidBaseActivity : AppCompatActivity() {
    abstract fun initData()

    abstract fun initView()

    abstract fun initObserver()

    abstract fun initAccessibility()
}
