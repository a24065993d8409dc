package io.element.android.libraries.androidutils.file

/** Reads files' extensions and checks them against their content. */
class FileExtensionExtractorWithValidation

/** Deletes the temporary copies of picked media. */
class DefaultTemporaryUriDeleter
