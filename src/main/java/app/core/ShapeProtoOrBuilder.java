/*
 * Marker type shared by ShapeProto and its Builder; it adds no methods of its own.
 */
package app.core;

public interface ShapeProtoOrBuilder extends MessageLiteOrBuilder {
}
