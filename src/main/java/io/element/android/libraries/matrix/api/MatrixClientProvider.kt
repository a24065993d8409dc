package io.element.android.libraries.matrix.api

/** Gives the Matrix clients of the signed-in sessions. */
interface MatrixClientProvider
