/*
 * Defines a lite message with one string field and a presence bit, and registers a shared default
 * instance when the class loads. dynamicMethod shifts the requested code down by one and switches
 * on the result. Code 1 gives byte 1, 3 schema info, 4 a new instance, 5 a builder and 6 the
 * default instance; any other code, 2 included, gives null.
 */
package ads.container;

public final class NamedMessage extends LiteMessage implements LiteMessageOrBuilder {
    private static final NamedMessage DEFAULT_INSTANCE = new NamedMessage();
    private int bitField0;
    private String name;

    public NamedMessage() {
        // The name starts as an empty string rather than null.
        this.name = "";
    }

    static {
        LiteMessage.registerDefault(NamedMessage.class, DEFAULT_INSTANCE);
    }

    public static NamedMessageBuilder newBuilder() {
        return (NamedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NamedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(NamedMessage message, String name) {
        // Bit 0 marks the name as set even when the new value is empty.
        message.bitField0 |= 1;
        message.name = name;
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] values = new Object[]{"", ""};
                Object[] objects = values;
                NamedMessage instance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(instance, "", objects);
            case 3:
                return new NamedMessage();
            case 4:
                return new NamedMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
