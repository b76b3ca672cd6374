package expo.modules.dockglassclip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path

import androidx.core.graphics.PathParser

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.views.ExpoView

/**
 * Clips the drawing of its children to the outline given as SVG path data;
 * with an empty outline nothing is drawn.
 */
class DockGlassClipView(context: Context, appContext: AppContext) :
  ExpoView(context, appContext) {

  private var silhouette = Path()
  private var pathData: String = ""

  fun setClipPath(value: String) {
    // Unchanged data skips reparsing, rescaling and redraw.
    if (value == pathData) return
    pathData = value
    silhouette = if (value.isEmpty()) {
      Path()
    } else {
      // A null parse result becomes an empty path, so nothing is drawn.
      PathParser.createPathFromPathData(value) ?: Path()
    }

    // Path data is given in dp; scale it to pixels.
    val density = resources.displayMetrics.density
    silhouette.transform(Matrix().apply { setScale(density, density) })

    invalidate()
  }

  override fun dispatchDraw(canvas: Canvas) {
    if (silhouette.isEmpty) return
    val save = canvas.save()
    try {
      canvas.clipPath(silhouette)
      super.dispatchDraw(canvas)
    } finally {
      // Restoring in finally keeps the clip from leaking past this view if a child throws.
      canvas.restoreToCount(save)
    }
  }
}
