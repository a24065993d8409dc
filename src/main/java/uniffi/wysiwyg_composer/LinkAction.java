package uniffi.wysiwyg_composer;

/**
 * What the composer offers for a link, such as {@code LinkAction$Edit}.
 */
public abstract class LinkAction {
}
