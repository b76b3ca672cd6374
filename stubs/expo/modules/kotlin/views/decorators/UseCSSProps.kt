// Stand-in for Expo's UseCSSProps: the CSS style props are the Expo view manager's, which isn't
// here, so a view definition that asks for them gets nothing more.
package expo.modules.kotlin.views.decorators

import expo.modules.kotlin.modules.ViewDefinition

/**
 * Registers nothing, unlike Expo's, which adds the CSS style props.
 */
fun ViewDefinition<*>.UseCSSProps() {}
