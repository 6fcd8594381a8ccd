// Stand-in for Longan's Kotlin helpers (com.dylanc.longan): intent extras and fragment arguments as property delegates,
// a click listener that drops repeated clicks, keyboard, visibility, resource and start-activity helpers.
package com.dylanc.longan

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** The running application. */
val application: Application
    get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

/** Reads the extra [key] of the activity's intent, or [default] when it is absent. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Activity.intentExtras(key: String, default: T): ReadOnlyProperty<Activity, T> =
    ReadOnlyProperty { activity, _ -> activity.intent?.extras?.get(key) as T? ?: default }

/** Reads the argument [key] of the fragment, or [default] when it is absent. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.arguments(key: String, default: T): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, _ -> fragment.arguments?.get(key) as T? ?: default }

fun <F : Fragment> F.withArguments(vararg pairs: Pair<String, *>): F = apply { arguments = bundleOf(*pairs) }

inline fun <reified T : Activity> Context.startActivity(vararg pairs: Pair<String, *>) {
    val intent = Intent(this, T::class.java).putExtras(bundleOf(*pairs))
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

private var lastSharedClickTime = 0L

/**
 * Runs [block] on a click unless the previous accepted click was less than [clickIntervals] ms ago; with
 * [isSharingIntervals] the interval counts across all views that share it.
 */
fun View.doOnClick(clickIntervals: Int, isSharingIntervals: Boolean = false, block: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = if (isSharingIntervals) lastSharedClickTime else lastClickTime
        if (last == 0L || now - last >= clickIntervals) {
            if (isSharingIntervals) lastSharedClickTime = now else lastClickTime = now
            block()
        }
    }
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

/** Shows the soft keyboard if it is hidden, hides it if it is shown. */
fun toggleKeyboard(view: View) {
    @Suppress("DEPRECATION")
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(0, 0)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun TextView.isTextEmpty(): Boolean = text.toString().isEmpty()

fun Context.getCompatColor(id: Int): Int = ContextCompat.getColor(this, id)

fun Context.getCompatDrawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun View.getCompatDrawable(id: Int): Drawable? = context.getCompatDrawable(id)

fun Fragment.getCompatDrawable(id: Int): Drawable? = requireContext().getCompatDrawable(id)

@JvmName("compatColor")
fun getCompatColor(context: Context, id: Int): Int = context.getCompatColor(id)
