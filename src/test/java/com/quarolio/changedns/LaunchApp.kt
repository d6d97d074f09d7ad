/*
 * Renders the main screen inside Robolectric with native graphics, so drawing the window produces
 * real pixels. It then walks the view tree to print every visible text.
 */
package com.quarolio.changedns

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jaredrummler.materialspinner.MaterialSpinner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The host's part of a start, as Android's launcher does it: starts MainActivity, waits for the
 * DNS list, saves the window as target/main-screen.png and prints the texts on the screen.
 * Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {

    @Test
    fun start() {
        val activity = startMain().get()
        val spinner = activity.findViewById<MaterialSpinner>(R.id.dns_spinner)!!

        val window = activity.window.decorView
        // The decor view has its laid-out size because startMain ran setup and waited for the
        // list; the bitmap copies that size at full colour depth.
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(android.graphics.Canvas(bitmap))
        // A relative path, so the file lands under the working directory of the run.
        val png = File("target/main-screen.png")
        // PNG is lossless, so the quality argument of 100 is ignored; use closes the stream after
        // writing.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        printTexts(window)
        println("DNS list: ${spinner.getItems<String>()}")
        println("Screen saved to ${png.absolutePath}")
    }

    private fun printTexts(view: View) {
        // A hidden view returns before its children are visited, so nothing under it prints; the
        // rest prints depth-first in child order.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
