package io.element.android.features.logout.impl.direct

import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.impl.RustMatrixClient

class DefaultDirectLogoutView

/** Presents signing out without the confirmation flow. */
class DirectLogoutPresenter(val matrixClient: RustMatrixClient) : Presenter<Unit>
