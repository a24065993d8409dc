/*
 * Builds one of two products on each invoke, picked by the classId that the chosen constructor
 * fixes. The four-argument constructor sets 0 and yields a CommandExecutor. The three-argument one
 * sets 1 and yields an AddRoomToSpacePresenter. Both products draw on the same matrixClient,
 * joinedRoom and stringProvider slots, and each result is cast to the concrete type the target
 * constructor takes. A provider that yields another type therefore fails with ClassCastException
 * only when invoke runs, not at construction.
 */
package io.element.android.libraries.slashcommands.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.features.space.impl.addroom.AddRoomToSpacePresenter
import io.element.android.features.space.impl.addroom.AddRoomToSpaceSearchDataSource
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

public class `CommandExecutor$MetroFactory` : Factory<Any> {
  // Selects which of the merged factories this instance acts as.
  public val classId: Int

  /**
   * First argument of either product: cast to RustMatrixClient for id 0 and to RustSpaceRoomList
   * otherwise.
   */
  public val matrixClient: InstanceFactory<*>

  /**
   * Cast to JoinedRustRoom for id 0; for id 1 it is cast to
   * AddRoomToSpaceSearchDataSource.Factory.Impl and passed last.
   */
  public val joinedRoom: InstanceFactory<*>

  /**
   * Null when the three-argument constructor ran; only the id 0 branch reads it, through !!.
   */
  public val mxcTools: DefaultMxcTools.MetroFactory?

  public val stringProvider: Provider<*>

  /**
   * Sets classId 0; the stringProvider slot receives a
   * DefaultOAuthRedirectUrlProvider.MetroFactory, and its result is cast to AndroidStringProvider
   * in invoke.
   */
  public constructor(
    matrixClient: InstanceFactory<*>,
    joinedRoom: InstanceFactory<*>,
    factory: DefaultMxcTools.MetroFactory,
    stringProvider: DefaultOAuthRedirectUrlProvider.MetroFactory,
  ) {
    this.classId = 0
    this.matrixClient = matrixClient
    this.joinedRoom = joinedRoom
    this.mxcTools = factory
    this.stringProvider = stringProvider
  }

  /**
   * The order differs from the first constructor because stringProvider comes second here;
   * mxcTools is left null, which the else branch never touches.
   */
  public constructor(
    matrixClient: InstanceFactory<*>,
    stringProvider: VideoCompressor.MetroFactory,
    joinedRoom: InstanceFactory<*>,
  ) {
    this.classId = 1
    this.matrixClient = matrixClient
    this.stringProvider = stringProvider
    this.joinedRoom = joinedRoom
    this.mxcTools = null
  }

  /**
   * Any classId but 0 takes the else branch, so only the first constructor can produce a
   * CommandExecutor.
   */
  public override operator fun invoke(): Any = when (classId) {
    0  ->
      CommandExecutor(
        matrixClient.invoke() as RustMatrixClient, joinedRoom.invoke() as JoinedRustRoom, mxcTools!!.invoke() as DefaultMxcTools,
          stringProvider.invoke() as AndroidStringProvider,
      )
    
    else ->
      AddRoomToSpacePresenter(
        matrixClient.invoke() as RustSpaceRoomList,
          stringProvider.invoke() as RustSpaceService,
          joinedRoom.invoke() as AddRoomToSpaceSearchDataSource.Factory.Impl,
      )
    
  }
}
