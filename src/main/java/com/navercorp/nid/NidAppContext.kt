/*
 * Holds one process-wide application Context and serves strings, resources, drawables and toasts
 * from it. init must run before any other member, because ctx reports an error through NidNelo and
 * then throws a NullPointerException when no context is set. toast keeps the last Toast so that a
 * new message replaces the one on screen.
 */
package com.navercorp.nid

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.annotation.Keep
import com.navercorp.nid.nelo.NidNelo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
class NidAppContext {

    companion object {

        private var context: Context? = null

        private var toast: Toast? = null

        @JvmStatic
        val ctx: Context
            get() {
                if (context == null) {
                    // Logging happens first, and then the `!!` below still throws.
                    NidNelo.error("NidAppContext::getCtx() | Application Context is null", NullPointerException())
                }
                return context!!
            }

        @JvmStatic
        fun init(appContext: Context) {
            context = appContext
        }

        @JvmStatic
        fun getString(resId: Int): String {
            return ctx.getString(resId)
        }

        @JvmStatic
        fun toast(message: String) {
            // Toasts are created and shown on the main thread. Cancelling the stored toast first
            // keeps rapid messages from queuing behind each other.
            CoroutineScope(Dispatchers.Main).launch {
                toast?.cancel()
                toast = Toast.makeText(ctx, message, Toast.LENGTH_SHORT)
                toast?.show()
            }
        }

        @JvmStatic
        fun toast(resId: Int) {
            // The string is resolved on the caller's thread before the main-thread coroutine
            // starts.
            toast(message = getString(resId))
        }

        @JvmStatic
        fun devToast(message: String) {
        }

        @JvmStatic
        fun devToast(resId: Int) {
        }

        @JvmStatic
        fun resources(): Resources {
            return ctx.resources
        }

        @Deprecated("This method was deprecated.", ReplaceWith("AppCompatResources.getDrawable(context, resourceId)"))
        @JvmStatic
        fun getDrawable(resId: Int, context: Context? = null): Drawable {
            // Uses the given context when one is passed. Otherwise it uses the application
            // resources with a null theme.
            return context?.getDrawable(resId) ?: resources().getDrawable(resId, null)
        }
    }
}
