/*
 * Shows a bridge screen that sends a click-statistics code, renders a highlighted title, loops a
 * raw video on a TextureView and offers a button that asks the view model to create a passkey.
 * onCreate inflates the binding, then runs initData, initView, initObserver and initAccessibility
 * in that order. The media player and its Surface are shared by the texture listener, the
 * lifecycle callbacks and onDestroy, and any of these may release them and reset them to null. The
 * screen closes on the exit button, on a true enrolledPasskey value, or after a failure toast.
 */
package com.navercorp.nid.login.passkey.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Bundle
import android.text.SpannableString
import android.view.Surface
import android.view.TextureView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.core.activity.NidBaseActivity
import com.navercorp.nid.core.ext.setHighlight
import com.navercorp.nid.core.ext.setOnThrottledClickListener
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.PasskeyBridgeActivityBinding
import com.navercorp.nid.login.passkey.domain.vo.PASSKEY_BRIDGE_PAGE_AFTER_JOIN
import com.navercorp.nid.login.passkey.domain.vo.PASSKEY_BRIDGE_PAGE_AFTER_LOGIN_WHEN_EN
import com.navercorp.nid.login.passkey.domain.vo.PASSKEY_BRIDGE_PAGE_AFTER_LOGIN_WHEN_KR
import com.navercorp.nid.login.passkey.domain.vo.PASSKEY_BRIDGE_PAGE_CLOSE
import com.navercorp.nid.login.passkey.ui.viewmodel.PasskeyViewModel
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import kotlinx.coroutines.launch

class PasskeyBridgeActivity : NidBaseActivity() {

    companion object {
        const val TAG = "PasskeyBridgeActivity"
        const val INTENT_IS_AFTER_JOIN = "is_after_join"

        /**
         * Builds the launch intent, storing the flag under INTENT_IS_AFTER_JOIN.
         */
        fun getIntent(context: Context, isAfterJoin: Boolean): Intent {
            return Intent(context, PasskeyBridgeActivity::class.java).apply {
                putExtra(INTENT_IS_AFTER_JOIN, isAfterJoin)
            }
        }
    }

    /**
     * Scoped to this activity by viewModels, so the same instance is kept across configuration
     * changes.
     */
    internal val viewModel by viewModels<PasskeyViewModel>()
    private var binding: PasskeyBridgeActivityBinding? = null
    /**
     * Both stay null until a surface texture is available and are reset to null whenever they are
     * released, so every use goes through null-checked calls.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NidLog.d(TAG, "onCreate()")
        binding = PasskeyBridgeActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // initData runs first because initView reads viewModel.isAfterJoin.
        initData()
        initView()
        initObserver()
        initAccessibility()
    }

    override fun onDestroy() {
        super.onDestroy()
        NidLog.d(TAG, "onDestroy()")
        // The player is released before its surface, the same order used in
        // onSurfaceTextureDestroyed.
        mediaPlayer?.release()
        mediaPlayer = null
        surface?.release()
        surface = null
        viewModel.errorCode.removeObservers(this)
        viewModel.enrolledPasskey.removeObservers(this)
        binding = null
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes looping playback after a pause and does nothing while no player exists.
        mediaPlayer?.start()
    }

    override fun initData() {
        viewModel.parseIntent(this.intent)
    }

    override fun initView() {

        // Exactly one statistics code is sent for each view setup: the after-join code, or a login
        // code chosen by locale.
        if (viewModel.isAfterJoin) {
            NidNClicks.send(NClickCode.PASSKEY_BRIDGE_PAGE_AFTER_JOIN)
        } else {
            val locale = DeviceUtil.getLocale(this)!!
            // A locale string beginning with "ko" picks the KR code, and any other locale picks
            // the EN code.
            if (locale.startsWith("ko")) {
                NidNClicks.send(NClickCode.PASSKEY_BRIDGE_PAGE_AFTER_LOGIN_WHEN_KR)
            } else {
                NidNClicks.send(NClickCode.PASSKEY_BRIDGE_PAGE_AFTER_LOGIN_WHEN_EN)
            }
        }

        binding!!.navigation.setExitClickListener {
            NidNClicks.send(NClickCode.PASSKEY_BRIDGE_PAGE_CLOSE)
            finish()
        }

        // The highlight substring from resources is colored within the full title text.
        val title = binding!!.title.let {
            val detail = it.resources.getString(R.string.passkey_bridge_title)
            val highlight = it.resources.getString(R.string.passkey_bridge_title_highlight)
            SpannableString(detail).apply {
                setHighlight(highlight, R.color.passkey_bridge_title_highlight_color)
            }
        }
        binding!!.title.text = title

        // The listener handles a texture that becomes available later, and the isAvailable check
        // below handles one that is already ready.
        binding!!.animation.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                surface = Surface(surfaceTexture)
                prepareAnimationPlayer(surface)
            }

            override fun onSurfaceTextureSizeChanged(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) = Unit

            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                mediaPlayer?.release()
                mediaPlayer = null

                surface?.release()
                surface = null

                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) = Unit
        }

        // prepareAnimationPlayer returns early while a player exists, so even when both paths run,
        // only one player is created.
        if (binding!!.animation.isAvailable) {
            surface = Surface(binding!!.animation.surfaceTexture)
            prepareAnimationPlayer(surface)
        }

        binding!!.button.setOnThrottledClickListener {
            viewModel.createPasskey(this@PasskeyBridgeActivity)
        }

    }

    override fun initObserver() {

        // Only error code 1001 is acted on, and any other code is ignored here.
        viewModel.errorCode.observe(this@PasskeyBridgeActivity) {
            handleErrorCode(it!!)
        }

        viewModel.enrolledPasskey.observe(this@PasskeyBridgeActivity) {
            // A true value closes the screen at once, and false shows the same creation-failed
            // toast as error 1001 before closing.
            if (it!!) {
                finish()
            } else {
                NidAppContext.toast(R.string.passkey_error_type_passkey_creation_failed)
                lazyFinish()
            }
        }

    }

    override fun initAccessibility() = Unit

    private fun handleErrorCode(errorCode: Int) {
        // 1001: passkey creation failed
        if (errorCode == 1001) {
            NidAppContext.toast(R.string.passkey_error_type_passkey_creation_failed)
            lazyFinish()
        }
    }

    private fun lazyFinish() {
        // finish runs in lifecycleScope, so it is skipped once that scope has been cancelled by
        // destruction.
        lifecycleScope.launch {
            finish()
        }
    }

    private fun prepareAnimationPlayer(surface: Surface?) {
        if (surface == null) return

        // A non-null player means preparation has already started, so returning here keeps at most
        // one player at a time.
        if (mediaPlayer != null) return

        val player = MediaPlayer()
        player.apply {
            setSurface(surface)

            // If no descriptor is returned, preparation stops before mediaPlayer is assigned.
            val fd = resources.openRawResourceFd(R.raw.passkey_birdge_interaction)
                ?: return

            setDataSource(
                fd.fileDescriptor,
                fd.startOffset,
                fd.length
            )

            // MediaPlayer lets the caller close the descriptor once setDataSource has returned.
            fd.close()

            isLooping = true

            // Playback starts only after asynchronous preparation finishes, through startPlayback.
            setOnPreparedListener { startPlayback(it) }

            prepareAsync()
        }
        // This is assigned right after prepareAsync, so mediaPlayer can be non-null before
        // preparation has completed.
        mediaPlayer = player
    }

    private fun startPlayback(mp: MediaPlayer) {
        mp.start()
    }

}
