package io.element.android.libraries.push.api

/** Registers the sessions' pushers and tests push delivery. */
interface PushService
