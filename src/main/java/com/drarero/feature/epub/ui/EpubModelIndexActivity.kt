package com.drarero.feature.epub.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenvonix.teacher.ui.epub.EpubBookIndexActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The e-book module's own entrance: it opens the e-book home page.
 */
@AndroidEntryPoint
class EpubModelIndexActivity : Hilt_EpubModelIndexActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, EpubBookIndexActivity::class.java))
        finish()
    }
}
