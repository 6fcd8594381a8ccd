/*
 * Shows a book's table of contents, given as an HTML string by the activity-scoped view model, in
 * a text view. startObserve passes each successful result to setBookCatalog, which shows either a
 * placeholder or HTML parsed by getCatalogSpanned on the IO dispatcher. Each inline image request
 * is recorded in catalogTargets, and onDestroyView clears them.
 */
package com.fenvonix.teacher.ui.book.digital

import com.fenvonix.teacher.ui.book.digital.DigitalBookDetailsViewModel
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentDigitalBookCatalogBinding

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.ExecutionException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DigitalBookCatalogFragment :
    Hilt_DigitalBookCatalogFragment<FragmentDigitalBookCatalogBinding>() {
    /**
     * Scoped to the host activity, so other fragments of that activity asking for this type share
     * the same instance.
     */
    private val vm: DigitalBookDetailsViewModel by activityViewModels()

    /**
     * Locked on itself because the image getter adds to it on an IO thread while onDestroyView
     * clears it on the main thread.
     */
    private val catalogTargets = mutableListOf<FutureTarget<Drawable>>()

    companion object {
        @JvmStatic
        fun newInstance() = DigitalBookCatalogFragment()
    }

    override fun initView() {
    }

    override fun onDestroyView() {
        synchronized(catalogTargets) {
            // Releases each Glide request, including any still loading.
            catalogTargets.forEach { Glide.with(requireContext()).clear(it) }
            catalogTargets.clear()
        }
        super.onDestroyView()
    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.let { bookResponseBooks ->
                setBookCatalog(bookResponseBooks.list.catalog)
            }
        }
    }

    private fun setBookCatalog(introduction: String?) {
        // Null and empty text both get the placeholder without starting a coroutine.
        if (introduction.isNullOrEmpty()) {
            binding.tvBookCatalogDetails.text = "当前教材暂无目录"
        } else {
            // Bound to the view lifecycle, so the coroutine is cancelled with the view and never
            // writes to an old binding.
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    binding.tvBookCatalogDetails.text = getCatalogSpanned(introduction)
                }
            }
        }
    }

    suspend fun getCatalogSpanned(introduction: String): Spanned {
        // Loads inline images synchronously; falls back to an error icon when loading fails
        val appContext = requireContext().applicationContext
        val drawsTagHandler = Html.ImageGetter {
            val url = it

            var drawable: Drawable?
            try {
                val target = Glide.with(appContext).load(url).submit()
                synchronized(catalogTargets) { catalogTargets.add(target) }
                // Blocks the calling thread until Glide finishes; fromHtml calls this getter only
                // from the IO context below.
                drawable = target.get()
                // Html draws at the drawable's bounds, so a 120x80 image gets bounds 0,0,120,80.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

            } catch (e: ExecutionException) {
                e.printStackTrace()
                drawable = ContextCompat.getDrawable(appContext, R.mipmap.ic_error)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            } catch (e: InterruptedException) {
                e.printStackTrace()
                drawable = ContextCompat.getDrawable(appContext, R.mipmap.ic_error)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            }

            drawable
        }
        return withContext(Dispatchers.IO) {
            // Unknown tags get default handling because the tag handler is null.
            HtmlCompat.fromHtml(introduction, HtmlCompat.FROM_HTML_MODE_LEGACY, drawsTagHandler, null)
        }
    }

}
