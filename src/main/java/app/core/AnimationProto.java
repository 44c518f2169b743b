/*
 * Defines ShapeProto, a protobuf-lite message for one shape: a name, geometry, fill, stroke, a
 * repeated list of shape-or-group items and a transform. Each singular field has a presence bit in
 * bitField0. writeTo, getSerializedSize, the stream parser, IS_INITIALIZED and the builder setters
 * all read or set those same bits, so a new field must be added to every one of them.
 * dynamicMethod is the single switch the protobuf-lite base class calls to create, check, freeze,
 * merge and parse messages. Builders start from the frozen DEFAULT_INSTANCE and edit a private
 * copy.
 */
package app.core;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Collection;

public final class AnimationProto {
    public static final class ShapeProto extends GeneratedMessageLite<ShapeProto, ShapeProto.Builder> implements ShapeProtoOrBuilder {
        /**
         * Built lazily in GET_PARSER. It is volatile so the double-checked lock there hands other
         * threads a fully constructed parser.
         */
        private static volatile Parser<ShapeProto> PARSER;
        /**
         * Shared empty message. The static block freezes it, and it serves as the starting point
         * for builders and the parser.
         */
        private static final ShapeProto DEFAULT_INSTANCE = new ShapeProto();
        /**
         * Presence bits: 1 name, 2 shapeData, 4 fill, 8 stroke, 16 transform. items has no bit; it
         * is written whenever it has elements.
         */
        private int bitField0;
        private String name;

        /**
         * The message fields stay null until set or parsed. Where a bit is set but the field is
         * null, readers fall back to the type's default instance.
         */
        private GeometryMapProto.GeometryMap shapeData;

        private FillProto.FillData fill;

        private StrokeProto.StrokeData stroke;

        private Internal.ProtobufList<ContainerProto.ShapeOrGroup> items;

        private TransformProto.Transform transform;
        /**
         * Cached IS_INITIALIZED answer: -1 not yet computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Only name and items get starting values, so those two are never null; the message fields
         * begin as null.
         */
        private ShapeProto() {
            name = "";
            items = ProtobufArrayList.emptyList();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final void writeTo(CodedOutputStream daw) throws IOException {
            if ((bitField0 & 1) == 1) {
                daw.writeString(1, name);
            }
            if ((bitField0 & 2) == 2) {
                GeometryMapProto.GeometryMap map = this.shapeData;
                if (map == null) {
                    map = GeometryMapProto.GeometryMap.getDefaultInstance();
                }
                daw.writeMessage(2, map);
            }
            if ((bitField0 & 4) == 4) {
                FillProto.FillData fill = this.fill;
                if (fill == null) {
                    fill = FillProto.FillData.getDefaultInstance();
                }
                daw.writeMessage(3, fill);
            }
            if ((bitField0 & 8) == 8) {
                StrokeProto.StrokeData stroke = this.stroke;
                if (stroke == null) {
                    stroke = StrokeProto.StrokeData.getDefaultInstance();
                }
                daw.writeMessage(10, stroke);
            }
            for (int i = 0; i < this.items.size(); i++) {
                daw.writeMessage(11, this.items.get(i));
            }
            if ((bitField0 & 16) == 16) {
                TransformProto.Transform transform = this.transform;
                if (transform == null) {
                    transform = TransformProto.Transform.getDefaultInstance();
                }
                daw.writeMessage(50, transform);
            }
            // Keeps fields this type does not know, so a parse-then-write round trip preserves
            // them.
            unknownFields.writeTo(daw);
        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0 & 1) == 1) {
                // name is the first field counted, so a plain assignment here equals adding to
                // zero.
                size = 0 + CodedOutputStream.computeStringSize(1, name);
            }
            if ((bitField0 & 2) == 2) {
                GeometryMapProto.GeometryMap map = this.shapeData;
                if (map == null) {
                    map = GeometryMapProto.GeometryMap.getDefaultInstance();
                }
                size += CodedOutputStream.computeMessageSize(2, map);
            }
            if ((bitField0 & 4) == 4) {
                FillProto.FillData fill = this.fill;
                if (fill == null) {
                    fill = FillProto.FillData.getDefaultInstance();
                }
                size += CodedOutputStream.computeMessageSize(3, fill);
            }
            if ((bitField0 & 8) == 8) {
                StrokeProto.StrokeData stroke = this.stroke;
                if (stroke == null) {
                    stroke = StrokeProto.StrokeData.getDefaultInstance();
                }
                size += CodedOutputStream.computeMessageSize(10, stroke);
            }
            for (int i = 0; i < this.items.size(); i++) {
                size += CodedOutputStream.computeMessageSize(11, this.items.get(i));
            }
            if ((bitField0 & 16) == 16) {
                TransformProto.Transform transform = this.transform;
                if (transform == null) {
                    transform = TransformProto.Transform.getDefaultInstance();
                }
                size += CodedOutputStream.computeMessageSize(50, transform);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ShapeProto();
                // Signals true by returning a non-null object and false by returning null. Only
                // stroke (bit 8) and transform (bit 16) are checked; name, shapeData, fill and
                // items are not examined.
                case IS_INITIALIZED:
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == (byte) 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == (byte) 0) {
                        return null;
                    }
                    // arg0 says whether to cache the answer; when it is false, the check runs
                    // again on the next call.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    if ((this.bitField0 & 8) == 8) {
                        GeneratedMessageLite strokeMessage = this.stroke;
                        if (strokeMessage == null) {
                            strokeMessage = StrokeProto.StrokeData.getDefaultInstance();
                        }
                        if (!strokeMessage.isInitialized()) {
                            if (shouldMemoize) {
                                this.memoizedIsInitialized = (byte) 0;
                            }
                            return null;
                        }
                    }
                    if ((this.bitField0 & 16) == 16) {
                        GeneratedMessageLite transformMessage = this.transform;
                        if (transformMessage == null) {
                            transformMessage = TransformProto.Transform.getDefaultInstance();
                        }
                        if (!transformMessage.isInitialized()) {
                            if (shouldMemoize) {
                                this.memoizedIsInitialized = (byte) 0;
                            }
                            return null;
                        }
                    }
                    if (shouldMemoize) {
                        this.memoizedIsInitialized = (byte) 1;
                    }
                    return DEFAULT_INSTANCE;
                // Freezes the repeated list so a built or default message cannot be changed
                // through it.
                case MAKE_IMMUTABLE:
                    this.items.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Combines this message with arg1 field by field. Under the merge visitor the
                // presence bits are ORed, so a field set in either message ends up set here.
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    ShapeProto other = (ShapeProto) arg1;
                    this.name = visitor.visitString((this.bitField0 & 1) == 1, this.name, (other.bitField0 & 1) == 1, other.name);
                    this.shapeData = visitor.visitMessage(this.shapeData, other.shapeData);
                    this.fill = visitor.visitMessage(this.fill, other.fill);
                    this.stroke = visitor.visitMessage(this.stroke, other.stroke);
                    this.items = visitor.visitList(this.items, other.items);
                    this.transform = visitor.visitMessage(this.transform, other.transform);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                // Reads tags until tag 0 (end of input) or until parseUnknownField returns false.
                // A tag is the field number shifted left three bits, ORed with wire type 2 for
                // length-delimited data. Examples: field 1 gives 10, field 10 gives 10<<3|2 = 82,
                // field 11 gives 90, field 50 gives 402.
                case MERGE_FROM_STREAM:
                    boolean done = false;
                    CodedInputStream ref = (CodedInputStream) arg0;
                    GeometryMapProto.GeometryMap.Builder geometryBuilder;
                    FillProto.FillData.Builder fillBuilder;
                    StrokeProto.StrokeData.Builder strokeBuilder;
                    TransformProto.Transform.Builder transformBuilder;
                    ExtensionRegistryLite ref2 = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int tag = ref.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                String value = ref.readString();
                                // The bit is set only after the read succeeds, so a failed read
                                // leaves name's presence unchanged.
                                this.bitField0 |= 1;
                                this.name = value;
                            } else if (tag == 18) {
                                // If shapeData is already present, the newly read value is merged
                                // into the old one. Repeated occurrences of field 2 therefore
                                // combine rather than replace. fill, stroke and transform below
                                // follow the same pattern.
                                geometryBuilder = (this.bitField0 & 2) == 2 ? (GeometryMapProto.GeometryMap.Builder) this.shapeData.toBuilder() : null;
                                this.shapeData = ref.readMessage(GeometryMapProto.GeometryMap.parser(), ref2);
                                if (geometryBuilder != null) {
                                    geometryBuilder.mergeFrom(this.shapeData);
                                    this.shapeData = (GeometryMapProto.GeometryMap) geometryBuilder.buildPartial();
                                }
                                this.bitField0 |= 2;
                            } else if (tag == 26) {
                                fillBuilder = (this.bitField0 & 4) == 4 ? (FillProto.FillData.Builder) this.fill.toBuilder() : null;
                                this.fill = ref.readMessage(FillProto.FillData.parser(), ref2);
                                if (fillBuilder != null) {
                                    fillBuilder.mergeFrom(this.fill);
                                    this.fill = (FillProto.FillData) fillBuilder.buildPartial();
                                }
                                this.bitField0 |= 4;
                            } else if (tag == 82) {
                                strokeBuilder = (this.bitField0 & 8) == 8 ? (StrokeProto.StrokeData.Builder) this.stroke.toBuilder() : null;
                                this.stroke = ref.readMessage(StrokeProto.StrokeData.parser(), ref2);
                                if (strokeBuilder != null) {
                                    strokeBuilder.mergeFrom(this.stroke);
                                    this.stroke = (StrokeProto.StrokeData) strokeBuilder.buildPartial();
                                }
                                this.bitField0 |= 8;
                            } else if (tag == 90) {
                                // The list may be the shared empty list or a frozen one, so it is
                                // copied before adding. Capacity is 10 when empty, otherwise
                                // double the size; 6 items become a copy with capacity 12.
                                if (!this.items.isModifiable()) {
                                    int size = this.items.size();
                                    this.items = this.items.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
                                }
                                this.items.add(ref.readMessage(ContainerProto.ShapeOrGroup.parser(), ref2));
                            } else if (tag == 402) {
                                transformBuilder = (this.bitField0 & 16) == 16 ? (TransformProto.Transform.Builder) this.transform.toBuilder() : null;
                                this.transform = ref.readMessage(TransformProto.Transform.parser(), ref2);
                                if (transformBuilder != null) {
                                    transformBuilder.mergeFrom(this.transform);
                                    this.transform = (TransformProto.Transform) transformBuilder.buildPartial();
                                }
                                this.bitField0 |= 16;
                            } else if (!parseUnknownField(tag, ref)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.unfinishedMessage = this;
                            throw new RuntimeException(e);
                        } catch (IOException e2) {
                            // Plain I/O errors are first turned into
                            // InvalidProtocolBufferException, so callers find the same exception
                            // type inside the wrapper either way.
                            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                            invalidProtocolBufferException.unfinishedMessage = this;
                            throw new RuntimeException(invalidProtocolBufferException);
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ShapeProto.class) {
                            // The second check under the lock stops two threads that both saw null
                            // from each creating a parser.
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Freezes the shared default's items list so no caller can add to it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Each setter calls copyOnWrite before touching the instance, so edits never reach a
         * message that may be shared. It then stores the value and sets the matching presence bit.
         * A null argument throws NullPointerException.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ShapeProto, Builder> implements ShapeProtoOrBuilder {
            private Builder() {
                super(ShapeProto.DEFAULT_INSTANCE);
            }

            public final Builder setName(String str) {
                copyOnWrite();
                if (str == null) {
                    throw new NullPointerException();
                }
                ((ShapeProto) this.instance).bitField0 |= 1;
                ((ShapeProto) this.instance).name = str;
                return this;
            }

            public final Builder setShapeData(GeometryMapProto.GeometryMap shapeData) {
                copyOnWrite();
                if (shapeData == null) {
                    throw new NullPointerException();
                }
                ((ShapeProto) this.instance).shapeData = shapeData;
                ((ShapeProto) this.instance).bitField0 |= 2;
                return this;
            }

            public final Builder setFill(FillProto.FillData fill) {
                copyOnWrite();
                if (fill == null) {
                    throw new NullPointerException();
                }
                ((ShapeProto) this.instance).fill = fill;
                ((ShapeProto) this.instance).bitField0 |= 4;
                return this;
            }

            public final Builder setStroke(StrokeProto.StrokeData stroke) {
                copyOnWrite();
                if (stroke == null) {
                    throw new NullPointerException();
                }
                ((ShapeProto) this.instance).stroke = stroke;
                ((ShapeProto) this.instance).bitField0 |= 8;
                return this;
            }

            /**
             * Makes items mutable, with the same growth rule as parsing, before adding. A
             * Collection, including a LazyStringList, is checked for null elements before anything
             * is added. Any other Iterable is added one element at a time, so a null element
             * throws after the earlier elements are already in the list.
             */
            public final Builder addAllItems(Iterable<? extends ContainerProto.ShapeOrGroup> iterable) {
                copyOnWrite();
                ShapeProto shapeProto = (ShapeProto) this.instance;
                if (!shapeProto.items.isModifiable()) {
                    Internal.ProtobufList<ContainerProto.ShapeOrGroup> currentItems = shapeProto.items;
                    int size = currentItems.size();
                    shapeProto.items = currentItems.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
                }
                Collection collection = shapeProto.items;
                if (iterable == null) {
                    throw new NullPointerException();
                }
                // raw view so the lazy string list check compiles
                Iterable values = iterable;
                if (values instanceof LazyStringList) {
                    AbstractMessageLite.Builder.checkForNullValues(((LazyStringList) values).getUnderlyingElements());
                    collection.addAll((Collection) values);
                } else if (values instanceof Collection) {
                    AbstractMessageLite.Builder.checkForNullValues(values);
                    collection.addAll((Collection) values);
                } else {
                    for (Object next : values) {
                        if (next == null) {
                            throw new NullPointerException();
                        }
                        collection.add(next);
                    }
                }
                return this;
            }

            public final Builder setTransform(TransformProto.Transform transform) {
                copyOnWrite();
                if (transform == null) {
                    throw new NullPointerException();
                }
                ((ShapeProto) this.instance).transform = transform;
                ((ShapeProto) this.instance).bitField0 |= 16;
                return this;
            }
        }
    }
}
