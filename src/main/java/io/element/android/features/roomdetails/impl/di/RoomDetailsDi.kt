package io.element.android.features.roomdetails.impl.di

/** Creates room member details presenters. */
class `RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`
