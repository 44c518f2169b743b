/*
 * Tells whether a file message carries an image or another file.
 */
package app.core

enum class FileType { IMAGE, FILE }
