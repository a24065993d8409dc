package io.element.android.features.login.impl.classic

/** Talks to the classic app installed beside this one, to carry its session over. */
class DefaultElementClassicConnection
