/*
 * Sends each value to the task's downstream collector, running the emit undispatched in the task's
 * scope context.
 */
package lorlelin

import kotlinx.coroutines.flow.FlowCollector

internal class ScopedEmitter(val scope: ContextSwitchTask) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        ContextSwitch.runUndispatched(scope.scopeContext, Unit, scope.cnt) {
            scope.downstream.emit(value)
        }
    }
}
