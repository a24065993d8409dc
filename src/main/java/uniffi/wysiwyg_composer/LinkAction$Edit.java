/*
 * Wraps one URL as a link action variant whose equality, hash code and text form all depend only
 * on that URL.
 */
package uniffi.wysiwyg_composer;

public final class LinkAction$Edit extends LinkAction {
    private final String url;

    public LinkAction$Edit(String url) {
        this.url = url;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Two instances are equal exactly when both are LinkAction$Edit and their URLs match as
        // strings.
        return (o instanceof LinkAction$Edit) && this.url.equals(((LinkAction$Edit) o).url);
    }

    public final String getUrl() {
        return this.url;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses only the URL, so equal instances always get the same hash.
        return this.url.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Edit(url=" + this.url + ')';
    }
}
