package com.fenvonix.student.ui.activity

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.student.databinding.ActivityTestBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TestActivity : Hilt_TestActivity<ActivityTestBinding>() {
    private val vm : TestViewModel by viewModels()
    private val roleType get() = KVManager.getInt("roleType", 1)
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.button.setOnClickListener {
            // userId and roleType are the signed-in user's, from the store; the result is only logged through
            // vm.data in startObserve.
            vm.getStr("https://api.example/app/v5.BookList/moreIndex",mapOf("user_id" to KVManager.getInt("userId", 0),"role_type" to roleType))
        }
    }

    override fun startObserve() {
        vm.data.observe(this){
            Log.e(vm.TAG, "startObserve: $it" )
        }
    }
}
