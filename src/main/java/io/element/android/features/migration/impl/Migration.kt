package io.element.android.features.migration.impl

import io.element.android.libraries.matrix.impl.RustMatrixClient

/** Presents the app's data migrations. */
class MigrationPresenter(val matrixClient: RustMatrixClient)
