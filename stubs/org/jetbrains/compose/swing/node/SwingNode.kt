// Replacement of the Compose-for-Swing framework: its node, update scope and mirrored values.
package org.jetbrains.compose.swing.node

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import javax.swing.JComponent
import org.jetbrains.compose.swing.defaults.LocalComponentDefaults
import org.jetbrains.compose.swing.defaults.withDefaults
import org.jetbrains.compose.swing.layout.ChildPlacement
import org.jetbrains.compose.swing.modifier.SwingModifier
import org.jetbrains.compose.swing.modifier.applyModifier

/** Puts children into their container at their composition index. */
internal class SwingApplier(root: JComponent) : AbstractApplier<JComponent>(root) {
  override fun insertTopDown(index: Int, instance: JComponent) = changed { current.add(instance, index) }
  override fun insertBottomUp(index: Int, instance: JComponent) {}
  override fun remove(index: Int, count: Int) = changed { repeat(count) { current.remove(index) } }
  override fun move(from: Int, to: Int, count: Int) = changed {
    val moved = List(count) { current.getComponent(from + it) }.onEach { current.remove(it) }
    val target = if (from > to) to else to - count
    moved.forEachIndexed { i, child -> current.add(child, target + i) }
  }
  override fun onClear() = root.removeAll()

  private inline fun changed(block: () -> Unit) {
    block()
    current.revalidate()
    current.repaint()
  }
}

/** The receiver of a SwingNode's update block; set and update blocks run on the component. */
class SwingUpdateScope<C : JComponent> internal constructor() : RememberObserver {
  lateinit var component: C
    internal set
  internal var updater: Updater<C>? = null
  internal var onRelease: ((C) -> Unit)? = null

  /** Runs at creation and whenever [value] changes. */
  fun <V> set(value: V, block: C.(V) -> Unit) = updater!!.set(value, block)

  /** Runs whenever [value] changes, not at creation. */
  fun <V> update(value: V, block: C.(V) -> Unit) = updater!!.update(value, block)

  override fun onRemembered() {}
  override fun onAbandoned() = onForgotten()
  override fun onForgotten() {
    if (!::component.isInitialized) return
    component.applyModifier(SwingModifier)
    onRelease?.invoke(component)
  }
}

@Composable
fun <C : JComponent> SwingNode(
  factory: () -> C,
  modifier: SwingModifier = SwingModifier,
  onRelease: ((C) -> Unit)? = null,
  update: SwingUpdateScope<C>.() -> Unit = {},
  @Suppress("UNUSED_PARAMETER") childPlacement: ChildPlacement = ChildPlacement.Indexed,
  content: @Composable () -> Unit = {},
) {
  val scope = remember { SwingUpdateScope<C>() }
  scope.onRelease = onRelease
  val fullModifier = modifier.withDefaults(LocalComponentDefaults.current)
  ComposeNode<C, SwingApplier>(
    factory = { factory().also { scope.component = it } },
    update = {
      scope.updater = this
      set(fullModifier) { applyModifier(it) }
      scope.update()
    },
    content = content,
  )
}

/** The value a caller declares for a component, and the choices its user reports. */
class MirrorState<V> internal constructor(internal var declared: V) {
  internal var writing = false
  internal var reports by mutableIntStateOf(0)

  /** Hands a user's [value] to [onChange] when it differs from the declared one. */
  fun report(value: V, onChange: (V) -> Unit) {
    if (writing || value == declared) return
    onChange(value)
    // Recomposes the node, so an ignored choice is put back to the declared value.
    reports++
  }
}

@Composable
fun <V> rememberMirrorState(initial: V): MirrorState<V> = remember { MirrorState(initial) }

/** Puts [value] into the component on each recomposition where it holds another, unreported. */
fun <C : JComponent, V> SwingUpdateScope<C>.declare(value: V, mirror: MirrorState<V>, get: C.() -> V, set: C.(V) -> Unit) {
  mirror.declared = value
  mirror.reports // read, so that a report recomposes this node
  updater!!.reconcile {
    if (get() != value) {
      mirror.writing = true
      set(value)
      mirror.writing = false
    }
  }
}
