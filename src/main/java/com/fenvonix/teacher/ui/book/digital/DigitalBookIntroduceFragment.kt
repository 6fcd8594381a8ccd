/*
 * Shows a book's publishing details and its HTML introduction, read from a view model shared with
 * the host activity. startObserve watches that view model's data. For each successful result it
 * fills the text fields and passes the introduction to setBookIntroduction, which hides the
 * section when the text is empty or else starts a coroutine tied to the view lifecycle.
 * getIntroductionSpanner parses the HTML on the IO dispatcher and fetches each inline image with a
 * blocking Glide call, and the resulting Spanned is assigned on the main thread.
 */
package com.fenvonix.teacher.ui.book.digital

import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentDigitalBookIntroduceBinding
import com.drarero.base.binding.PageName
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 数字教材简介
 */
@PageName("数字教材简介")
@AndroidEntryPoint
class DigitalBookIntroduceFragment :
    Hilt_DigitalBookIntroduceFragment<FragmentDigitalBookIntroduceBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = DigitalBookIntroduceFragment()
    }

    /**
     * activityViewModels returns the activity-scoped instance, so data loaded by the activity or
     * sibling fragments appears here without a separate request.
     */
    private val vm: DigitalBookDetailsViewModel by activityViewModels()

    override fun startObserve() {
        // Results without a success value are ignored, so the fields keep whatever they showed
        // before.
        vm.data.observe(this) { result ->
            result.success?.also {
                binding.tvBookPublishTime.text = resources.getString(R.string.book_publishing_events, it.list.publishDate)
                // An empty ISBN shows the placeholder "暂无ISBN" through the same format string as a
                // real one.
                if (it.list.isbn.isEmpty()) {
                    binding.tvBookIsbn.text = resources.getString(R.string.book_ISBN, "暂无ISBN")
                } else {
                    binding.tvBookIsbn.text = resources.getString(R.string.book_ISBN, it.list.isbn)
                }
                binding.tvBookVersion.text = resources.getString(R.string.tip_129, it.list.bookVersion)
                binding.tvBookCategory.text = it.list.suitMajor
                setBookIntroduction(it.list.introduction)
            }
        }
    }

    private fun setBookIntroduction(introduction: String?) {
        // Null or empty text hides the whole introduction block and skips HTML parsing entirely.
        if (introduction.isNullOrEmpty()) {
            binding.llBookIntroduction.visibility = View.GONE
            return
        }
        binding.llBookIntroduction.visibility = View.VISIBLE

        // The view lifecycle scope cancels this work when the view is destroyed, so binding is not
        // touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                binding.tvBookIntroduction.text = getIntroductionSpanner(introduction)
            }
        }
    }

    // Parses the HTML introduction off the main thread, loading inline images synchronously via Glide
    private suspend fun getIntroductionSpanner(introduction: String): Spanned {
        // The application context is captured before switching threads, so the Glide loads are not
        // bound to this fragment.
        val appContext = requireContext().applicationContext
        return withContext(Dispatchers.IO) {
            HtmlCompat.fromHtml(introduction, HtmlCompat.FROM_HTML_MODE_LEGACY, { imageUrl ->
                try {
                    // submit().get() blocks the IO thread until the image arrives, because the
                    // image getter must return a drawable synchronously.
                    val drawable = Glide.with(appContext)
                        .load(imageUrl)
                        .submit()
                        .get()
                    // Without bounds the drawable would be laid out with zero size in the text.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    drawable
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    // A failed or interrupted load shows an error icon at its own size in place of
                    // the image, or nothing if that icon cannot be loaded.
                    return@fromHtml ContextCompat.getDrawable(appContext, R.mipmap.ic_error)?.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    return@fromHtml ContextCompat.getDrawable(appContext, R.mipmap.ic_error)?.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                }
            }, null)
        }
    }

    /**
     * Nothing is set up here, because all view content is filled in by startObserve.
     */
    override fun initView() {

    }

}
