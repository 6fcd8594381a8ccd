/*
 * Screen with eight buttons, each passing its own number from 1 to 8 as the type to
 * TestJsonViewModel.doJsonTest. The activity observes the view model's testResult LiveData. A
 * success payload is turned back into JSON text with Gson and shown in tvJsonResult. An error
 * message or a coded error is only logged, so nothing on screen changes when a request fails.
 */
package com.fenvonix.teacher.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivityTestJsonBinding
import com.drarero.interface1.PageName
import com.google.gson.GsonBuilder
import com.cyronia.base.ext.loge
import dagger.hilt.android.AndroidEntryPoint

/**
 * desc   : 测试 Json Page
 *
 */
@PageName("测试Json")
@AndroidEntryPoint
class TestJsonActivity : Hilt_TestJsonActivity<ActivityTestJsonBinding>() {
    /**
     * The viewModels delegate scopes the view model to this activity, so testResult and any
     * running request outlive a configuration change.
     */
    private val vm by viewModels<TestJsonViewModel>()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.btnType1.setOnClickListener {
            doTestJson(1)
        }
        binding.btnType2.setOnClickListener {
            doTestJson(2)
        }
        binding.btnType3.setOnClickListener {
            doTestJson(3)
        }
        binding.btnType4.setOnClickListener {
            doTestJson(4)
        }
        binding.btnType5.setOnClickListener {
            doTestJson(5)
        }
        binding.btnType6.setOnClickListener {
            doTestJson(6)
        }
        binding.btnType7.setOnClickListener {
            doTestJson(7)
        }
        binding.btnType8.setOnClickListener {
            doTestJson(8)
        }

    }

    override fun startObserve() {
        // With the activity as lifecycle owner, results arrive only while it is started. The three
        // fields are checked separately, so a bean that carries both a success and an error would
        // be shown and also logged.
        vm.testResult.observe(this) { bean ->
            bean.success?.let {
                // A new default Gson is built for each result, and by default it leaves null
                // fields out of the displayed JSON.
                val gs = GsonBuilder().create()
                binding.tvJsonResult.text = gs.toJson(it)
            }
            bean.tipErrorMsg?.let {
                loge(it)
            }
            bean.errorWithCode?.let {
                loge(it.toString())
            }
        }
    }

    /**
     * 输入不同的JsonTest Api 进行测试
     */
    private fun doTestJson(type: Int) {
        vm.doJsonTest(type)
    }
}
