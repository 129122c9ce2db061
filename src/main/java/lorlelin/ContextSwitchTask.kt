package lorlelin

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * What ScopedEmitter emits through: the downstream collector and the context it runs in
 * (kotlinx.coroutines keeps its own UndispatchedContextCollector internal). [cnt] counts the
 * context's thread-context elements, as kotlinx.coroutines passes it along.
 */
internal class ContextSwitchTask(
    val downstream: FlowCollector<Any?>,
    val scopeContext: CoroutineContext,
    val cnt: Any
)
