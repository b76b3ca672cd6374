/*
 * Exposes DockGlassClipView to JavaScript with CSS props and a clipPath string prop that is
 * forwarded to the view.
 */
package expo.modules.dockglassclip

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.views.decorators.UseCSSProps

class DockGlassClipModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("DockGlassClip")

    View(DockGlassClipView::class) {
      UseCSSProps()

      // setClipPath ignores a repeated string, and an empty string stops the children from being
      // drawn.
      Prop("clipPath") { view: DockGlassClipView, value: String ->
        view.setClipPath(value)
      }
    }
  }
}
