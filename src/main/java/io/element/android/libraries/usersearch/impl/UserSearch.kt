package io.element.android.libraries.usersearch.impl

import io.element.android.libraries.matrix.impl.RustMatrixClient

/** Searches the users of the homeserver. */
class MatrixUserRepository(val matrixClient: RustMatrixClient, val input2: MatrixUserRepositoryInput2)

/** MatrixUserRepository's second input, built from the client. */
class MatrixUserRepositoryInput2(val matrixClient: RustMatrixClient)
