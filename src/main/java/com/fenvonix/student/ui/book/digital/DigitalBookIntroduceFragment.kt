/*
 * Shows a digital book's publishing details and its introduction, read from a view model scoped to
 * the host activity. startObserve watches vm.data and, when a result has success, fills the text
 * fields and passes the introduction to setBookIntroduction. That method hides the introduction
 * block when the text is empty. Otherwise it starts a coroutine tied to the view's lifecycle,
 * which turns the HTML into a Spanned on the IO dispatcher and sets it on the main thread.
 */
package com.fenvonix.student.ui.book.digital

import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentDigitalBookIntroduceBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutionException

@AndroidEntryPoint
class DigitalBookIntroduceFragment : Hilt_DigitalBookIntroduceFragment<FragmentDigitalBookIntroduceBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): DigitalBookIntroduceFragment {
            return DigitalBookIntroduceFragment()
        }
    }


    /**
     * Because it is scoped to the activity, every fragment of that activity that uses
     * activityViewModels gets this same instance.
     */
    private val vm: DigitalBookDetailsViewModel by activityViewModels()

    override fun initView() {

    }

    override fun startObserve() {
        vm.data.observe(this) {
            // The views change only for a success result; any other result leaves them as they
            // were.
            if (it.success != null) {
                binding.tvBookPublishTime.text = resources.getString(R.string.book_publishing_events, it.success.info.publishDate)
                // An empty ISBN shows a fixed placeholder string rather than a blank value.
                if (it.success.info.isbn.isEmpty()){
                    binding.tvBookIsbn.text = resources.getString(R.string.book_ISBN, "暂无ISBN")
                }else{
                    binding.tvBookIsbn.text = resources.getString(R.string.book_ISBN, it.success.info.isbn)
                }
                binding.tvBookVersion.text = resources.getString(R.string.tip_129, it.success.info.bookVersion)
                binding.tvBookOriented.text = it.success.info.suitMajor
                binding.tvBookCategory.text = it.success.info.suitCourse
                setBookIntroduction(it.success.info.introduction)
            }
        }
    }

    private fun setBookIntroduction(introduction: String?) {
        if (introduction.isNullOrEmpty()){
            binding.llBookIntroduction.visibility = View.GONE
        }else{
            binding.llBookIntroduction.visibility = View.VISIBLE
            // This job is cancelled when the view is destroyed, so it never writes to a binding
            // that is gone.
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.Main){
                    binding.tvBookIntroduction.text = getIntroductionSpanner(introduction)
                }
            }
        }
    }

    private suspend fun getIntroductionSpanner(introduction: String): Spanned {
        // The context is read here, before the thread switch, because requireContext throws once
        // the fragment is detached.
        val appContext = requireContext().applicationContext
        return withContext(Dispatchers.IO){
            // Inline images are loaded synchronously, so this has to run off the main thread
            HtmlCompat.fromHtml(introduction, HtmlCompat.FROM_HTML_MODE_LEGACY, { s1 ->
                val drawable: Drawable? = try {
                    // get() blocks this IO thread until Glide finishes the image for the tag's
                    // source. The bounds are set to the image's natural size so that the span has
                    // a size to draw at.
                    val spannedPic = Glide.with(appContext).load(s1).submit().get()
                    spannedPic.setBounds(0, 0, spannedPic.intrinsicWidth, spannedPic.intrinsicHeight)
                    spannedPic
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    // If a load fails, the error icon takes its place at its own size. If that
                    // resource is missing, this image is null.
                    val spannedPic = ContextCompat.getDrawable(appContext, R.mipmap.ic_error)
                    spannedPic?.setBounds(0, 0, spannedPic.intrinsicWidth, spannedPic.intrinsicHeight)
                    spannedPic
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    val spannedPic = ContextCompat.getDrawable(appContext, R.mipmap.ic_error)
                    spannedPic?.setBounds(0, 0, spannedPic.intrinsicWidth, spannedPic.intrinsicHeight)
                    spannedPic
                }
                drawable
            }, null)
        }
    }
}
