package io.sentry;

/**
 * Not Sentry's class: R8 merged several of the app's classes into this name. classId tells which one
 * an instance is (18: the troubleshoot presenter's factory); scopes holds the provider it wraps.
 */
public final class FeedbackApi {
    public final int classId;
    public final Object scopes;

    public FeedbackApi(int classId, Object scopes) {
        this.classId = classId;
        this.scopes = scopes;
    }
}
