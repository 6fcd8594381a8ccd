package com.fenvonix.teacher.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start (not in the test run: `mvn -B -q verify -Pstart`): the program from its launcher to its
 * main screen as [StartPath] goes it, saving a screenshot of each tab. -Dstart.screen=ACTIVITY_CLASS opens that
 * screen from the main screen instead, with a string extra for each -Dstart.extra.NAME=VALUE and an int extra for
 * each -Dstart.intExtra.NAME=NUMBER.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartRun {

    private val out = File("target/start-screenshots")

    @Test
    fun start() {
        out.mkdirs()
        val main = StartPath.toMain()
        val screen = System.getProperty("start.screen")
        if (screen.isNullOrEmpty()) {
            StartPath.tabs.forEachIndexed { i, (item, name) ->
                StartPath.showTab(main, item)
                save(main, "${i + 1}-$name")
            }
        } else {
            val intent = Intent(main, Class.forName(screen))
            System.getProperties().stringPropertyNames().filter { it.startsWith("start.extra.") }
                .forEach { intent.putExtra(it.removePrefix("start.extra."), System.getProperty(it)) }
            System.getProperties().stringPropertyNames().filter { it.startsWith("start.intExtra.") }
                .forEach { intent.putExtra(it.removePrefix("start.intExtra."), System.getProperty(it).toInt()) }
            main.startActivity(intent)
            save(StartPath.next(Class.forName(screen).asSubclass(Activity::class.java)), screen.substringAfterLast('.'))
        }
        println("Screenshots saved in ${out.absolutePath}")
    }

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
