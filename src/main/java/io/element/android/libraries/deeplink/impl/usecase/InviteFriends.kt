package io.element.android.libraries.deeplink.impl.usecase

import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** Invites friends to the app with a link to the user. */
class DefaultInviteFriendsUseCase(
    val stringProvider: AndroidStringProvider,
    val matrixClient: RustMatrixClient,
    val buildMeta: BuildMeta,
    val permalinkBuilder: DefaultPermalinkBuilder,
)
