/*
 * Holds the local media actions, built from the context, coroutine dispatchers and build metadata,
 * and declares the local media renderer, which has no members.
 */
package io.element.android.libraries.mediaviewer.impl.local

import android.content.Context
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta

/** Opens, shares and saves local media. */
class AndroidLocalMediaActions(val context: Context, val dispatchers: CoroutineDispatchers, val buildMeta: BuildMeta)

class DefaultLocalMediaRenderer
