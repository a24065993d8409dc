/*
 * Pairs the accept and decline use cases in one presenter.
 */
package io.element.android.features.invite.impl.acceptdecline

import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.DefaultDeclineInvite

/**
 * Has no constructor parameters or members.
 */
class DefaultAcceptDeclineInviteView

/** Presents accepting or declining an invite. */
class AcceptDeclineInvitePresenter(val acceptInvite: DefaultAcceptInvite, val declineInvite: DefaultDeclineInvite)
