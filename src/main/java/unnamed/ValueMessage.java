/*
 * Protobuf-lite style message holding timestamp, name, label, duration, score and ratio, where
 * bitField0 records which fields were set. Setters set a presence bit before storing the value,
 * the Builder runs copyOnWrite before its first write, and dynamicMethod answers framework
 * requests for a new instance, a builder, schema info, the default instance and a lazily created
 * parser.
 */
package unnamed;

public final class ValueMessage extends ProtoMessageBase<ValueMessage,
        ValueMessage.Builder> implements MessageContract {
    /**
     * Shared empty instance, registered in the base class map when the class loads; each new
     * Builder starts from it.
     */
    public static final ValueMessage DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser.
     */
    public static volatile MessageParser<ValueMessage> parser;

    static {
        ValueMessage defaultMessage = new ValueMessage();
        DEFAULT_INSTANCE = defaultMessage;
        ProtoMessageBase.defaultInstanceMap.put(ValueMessage.class, defaultMessage);
    }

    /**
     * Presence bits: 1 timestamp, 2 name, 4 label, 8 duration, 32 ratio.
     */
    public int bitField0;
    public long timestamp;
    public String name = "";
    public String label = "";
    public long duration;
    public float score;
    public double ratio;

    public final void setName(String name) {
        // getClass() throws NullPointerException for null, so a null name is rejected before the
        // bit is set.
        name.getClass();
        bitField0 |= 2;
        this.name = name;
    }

    public final void setLabel(String label) {
        label.getClass();
        bitField0 |= 4;
        this.label = label;
    }

    public static void setName(ValueMessage message, String str) {
        message.setName(str);
    }

    public static void setLabel(ValueMessage message, String str) {
        message.setLabel(str);
    }

    public static Builder newBuilder() {
        return (Builder) ((ProtoMessageBase.BuilderBase) DEFAULT_INSTANCE.createBuilder());
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The argument is mapped through an ordinal table first, so case labels are not the raw
        // argument values.
        switch (MethodSwitchMap.ordinals[i - 1]) {
            case 1:
                return new ValueMessage();
            case 2:
                return new Builder(null);
            case 3:
                Object[] objArr = {"", "", "", "", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: read the volatile field once, then recheck under the
                // class lock so only one parser is created.
                MessageParser<ValueMessage> messageParser = parser;
                if (messageParser == null) {
                    synchronized (ValueMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new ProtoMessageBase.DefaultParser<>(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final boolean hasTimestamp() {
        return (bitField0 & 1) != 0;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getName() {
        return name;
    }

    public final boolean hasLabel() {
        return (bitField0 & 4) != 0;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean hasDuration() {
        return (bitField0 & 8) != 0;
    }

    public final long getDuration() {
        return duration;
    }

    public final boolean hasRatio() {
        return (bitField0 & 32) != 0;
    }

    public final double getRatio() {
        return ratio;
    }

    /**
     * Builder over an instance that starts as DEFAULT_INSTANCE; each setter calls copyOnWrite when
     * needsCopy is set and then clears the flag, so the copy happens once before the first write.
     */
    public static final class Builder extends ProtoMessageBase.BuilderBase<ValueMessage, Builder> implements MessageContract {
        public Builder() {
            super(ValueMessage.DEFAULT_INSTANCE);
        }

        public final Builder setName(String str) {
            if (needsCopy) {
                copyOnWrite();
                needsCopy = false;
            }
            ValueMessage.setName(instance, str);
            return this;
        }

        public final Builder setDuration(long j) {
            if (needsCopy) {
                copyOnWrite();
                needsCopy = false;
            }
            ValueMessage message = (ValueMessage) instance;
            // Presence bit 8 matches hasDuration.
            message.bitField0 |= 8;
            message.duration = j;
            return this;
        }

        /**
         * Overload used by dynamicMethod with null; the argument is ignored and construction goes
         * to the no-argument constructor.
         */
        public Builder(MethodSwitchMap switchMap) {
            this();
        }

        public final Builder setTimestamp(long j) {
            if (needsCopy) {
                copyOnWrite();
                needsCopy = false;
            }
            ValueMessage message = (ValueMessage) instance;
            // Presence bit 1 matches hasTimestamp.
            message.bitField0 |= 1;
            message.timestamp = j;
            return this;
        }
    }
}
