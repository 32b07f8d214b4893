// Stand-in for the UI platform's GridLayout: a base LayoutManager2 that subclasses lay out.
package com.intellij.ui.dsl.gridLayout

import java.awt.Component
import java.awt.Container
import java.awt.Dimension
import java.awt.LayoutManager2

/**
 * Abstract here; the platform's GridLayout is concrete and places its cells.
 */
abstract class GridLayout : LayoutManager2 {
  /** Whether components keep at least their minimum size. */
  var respectMinimumSize: Boolean = false

  override fun addLayoutComponent(comp: Component, constraints: Any?) {}
  override fun addLayoutComponent(name: String?, comp: Component) {}
  override fun removeLayoutComponent(comp: Component) {}
  override fun maximumLayoutSize(target: Container) = Dimension(Int.MAX_VALUE, Int.MAX_VALUE)
  override fun getLayoutAlignmentX(target: Container) = 0.5f
  override fun getLayoutAlignmentY(target: Container) = 0.5f
  override fun invalidateLayout(target: Container) {}
}
