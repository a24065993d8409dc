package io.element.android.libraries.emoji.impl

import android.content.Context
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

/** Loads the emoji base. */
class DefaultEmojibaseProvider(val context: Context, val dispatchers: CoroutineDispatchers, val appCoroutineScope: CoroutineScope)
