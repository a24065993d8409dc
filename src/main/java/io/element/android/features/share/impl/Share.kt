package io.element.android.features.share.impl

import android.os.Parcelable
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.preferences.impl.about.AboutPresenter
import io.element.android.features.rageshake.impl.reporter.DefaultBugReportAppNameProvider
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roomaliasresolver.impl.DefaultRoomAliasResolverEntryPoint
import io.element.android.features.roomdirectory.impl.DefaultRoomDirectoryEntryPoint
import io.element.android.features.securebackup.impl.RecoveryKeyTools
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupPresenterInput1
import io.element.android.features.startchat.impl.root.StartChatPresenterInput3
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.architecture.AssistedFactoryImplCreator
import io.element.android.libraries.architecture.appyx.BackstackFlowNode
import io.element.android.libraries.architecture.appyx.ObjectCreator
import io.element.android.libraries.architecture.appyx.ParcelableObject
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint

/** Handles what other apps share with this one. */
class DefaultOnSharedData {
    typealias MetroFactory = `DefaultOnSharedData$MetroFactory`
}

/** Opens the share flow. */
class DefaultShareEntryPoint {
    typealias MetroFactory = `DefaultShareEntryPoint$MetroFactory`
}

/** Merged factory of products that take no dependencies: [classId] picks one, and any id it doesn't list builds DefaultShareEntryPoint. */
class `DefaultShareEntryPoint$MetroFactory`(val classId: Int) : Factory<Any> {
    override fun invoke(): Any = when (classId) {
        1 -> DefaultBugReportAppNameProvider()
        6 -> AboutPresenter()
        9 -> DefaultReportRoomEntryPoint()
        10 -> DefaultChangeRoomMemberRolesEntyPoint()
        11 -> DefaultRoomAliasResolverEntryPoint()
        13 -> DefaultRoomDirectoryEntryPoint()
        15 -> SecureBackupSetupPresenterInput1()
        16 -> RecoveryKeyTools()
        18 -> StartChatPresenterInput3()
        20 -> DefaultOutgoingVerificationEntryPoint()
        28 -> DefaultEmojiPickerRenderer()
        else -> DefaultShareEntryPoint()
    }
}

/** Shares what another app sent into rooms the user picks. */
class ShareNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: SharePresenter.Factory.Impl,
    val roomSelectEntryPoint: DefaultRoomSelectEntryPoint,
) : BackstackFlowNode<ShareNode.NavTarget>(ShareNode.NavTarget.Root, buildContext, plugins, 3, safe = false) {
    sealed interface NavTarget : Parcelable {
        data object Root : ParcelableObject(), NavTarget {
            @JvmField val CREATOR = ObjectCreator { Root }
        }
    }

    typealias MetroFactory = `ShareNode$MetroFactory`
}

/** Holds two providers; what reads it decides what they give. */
class `ShareNode$MetroFactory`(@JvmField val presenterFactory: Provider<*>, @JvmField val roomSelectEntryPoint: Provider<*>) {
    companion object {
        val create = ::`ShareNode$MetroFactory`
    }
}

/** Builds the screen nodes of the secure backup, room and space flows; [Impl] is the merged implementation. */
interface ShareNodeAssistedFactory {
    typealias Impl = `ShareNodeAssistedFactory$Impl`
}

class SharePresenter {
    interface Factory {
        typealias Impl = `SharePresenter$Factory$Impl`
    }
}

class `SharePresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), SharePresenter.Factory {
    companion object : AssistedFactoryImplCreator(::`SharePresenter$Factory$Impl`)
}

/** Sends what was shared into the picked rooms. */
class DefaultShareDataSender
