// Replacement of the Compose-for-Swing framework: its entry, composing into a Swing container.
package org.jetbrains.compose.swing.node

import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import javax.swing.JComponent
import javax.swing.SwingUtilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.swing.Swing

class SwingComposition(root: JComponent, content: @Composable () -> Unit) : AutoCloseable {
  private val clock: BroadcastFrameClock = BroadcastFrameClock { scope.launch { clock.sendFrame(System.nanoTime()) } }
  private val scope = CoroutineScope(Dispatchers.Swing + clock)
  private val recomposer = Recomposer(scope.coroutineContext)
  private val composition = Composition(SwingApplier(root), recomposer)
  private val writeObserver = Snapshot.registerGlobalWriteObserver { scope.launch { Snapshot.sendApplyNotifications() } }

  init {
    scope.launch { recomposer.runRecomposeAndApplyChanges() }
    onEventThread { composition.setContent(content) }
  }

  /** Waits, off the event thread, until state changes are applied. */
  fun settle() {
    SwingUtilities.invokeAndWait { Snapshot.sendApplyNotifications() }
    runBlocking { recomposer.currentState.first { it <= Recomposer.State.Idle } }
    SwingUtilities.invokeAndWait {}
  }

  override fun close() = onEventThread {
    writeObserver.dispose()
    composition.dispose()
    recomposer.cancel()
    scope.cancel()
  }

  private fun onEventThread(block: () -> Unit) =
    if (SwingUtilities.isEventDispatchThread()) block() else SwingUtilities.invokeAndWait(block)
}
