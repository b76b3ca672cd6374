/*
 * Checks at xhdpi (density 2) that a DockGlassClipView drawn through drawClipped shows its child
 * only inside the clip path scaled from dp to pixels. It also checks that an empty path shows none
 * of the child.
 */
package expo.modules.dockglassclip

import android.graphics.Bitmap
import expo.modules.CHILD_COLOR
import expo.modules.drawClipped
import expo.modules.newActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
class DockGlassClipTest {
  private fun Bitmap.childPixels() = (0 until width).sumOf { x -> (0 until height).count { y -> getPixel(x, y) == CHILD_COLOR } }

  @Test
  fun `a path shows the child inside its outline only, scaled by the screen density`() {
    val bitmap = drawClipped(newActivity(), "M5,5 h10 v10 h-10 z")
    // The 10 dp square at (5, 5) becomes a 20×20 px square from (10, 10), which is 400 pixels.
    assertEquals(400, bitmap.childPixels())
    assertEquals(CHILD_COLOR, bitmap.getPixel(10, 10))
    // (10, 10) and (29, 29) are the first and last pixels inside the square.
    assertEquals(CHILD_COLOR, bitmap.getPixel(29, 29))
  }

  @Test
  fun `an empty clipPath shows nothing`() {
    assertEquals(0, drawClipped(newActivity(), "").childPixels())
  }
}
