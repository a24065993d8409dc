/*
 * Supplies many unrelated zero-argument factories and default values through one Function0 class,
 * where an integer tag picks the body that invoke() runs. A caller builds an instance with a tag,
 * or passes the auth service to get the raw-key generator. It then calls invoke() each time it
 * needs the value. Branches that construct objects return a fresh one per call. Results range from
 * Unit and constants to a SHA-256 digest, caches, mappers and Compose snapshot state.
 */
package io.element.android.libraries.matrix.impl.util;

import androidx.compose.runtime.SnapshotStateKt;
import io.element.android.libraries.androidutils.crypto.ClientSecret;
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher;
import io.element.android.libraries.htmlrenderer.api.MentionDisplayNames;
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService;
import io.element.android.libraries.matrix.impl.timeline.item.event.TimelineEventContentMapper;
import io.element.android.libraries.matrix.impl.timeline.reply.InReplyToMapper;
import io.element.android.libraries.matrix.ui.media.contentvalidation.NoopEventContentValidationCache;
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache;
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryMode;
import io.element.android.libraries.mediaviewer.impl.gallery.di.MediaItemPresenterFactories;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentMap;
import timber.log.Timber;

public final class MatrixNoArgLambdas implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int classId;

    /**
     * The service argument is not stored; this constructor only fixes the tag to 8, the branch
     * that generates a random client secret.
     */
    public MatrixNoArgLambdas(RustMatrixAuthenticationService service) {
        this.classId = 8;
    }

    public MatrixNoArgLambdas(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Tags with no case, such as -1 or any value above 28, fall to default and yield true.
        switch (this.classId) {
            case 0:
                try {
                    // A new digest is returned per call, since MessageDigest instances hold
                    // hashing state between updates.
                    return MessageDigest.getInstance("SHA-256");
                } catch (NoSuchAlgorithmException e) {
                    // NoSuchAlgorithmException is checked, so it is passed through sneakyThrow.
                    // The throw keyword here only satisfies the compiler, because sneakyThrow
                    // never returns normally.
                    throw sneakyThrow(e);
                }
            case 1:
                return Unit.INSTANCE;
            case 2:
                return 0.75f;
            case 3:
                return false;
            case 4:
                return new SnackbarDispatcher();
            case 5:
                return Unit.INSTANCE;
            case 6:
                PersistentMap noNames = ExtensionsKt.persistentMapOf();
                // One empty persistent map seeds all three states. Sharing it does not couple
                // them, because a change replaces a state's value rather than editing the map.
                return new MentionDisplayNames(SnapshotStateKt.mutableStateOf(noNames, SnapshotStateKt.structuralEqualityPolicy()), SnapshotStateKt.mutableStateOf(noNames, SnapshotStateKt.structuralEqualityPolicy()), SnapshotStateKt.mutableStateOf(noNames, SnapshotStateKt.structuralEqualityPolicy()));
            case 7:
                return Unit.INSTANCE;
            case 8:
                Timber.Forest.d("New sessions will be encrypted with a raw key");
                // 32 bytes gives a 256-bit key, filled from SecureRandom, so each invocation
                // yields a different secret.
                byte[] key = new byte[32];
                new SecureRandom().nextBytes(key);
                return new ClientSecret.RawKey(key);
            case 9:
                return Unit.INSTANCE;
            case 10:
                return new InReplyToMapper(new TimelineEventContentMapper());
            case 11:
                return new NoopEventContentValidationCache();
            case 12:
                return new RoomMemberProfilesCache();
            case 13:
            case 14:
                return Unit.INSTANCE;
            case 15:
                // Returns the number of MediaGalleryMode entries, boxed as an Integer, so the
                // value follows that enum if modes are added.
                return MediaGalleryMode.getEntries().size();
            case 16:
                return new MediaItemPresenterFactories(MapsKt.emptyMap());
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                return Unit.INSTANCE;
            case 28:
                // Each call creates a separate observable Boolean state starting at false. With
                // structural equality, writing an equal value again is not treated as a change.
                return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return true;
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
