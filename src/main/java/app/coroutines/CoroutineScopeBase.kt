/*
 * Abstract base whose subclasses must supply their own coroutineContext.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope

abstract class CoroutineScopeBase : CoroutineScope
